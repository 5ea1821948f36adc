package com.ralvadex.carmodel.params.bean;

import java.util.List;

public class ParamRow {
    private List<CellInfo> cells;
    private String code;
    private List<FiltrateCondition> filters;
    private String label;
    private int position;
    private Object rowType;
    private int span;
    private String title;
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

    public Object getRowType() {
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

    public void setRowType(Object rowType) {
        this.rowType = rowType;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public static class FiltrateCondition {
        private String secondKey;
        private String tag;
        private String thirdKey;
        private int type;

        public String getSecondKey() {
            return secondKey;
        }

        public String getTag() {
            return tag;
        }

        public String getThirdKey() {
            return thirdKey;
        }

        public int getType() {
            return type;
        }

        public boolean matches(FiltrateCondition filtrateCondition) {
            return false;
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

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class CellInfo {
        private Object cellType;
        private int count;
        private int index;
        private String text;
        private List<CellValue> values;

        public Object getCellType() {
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

        public void setCellType(Object cellType) {
            this.cellType = cellType;
        }
    }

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

        public String joinParts() {
            return null;
        }
    }
}
