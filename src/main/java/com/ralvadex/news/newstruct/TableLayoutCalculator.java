package com.ralvadex.news.newstruct;

import com.ralvadex.news.model.cardmodel.LayoutWithRect;

import java.util.ArrayList;
import java.util.List;

/** The text boxes of a laid-out table (set on each measure). */
public class TableLayoutCalculator {
    private final List<LayoutWithRect> textRects = new ArrayList<>();

    public void setTextRects(List<LayoutWithRect> rects) {
        textRects.clear();
        if (rects != null) {
            textRects.addAll(rects);
        }
    }

}
