/*
 * A centred white 12sp text button whose label refresh picks from the item type, showing the
 * chosen quality name for type 102.
 */
package com.ralvadex.lib.player.ycplayer.controller.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A button of the cast bar: 101 change screen, 102 quality (shows the chosen one), 103 cast
 * again, 104 leave casting.
 */
public class LinkControlItem extends TextView {
    private int itemType;
    /**
     * Only refresh reads this, so setting it alone leaves the label as it was; call refresh
     * afterwards.
     */
    private String qualityName;

    public LinkControlItem(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
        refresh();
    }

    public void setQualityName(String qualityName) {
        this.qualityName = qualityName;
    }

    public void refresh() {
        switch (itemType) {
            case 101:
                setText("换设备");
                break;
            case 102:
                // A null or empty quality name falls back to the generic quality label.
                setText(TextUtils.isEmpty(qualityName) ? "清晰度" : qualityName);
                break;
            case 103:
                setText("重新投屏");
                break;
            case 104:
                setText("退出投屏");
                break;
            default:
                // Any other type clears the label, including the default type 0.
                setText("");
                break;
        }
    }
}
