package com.ralvadex.shortvideo.model;

import java.util.List;

/** A block of hot topics on the short-video home: its items in their style. */
public class HotTopic {
    public String title;
    public List<Item> list;

    /** One hot topic: its picture, title, link and how it is drawn. */
    public static class Item {
        private int id;
        private String title;
        private String image;
        private int style;
        public String urlschema;
        public boolean needlogin;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public boolean needlogin() {
            return needlogin;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }
}
