/*
 * Static helpers for a news feed: they resize image URLs, check whether an activity is still
 * alive, compare old and new feed lists before a refresh, render a small label to a bitmap, pick
 * cover images, build share and ask-price links, and turn feed items into player models. The class
 * holds no mutable state, only constant patterns and link templates. The label methods feed
 * viewSaveToImage, which hands the measured view to viewConversionBitmap. Every overload that
 * builds a player model, and transformNextVideoListNew, funnels into the nine-argument
 * transToYCPlayerModel, so the casting rules live in one place.
 */
package com.ralvadex.news.untils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import network.NetworkTypeUtils;

import com.ralvadex.data.AppDataManager;
import com.ralvadex.lib.player.activity.LeLinkDeviceActivity;
import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.DisplayUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.model.ProgramBean;
import com.ralvadex.news.model.RefreshBarBean;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.TabColumnBannerBean;
import com.ralvadex.news.model.TabLiveBean;
import com.ralvadex.news.model.TabOriginalBannerBean;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.VideoGuide;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.model.itemmodel.VideoDetailInstruct;
import com.drarono.ssp.ad.bean.AdBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description : 新闻工具类
 */
@Keep
public class NewsTools {
    /**
     * Matches the image host name, optionally followed by a '/', '|' or '\' and a "wapimg-N-N"
     * size segment. The dots are unescaped, so they match any character.
     */
    private static final String IMG_REGEX = "bitautoimg.com([/|\\\\]wapimg-\\d+-\\d+)?";
    /**
     * Ask-price deep link that takes only the serial id as its first argument.
     */
    private static final String ASK_PRICE_SCHEMA = "ralvadex.yicheapp://drarono.app/xuanche.askpricedialog?serialId=%1$s";
    /**
     * Like ASK_PRICE_SCHEMA_INFO, but the crgn value comes from the caller as the third argument.
     */
    private static final String ASK_PRICE_SCHEMA_INFO_CRGN = "ralvadex.yicheapp://drarono.app/xuanche.askpricedialog?serialId=%1$s&ctitle=xundijia&ptitle=%2$s&crgn=%3$s";
    /**
     * Takes the serial id and page title, with the crgn value fixed inside the template.
     */
    private static final String ASK_PRICE_SCHEMA_INFO = "ralvadex.yicheapp://drarono.app/xuanche.askpricedialog?serialId=%1$s&ctitle=xundijia&ptitle=%2$s&crgn=xiangguanchexing";

    /**
     * Returns the count after one more is added, capped for display. For example, 998 gives "999"
     * and 999 gives 1000, so "999+". Integer.MAX_VALUE wraps to a negative number, which is not
     * above 999 and is returned as it is.
     */
    public static String getPariseCount(int count) {
        int addCount = ++count;
        if (addCount > 999) {
            return "999+";
        }
        return addCount + "";
    }

    /**
     * Height 0 is passed on, so the size segment becomes "wapimg-W-0".
     */
    public static String compressImageUrl(String img, int width) {
        return compressImageUrl(img, width, 0);
    }

    public static String compressImageUrl(String imageUrl, int width, int height) {
        // Null or empty input gives "" rather than null, so callers can bind the result directly.
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        // Animated gif URLs are returned unchanged, with no size segment.
        if (imageUrl.endsWith("gif")) {
            return imageUrl;
        }
        // Every match of IMG_REGEX is replaced by the host, a '/' and a fresh size segment. With
        // width 300 and height 200, "host/wapimg-100-80/a.jpg" becomes
        // "host/wapimg-300-200/a.jpg", and a bare "host/a.jpg" becomes
        // "host/wapimg-300-200/a.jpg".
        String replaceStr = "bitautoimg.com" + "/" + "wapimg" + "-" + width + "-" + height;

        Pattern pattern = Pattern.compile(IMG_REGEX);
        Matcher matcher = pattern.matcher(imageUrl);
        return matcher.replaceAll(replaceStr);
    }


    /**
     * Treats a null or finishing activity as gone. isDestroyed exists only from API 17, so older
     * devices rely on the finishing check alone.
     */
    public static boolean isDestroy(Activity act) {
        if (act == null || act.isFinishing()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (act.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the network type string from NetworkTypeUtils, with "Unknown" reported as "other".
     */
    public static String netStatus2String() {
        String net = NetworkTypeUtils.getNetworkType(com.ralvadex.libcommon.AppContext.getApplication());
        if (TextUtils.equals("Unknown", net)) {
            net = "other";
        }
        return net;
    }

    /**
     * @return 带全屏虚拟键
     */
    @Keep
    public static int getScreenHeightWithVirtual(Activity activity) {
        // Stays 0 when the call fails, so callers get 0 rather than an exception on any error,
        // including a null activity.
        int dpi = 0;
        try {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Display.getRealMetrics is looked up by reflection; it gives the full panel height,
            // navigation bar included, unlike getMetrics.
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            dpi = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }

    /**
     * 确认两个直播列表是不是差别的
     */
    public static boolean isDifferentLiveList(List<TabLiveBean> oldList, List<TabLiveBean> newList) {
        // An empty or null list on either side gives false at once. The method returns true only
        // when both lists are non-empty, have the same size and every pair at the same index
        // passes the checks below.
        if (CollectionUtils.isEmpty(oldList) || CollectionUtils.isEmpty(newList)) {
            return false;
        }
        if (oldList.size() != newList.size()) {
            // 数量都不一样，肯定不一样了
            return false;
        }
        // 逐个比较coverimg
        for (int i = 0; i < oldList.size(); i++) {
            TabLiveBean oldItem = oldList.get(i);
            TabLiveBean newItem = newList.get(i);
            // Items are compared by position, so the same covers in a new order fail this check.
            if (!TextUtils.equals(oldItem.coverimg, newItem.coverimg)) {
                return false;
            }
            // 比对广告id
            if (oldItem.mAdBean != null && newItem.mAdBean != null) {
                // A pair fails only when both the pid and the creative id differ; a match on
                // either one passes.
                if (oldItem.mAdBean.getPid() != newItem.mAdBean.getPid() && oldItem.mAdBean.getCreativeId() != newItem.mAdBean.getCreativeId()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 确认原创推荐列表是不是差别的
     */
    public static boolean isDifferentOriginalBannerList(List<TabOriginalBannerBean> oldList, List<TabOriginalBannerBean> newList) {
        // Same contract as isDifferentLiveList: true only for two non-empty, equal-sized lists
        // whose items all pass.
        if (CollectionUtils.isEmpty(oldList) || CollectionUtils.isEmpty(newList)) {
            return false;
        }
        if (oldList.size() != newList.size()) {
            // 数量都不一样，肯定不一样了
            return false;
        }
        // 逐个比较 id type
        for (int i = 0; i < oldList.size(); i++) {
            TabOriginalBannerBean oldItem = oldList.get(i);
            TabOriginalBannerBean newItem = newList.get(i);
            // The pair fails only when both id and type differ, so a change in just one of them
            // still passes.
            if (oldItem.id != newItem.id && oldItem.type != newItem.type) {
                return false;
            }
            // 比对广告id
            if (oldItem.mAdBean != null && newItem.mAdBean != null) {
                if (oldItem.mAdBean.getPid() != newItem.mAdBean.getPid() &&
                        oldItem.mAdBean.getCreativeId() != newItem.mAdBean.getCreativeId()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 确认新闻文章列表是不是差别的
     */
    public static boolean isDifferentNewsList(List<News> oldList, List<News> newList) {
        // Same contract as the other list checks: false on empty or differently sized lists, true
        // when every index passes.
        if (CollectionUtils.isEmpty(oldList) || CollectionUtils.isEmpty(newList)) {
            return false;
        }

        if (oldList.size() != newList.size()) {
            // 数量都不一样，肯定不一样了
            return false;
        }
        // 逐个比较 id
        for (int i = 0; i < oldList.size(); i++) {
            News oldItem = oldList.get(i);
            News newItem = newList.get(i);
            // The id is compared as a string, with TextUtils.equals so two null ids count as
            // equal; the pair fails only when both id and type differ.
            if (!TextUtils.equals(oldItem.id, newItem.id) && oldItem.type != newItem.type) {
                return false;
            }
            // 比对广告id
            if (oldItem.adBean != null && newItem.adBean != null) {
                if (oldItem.adBean.getPid() != newItem.adBean.getPid() &&
                        oldItem.adBean.getCreativeId() != newItem.adBean.getCreativeId()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 确认车型列表是不是差别的
     */
    public static boolean isDifferentCarModel(List<NewsCarModel> oldList, List<NewsCarModel> newList) {
        // Car models are compared by series name and series id, with no ad check.
        if (CollectionUtils.isEmpty(oldList) || CollectionUtils.isEmpty(newList)) {
            return false;
        }
        if (oldList.size() != newList.size()) {
            // 数量都不一样，肯定不一样了
            return false;
        }
        // 逐个比较 id
        for (int i = 0; i < oldList.size(); i++) {
            NewsCarModel oldItem = oldList.get(i);
            NewsCarModel newItem = newList.get(i);
            // The pair fails only when both the name and the id differ; a renamed series with the
            // same id passes.
            if (!TextUtils.equals(oldItem.getSerialName(), newItem.getSerialName()) &&
                    oldItem.getSerialId() != newItem.getSerialId()) {
                return false;
            }
        }
        return true;
    }


    /**
     * 确认列表是不是不一样了
     */
    public static boolean isDifferentColumnBannerList(List<TabColumnBannerBean> oldList, List<TabColumnBannerBean> newList) {
        // Same contract as the other list checks, using the id and type of each banner.
        if (CollectionUtils.isEmpty(oldList) || CollectionUtils.isEmpty(newList)) {
            return false;
        }
        if (oldList.size() != newList.size()) {
            // 数量都不一样，肯定不一样了
            return false;
        }
        // 逐个比较 id + type
        for (int i = 0; i < oldList.size(); i++) {
            TabColumnBannerBean oldItem = oldList.get(i);
            TabColumnBannerBean newItem = newList.get(i);
            // The pair fails only when both id and type differ.
            if (!TextUtils.equals(oldItem.id, newItem.id) && oldItem.type != newItem.type) {
                return false;
            }
        }
        return true;
    }

    /**
     * 确认节目列表是不是不一样了
     */
    public static boolean isDifferentProgramBeanList(List<ProgramBean.ItemsBean> oldList, List<ProgramBean.ItemsBean> newList) {
        // Same contract as the other list checks, using the entity id and entity type.
        if (CollectionUtils.isEmpty(oldList) || CollectionUtils.isEmpty(newList)) {
            return false;
        }
        if (oldList.size() != newList.size()) {
            // 数量都不一样，肯定不一样了
            return false;
        }
        // 逐个比较 id + type
        for (int i = 0; i < oldList.size(); i++) {
            ProgramBean.ItemsBean oldItem = oldList.get(i);
            ProgramBean.ItemsBean newItem = newList.get(i);
            // The pair fails only when both the entity id and the entity type differ.
            if (oldItem.entityId != newItem.entityId && oldItem.entityType != newItem.entityType) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取用户描述
     */
    public static String getUserDescription(UserInfo userInfo) {
        // Returns "" when there is no user or no roles; if a matching role has a null description,
        // null is returned.
        String description = "";
        if (userInfo == null || userInfo.roles == null) {
            return description;
        }
        // Roles are tried in a fixed order, and only one with state 1 counts: the first is
        // yicheauthor, then organization, then yicheaccount.
        if (userInfo.roles.yicheauthor != null && userInfo.roles.yicheauthor.state == 1) {
            description = userInfo.roles.yicheauthor.description;
        } else if (userInfo.roles.organization != null && userInfo.roles.organization.state == 1) {
            description = userInfo.roles.organization.description;
        } else if (userInfo.roles.yicheaccount != null && userInfo.roles.yicheaccount.state == 1) {
            description = userInfo.roles.yicheaccount.description;
        }
        return description;
    }

    /**
     * The int goes through %1$s, so 123 gives "...serialId=123".
     */
    public static String askPricePageSchema(int serialId) {
        return String.format(ASK_PRICE_SCHEMA, serialId);
    }

    /**
     * The string is inserted as given; a null id becomes the text "null".
     */
    public static String askPricePageSchema(String serialId) {
        return String.format(ASK_PRICE_SCHEMA, serialId);
    }


    /**
     * The page title is inserted as given, without URL encoding.
     */
    public static String askPricePageSchemaWithInfo(int serialId, String pageTitle) {
        return String.format(ASK_PRICE_SCHEMA_INFO, serialId, pageTitle);
    }


    /**
     * All three values are inserted as given, in the order serial id, page title, crgn.
     */
    public static String askPricePageSchemaWithInfo(int serialId, String pageTitle, String crgn) {
        return String.format(ASK_PRICE_SCHEMA_INFO_CRGN, serialId, pageTitle, crgn);
    }

    /**
     * Takes the first picture entry and keeps the part before its first ';'. For example,
     * "a.jpg;b.jpg" gives "a.jpg". A null or empty array throws.
     */
    public static String getPicUrls(AdBean bean) {
        return bean.getPicUrls()[0].split(";")[0];
    }

    /**
     * Returns the index of the first News item. 0 means either that the first item is a News or
     * that there is none, so callers cannot tell the two apart.
     */
    public static int processInfoFlowEventPosition(List<INewsData> dataList) {
        if (CollectionUtils.isEmpty(dataList)) {
            return 0;
        }
        for (int i = 0; i < dataList.size(); i++) {
            INewsData iNewsData = dataList.get(i);
            if (iNewsData instanceof News) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the index of the first refresh bar, with the same 0-for-none rule as
     * processInfoFlowEventPosition.
     */
    public static int processRefreshInsertBarPosition(List<INewsData> dataList) {
        if (CollectionUtils.isEmpty(dataList)) {
            return 0;
        }

        for (int i = 0; i < dataList.size(); i++) {
            INewsData iNewsData = dataList.get(i);
            if (iNewsData instanceof RefreshBarBean) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Builds a 9sp single-line white label on a fixed rounded background and renders it to a
     * bitmap. The view is never attached to a window.
     */
    public static Bitmap getStickTextViewToBitmap(Context context) {
        TextView textView = new TextView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The padding is 4dp left and right and 2dp top and bottom, converted to pixels so the
        // bitmap size follows screen density.
        textView.setPadding(DisplayUtils.dipToPx(context, 4f), DisplayUtils.dipToPx(context, 2f), DisplayUtils.dipToPx(context, 4f), DisplayUtils.dipToPx(context, 2f));
        textView.setBackgroundResource(R.drawable.news_rectangle_corners_fe4b3a_fe4b3a_2);
        textView.setTextSize(9);
        textView.setMaxLines(1);
        textView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
        textView.setLayoutParams(params);
        textView.setText(R.string.news_stick);
        return viewSaveToImage(textView);
    }

    /**
     * Same as the fixed label, but the text and background come from the caller and the text size
     * is 12sp.
     */
    public static Bitmap getStickTextViewToBitmap(Context context, String text, int backgroundRes) {
        TextView textView = new TextView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setPadding(DisplayUtils.dipToPx(context, 4f), DisplayUtils.dipToPx(context, 2f), DisplayUtils.dipToPx(context, 4f), DisplayUtils.dipToPx(context, 2f));
        textView.setBackgroundResource(backgroundRes);
        textView.setTextSize(12);
        textView.setMaxLines(1);
        textView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
        textView.setLayoutParams(params);
        textView.setText(text);
        return viewSaveToImage(textView);
    }

    /**
     * A detached view has no size, so it is first measured with UNSPECIFIED in both directions,
     * which gives its wrap-content size, and then laid out at that size. viewConversionBitmap
     * reads getWidth and getHeight, which would be 0 without this layout.
     */
    public static Bitmap viewSaveToImage(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(0xFFFFFFFF);
        Bitmap bitmap = viewConversionBitmap(view);
        // The drawing cache is dropped after rendering, so the view keeps no cached bitmap; the
        // returned bitmap comes from the direct draw.
        view.destroyDrawingCache();
        return bitmap;
    }

    private static Bitmap viewConversionBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        // A view with zero width or height gives null, so callers must handle a null bitmap.
        if (w <= 0 || h <= 0) return null;

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // White is painted first, so any transparent corners of a rounded background come out
        // white instead of clear.
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Returns the first non-empty cover URL, skipping null or empty entries, or "" if there is
     * none. The news item itself must not be null.
     */
    public static String getNewsCover(News news) {
        String coverUrl = "";
        if (!CollectionUtils.isEmpty(news.coverImgs)) {
            for (String s : news.coverImgs) {
                if (!TextUtils.isEmpty(s)) {
                    coverUrl = s;
                    break;
                }
            }
        }
        return coverUrl;
    }

    /**
     * Uses the first video frame first, then the first cover image even if that entry is empty or
     * null, and "" when there are no covers.
     */
    public static String getCoverImage(News news) {
        if (news == null) {
            return "";
        }
        String picture = news.firstFrame;
        if (TextUtils.isEmpty(picture)) {
            List<String> coverImgs = news.coverImgs;
            if (!CollectionUtils.isEmpty(coverImgs)) {
                picture = coverImgs.get(0);
            } else {
                picture = "";
            }
        }
        return picture;
    }

    /**
     * The later assignment wins, so a non-empty picture takes priority and firstPicture is used
     * only when picture is empty. The result is "" when both are empty.
     */
    public static String getCoverImage(VideoGuide.VideoGuideBean videoGuide) {
        if (videoGuide == null) {
            return "";
        }

        // 先取fistPicture，首帧
        String picture = !TextUtils.isEmpty(videoGuide.firstPicture) ? videoGuide.firstPicture : "";

        // 再取picture，封面
        picture = !TextUtils.isEmpty(videoGuide.picture) ? videoGuide.picture : picture;

        return picture;
    }

    /**
     * Same priority as the VideoGuideBean overload: picture if present, otherwise firstPicture,
     * otherwise "".
     */
    public static String getCoverImage(VideoDetailInstruct.VideoDetailInstructModel.InstructVideo instructVideo) {
        if (instructVideo == null) {
            return "";
        }

        // 取fistPicture，首帧
        String picture = !TextUtils.isEmpty(instructVideo.firstPicture) ? instructVideo.firstPicture : "";

        // 再取picture，封面
        picture = !TextUtils.isEmpty(instructVideo.picture) ? instructVideo.picture : picture;

        return picture;
    }

    /**
     * 转换
     */
    /**
     * 转换
     */
    public static List<YCPlayerModel> transformNextVideoListNew(List<NewsRecommend> newsRecommends, int pageId, int channelId) {
        // The returned list is always a new list; for pageId 1 or channelId 37 it stays empty,
        // whatever the recommendations are.
        List<YCPlayerModel> playParamsList = new ArrayList<>();
        if (pageId == 1 || channelId == 37) {
            return playParamsList;
        }

        if (!CollectionUtils.isEmpty(newsRecommends)) {
            for (NewsRecommend newsRecommend : newsRecommends) {
                // The author id defaults to 0 when the recommendation has no user.
                int authorId = 0;
                if (newsRecommend.user != null) {
                    authorId = newsRecommend.user.uid;
                }
                playParamsList.add(transToYCPlayerModel(newsRecommend.contentId,
                        newsRecommend.type,
                        newsRecommend.filePath,
                        newsRecommend.resource,
                        newsRecommend.picCover,
                        newsRecommend.title,
                        newsRecommend.source,
                        newsRecommend.legibility,
                        authorId));
            }
        }
        return playParamsList;
    }

    /**
     * 过滤直播卡片
     */
    public static void filterLive(List<INewsData> newDataList) {
        // Removes items through the iterator, so the list is changed in place without a
        // ConcurrentModificationException. The list must support remove.
        Iterator<INewsData> iterator = newDataList.iterator();
        while (iterator.hasNext()) {
            INewsData next = iterator.next();
            if (next instanceof News) {
                News news = (News) next;
                // Only News items with type 9 and status 3 are removed; all other entries, News or
                // not, stay in the list.
                if (news.type == 9) {
                    if (news.status == 3) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * 过滤直播卡片
     */
    public static void filterNewsLive(List<News> newllist) {
        // Same rule as filterLive for a list holding only News items, also removing in place.
        Iterator<News> iterator = newllist.iterator();
        while (iterator.hasNext()) {
            News next = iterator.next();
            if (next.type == 9) {
                if (next.status == 3) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Rewrites the link fields of shareData in place and returns nothing. Each non-empty link is
     * rebuilt through ShareLink with the user id, or with "" when no user is logged in.
     */
    public static void getShareUrl(ShareData shareData, boolean isDy) {
        if (shareData == null) return;

        if (!TextUtils.isEmpty(shareData.link)) {
            ShareLink.Builder builder = new ShareLink.Builder();
            builder.url(shareData.link);
            if (UserManager.getInstance().isLogin()) {
                builder.userId("" + UserManager.getInstance().getUid());
            } else {
                builder.userId("");
            }
            shareData.link = builder.build().getLink();
        }

        // appletlink and appletLink are two separate fields that differ only in case, and each is
        // rebuilt on its own when non-empty.
        if (!TextUtils.isEmpty(shareData.appletlink)) {
            ShareLink.Builder builder = new ShareLink.Builder();
            if (UserManager.getInstance().isLogin()) {
                builder.userId("" + UserManager.getInstance().getUid());
            } else {
                builder.userId("");
            }
            if (!TextUtils.isEmpty(shareData.appletlink)) {
                builder.url(shareData.appletlink);
                shareData.appletlink = builder.build().getLink();
            }
        }

        if (!TextUtils.isEmpty(shareData.appletLink)) {
            ShareLink.Builder builder = new ShareLink.Builder();
            if (UserManager.getInstance().isLogin()) {
                builder.userId("" + UserManager.getInstance().getUid());
            } else {
                builder.userId("");
            }
            if (!TextUtils.isEmpty(shareData.appletLink)) {
                builder.url(shareData.appletLink);
                shareData.appletLink = builder.build().getLink();
            }
        }

    }

    /**
     * 将新闻视频Model 转换成 yc播放器阐述
     */
    public static YCPlayerModel transToYCPlayerModel(String videoId,
                                                     int videoType,
                                                     String videoURL,
                                                     List<VideoQuality> qualityList,
                                                     String videoImage,
                                                     String title,
                                                     int contentSource,
                                                     int legibility,
                                                     int authorId) {
        YCPlayerModel model = null;
        model = new YCPlayerModel();
        // Concatenating with "" turns a null id into the text "null" rather than leaving it null.
        model.videoId = "" + videoId;
        model.videoURL = videoURL;
        model.videoType = videoType;
        if (qualityList != null) {
            // The quality list is copied, so later changes to the caller's list do not reach the
            // model.
            model.mQualityList = new ArrayList<VideoQuality>(qualityList);
        }
        model.placeholderImage = videoImage;
        model.title = title;
        // 不能投屏
        if (legibility > 0 && legibility < 480) {
            model.canAirPlay = false;
            model.refuseAirPlayReason = "当前清晰度太低，无法投屏播放";
        } else if (2 == contentSource || 4 == contentSource) {
            //禁投屏品牌
            model.canAirPlay = false;
            model.refuseAirPlayReason = "版权限制，无法投屏播放";
        } else {
            model.canAirPlay = true;
        }
        // The author id is carried in the model's extra params under "key_int_author_id", with 0
        // meaning no author.
        model.getExtParams().putInt("key_int_author_id", authorId);
        return model;
    }


    /**
     * 将新闻视频Model 转换成 yc播放器阐述
     */
    public static YCPlayerModel transToYCPlayerModel(News news) {
        // A null news gives a null model, unlike the ContinuousPlayListModel overload, which
        // expects a non-null input.
        if (news == null) {
            return null;
        }
        int authorId = 0;
        if (news.user != null) {
            authorId = news.user.uid;
        }
        // The cover is the first non-empty image from getNewsCover, not the first frame that
        // getCoverImage would prefer.
        YCPlayerModel model = transToYCPlayerModel(news.id,
                news.type,
                news.mp4Link,
                news.resource,
                NewsTools.getNewsCover(news),
                news.title,
                news.source,
                news.legibility,
                authorId);
        // Any attached ad bean marks the model as an ad video.
        model.isAdVideo = news.adBean != null;
        return model;
    }

    /**
     * 将直播新闻转换为播放器视频实体
     */
    public static YCPlayerModel transToYCPlayerModelByLiveNews(News news) {
        // Builds the same model as for on-demand news and only sets the living flag; the news is
        // expected to be non-null.
        YCPlayerModel model = transToYCPlayerModel(news);
        model.isLiving = true;
        return model;
    }

    /**
     * 将新闻视频Model 转换成 yc播放器阐述
     */
    public static YCPlayerModel transToYCPlayerModel(ContinuousPlayListModel model) {
        // The author id defaults to 0 when the playlist item has no user.
        int authorId = 0;
        if (model.user != null) {
            authorId = model.user.uid;
        }
        YCPlayerModel ycPlayerModel = transToYCPlayerModel(model.videoId,
                model.type,
                model.filePath,
                model.resource,
                model.picCover,
                model.title,
                model.source,
                model.legibility,
                authorId);
        // As for news, any attached ad bean marks the model as an ad video.
        ycPlayerModel.isAdVideo = model.adBean != null;
        return ycPlayerModel;
    }

    /**
     * 当前是不是在跳转到连接设备页面状态
     */
    public static boolean isToLinkDevicePage() {
        // Compares the stored top activity name with the simple class name of
        // LeLinkDeviceActivity, so the stored name must use the same short form.
        String topActivityName = AppDataManager.getInstance().topActivityName;
        if (LeLinkDeviceActivity.class.getSimpleName().equals(topActivityName)) {
            return true;
        }
        return false;
    }

    /**
     * 滚动到指定位置
     */
    public static void scrollToPosition(int position, RecyclerView.LayoutManager layoutManager) {
        // Offset 0 places the target item flush with the start edge. Layout managers other than
        // the linear and staggered grid types are left alone, and any exception is printed and
        // swallowed.
        try {
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list gives a new empty, mutable ArrayList; otherwise the same list instance is
     * returned.
     */
    public static <T> List<T> checkEmpty(List<T> list) {

        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 计算埋点位置
     */
    public static int getEventPosition(int position, int footCounts, int appCounts) {
        // The position is shifted by footCounts and made one-based, then reduced by one when it
        // lies past the first appCounts slots. For example, position 5, footCounts 1 and appCounts
        // 2 give 5, which is past 2, so the result is 4; position 2 with the same counts stays 2.
        int eventPosition = position - footCounts + 1;
        if (appCounts > 0) {
            if (eventPosition - appCounts > 0) {
                return eventPosition - 1;
            }
        }
        return eventPosition;
    }
}
