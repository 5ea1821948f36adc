package com.ralvadex.personalcenter.collection.model;

import java.io.Serializable;

/**
 * A choice on an interest page: its text, its type code (sent on to the recommendation), whether it is single-choice, an optional icon (a drawable name) and whether it is picked.
 */
public class CollectionData implements Serializable {
    public String text;
    public int type;
    public boolean single;
    public String icon;
    public boolean select;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

        public boolean isSingle() {
            return single;
        }

        public void setSingle(boolean single) {
            this.single = single;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /** 1 (a row with an icon) when an icon is named, else 0 (a text row). */
        public int getViewType() {
            return icon == null || icon.isEmpty() ? 0 : 1;
        }

        /** The icon's drawable in the app's resources, 0 when there is none. */
        public int getDrawableResId() {
            if (icon == null || icon.isEmpty()) {
                return 0;
            }
            android.content.Context c = com.ralvadex.libcommon.ContextHolder.getInstance();
            return c == null ? 0 : c.getResources().getIdentifier(icon, "drawable", c.getPackageName());
        }
}
