/*
 * Plain holder grouping five separately typed configuration sections as public fields, with no
 * logic.
 */
package com.ralvadex.libcommon.model;

public class AbTestModel {
    public HotFixListModel hotfixList;
    public AndAbTestModel andABTest;
    public AndFlutterAB andFlutterAB;
    public AndWelfareAB andWelfareAB;
    public AndGrayModel andGray;
}
