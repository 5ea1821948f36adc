/*
 * A group header row that passes its type, title, and group id and name to CarParamRow with fixed
 * defaults, and answers false to both the show-config and same-data checks.
 */
package com.ralvadex.carmodel.bean.carparam;

/**
 * 车型参数群表头
 */
public class CarParamRowGroup extends CarParamRow {

    /**
     * @param paramTypeId   参数id
     * @param paramTypeName 参数name
     */
    public CarParamRowGroup(int type, String title, int paramTypeId, String paramTypeName) {
        super(type, title, paramTypeId, paramTypeName, false, 0, "", "");
    }

    @Override
    protected boolean setShowConfig() {
        return false;
    }

    @Override
    protected boolean setSameData() {
        return false;
    }

}
