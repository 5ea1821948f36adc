package com.ralvadex.shortvideo.model;

import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.database.model.VideoOperation;

import java.util.ArrayList;
import java.util.List;

/** A page of short videos (and the operation cards sent with them). */
public class VideoList {
    private List<VideoData> list;
    private List<VideoOperation> operations;
    public int total;
    public boolean hasMore;

    public List<VideoData> getList() {
        return list == null ? new ArrayList<VideoData>() : list;
    }

    public void setList(List<VideoData> list) {
        this.list = list;
    }

    /** The page's items as shown (videos with the cards placed among them). */
    public List<VideoData> getListWithOperation() {
        return getList();
    }

    public List<VideoOperation> getListVideoOperation() {
        return operations == null ? new ArrayList<VideoOperation>() : operations;
    }
}
