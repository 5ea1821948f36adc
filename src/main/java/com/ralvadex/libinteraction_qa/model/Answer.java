package com.ralvadex.libinteraction_qa.model;

import com.drarono.viewmodel.user.model.User;

import java.io.Serializable;
import java.util.List;

/**
 * An answer: its text, author and photos.
 */
public class Answer implements Serializable {
    public AnswerInfo info;
    public User user;
    public List<QaPhoto> photos;
}
