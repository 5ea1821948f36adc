/*
 * Both nested types hold lists of their own kind: a Post's postList holds Posts and a Forum's two
 * lists hold Forums. This makes the outer post and forumList containers for those lists. Through
 * ExposureItem, a Post gives the exposure reporting its id, title and item type.
 */
package com.ralvadex.search.bean;

import java.util.List;

/**
 * Forum results: the posts found (post.postList, with the matched words in post.destinedList) and
 * the forums (forumList with its related and queried forums).
 */
public class SearchForumBean {
    public Post post;
    public Forum forumList;

    public static class Forum {
        public String id;
        public String forumName;
        public String imagePath;
        public List<Forum> relatedForumList;
        public List<Forum> queryForumList;
    }

    public static class Post extends ExposureItem {
        public String id;
        public String forumId;
        public String forumName;
        public String title;
        public String createTime;
        public SearchResultUserBean user;
        public int repliesNum;
        public int imgNum;
        public String[] imgList;
        public int postType;
        public int isDaily;
        public List<Post> postList;
        public String[] destinedList;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public int getItemType() {
            // Every post is counted under the fixed type 56, whatever its postType or isDaily
            // value.
            return 56;
        }
    }
}
