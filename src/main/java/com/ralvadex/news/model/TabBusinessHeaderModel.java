package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

import java.util.List;

/** The selling tab's header: the selling entries (pictures that open their pages). */
public class TabBusinessHeaderModel extends INewsData {
    public DraronoPlusBean draronoPlus;

    public DraronoPlusBean getDraronoPlus() {
        return draronoPlus;
    }

    @Override
    public int getViewType() {
        return NewsItemViewFactory.BUSINESS_HEADER;
    }

    public static class DraronoPlusBean {
        public List<HomeSelltabBean> homeSelltab;

        public List<HomeSelltabBean> getHomeSelltab() {
            return homeSelltab;
        }

        /** One selling entry: its picture and the page it opens. */
        public static class HomeSelltabBean {
            public String image;
            public String urlschema;

            public String getImage() {
                return image;
            }

            public String getUrlschema() {
                return urlschema;
            }
        }
    }
}
