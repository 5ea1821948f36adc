/*
 * Models one parameter-table row plus three nested types: a filter condition keyed by two strings,
 * a cell with its kind and value list, and a three-part cell value that can be flattened to one
 * string. Only code, filters, rowType, span and visible have setters here; cells, label, position
 * and title stay at their defaults unless filled from outside these methods.
 */
package com.ralvadex.carmodel.params.bean;

import android.text.TextUtils;

import com.ralvadex.carmodel.params.cell.CellType;
import com.ralvadex.carmodel.params.row.RowType;

import java.util.List;

/**
 * A row of the full parameter table: its cells (one per car, index = car id), the span (1 = all
 * cars the same, 2 = they differ), the conditions its values make, and its layout type.
 */
public class ParamRow {
    private List<CellInfo> cells;
    private String code;
    /**
     * Null until setFilters is called, so readers must handle null.
     */
    private List<FiltrateCondition> filters;
    private String label;
    private int position;
    /**
     * Null until setRowType is called.
     */
    private RowType rowType;
    /**
     * Stays 0 until setSpan is called, which is neither of the two values the table uses.
     */
    private int span;
    private String title;
    /**
     * Stays false until setVisible(true) is called.
     */
    private boolean visible;

    public List<CellInfo> getCells() {
        return cells;
    }

    public String getCode() {
        return code;
    }

    public List<FiltrateCondition> getFilters() {
        return filters;
    }

    public String getLabel() {
        return label;
    }

    public int getPosition() {
        return position;
    }

    public RowType getRowType() {
        return rowType;
    }

    public int getSpan() {
        return span;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFilters(List<FiltrateCondition> filters) {
        this.filters = filters;
    }

    public void setRowType(RowType rowType) {
        this.rowType = rowType;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * A filter condition: thirdKey and secondKey identify it, type tells whether it is a LEFT or
     * TOP condition, and tag is extra text carried along.
     */
    public static class FiltrateCondition {
        private String secondKey;
        private String tag;
        private String thirdKey;
        /**
         * Null until setType is called; matches ignores it, as it ignores tag.
         */
        private FiltrateType type;

        public String getSecondKey() {
            return secondKey;
        }

        public String getTag() {
            return tag;
        }

        public String getThirdKey() {
            return thirdKey;
        }

        public FiltrateType getType() {
            return type;
        }

        /** The same condition: same parameter (third key) and value (second key), whatever cars it holds. */
        public boolean matches(FiltrateCondition filtrateCondition) {
            // TextUtils.equals treats two nulls as equal, so conditions with both keys unset match
            // each other, and a LEFT and a TOP condition with the same keys also match; a null
            // argument returns false.
            return filtrateCondition != null
                    && TextUtils.equals(secondKey, filtrateCondition.secondKey)
                    && TextUtils.equals(thirdKey, filtrateCondition.thirdKey);
        }

        public void setSecondKey(String secondKey) {
            this.secondKey = secondKey;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setThirdKey(String thirdKey) {
            this.thirdKey = thirdKey;
        }

        public void setType(FiltrateType type) {
            this.type = type;
        }
    }

    /**
     * One cell: its CellType, index, count, text and value list; only cellType has a setter.
     */
    public static class CellInfo {
        private CellType cellType;
        private int count;
        private int index;
        private String text;
        private List<CellValue> values;

        public CellType getCellType() {
            return cellType;
        }

        public int getCount() {
            return count;
        }

        public int getIndex() {
            return index;
        }

        public String getText() {
            return text;
        }

        public List<CellValue> getValues() {
            return values;
        }

        public void setCellType(CellType cellType) {
            this.cellType = cellType;
        }
    }

    /**
     * A value split into head, middle and tail text, any of which may be null or empty.
     */
    public static class CellValue {
        private String head;
        private String middle;
        private String tail;

        public String getHead() {
            return head;
        }

        public String getMiddle() {
            return middle;
        }

        public String getTail() {
            return tail;
        }

        /** The value as one key: head, middle and tail joined (absent parts left out). */
        public String joinParts() {
            StringBuilder builder = new StringBuilder();
            // Example: head "2.0T", middle null and tail "150" give "2.0T|150"; skipped parts
            // leave no stray separator.
            for (String part : new String[]{head, middle, tail}) {
                if (!TextUtils.isEmpty(part)) {
                    // The separator goes only between kept parts, never first or last.
                    if (builder.length() > 0) {
                        builder.append('|');
                    }
                    builder.append(part);
                }
            }
            // When every part is null or empty, the result is an empty string.
            return builder.toString();
        }
    }
}
