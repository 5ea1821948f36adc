/*
 * Wraps a list of question-and-answer pairs in one field.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.ArrayList;
import java.util.List;

public class QuestionListBean {
    public List<QuestionAndAnswerBean> list;
}
