package com.ralvadex.search.bean;

import java.util.List;

/**
 * The picture groups (outside 6, front 7, back 8) of the series searched for.
 */
public class SearchResultCarImage {
    public int serialId;
    public List<AlbumGroup> albumGroup;

    public static class AlbumGroup {
        public int groupId;
        public String title;
        public String url;
        public int photoCount;
    }
}
