package com.ralvadex.search.bean;

import com.drarono.viewmodel.carmodel.model.IVRItemBean;
import com.drarono.viewmodel.news.model.IAlbumImageBean;

import java.util.List;

/**
 * A picture result: an album, a VR view or a series' pictures, with the colours they show.
 */
public class SearchResultImage extends ExposureItem implements IVRItemBean, IAlbumImageBean {
    public long id;
    public int type;
    public String title;
    public String url;
    public String date;
    public int imgCount;
    public int serialId;
    public int styleId;
    public String colorId;
    public String innerColorId;
    public ColorBean color;
    public ColorBean innerColor;
    public List<Image> images;

    @Override
    public String getId() {
        return String.valueOf(id);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public String getImage() {
        return images == null || images.isEmpty() ? null : images.get(0).url;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public boolean isShowSplitLine() {
        return false;
    }

    @Override
    public int getImgCount() {
        return imgCount;
    }

    /**
     * The pictures' addresses joined with ';'.
     */
    @Override
    public String getImages() {
        if (images == null) {
            return null;
        }
        StringBuilder joined = new StringBuilder();
        for (Image image : images) {
            if (joined.length() > 0) {
                joined.append(';');
            }
            joined.append(image.url);
        }
        return joined.toString();
    }

    /**
     * One picture; proportion is its width over height as text.
     */
    public static class Image {
        public long id;
        public int type;
        public String url;
        public String proportion;
    }

    /**
     * A colour: its name and its RGB values, comma separated.
     */
    public static class ColorBean {
        public String name;
        public String value;
    }
}
