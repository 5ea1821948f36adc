package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class QuestionAndAnswerBean {
    public Object answer;
    public int pos;
    public Object question;
    public int serialId;
}
