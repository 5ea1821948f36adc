package com.ralvadex.personalcenter.model;

import java.io.Serializable;

/**
 * A picture picked from the album: its content URI or path.
 */
public class AlbumItem implements Serializable {
    public String path;
    public long id;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
