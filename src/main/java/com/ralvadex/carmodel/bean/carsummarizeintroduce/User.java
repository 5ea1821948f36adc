package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class User {
    public Object roles;
    public Object showname;

    public Object getShowname() {
        return showname;
    }
}
