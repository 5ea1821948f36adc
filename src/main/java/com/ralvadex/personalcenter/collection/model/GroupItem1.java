package com.ralvadex.personalcenter.collection.model;

import java.io.Serializable;
import java.util.List;

/**
 * A group of choices on an interest page: its heading, its type (4 car use, 1000 budget) and its choices.
 */
public class GroupItem1 implements Serializable {
    public String title;
    public int type;
    public List<CollectionData> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CollectionData> getContent() {
        return content;
    }

    public void setContent(List<CollectionData> content) {
        this.content = content;
    }
}
