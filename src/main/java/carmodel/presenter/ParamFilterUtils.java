/*
 * Static helpers that turn parameter groups into a flat table of title and content rows and narrow
 * the compared models by filter conditions. buildFiltrateRows walks each group, inserting a title
 * row, setting span from how cell contents repeat and picking a layout type. buildFiltrateCells
 * derives LEFT conditions whose tag is a comma-separated list of cell indexes. collectCells and
 * findCommonIds reduce such tags to the ids every condition shares, filterModelByIds keeps only
 * cells with those indexes in a copy of the data, and buildTitleIndexes maps title rows to section
 * ranges.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.params.bean.FiltrateGroup;
import com.ralvadex.carmodel.params.bean.FiltrateType;
import com.ralvadex.carmodel.params.bean.OptionItem;
import com.ralvadex.carmodel.params.bean.ParamGroup;
import com.ralvadex.carmodel.params.bean.ParamRow;
import com.ralvadex.carmodel.params.cell.CellType;
import com.ralvadex.carmodel.params.row.RowType;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 参配筛选数据过滤类
 */
public class ParamFilterUtils {


    //获取该车型基本信息中的车系名称和车型名称行
    public static List<ParamRow> extractBasicInfoRows(List<ParamGroup> srcGroup) {
        // Keeps only rows at position 1 and 2 of the first group named "基本信息", in their original
        // order; a null group list, no such group or a null row list all yield an empty list.
        List<ParamRow> res = new ArrayList<>();
        if (srcGroup == null) {
            return res;
        }
        for (ParamGroup paramGroup : srcGroup) {
            if (paramGroup == null) {
                continue;
            }
            if ("基本信息".equals(paramGroup.getName())) {
                List<ParamRow> rows = paramGroup.getRows();
                if (rows == null) {
                    return res;
                }
                for (ParamRow row : rows) {
                    if (row.getPosition() == 1) {
                        res.add(row);
                    }
                    if (row.getPosition() == 2) {
                        res.add(row);
                    }
                }
                break;//此处已找到基本信息的参配数据,找到后无需遍历其他分组
            }
        }
        return res;
    }

    //将第一类、第二类筛选数据的子条件设为TOP类型
    public static List<FiltrateGroup.FiltrateOption> markTopFiltrates(List<FiltrateGroup.FiltrateOption> options) {
        // Mutates each child in place and returns the same list, so callers may ignore the return
        // value; null options and empty child lists are skipped, and null input returns null.
        if (options == null) {
            return null;
        }
        List<ParamRow.FiltrateCondition> children;
        for (FiltrateGroup.FiltrateOption item : options) {
            if (item == null)
                continue;
            children = item.getChildren();
            if (children == null || children.size() == 0)
                continue;
            for (ParamRow.FiltrateCondition child : children) {
                child.setType(FiltrateType.TOP);
            }
        }
        return options;
    }

    //设置参配表格的布局类型
    private static void applyRowType(ParamRow row) {
        if (row == null) {
            return;
        }
        // Example: span 1 at position 20 gives CONTENT_SAME_COLOR, span 1 elsewhere gives
        // CONTENT_SAME, and any other span value gives CONTENT.
        row.setRowType(row.getSpan() == 1
                ? (row.getPosition() == 20 ? RowType.CONTENT_SAME_COLOR : RowType.CONTENT_SAME)
                : RowType.CONTENT);
    }

    //得到筛选数据的第三类参配table数据
    public static List<ParamRow> buildFiltrateRows(FiltrateGroup filtrate, List<ParamRow.FiltrateCondition> leftFiltrate) {
        List<ParamRow> result = new ArrayList<>();
        if (filtrate != null) {
            List<ParamGroup> paramGroup = filtrate.getGroups();
            if (paramGroup != null) {
                // The selected group is appended to the filtrate's own group list, so its rows
                // come last; setting enabled afterwards keeps later calls from appending it again.
                if (!filtrate.enabled) {
                    ParamGroup firstVersion = filtrate.getSelected();
                    paramGroup.add(firstVersion);
                    filtrate.enabled = true;
                }
                // leftFiltrate decides which rows are marked visible; a null filtrate or null
                // group list yields an empty list.
                result.addAll(buildRows(paramGroup, leftFiltrate));
            }
        }
        return result;
    }

    //设置参配表格的布局属性
    private static List<ParamRow> buildRows(List<ParamGroup> pGroup, List<ParamRow.FiltrateCondition> leftFiltrate) {
        List<ParamRow> resParamRows = new ArrayList<>();
        if (pGroup == null) {
            return resParamRows;
        }
        for (ParamGroup paramGroup : pGroup) {
            if (paramGroup == null) {
                continue;
            }
            List<ParamRow> rows = paramGroup.getRows();
            if (rows == null || rows.size() == 0) {
                continue;
            }

            //i=0时先插入group name的标题行
            for (int i = 0; i < rows.size(); i++) {
                // The title row is added before the first row is examined, so a group whose first
                // row is null or skipped still gets its title, while a group with no rows gets
                // none.
                if (i == 0) {
                    ParamRow titleGroup = new ParamRow();
                    titleGroup.setRowType(RowType.TITLE);
                    titleGroup.setCode(paramGroup.getName());
                    resParamRows.add(titleGroup);
                }
                ParamRow paramRow = rows.get(i);
                if (paramRow == null) {
                    continue;
                }

                if (paramGroup.getName().equals("基本信息")) {//基本信息 不处理车系名称和车型名称
                    if (paramRow.getPosition() == 1 || paramRow.getPosition() == 2) {
                        continue;
                    }

                }
                if (paramGroup.getName().equals("基本信息")) {
                    // Cells of position 20 in the basic info group become color cells;
                    // applyRowType also gives that position its own same-value layout when span is
                    // 1.
                    if (paramRow.getPosition() == 20) {
                        List<ParamRow.CellInfo> cellInfos = paramRow.getCells();
                        if (cellInfos != null) {
                            for (ParamRow.CellInfo ce : cellInfos) {
                                if (ce == null)
                                    continue;
                                ce.setCellType(CellType.COLOR);
                            }
                        }
                    }
                }

                // Content rows get the same code as their group's title row.
                paramRow.setCode(paramGroup.getName());

                paramRow.setVisible(false);//默认是不显示 leftfiltrate有就变成显示
                // A row becomes visible when any condition's third key equals its title; a null or
                // empty leftFiltrate leaves every row hidden.
                if (leftFiltrate != null && leftFiltrate.size() != 0) {
                    for (ParamRow.FiltrateCondition item : leftFiltrate) {
                        //1.将leftfiltrate的显示标记为visible
                        if (item.getThirdKey().equals(paramRow.getTitle())) {//param title
                            paramRow.setVisible(true);
                        }
                    }
                }
                //2.根据cellvalue个数判定span的属性
                List<ParamRow.CellInfo> cells = paramRow.getCells();
                if (cells != null && cells.size() != 0) {
                    // Counts how often each distinct text appears in the row; for cells that carry
                    // values, each joined value is counted instead of the cell text.
                    Map<String, Integer> rowSpan = new HashMap<>();
                    for (ParamRow.CellInfo item : cells) {
                        if (item == null) {
                            continue;
                        }
                        List<ParamRow.CellValue> values = item.getValues();
                        if (values == null || values.size() == 0) {
                            String rowText = item.getText();
                            if (rowSpan.containsKey(rowText)) {
                                rowSpan.put(rowText, rowSpan.get(rowText) + 1);
                            } else {
                                rowSpan.put(rowText, 1);
                            }
                            continue;
                        }
                        for (ParamRow.CellValue value : values) {//同一个cellinfo有不同的value的话,当做不同的叶子来处理
                            String temp = value.joinParts();
                            if (rowSpan.containsKey(temp)) {
                                rowSpan.put(temp, rowSpan.get(temp) + 1);
                            } else {
                                rowSpan.put(temp, 1);
                            }
                        }
                    }
                    // Example: three cells reading "A","A","A" give {A=3}, which matches the cell
                    // count, so span stays 1; "A","B","A" give {A=2,B=1}, so span becomes 2. A
                    // single cell always gets span 2.
                    if (paramRow.getCells().size() == 1) {//一行只有一个value 直接span=2
                        paramRow.setSpan(2);
                    } else {                         //一行有多个value
                        paramRow.setSpan(1);
                        for (String key : rowSpan.keySet()) {//遍历map如果有value的个数和rowcell不同标记为span=2
                            if (rowSpan.get(key) != cells.size()) {
                                paramRow.setSpan(2);
                                break;
                            }
                        }
                    }
                }
                // Must run after span is set, because applyRowType reads it.
                applyRowType(paramRow);//设置布局属性
                resParamRows.add(paramRow);
            }

        }
        return resParamRows;
    }

    /**
     * 将第一第二类筛选条件的 子元素放入一个队列内
     *
     * @param options 第一类第二类筛选条件
     * @return 返回子元素组
     */
    public static List<ParamRow.FiltrateCondition> collectCells(List<FiltrateGroup.FiltrateOption> options) {
        // Concatenates the children of every option in option order; null child lists are skipped,
        // and null or empty input yields an empty list.
        List<ParamRow.FiltrateCondition> cells = new ArrayList<>();
        if (options == null || options.size() == 0) {
            return cells;
        }
        for (FiltrateGroup.FiltrateOption item : options) {
            List<ParamRow.FiltrateCondition> temp = item.getChildren();
            if (temp != null)
                cells.addAll(temp);
        }
        return cells;
    }


    /**
     * 计算第一类第二类的筛选条件中所有条件共同包含的车型id
     *
     * @param conditions 所有筛选条件的子节点
     * @return 所有条件共同包含的车型id，例如 [2,4,6,8]
     */
    public static List<Integer> findCommonIds(@NonNull List<ParamRow.FiltrateCondition> conditions) {
        // Counts each id across all condition tags and keeps ids whose count equals the number of
        // conditions. Example: tags "2,4" and "4,6" count 2→1, 4→2, 6→1, so with two conditions
        // the result is [4]. Id 0 is never counted, and the result order follows HashMap iteration
        // rather than tag order.
        List<Integer> result = new ArrayList<>();
        Map<Integer, Integer> idCount = new HashMap<>();
        for (ParamRow.FiltrateCondition item : conditions) {
            if (item == null) {
                continue;
            }
            String ids = item.getTag();
            if (ids == null) {
                continue;
            }
            String[] temp = ids.split(",");
            for (int i = 0; i < temp.length; i++) {
                Integer current = Integer.valueOf(temp[i]);
                if (current == 0)
                    continue;
                try {
                    if (idCount.get(current) == null) {
                        idCount.put(current, 1);
                    } else {
                        idCount.put(current, idCount.get(current) + 1);
                    }
                } catch (Exception e) {
                }
            }
        }
        Set<Integer> ids = idCount.keySet();
        for (Integer id : ids) {
            if (idCount.get(id) == conditions.size())
                result.add(id);
        }
        return result;
    }


    /**
     * 循环遍历所有的车型筛选对象，将不符合条件的单元格移出队列，获得一个重新集合了的车型数据
     *
     * @param filtrate 所有的车型筛选对象
     * @param id       第三等级的公共筛选条件
     * @return 筛选后的车型数据副本，有整行被清空时返回null
     */
    public static FiltrateGroup filterModelByIds(FiltrateGroup filtrate, List<Integer> id) {
        List<ParamGroup> group;
        boolean result;
        if (filtrate == null) {
            return null;
        }
        if (id == null) {
            return filtrate;
        }

        // Round-tripping through Gson builds a separate object graph, so removing cells below
        // leaves the caller's filtrate untouched; with a null id list the original object is
        // returned instead.
        Gson gson = GsonProvider.getGson();
        String temp = gson.toJson(filtrate);
        FiltrateGroup newData = gson.fromJson(temp, FiltrateGroup.class);

        group = newData.getGroups();
        if (group != null) {
            for (ParamGroup item : group) {
                result = filterGroupByIds(item, id);
                // A group that is null, has no row list, or has a row left with no cells makes the
                // whole result null.
                if (result == false) {
                    return null;
                }
            }
        }

        // The selected group goes through the same check, so a null selected group also yields
        // null.
        ParamGroup current = newData.getSelected();
        result = filterGroupByIds(current, id);
        if (result == false) {
            return null;
        } else {
            return newData;
        }
    }

    private static boolean filterGroupByIds(ParamGroup groups, List<Integer> ids) {
        if (groups == null) {
            return false;
        }
        List<ParamRow> rows = groups.getRows();
        if (rows != null) {
            for (ParamRow row : rows) {
                if (row == null) {
                    continue;
                }
                List<ParamRow.CellInfo> cells = row.getCells();
                if (cells != null) {
                    // Removing from the end keeps the indexes of cells not yet visited unchanged.
                    for (int i = cells.size() - 1; i >= 0; i--) {//此处顺序遍历不可采用
                        ParamRow.CellInfo cell = cells.get(i);
                        if (cell == null) {
                            continue;
                        }
                        // A cell is kept only when its index appears in ids; null cells stay in
                        // place and count toward the remaining size.
                        if (!ids.contains(cell.getIndex())) {
                            cells.remove(i);
                        }
                    }
                    //整行都清掉了
                    if (cells.size() == 0) {
                        // Later rows in the group are left unprocessed, which does not matter
                        // because false makes the caller discard the whole copy.
                        return false;
                    }
                    //根据清理过的单元格重新生成筛选条件
                    buildFiltrateCells(row);
                }
            }
            // Rows whose cell list is null are left as they are.
            return true;
        }
        return false;
    }

    /**
     * 根据参配行构建分组标题的索引列表
     *
     * @param rows             当前最新的筛选后的车型参配的数据
     * @param currentPosition  列表中当前的位置
     * @return                 分组标题的索引列表
     */
    public static List<OptionItem> buildTitleIndexes(List<ParamRow> rows, int currentPosition) {
        // Walks backwards so each title knows where the next section starts. A title is selected
        // when currentPosition lies in [title index, next title index). Example: with titles at 0
        // and 5 and 10 rows, 0..4 select the first and 5..9 the second. Returns null for null
        // rows.
        if (rows == null) {
            return null;
        }
        List<OptionItem> titleIndexes = new ArrayList<>();
        int lastPosition = rows.size();
        for (int i = rows.size() - 1; i >= 0; i--) {
            ParamRow item = rows.get(i);
            if (item == null) {
                continue;
            }
            if (item.getRowType() == RowType.TITLE) {
                OptionItem option = new OptionItem();
                option.setText(item.getCode());
                option.setIndex(i);
                if ((currentPosition >= i) && (currentPosition < lastPosition)) {
                    option.setSelected(true);
                } else {
                    option.setSelected(false);
                }
                // Inserting at the front restores top-to-bottom order, since rows are scanned from
                // the end.
                titleIndexes.add(0, option);
                lastPosition = i;
            }
        }
        return titleIndexes;
    }

    /**
     * Null input returns null rather than an empty list; a condition is kept when its type index
     * equals LEFT's index, in the original order.
     */
    public static List<ParamRow.FiltrateCondition> getLeftFiltrates(List<ParamRow.FiltrateCondition> filtrateConditions) {
        List<ParamRow.FiltrateCondition> result;
        if (filtrateConditions == null) { //得到左侧筛选条件
            return null;
        } else {
            result = new ArrayList<>();
            for (ParamRow.FiltrateCondition item : filtrateConditions) {
                if (item == null)
                    continue;
                if (item.getType().getIndex() == FiltrateType.LEFT.getIndex()) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * 移除所有左侧类型的筛选条件
     *
     * @param leftFiltrate 筛选条件列表
     */
    public static void removeLeftFiltrates(List<ParamRow.FiltrateCondition> leftFiltrate) {
        if (leftFiltrate != null) {
            // Iterating from the end stops removals from shifting entries that are still to be
            // checked.
            for (int index = leftFiltrate.size() - 1; index >= 0; index--) {
                ParamRow.FiltrateCondition left = leftFiltrate.get(index);
                if (left == null) {
                    continue;
                }
                if (left.getType().getIndex() == FiltrateType.LEFT.getIndex()) {
                    leftFiltrate.remove(left);
                }
            }
        }
    }

    /**
     * Scans from the end; at the first LEFT item that matches resultCondition it removes
     * resultCondition from the list and stops, so each call removes at most one entry.
     */
    public static void removeMatchingFiltrate(List<ParamRow.FiltrateCondition> clicked, ParamRow.FiltrateCondition resultCondition) {
        if (clicked == null) {
            return;
        }
        for (int index = clicked.size() - 1; index >= 0; index--) {
            ParamRow.FiltrateCondition clickedItem = clicked.get(index);
            if (clickedItem == null) {
                continue;
            }
            if (clickedItem.matches(resultCondition) && clickedItem.getType().getIndex() == FiltrateType.LEFT.getIndex()) {
                clicked.remove(resultCondition);
                return;
            }
        }
    }

    /**
     * 重新生成所有参配行的筛选条件
     *
     * @param group 车型筛选数据
     */
    public static void applyRowTypes(FiltrateGroup group) {
        // group must not be null, because it is read without a check; each group and then the
        // selected group have their filter conditions rebuilt from their current cells.
        List<ParamGroup> groups = group.getGroups();
        if (groups != null) {
            for (ParamGroup item : groups) {
                updateRowTypes(item);
            }
        }
        updateRowTypes(group.getSelected());
    }

    /**
     * 移除所有参配行中index为id的单元格，并重新生成筛选条件
     *
     * @param groupData 车型筛选数据
     */
    public static void removeCellsById(FiltrateGroup groupData, int id) {
        if (groupData == null) {
            return;
        }
        // The selected group is processed only when the group list is non-null.
        List<ParamGroup> groups = groupData.getGroups();
        if (groups != null) {
            for (ParamGroup item : groups) {
                removeCellFromRow(item, id);
            }
            removeCellFromRow(groupData.getSelected(), id);
        }
    }

    private static void removeCellFromRow(ParamGroup groups, int id) {
        if (groups == null) {
            return;
        }
        List<ParamRow> rows = groups.getRows();
        if (rows != null) {
            for (ParamRow row : rows) {
                if (row == null) {
                    continue;
                }
                List<ParamRow.CellInfo> cells = row.getCells();
                if (cells != null) {
                    // Removes at most one cell per row, the last one carrying that index. Filters
                    // are rebuilt for every row that has a cell list, even when nothing was
                    // removed.
                    for (int i = cells.size() - 1; i >= 0; i--) {
                        ParamRow.CellInfo cell = cells.get(i);
                        if (cell.getIndex() == id) {
                            cells.remove(cell);
                            break;
                        }
                    }
                    buildFiltrateCells(row);
                }
            }
        }
    }

    private static void updateRowTypes(ParamGroup group) {
        if (group != null) {
            List<ParamRow> rows = group.getRows();
            if (rows != null) {
                for (ParamRow row : rows) {
                    if (row == null) {
                        continue;
                    }
                    List<ParamRow.CellInfo> cells = row.getCells();
                    if (cells != null) {
                        // Rows with an empty cell list keep their existing filters.
                        if (cells.size() == 0)
                            continue;
                        buildFiltrateCells(row);
                    }
                }
            }
        }
    }

    /**
     * 根据单元格内容生成该行的筛选条件
     *
     * @param row 参配行
     */
    private static void buildFiltrateCells(ParamRow row) {
        if (row == null) {
            return;
        }
        // Only rows whose cell contents differ (span 2) are rebuilt; span-1 rows keep their
        // filters unchanged.
        if (row.getSpan() != 2) {
            return;
        }

        //没有已有的筛选条件时不处理
        if (row.getFilters() == null || row.getFilters().size() == 0) {
            return;
        }
        List<ParamRow.CellInfo> cells = row.getCells();
        if (cells == null || cells.size() == 0) {
            return;
        }
        //key为单元格内容,value为包含该内容的单元格index,例如 <"","0,1,2">
        List<ParamRow.FiltrateCondition> filters = new ArrayList<>();

            /*
              过滤第一步将同一行的CellInfo做合并,
              INPUT "abc","abc+def"
              OUTPUT "abc,abc+def"
              */
        LinkedHashMap<String, String> mergeInfo = new LinkedHashMap<>();//保证筛选有序 用linkedhashmap
        String text;
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i) == null) continue;
            List<ParamRow.CellValue> identifiers = cells.get(i).getValues();
            if (identifiers == null || identifiers.size() == 0) {
                text = cells.get(i).getText();
                if (text.equals("●")) {
                    text = ""; // 单元格内容等于●时，当做key是空
                }
                // Cells reading "-" or "○" add no entry, so their indexes appear in no tag.
                if (text.equals("-") || text.equals("○")) {
                    continue;
                }
                if (mergeInfo.containsKey(text)) {
                    mergeInfo.put(text, mergeInfo.get(text) + "," + cells.get(i).getIndex());
                } else {
                    mergeInfo.put(text, String.valueOf(cells.get(i).getIndex()));
                }
                continue;
            }
            //解析车型参数详情
            for (ParamRow.CellValue identifier : identifiers) {
                text = identifier.getHead();
                // Value heads equal to "选配" are skipped; other heads merge like plain text, so one
                // cell with several values can appear under several keys.
                if (text.equals("选配")) continue;
                if (mergeInfo.containsKey(text)) {
                    mergeInfo.put(text, mergeInfo.get(text) + "," + String.valueOf(cells.get(i).getIndex()));
                } else {
                    mergeInfo.put(text, String.valueOf(cells.get(i).getIndex()));
                }
            }
        }

          /*
            过滤第二步
            只有一个key且覆盖全部单元格时不生成筛选条件
          */
        for (String key : mergeInfo.keySet()) {
            String info = mergeInfo.get(key);
            // Example: cells 0,1,2 reading "A","B","A" give {A="0,2", B="1"}, which produces two
            // LEFT conditions tagged "0,2" and "1". Cells reading "A","A","A" give the single key
            // {A="0,1,2"}, which covers all three cells, so no condition is made and filters
            // become an empty list.
            if (info != null && (info.split(",").length < cells.size() || mergeInfo.keySet().size() != 1)) {
                ParamRow.FiltrateCondition tempRow = new ParamRow.FiltrateCondition();
                tempRow.setSecondKey(key.replace("●", ""));
                tempRow.setTag(mergeInfo.get(key));
                tempRow.setType(FiltrateType.LEFT);
                filters.add(tempRow);
            }
        }
        // The new list replaces the row's previous filters entirely.
        row.setFilters(filters);//设置筛选
    }


}
