package com.ralvadex.libinteraction_qa.model;

import java.util.List;

/**
 * A horizontal row of the Q&A home: topics or car series.
 */
public class QaHomeTopSortData implements IQaHomeModel {
    public String name;
    /** 1 a row of car series, otherwise a row of topics. */
    public int type;
    public List<QaHomeTopSortDetail> list;

    @Override
    public int getStateType() {
        return type == 1 ? 102 : 100;
    }
}
