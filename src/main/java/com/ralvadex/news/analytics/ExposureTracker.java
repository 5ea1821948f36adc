package com.ralvadex.news.analytics;

import com.ralvadex.news.model.News;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Exposure reports of the news lists: a row, banner, ad or video that came into view, with its
 * place (1-based where the lists count so) and the list's own parameters. Each report is one
 * view event (Eventor VIEW) holding event "exposure", the item's id and content type, the
 * position and the rest.
 */
public final class ExposureTracker {

    private ExposureTracker() {
    }

    // ---- news rows ----

    /** A news row of a list, with the list's parameters (tab, channel ...). */
    public static void trackExposure(News news, int position, Map<String, String> listParams) {
        AnalyticsTracker tracker = newsEvent(news, position);
        if (listParams != null) {
            for (Map.Entry<String, String> entry : listParams.entrySet()) {
                tracker.put(entry.getKey(), entry.getValue());
            }
        }
        tracker.sendExposure();
    }

    public static void trackExposure(News news, int position) {
        newsEvent(news, position).sendExposure();
    }

    public static void trackNewsExposure(News news, int position) {
        trackExposure(news, position);
    }

    public static void reportNews(News news, int position) {
        trackExposure(news, position);
    }

    public static void report(News news, int position) {
        trackExposure(news, position);
    }

    /** A news row of a user's or channel's list (channel the list's id). */
    public static void report(News news, int position, String channel) {
        newsEvent(news, position).setChannel(channel).sendExposure();
    }

    public static void reportExposure(News news, int position, String channel) {
        report(news, position, channel);
    }

    /** A news row of a car series' news (tab the news tab). */
    public static void trackNewsExpose(News news, int position, Object tab, Object serialId) {
        newsEvent(news, position).put("tab", tab).setSerialId(serialId).sendExposure();
    }

    public static void reportNewsExposure(News news, int position, Object serialId) {
        newsEvent(news, position).setSerialId(serialId).sendExposure();
    }

    // ---- other items ----

    /** Any other row (a program's item, a recommended article, a played video ...). */
    public static void trackExposure(Object item, int position) {
        itemEvent(item, position).sendExposure();
    }

    /** A row of a list of the given source type (1 point videos, 0 continuous play). */
    public static void trackExposure(Object item, int position, int sourceType) {
        itemEvent(item, position).put("sourceType", sourceType).sendExposure();
    }

    public static void reportItem(Object item, int position, int sourceType) {
        trackExposure(item, position, sourceType);
    }

    public static void report(Object item, int position) {
        trackExposure(item, position);
    }

    public static void track(Object item, int position) {
        trackExposure(item, position);
    }

    public static void track(Object item) {
        trackExposure(item, 1);
    }

    public static void exposeHisVideo(Object video, int position) {
        itemEvent(video, position).setContentType("video").sendExposure();
    }

    /** A video of a series' video manual or car videos (type "video_manual", "car_video"). */
    public static void trackExposure(String videoId, String type, String source, int position, Object serialId) {
        AnalyticsTracker.create().setEvent("exposure").setContentId(videoId).setContentType(type).setSource(source)
                .setPosition(position + 1).setSerialId(serialId).sendExposure();
    }

    /** The home page's floating ball came into view. */
    public static void trackExposure() {
        AnalyticsTracker.create().setEvent("exposure").setPosition("shouyexuanfuqiu").sendExposure();
    }

    // ---- banners and ads ----

    /** A banner picture (its link, the banner's name, the item's type and id, the place). */
    public static void trackBannerExposure(String url, String name, Object type, Object id, int position) {
        AnalyticsTracker.create().setEvent("exposure").exposeUrl(url).exposureArea(name).setContentType(type)
                .setContentId(id).setPosition(position).sendExposure();
    }

    public static void track(String url, String name, Object type, Object id, int position) {
        trackBannerExposure(url, name, type, id, position);
    }

    /** An ad (its place name, creative id, position). */
    public static void trackAdExposure(String area, Object creativeId, int position) {
        AnalyticsTracker.create().setEvent("exposure").exposureArea(area).setAdId(creativeId).setPosition(position)
                .sendExposure();
    }

    public static void reportAdExposure(String area, Object creativeId, int position) {
        trackAdExposure(area, creativeId, position);
    }

    public static void track(String area, Object creativeId, int position) {
        trackAdExposure(area, creativeId, position);
    }

    // ----

    private static AnalyticsTracker newsEvent(News news, int position) {
        AnalyticsTracker tracker = AnalyticsTracker.create().setEvent("exposure").setPosition(position);
        if (news != null) {
            tracker.setContentId(news.id).setContentType(ContentTypeMapper.getTypeName(news.type));
        }
        return tracker;
    }

    private static AnalyticsTracker itemEvent(Object item, int position) {
        if (item instanceof News) {
            return newsEvent((News) item, position);
        }
        AnalyticsTracker tracker = AnalyticsTracker.create().setEvent("exposure").setPosition(position);
        if (item != null) {
            Object id = field(item, "id", "newsId", "videoId", "liveId");
            tracker.setContentId(id).setContentType(item.getClass().getSimpleName());
        }
        return tracker;
    }

    /** The first of the named fields the item has that is set. */
    private static Object field(Object item, String... names) {
        for (String name : names) {
            for (Class<?> type = item.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                try {
                    Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    Object value = field.get(item);
                    if (value != null) {
                        return value;
                    }
                    break;
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                } catch (IllegalAccessException e) {
                    break;
                }
            }
        }
        return null;
    }
}
