package com.ralvadex.news.model.cardmodel;

import java.util.List;

/** A table card: its size and its cells (each with its position, spans and cards). */
public class NewCardTable {
    public int cols;
    public int rows;
    public List<NewCell> gridList;
}
