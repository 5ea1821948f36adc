/*
 * Renders a clickable, non-underlined text span that carries a link and a color and can be
 * parceled into styled text. Parceling writes link then color, and the Parcel constructor used by
 * CREATOR reads them back in that same order, so the two must change together. The other three
 * fields are set only by the public constructor and feed handOnClickEvent, which picks one
 * analytics event from the link by substring match and sends it.
 */
package com.ralvadex.news.model.cardmodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;

public class NewsClickSpan extends ClickableSpan implements ParcelableSpan{
    private static final String PICTURE = "ralvadex.yicheapp://drarono.app/xuanche.caralbum?ModelId=";//车型图片链接
    private static final String PARAME = "ralvadex.yicheapp://drarono.app/xuanche.fullparam?serialId=";//车系参数链接
    private static final String PIRICE = "ralvadex.yicheapp://drarono.app/xuanche.askprice";//询底价链接
    /**
     * newsId and type only fill the content id and content type of the price event; an empty
     * newsId and a type of 0 are both sent as empty strings.
     */
    private String newsId;
    private int type;
    /**
     * When 1, every non-empty link is reported as the same ad event and the link itself is not
     * inspected.
     */
    private int slpAd;

    /**
     * Required by Parcelable; unparceling goes through the protected Parcel constructor below.
     */
    public static final Parcelable.Creator<NewsClickSpan> CREATOR = new Creator<NewsClickSpan>() {
        @Override
        public NewsClickSpan createFromParcel(Parcel source) {
            return new NewsClickSpan(source);
        }

        @Override
        public NewsClickSpan[] newArray(int size) {
            return new NewsClickSpan[size];
        }
    };

    public String link;
    public int   color   = 0;

    /**
     * Reads fields in the exact order writeToParcel writes them; reordering either side shifts the
     * values.
     */
    protected NewsClickSpan(Parcel source) {
        link = source.readString();
        color = source.readInt();
    }

    public NewsClickSpan(String link, int color, String newsId, int type, int slpAd) {
        this.link = link;
        this.color = color;
        this.newsId = newsId;
        this.type = type;
        this.slpAd = slpAd;
    }

    /**
     * Does not call the superclass, so the text keeps the paint's current color and the only
     * change is that underlining is off; the color field is not applied here.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
    }

    /**
     * Checks the price link first, then the picture link, then the parameter link, so a URL
     * containing more than one of them is reported only under the first match and a URL matching
     * none sends nothing. Each branch parses the URL with Uri and reads query parameters, and any
     * exception is printed and swallowed, so a malformed URL does not escape this method.
     */
    private void handOnClickEvent(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if(slpAd == 1){
            AnalyticsTracker.create()
                    .setEventName("ad_wenzilian")//活动或事件名称
                    .setAction("bottom")//操作行为
                    .elementCode("ad_default")//元素编码
                    .send();

        }else {
            if (url.contains(PIRICE)) {
                try {
                    Uri uri = Uri.parse(url);
                    String carId = uri.getQueryParameter("carId");
                    String serialId = uri.getQueryParameter("serialId");
                    // With a carId the event is tagged car_style; without one, serialId fills both
                    // the car and serial fields and the style becomes car_model, so a price link
                    // with serialId=12 and no carId sends carId 12 and serialId 12.
                    if (!TextUtils.isEmpty(carId)) {
                        AnalyticsTracker.create()
                                .setEventName("xundijia")//活动或事件名称
                                .setCarId(carId)//车型ID
                                .setSerialId(serialId)//车系ID
                                .setAction("content")//操作行为
                                .setContentId(TextUtils.isEmpty(newsId) ? "" : newsId)
                                .setContentType(type == 0 ? "" : ContentTypeMapper.getTypeName(type))
                                .styleType("car_style")//车型车系款式
                                .send();
                    } else {
                        AnalyticsTracker.create()
                                .setEventName("xundijia")//活动或事件名称
                                .setCarId(serialId)//车型ID
                                .setSerialId(serialId)//车系ID
                                .setAction("content")//操作行为
                                .setContentId(TextUtils.isEmpty(newsId) ? "" : newsId)
                                .setContentType(type == 0 ? "" : ContentTypeMapper.getTypeName(type))
                                .styleType("car_model")//车型车系款式
                                .send();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (url.contains(PICTURE)) {
                try {
                    Uri uri = Uri.parse(url);
                    String serialId = uri.getQueryParameter("serialId");
                    AnalyticsTracker.create()
                            .setEventName("tupianlianjie")//活动或事件名称
                            .setSerialId(serialId)//车系ID
                            .send();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (url.contains(PARAME)) {
                try {
                    Uri uri = Uri.parse(url);
                    String serialId = uri.getQueryParameter("serialId");
                    AnalyticsTracker.create()
                            .setEventName("canshulianjie")//活动或事件名称
                            .setSerialId(serialId)//车系ID
                            .send();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Both internal methods only delegate, so the span id and the parcel layout are each defined
     * once below.
     */
    @Override
    public int getSpanTypeIdInternal() {
        return getSpanTypeId();
    }

    @Override
    public void writeToParcelInternal(Parcel dest, int flags) {
        writeToParcel(dest, flags);
    }


    @Override
    public int getSpanTypeId() {
        return 11;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(link);
        dest.writeInt(color);
    }
}
