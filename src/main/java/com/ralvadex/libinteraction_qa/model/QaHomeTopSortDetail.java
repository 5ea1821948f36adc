package com.ralvadex.libinteraction_qa.model;

import java.util.List;

/**
 * A topic or car series of a Q&A home row.
 */
public class QaHomeTopSortDetail {
    /** A topic. */
    public String id;
    public String title;
    public String coverImage;
    /** A series with its question tags. */
    public String serialId;
    public String serialName;
    public String path;
    public List<QaHomeQaTag> questionTags;

    public static class QaHomeQaTag {
        public String tagName;
        public int questionCount;
    }
}
