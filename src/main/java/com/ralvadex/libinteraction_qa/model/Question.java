package com.ralvadex.libinteraction_qa.model;

import com.drarono.viewmodel.user.model.User;

import java.io.Serializable;
import java.util.List;

/**
 * A question: its text, asker, car, photos, topics and share link.
 */
public class Question implements Serializable {
    public QuestionInfo info;
    public User user;
    public Car car;
    public List<QaPhoto> photos;
    public String shareUrl;
    public List<QuestionTopickTypeBean> topicList;
}
