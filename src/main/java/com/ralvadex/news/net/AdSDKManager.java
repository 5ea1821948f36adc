/*
 * Turns ad slot enums into AdRequestBean lists for the ad SDK, wraps those lists in Rx streams,
 * and maps a returned AdBean's pid back to a slot number. Two enums hold the slots: PositionModel
 * has a mutable para plus setters, and Position has a fixed pid and index. Each builder parses the
 * city id, adds it when positive, and then applies extra settings for particular constants. The
 * static screenWidth is read by applyScreenSize, so setScreenWidth has to run before building
 * beans for INDEX_TWO_FLOOR or INDEX_TWO_FLOOR_S. Until then the width is 0.
 */
package com.ralvadex.news.net;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import core.LocationHelper2;
import common.FallbackValueFunction;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdRequestBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 新闻sdk变现位置id类
 */
public class AdSDKManager {

    /**
     * Public constant. It is not read anywhere in this class.
     */
    public static final int requestTimeout = 2000;//超时时间
    public static final String appKey = "YOUR_APP_KEY";//appKey
    /**
     * Shared by every caller and written only by setScreenWidth. It stays 0 until that method
     * runs.
     */
    private static int screenWidth;

    /**
     * 获取广告在所属位置中的序号，返回index + 1，未找到时默认返回1
     *
     * @param resultBean 广告实体
     */
    public static int getAdPosition(@NonNull AdBean resultBean) {

        // Matching uses the pid currently stored in each constant, so a pid changed with
        // PositionModel.setPid is matched under its new value.
        int pid = resultBean.getPid();

        // Position is searched first, so a pid found in both enums resolves to the Position index.
        // A constant with index -1, such as INDEX_TWO_FLOOR, returns 0, not the default 1.
        Position[] positions = Position.values();
        for (Position position : positions) {
            if (position.getPid() == pid) {
                return position.getIndex() + 1;
            }
        }

        // For example, pid 2346 matches TAB_RECOMMEND_NEWS_FLOW_4 with index 3, so the result is
        // 4.
        PositionModel[] models = PositionModel.values();
        for (PositionModel model : models) {
            if (model.getPid() == pid) {
                return model.getIndex() + 1;
            }
        }

        //如果没有找到则返回默认值
        return 1;
    }

    /**
     * 生成广告请求bean
     */
    public static List<AdRequestBean> buildModelBeans(PositionModel[] models, final Map<String, String> contextParams) {
        // A null or empty array returns null, not an empty list.
        List<AdRequestBean> datas = null;
        if (models != null && models.length > 0) {
            datas = new ArrayList<>();
            // The city id is read once for the whole batch. A blank value or a parse failure
            // leaves width at -1, and then no bean gets a city id.
            String widthStr = LocationHelper2.getCityId();
            int width = -1;
            try {
                if (!TextUtils.isEmpty(widthStr))
                    width = Integer.parseInt(widthStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (PositionModel model : models) {
                AdRequestBean bean = new AdRequestBean();
                bean.setPid(model.getPid());
                if (width > 0)
                    bean.setCityId(width);
                // para defaults to -1, so a serial id is sent only after an upper layer has called
                // setPara with a positive value.
                if ((model == PositionModel.NEWS_DETAIL_CAR || model == PositionModel.CAR_MODEL_NEWS_10) && model.getPara() > 0) {
                    bean.setSerialId(model.getPara());
                }
                // Only dtype and pageId are read from contextParams. The four-argument overload
                // passes null, which skips this block.
                if (contextParams != null && contextParams.size() > 0
                        && (model == PositionModel.NEWS_DETAIL_IMAGE || model == PositionModel.NEWS_DETAIL_IMAGE_TEXT || model == PositionModel.CAR_MODEL_NEWS_10 || model == PositionModel.NEWS_DETAIL_CAR)) {
                    if (!TextUtils.isEmpty(contextParams.get("dtype"))) {
                        bean.setDtype(contextParams.get("dtype"));
                    }
                    if (!TextUtils.isEmpty(contextParams.get("pageId"))) {
                        bean.setPageId(contextParams.get("pageId"));
                    }
                }
                // Unlike the serial id above, para is copied here even when it is still -1.
                if (model == PositionModel.NEWS_DETAIL_IMAGE || model == PositionModel.NEWS_DETAIL_IMAGE_TEXT || model == PositionModel.TAB_RECOMMEND_NEWS_FLOW_4 || model == PositionModel.ALBUM_BIG_PIC_LAST_PAGE) {
                    bean.para = model.para;
                }
                // This fixed 750x1334 size is applied after para is copied. It does not depend on
                // screenWidth.
                if (model == PositionModel.ALBUM_BIG_PIC_LAST_PAGE) {
                    bean.setWidth(750);//宽(单位:像素)
                    bean.setHeight(1334);//高(单位:像素)
                }
                datas.add(bean);
            }
        }
        return datas;
    }

    /**
     * Builds beans with no context parameters. The loadModelAds stream uses this overload.
     */
    public static List<AdRequestBean> buildModelBeans(PositionModel[] models) {
        return buildModelBeans(models, null);
    }

    /**
     * 生成广告请求bean
     */
    public static List<AdRequestBean> buildPositionBeans(Position[] positions) {
        List<AdRequestBean> datas = null;
        if (positions != null && positions.length > 0) {
            datas = new ArrayList<>();
            String widthStr = LocationHelper2.getCityId();
            int width = -1;
            try {
                if (!TextUtils.isEmpty(widthStr))
                    width = Integer.parseInt(widthStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (Position position : positions) {
                AdRequestBean bean = new AdRequestBean();
                bean.setPid(position.getPid());
                if (width > 0)
                    bean.setCityId(width);
                // Both home-entry slots get the screen-dependent size here. The strict variant
                // below sizes only INDEX_TWO_FLOOR.
                if (position == Position.INDEX_TWO_FLOOR || position == Position.INDEX_TWO_FLOOR_S) {
                    applyScreenSize(bean);
                }
                datas.add(bean);
            }
        }
        return datas;
    }

    /**
     * 生成广告请求bean，仅INDEX_TWO_FLOOR设置屏幕尺寸
     */
    public static List<AdRequestBean> buildPositionBeansStrict(Position[] positions) {
        // Same as buildPositionBeans, including the null result for empty input and the city-id
        // handling.
        List<AdRequestBean> datas = null;
        if (positions != null && positions.length > 0) {
            datas = new ArrayList<>();
            String widthStr = LocationHelper2.getCityId();
            int width = -1;
            try {
                if (!TextUtils.isEmpty(widthStr))
                    width = Integer.parseInt(widthStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (Position position : positions) {
                AdRequestBean bean = new AdRequestBean();
                bean.setPid(position.getPid());
                if (width > 0)
                    bean.setCityId(width);
                // INDEX_TWO_FLOOR_S falls through here, so its bean has no width or height.
                if (position == Position.INDEX_TWO_FLOOR) {
                    applyScreenSize(bean);
                }
                datas.add(bean);
            }
        }
        return datas;
    }

    /**
     * 设置屏幕宽度，传0时取系统值
     */
    public static void setScreenWidth(int width) {
        // An argument of 0 takes ResourceUtils.getScreenWidth(). Any other value, including a
        // negative one, is stored as given.
        screenWidth = (0 == width) ? ResourceUtils.getScreenWidth() : width;
    }

    // 按屏幕比例设置广告尺寸
    private static void applyScreenSize(AdRequestBean bean) {
        // Height is read from ResourceUtils on every call, but width comes from the stored field.
        // If setScreenWidth was never called, the ratio is 0 and formats as "0.00".
        int screenHeight = ResourceUtils.getScreenHeight();
        int screenWidth = AdSDKManager.screenWidth;
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        // Rounded to two decimals with a dot separator in every locale. For example, 1920 / 1080 =
        // 1.777… formats as "1.78", and 1080 / 1920 formats as "0.56".
        String format = df.format((float) screenWidth / screenHeight);

        // Only an exact "1.78" selects 2208x1242. Otherwise, a height under 1080 gives 1280x800,
        // and anything else gives 2220x1080. For example, 1080x1920 gives "0.56" and then
        // 2220x1080, and 800x1280 gives 1280x800.
        if ("1.78".equals(format)) {
            bean.setWidth(2208);
            bean.setHeight(1242);
        } else if (screenHeight < 1080) {
            bean.setWidth(1280);
            bean.setHeight(800);
        } else {
            bean.setWidth(2220);
            bean.setHeight(1080);
        }
    }


    /**
     * 资讯主页变现位置
     */
    public static Observable loadPositionAds(Position[] positions) {

        // The returned stream is not started here. The task waits for the SDK's answer off the
        // main thread; the answer is observed on FallbackValueFunction's scheduler.
        Observable single = AdRequestStream.create(new AdLoadTask(buildPositionBeans(positions)))
                .subscribeOn(Schedulers.io())
                .observeOn(FallbackValueFunction.getInstance());

        return single;
    }

    /**
     * 批量加载资讯相关广告
     */
    public static Observable loadModelAds(PositionModel[] positions) {

        // Same stream setup as loadPositionAds, but without context parameters. An empty or null
        // array passes a null list into AdLoadTask.
        Observable single = AdRequestStream.create(new AdLoadTask(buildModelBeans(positions)))
                .subscribeOn(Schedulers.io())
                .observeOn(FallbackValueFunction.getInstance());

        return single;
    }

    /**
     * 部分频道下需要广告位信息的使用。
     */
    public enum PositionModel {
        // 推荐
        TAB_RECOMMEND_NEWS_FLOW_4(2346, 3, -1),    // 首页-推荐 资讯流 4 index 设置为 3
        TAB_RECOMMEND_NEWS_FLOW_10(2756, 9, -1),   // 首页-推荐 资讯流 10
        TAB_RECOMMEND_NEWS_FLOW_16(2347, 15, -1),  // 首页-推荐  资讯流 16 设置为 15
        TAB_RECOMMEND_NEWS_FLOW_26(31956, 25, -1), // 首页-推荐  资讯流 26 设置为 25
        TAB_RECOMMEND_NEWS_FLOW_36(34098, 35, -1), // 首页-推荐  资讯流 36 设置为 35
        /**
         * An index of -1 marks a slot with no feed position, and getAdPosition returns 0 for it.
         */
        TAB_RECOMMEND_CAR_CARD(38872, -1, -1),     // 首页-推荐 车卡片

        // 首页- 关注（原车系最后一页）
        ALBUM_BIG_PIC_LAST_PAGE(2438, -1, -1), // 首页-关注居中卡

        // 资讯详情
        NEWS_DETAIL_IMAGE(33951, -1, -1),       // 资讯详情-沉浸式图文
        NEWS_DETAIL_IMAGE_TEXT(33944, -1, -1),    // 资讯详情-图文
        NEWS_DETAIL_CAR(38711, -1, -1),           // 资讯详情-车系推荐
        CAR_MODEL_NEWS_10(38634, 9, -1);       // 车系-资讯 第10位广告 车系详情页 车系资讯流

        /**
         * These fields are not final, and enum constants are single instances, so the setters
         * change a value for every later reader in the process.
         */
        private int pid;
        private int index;
        private int para;

        PositionModel(int pid, int index, int para) {
            this.pid = pid;
            this.index = index;
            this.para = para;
        }

        public int getIndex() {
            return index;
        }

        public int getPid() {
            return pid;
        }

        public int getPara() {
            return para;
        }

        //上层手动设置，通过para里面是否包含图文/沉浸式的一些参数对广告进行干预
        public PositionModel setPara(int para) {
            // Returns the same constant so calls can be chained. buildModelBeans reads this value
            // for the serial id and for bean.para.
            this.para = para;
            return this;
        }

        /**
         * 修改位置id
         */
        public PositionModel setPid(int pid) {
            // Changes what pid is sent by buildModelBeans and what getAdPosition matches.
            this.pid = pid;
            return this;
        }

        /**
         * 修改广告所在位置
         */
        public PositionModel setIndex(int index) {
            // Changes the number getAdPosition returns: the new index plus one.
            this.index = index;
            return this;
        }
    }

    /**
     * 部分频道下需要广告位信息的使用。
     */
    public enum Position {
        // 视频tab
        TAB_VIDEO_NEWS_FLOW_4(37927, 3),   // 首页-视频 资讯流 4 index 设置为 3

        /**
         * 资讯tab
         */
        TAB_NEW_CAR_NEWS_FLOW_4(37934, 3),// 首页-新车评测 资讯流 4
        TAB_NEW_CAR_NEWS_FLOW_10(37941, 9),// 首页-新车评测 资讯流 10
        TAB_NEW_CAR_NEWS_FLOW_16(37948, 15),// 首页-新车评测 资讯流 16

        TAB_NEW_ENERGY_NEWS_FLOW_4(38011, 3),// 首页-新能源 资讯流 4
        TAB_NEW_ENERGY_NEWS_FLOW_10(38018, 9),// 首页-新能源 资讯流 10
        TAB_NEW_ENERGY_NEWS_FLOW_16(38025, 15),// 首页-新能源 资讯流 16

        TAB_ORIGINAL_NEWS_FLOW_4(37962, 3),// 首页-原创 资讯流 4
        TAB_ORIGINAL_NEWS_FLOW_10(37969, 9),// 首页-原创 资讯流 10
        TAB_ORIGINAL_NEWS_FLOW_16(37976, 15),// 首页-原创 资讯流 16

        TAB_YICHEHAO_NEWS_FLOW_4(37990, 3),// 首页-易车号 资讯流 4
        TAB_YICHEHAO_NEWS_FLOW_10(37997, 9),// 首页-易车号 资讯流 10
        TAB_YICHEHAO_NEWS_FLOW_16(38004, 15),// 首页-易车号 资讯流 16

        TAB_COLUMN_38_NEWS_FLOW_4(39215, 3),// 首页-海外 资讯流 4
        TAB_COLUMN_38_NEWS_FLOW_10(39222, 9),// 首页-海外 资讯流 10
        TAB_COLUMN_38_NEWS_FLOW_16(39229, 15),// 首页-海外 资讯流 16

        TAB_COLUMN_73_NEWS_FLOW_4(39593, 3),// 栏目73 资讯流 4
        TAB_COLUMN_73_NEWS_FLOW_10(39600, 9),// 栏目73 资讯流 10
        TAB_COLUMN_73_NEWS_FLOW_16(39607, 15),// 栏目73 资讯流 16


        /**
         * 首页-播放器相关广告
         */
        CONTINUE_PLAY_FLOW(37073, 3),   // 视频播放页 续播广告
        CONTINUE_PLAY_FLOW_S(37696, 5), // 小窗口播放页 续播广告

        /**
         * 首页-入口
         */
        INDEX_TWO_FLOOR(32943, -1),    //首页-实时热门资讯
        /**
         * Shares the screen-dependent sizing of INDEX_TWO_FLOOR only in buildPositionBeans.
         */
        INDEX_TWO_FLOOR_S(37689, -1),    //首页-实时热门资讯
        INDEX_SEARCH_AD(37717, -1),    //首页-搜索

        /**
         * 首页-tab-推荐-banner
         */
        INDEX_HEADER_BANNER_6(2625, 5),
        INDEX_HEADER_BANNER_7(38991, 6),
        INDEX_HEADER_BANNER_8(38998, 7),
        INDEX_HEADER_BANNER_9(39005, 8),
        INDEX_HEADER_BANNER_10(39012, 9),

        /**
         * 首页-车展（车展是独立tab）
         */
        TAB_AUTOSHOW_BANNER_1(283340, 0),
        TAB_AUTOSHOW_BANNER_2(283347, 1),
        TAB_AUTOSHOW_BANNER_3(283354, 2),
        TAB_AUTOSHOW_NEWS_5(283403, 5),
        TAB_AUTOSHOW_NEWS_6(283410, 6),

        TAB_AUTOSHOW_WORD_AD_1(283361, 1),
        TAB_AUTOSHOW_WORD_AD_2(283368, 2),
        TAB_AUTOSHOW_WORD_AD_3(283375, 3),
        TAB_AUTOSHOW_WORD_AD_4(283382, 4),

        TAB_AUTOSHOW_FULL_SPAN_1(283389, 0),
        TAB_AUTOSHOW_FULL_SPAN_2(283396, 1),

        /**
         * 城市频道广告
         */
        TAB_CITYP_BANNER_1(284236, 0),
        TAB_CITYP_BANNER_2(284243, 1),
        TAB_CITYP_BANNER_3(284250, 2),
        TAB_CITYP_FLOW_3(284257, 2),
        TAB_CITYP_FLOW_6(284264, 5),
        TAB_CITYP_FLOW_9(284271, 8),
        TAB_CITYP_RECOMMOND_CAR_1(284278, 0),
        TAB_CITYP_RECOMMOND_CAR_2(284285, 1),

        /**
         * 首页-车展二级页
         */
        TAB_AUTOSHOW_LIST_BANNER_5(284572, 4),//  index 4
        TAB_AUTOSHOW_LIST_BANNER_6(284579, 5),//  index 5
        TAB_AUTOSHOW_LIST_BANNER_7(284586, 6),// index 6

        TAB_AUTOSHOW_LIST_WORD_AD_1(284593, 0),
        TAB_AUTOSHOW_LIST_WORD_AD_2(284600, 1),
        TAB_AUTOSHOW_LIST_WORD_AD_3(284607, 2),
        TAB_AUTOSHOW_LIST_WORD_AD_4(284614, 3),
        TAB_AUTOSHOW_LIST_NEWS_AD_5(284621, 4),
        TAB_AUTOSHOW_LIST_NEWS_AD_6(284628, 5),

        TAB_AUTOSHOW_LIST_FULL_SPAN_AD_1(284635, 0),
        TAB_AUTOSHOW_LIST_FULL_SPAN_AD_2(284642, 1),

        /**
         * 栏目73-banner
         */
        TAB_COLUMN_73_NEWS_BANNER_1(287703, 0),
        TAB_COLUMN_73_NEWS_BANNER_2(287710, 1),
        TAB_COLUMN_73_NEWS_BANNER_3(287717, 2),
        TAB_COLUMN_73_NEWS_BANNER_4(287724, 3),
        TAB_COLUMN_73_NEWS_BANNER_5(287731, 4),

        TAB_COLUMN_73_NEWS_BRAND_1(287738, 0),
        TAB_COLUMN_73_NEWS_BRAND_2(287745, 1),
        TAB_COLUMN_73_NEWS_BRAND_3(287752, 2),
        TAB_COLUMN_73_NEWS_BRAND_4(287759, 3),
        TAB_COLUMN_73_NEWS_BRAND_5(287766, 4),
        TAB_COLUMN_73_NEWS_BRAND_6(287773, 5),
        TAB_COLUMN_73_NEWS_BRAND_7(287780, 6),
        TAB_COLUMN_73_NEWS_BRAND_8(287787, 7),
        TAB_COLUMN_73_NEWS_BRAND_9(287794, 8),
        TAB_COLUMN_73_NEWS_BRAND_10(287801, 9);

        /**
         * Unlike PositionModel, Position has no setters, so these values stay fixed after
         * construction.
         */
        private int pid;
        private int index;

        Position(int pid, int index) {
            this.pid = pid;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public int getPid() {
            return pid;
        }
    }
}
