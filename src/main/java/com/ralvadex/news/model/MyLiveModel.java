/*
 * Holds one page of the signed-in user's own broadcasts, each a VideosBean that carries an
 * optional ShareDataBean. Both nested beans are Parcelable, so a broadcast and its share card can
 * be passed whole between Android components. Each bean's Parcel constructor must read its fields
 * in the same order its writeToParcel writes them. A VideosBean writes its share card last, as a
 * nested parcelable. getShareData always returns a share card, even when the server sent none.
 */
package com.ralvadex.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A page of the signed-in user's own live broadcasts (newest first) and whether more follow. */
public class MyLiveModel {
    public List<VideosBean> videos;
    public boolean hasNext;
    public int total;

    /** The share card of a broadcast. */
    public static class ShareDataBean implements Parcelable {
        public String newsId;
        public String title;
        public String img;
        public String link;
        public String content;

        public ShareDataBean() {
        }

        /**
         * Reads newsId, title, img, link and content in exactly the order writeToParcel writes
         * them; changing one order without the other shifts every later value into the wrong
         * field.
         */
        protected ShareDataBean(Parcel in) {
            newsId = in.readString();
            title = in.readString();
            img = in.readString();
            link = in.readString();
            content = in.readString();
        }

        public String getNewsId() {
            return newsId;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getContent() {
            return content;
        }

        /**
         * Writes the five strings in the Parcel constructor's order; a null string is written as
         * null and read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(newsId);
            dest.writeString(title);
            dest.writeString(img);
            dest.writeString(link);
            dest.writeString(content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this CREATOR when readParcelable rebuilds a share card nested inside a
         * VideosBean.
         */
        public static final Creator<ShareDataBean> CREATOR = new Creator<ShareDataBean>() {
            @Override
            public ShareDataBean createFromParcel(Parcel in) {
                return new ShareDataBean(in);
            }

            @Override
            public ShareDataBean[] newArray(int size) {
                return new ShareDataBean[size];
            }
        };
    }

    /**
     * One broadcast: status 0/1 not started, 2 live, 3 ended, 4 replay; screenType 1 portrait;
     * begintime in seconds; pushurl the address to push to.
     */
    public static class VideosBean implements Parcelable {
        public String liveid;
        public String title;
        public String coverimg;
        /**
         * An int of seconds; widen it to long before multiplying by 1000, or the product overflows
         * int.
         */
        public int begintime;
        public int screenType;
        public int status;
        public String pushurl;
        public String totalvisit;
        public String likes;
        public String relativetime;
        public ShareDataBean shareData;

        /**
         * Lets a broadcast be built and filled field by field, as getShareData does for its
         * fallback card.
         */
        public VideosBean() {
        }

        /**
         * Reads in writeToParcel's order: three strings, three ints, four strings, then the share
         * card. The ShareDataBean class loader lets readParcelable find that class's CREATOR.
         */
        protected VideosBean(Parcel in) {
            liveid = in.readString();
            title = in.readString();
            coverimg = in.readString();
            begintime = in.readInt();
            screenType = in.readInt();
            status = in.readInt();
            pushurl = in.readString();
            totalvisit = in.readString();
            likes = in.readString();
            relativetime = in.readString();
            // A null share card written by writeParcelable comes back null here, so getShareData's
            // fallback still applies after a round trip.
            shareData = in.readParcelable(ShareDataBean.class.getClassLoader());
        }

        public String getLiveid() {
            return liveid;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public int getBegintime() {
            return begintime;
        }

        public int getScreenType() {
            return screenType;
        }

        public int getStatus() {
            return status;
        }

        public String getPushurl() {
            return pushurl;
        }

        public String getTotalvisit() {
            return totalvisit;
        }

        public String getLikes() {
            return likes;
        }

        public String getRelativetime() {
            return relativetime;
        }

        /** The share card; one made from the broadcast's own title and cover when the server sent none. */
        public ShareDataBean getShareData() {
            // The fallback card leaves link and content null and is not stored in the field, so
            // each call builds a new object. Example: liveid "12", title "Test" and no shareData
            // give a card with newsId "12", title "Test" and the cover as img.
            if (shareData == null) {
                ShareDataBean data = new ShareDataBean();
                data.newsId = liveid;
                data.title = title;
                data.img = coverimg;
                return data;
            }
            return shareData;
        }

        /**
         * shareData goes last, and flags are passed on to the nested bean.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(liveid);
            dest.writeString(title);
            dest.writeString(coverimg);
            dest.writeInt(begintime);
            dest.writeInt(screenType);
            dest.writeInt(status);
            dest.writeString(pushurl);
            dest.writeString(totalvisit);
            dest.writeString(likes);
            dest.writeString(relativetime);
            dest.writeParcelable(shareData, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this CREATOR to rebuild broadcasts put in an Intent or Bundle.
         */
        public static final Creator<VideosBean> CREATOR = new Creator<VideosBean>() {
            @Override
            public VideosBean createFromParcel(Parcel in) {
                return new VideosBean(in);
            }

            @Override
            public VideosBean[] newArray(int size) {
                return new VideosBean[size];
            }
        };
    }
}
