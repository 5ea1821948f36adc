package com.ralvadex.personalcenter.collection.model;

import java.io.Serializable;

/**
 * One answer of the interest pages as it is saved: a group's heading and the picked texts joined with commas.
 */
public class CollectionPostData implements Serializable {
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

        public CollectionPostData setTitle(String title) {
            this.title = title;
            return this;
        }

        public CollectionPostData setContent(String content) {
            this.content = content;
            return this;
        }
}
