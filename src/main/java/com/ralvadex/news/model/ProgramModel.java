package com.ralvadex.news.model;

import java.util.List;

/** A page of a column programme's episodes (news items). */
public class ProgramModel {
    public List<News> list;
}
