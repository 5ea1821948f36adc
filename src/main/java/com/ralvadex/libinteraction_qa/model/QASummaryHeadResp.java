package com.ralvadex.libinteraction_qa.model;

import com.ralvadex.libinteraction_qa.widgets.RingDataBean;

import java.util.List;

/**
 * The head of the Q&A list of a series: the my-Q&A card, the tag filter and the tag graph.
 */
public class QASummaryHeadResp {
    /** Whether the reader has asked or answered anything (shows the my-Q&A card). */
    public boolean hasQA;
    public boolean hasGraph;
    public List<QATag> tagList;
    /** Built on the client from the tags shown in the graph. */
    public transient List<RingDataBean> ringDataBeanList;
}
