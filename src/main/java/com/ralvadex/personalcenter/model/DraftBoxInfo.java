package com.ralvadex.personalcenter.model;

/**
 * A saved draft: its kind (VIDEO, ARTICLE, LIVESTATE or COMMENT), when it was saved, its text, the
 * number of pictures and the first one, and the editor's own data to continue it with.
 */
public class DraftBoxInfo implements java.io.Serializable {
    public Long id;
    public String type;
    public long date;
    public String content;
    public int amount;
    public String imageUrl;
    public String jsonStringData;

    public Long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public long getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public int getAmount() {
        return amount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJsonStringData() {
        return jsonStringData;
    }
}
