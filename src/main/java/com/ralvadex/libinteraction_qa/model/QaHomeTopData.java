package com.ralvadex.libinteraction_qa.model;

import java.util.List;

/**
 * The top of the Q&A home: topic and car rows, questions for the reader.
 */
public class QaHomeTopData {
    public List<QaHomeTopSortData> list;
    public List<QaHomeQaModel> likeList;
}
