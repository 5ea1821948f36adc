package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

/**
 * An answer with its question.
 */
public class InteractionRepleyDetailBean implements Serializable {
    public Question question;
    public Answer answer;
}
