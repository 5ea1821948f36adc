/*
 * A row that carries a desc string, is built as row type 1 with fixed defaults, never shows
 * config, and checks whether every column's text matches the first column.
 */
package com.ralvadex.carmodel.bean.carparam;

import android.text.TextUtils;

import com.ralvadex.libcommon.tools.ListUtils;

/**
 * 配置选择行
 */
public class CarParamRowChoosePac extends CarParamRow {
    public String desc;

    public CarParamRowChoosePac(String desc, String title, int paramTypeId, String paramTypeName) {
        super(1, title, paramTypeId, paramTypeName, false, 0, "", "");
        this.desc = desc;
    }

    @Override
    protected boolean setShowConfig() {
        return false;
    }

    /**
     * Compares each later cell's showText with the first cell's and stops at the first mismatch.
     * With no cells the row counts as same. Every cell must be a DefaultCell, or the cast fails.
     */
    @Override
    protected boolean setSameData() {
        boolean isSame = true;
        if (!ListUtils.isEmpty(mCells)) {
            mCells.get(0);
            int size = mCells.size();
            // a single column counts as not same
            isSame = false;
            for (int i = 1; i < size; i++) {
                isSame = TextUtils.equals(((Cell.DefaultCell) mCells.get(i)).showText, ((Cell.DefaultCell) mCells.get(0)).showText);
                if (!isSame) {
                    return false;
                }
            }
        }
        return isSame;
    }
}
