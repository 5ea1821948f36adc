/*
 * Fluent request object that collects what to share (title, text, image URL, link, thumbnail,
 * mini-program id and path), how to present it (dialog or single target, dark theme, extra
 * buttons) and the callbacks. It then hands itself to ShareManager through excute. Every setter
 * returns this so calls can be chained, and the share flow reads the getters later; for example,
 * ShareContentAdapter reads getExtraBtn. release drops the callback references once the request is
 * finished.
 */
package com.ralvadex.libshare.model;

import carmodel.presenter.ShareButtonListener;
import carmodel.presenter.IndexSelectListener;
import carmodel.presenter.IndexFilter;
import carmodel.presenter.ShareResultListener;
import carmodel.presenter.ShareSelectListener;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ralvadex.libshare.ShareManager;

import java.lang.ref.WeakReference;

public class ShareRequest {

    /**
     * Written by both customBtn and singleShare, so whichever is called last decides the buttons.
     * Stays null until one of them is called.
     */
    private ExtraBtnType[] extraBtn;
    private String title;
    private String content;
    private String imgUrl;
    private String appletid;
    private String link;
    /**
     * Set only through setShareWeixinOnclick, not through the chained methods, and cleared by
     * release.
     */
    private ShareSelectListener shareWeixinOnclick;
    private IndexSelectListener dialogClickListener;
    private ShareResultListener shareWeixinMonentOnclick;
    //是否是单个分享
    private boolean singleShare;
    //是否是深色主题
    private boolean isDark;

    //缩略图
    private WeakReference<Bitmap> mBitmap;

    //分享方式
    private int shareType = 0;

    private String liteAppPath;
    private boolean liteApp;

    private IndexFilter mShareIntercepter;

    private ShareButtonListener resultListener;

    private StaticsInfo staticsInfo;

    public ShareRequest title(String title) {
        this.title = title;
        return this;
    }

    public ShareRequest dark() {
        this.isDark = true;
        return this;
    }

    /**
     * 默认为弹出窗
     */
    public ShareRequest dialog() {
        // Only clears the flag; any button array set earlier by singleShare or customBtn stays in
        // place.
        this.singleShare = false;
        return this;
    }

    /**
     * 默认为弹出窗，此处为单个分享
     */
    public ShareRequest singleShare(ExtraBtnType type) {
        // Replaces any earlier customBtn list with a one-element array holding type.
        this.singleShare = true;
        extraBtn = new ExtraBtnType[]{type};
        return this;
    }

    public ShareRequest intercepter(IndexFilter filter) {
        this.mShareIntercepter = filter;
        return this;
    }

    public ShareRequest shareDialogClick(IndexSelectListener listener) {
        this.dialogClickListener = listener;
        return this;
    }

    public ShareRequest shareWXMonentClick(ShareResultListener listener) {
        this.shareWeixinMonentOnclick = listener;
        return this;
    }

    public ShareRequest bitmap(Bitmap bitmap) {
        // Held weakly, so getBitmap returns null once the bitmap has been garbage-collected,
        // unless the caller keeps its own strong reference.
        this.mBitmap = new WeakReference<>(bitmap);
        return this;
    }

    public ShareRequest content(String content) {
        this.content = content;
        return this;
    }

    public ShareRequest imgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public ShareRequest shareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    public ShareRequest setLiteApp(boolean litepp) {
        this.liteApp = litepp;
        return this;
    }

    public ShareRequest setLitePath(String litepath) {
        this.liteAppPath = litepath;
        return this;
    }

    public ShareRequest appletId(String appletId) {
        this.appletid = appletId;
        return this;
    }

    public ShareRequest link(String link) {
        this.link = link;
        return this;
    }

    public ShareRequest customBtn(ExtraBtnType... buttons) {
        // The varargs array is stored as given. Calling customBtn() with no arguments stores an
        // empty array, which the adapter treats the same as having no extras.
        this.extraBtn = buttons;
        return this;
    }

    public ShareRequest shareResult(ShareButtonListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    public ShareRequest staticsInfo(StaticsInfo staticsInfo) {
        this.staticsInfo = staticsInfo;
        return this;
    }

    public StaticsInfo getStaticsInfo() {
        return this.staticsInfo;
    }

    /**
     * The request object itself is what the manager receives, so every setter must be called
     * before this.
     */
    public final void excute(Activity activity) {
        ShareManager.getInstance().share(this, activity);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public ExtraBtnType[] getExtraBtn() {
        return extraBtn;
    }

    public boolean isDark() {
        return isDark;
    }

    public Bitmap getBitmap() {
        // Null both when no bitmap was set and when the weak reference has been cleared.
        return mBitmap != null ? mBitmap.get() : null;
    }

    public int getShareType() {
        return shareType;
    }

    public IndexSelectListener getShareDialogClick() {
        return dialogClickListener;
    }

    public ShareResultListener getShareWeixinMonentOnclick() {
        return shareWeixinMonentOnclick;
    }

    public ShareSelectListener getShareWeixinOnclick() {
        return shareWeixinOnclick;
    }

    public void setShareWeixinOnclick(ShareSelectListener shareWeixinOnclick) {
        this.shareWeixinOnclick = shareWeixinOnclick;
    }

    public boolean isSingleShare() {
        return singleShare;
    }

    public ShareButtonListener getShareResultListener() {
        return this.resultListener;
    }

    public IndexFilter getShareIntercepter() {
        return this.mShareIntercepter;
    }

    public boolean isLiteApp() {
        return liteApp;
    }

    public String getAppletid() {
        return appletid;
    }

    public String getLiteAppPath() {
        return liteAppPath;
    }

    /**
     * Clears the four callback listeners so the request no longer refers to them. The interceptor,
     * the statistics info and the content fields are left unchanged.
     */
    public void release() {
        if (dialogClickListener != null) {
            dialogClickListener = null;
        }

        if (resultListener != null) {
            resultListener = null;
        }

        if (shareWeixinMonentOnclick != null) {
            shareWeixinMonentOnclick = null;
        }

        if (shareWeixinOnclick != null) {
            shareWeixinOnclick = null;
        }
    }

}
