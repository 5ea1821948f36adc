/*
 * Binds a RecyclerView list of summary items (real photos, VR, videos, articles, live rows and
 * four kinds of ads) to a layout for each kind. getItemViewType turns each item's type, and the
 * adapter's viewMode, into an internal view type. getLayoutId picks the layout for that view type,
 * createLayoutViewHolder sizes the main image from the screen width, and bindInfo sends the item
 * to the matching bind method. Click handlers made during binding forward follow, like, comment
 * and share taps to one ActionListener, whose default methods pass each event on to other method
 * names. bindPayloads handles partial updates keyed by the string flags "zan", "unZan", "concern"
 * and "comment", and redraws only the affected views from the current data.
 */
package com.ralvadex.carmodel.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarSummarizeDetailBean;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.LoginUtils;
import com.ralvadex.carmodel.utils.PriceParser;
import com.ralvadex.carmodel.utils.ZanAnimUtils;
import com.ralvadex.carmodel.view.activity.CarBigImageModeActivity;
import com.ralvadex.carmodel.widget.CarSdCircleView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

import java.util.List;

/**
 * The TYPE_ constants below are compared with Infos.getType(); getItemViewType translates them
 * into a separate set of view type codes (9001, 90033, 900101 and so on) that getLayoutId and
 * createLayoutViewHolder use.
 */
public class CarSummarizeDetailsAdapter extends CommonRecycleViewAdapter<CarSummarizeDetailBean.Infos> {

    /**
     * 实拍图
     */
    public final static int TYPE_REAL_PIC = 36;
    /**
     * vr
     */
    public final static int TYPE_VR = 35;
    /**
     * 视频
     */
    public final static int TYPE_VIDEO = 2;
    /**
     * 视频
     */
    public final static int TYPE_VIDEO_SHORT = 4;

    /**
     * Bound like the other video types, but in viewMode 2 its like, comment and share views are
     * always hidden, whatever share data it has.
     */
    public final static int TYPE_VIDEO_NO_STATS = 37;
    /**
     * 文章
     */
    public final static int TYPE_ARTICLE = 20;
    /**
     * 文章
     */
    public final static int TYPE_ARTICLE_ALT = 21;
    /**
     * 看图文章
     */
    public final static int TYPE_ARTICLE_PIC = 38;
    /**
     * 直播
     */
    public final static int TYPE_LIVE = 9;
    /**
     * 广告图
     */
    public static final int TYPE_AD_PIC = 102;
    /**
     * 广告图文
     */
    public static final int TYPE_AD_PIC_TXT = 101;
    /**
     * 广告图集
     */
    public static final int TYPE_AD_PIC_LIST = 103;
    /**
     * 广告视频
     */
    public static final int TYPE_AD_VIDEO = 104;

    /**
     * Receives every row action. It stays null until setListener or one of its aliases is called,
     * and each click handler checks for null, so taps before that do nothing.
     */
    private ActionListener listener;

    /**
     * Only the value 2 is tested. It selects the tab video layout 90033 and the fuller bindVideo
     * branch, and any other value uses the plain video layout. The constructor always overwrites
     * this default.
     */
    private int viewMode = 1;

    /**
     * 列表项点击监听事件
     */
    public interface ActionListener {
        /**
         * 分享点击事件 (the tabs' onShareClick/share)
         *
         * @param position position
         */
        default void onItemClick(int position) {
            // A share tap calls both share methods in this order. An implementer overrides
            // whichever name it uses, and the other stays a no-op.
            onShareClick(position);
            share(position);
        }

        /**
         * 关注点击事件 (the tabs' onFollowClick/onConcern)
         *
         * @param position   position
         * @param uid        uid
         * @param clickState 当前关注状态
         */
        default void onFollow(int position, int uid, int clickState) {
            // Like onItemClick, this forwards the same arguments to both follow method names in
            // order.
            onFollowClick(position, uid, clickState);
            onConcern(position, uid, clickState);
        }

        /**
         * 评论点击事件 (the tabs' onItemAction: open the row's detail at its comments)
         *
         * @param position position
         * @param type     item type
         * @param id       item id
         */
        default void onComment(int position, int type, int id) {
            // Only onItemAction is called here; this default does not call onCommentClick.
            onItemAction(position, type, id);
        }

        /**
         * 评论点赞事件 (the tabs' onPraise/onPraiseClick)
         *
         * @param position      position
         * @param type          item type
         * @param id            item id
         * @param supportStatus 点击后的点赞状态 (1 点赞，0 取消点赞)
         * @param beSupportId   被点赞人id
         */
        default void onZan(int position, int type, int id, int supportStatus, String beSupportId) {
            // The target like state and the liked user's id are passed unchanged to both like
            // method names.
            onPraise(position, type, id, supportStatus, beSupportId);
            onPraiseClick(position, type, id, supportStatus, beSupportId);
        }

        /**
         * The no-op defaults below are the targets of the four dispatching methods above, so
         * overriding any one of them is enough to receive its event.
         */
        default void onShareClick(int position) {
        }

        default void share(int position) {
        }

        default void onFollowClick(int position, int uid, int clickState) {
        }

        default void onConcern(int position, int uid, int clickState) {
        }

        default void onItemAction(int position, int type, int id) {
        }

        default void onCommentClick(int position, int type, int id) {
        }

        default void onPraise(int position, int type, int id, int supportStatus, String beSupportId) {
        }

        default void onPraiseClick(int position, int type, int id, int supportStatus, String beSupportId) {
        }
    }

    /**
     * viewMode has to be fixed before any item is bound, because getItemViewType and getLayoutId
     * both read it; nothing in this class changes it later.
     */
    public CarSummarizeDetailsAdapter(Activity context, List<CarSummarizeDetailBean.Infos> list, int viewMode) {
        super(context, list);
        this.viewMode = viewMode;
    }

    @Override
    public void bindData(CommonRecyclerViewHolder holder, final int position, CarSummarizeDetailBean.Infos item) {
        // Full binds go through bindInfo; binds with payloads are routed to bindPayloads by
        // onBindViewHolder instead.
        bindInfo(holder, position, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        // Every bind that comes with a payload list enters bindPayloads, even when the list is
        // empty; bindPayloads falls back to the superclass when the list is null or empty.
        bindPayloads((CommonRecyclerViewHolder) holder, position, list);
    }

    /**
     * 创建 holder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public CommonRecyclerViewHolder createLayoutViewHolder(ViewGroup parent, int viewType) {
        // The layout comes from the view type. Heights are then changed only for the view types
        // that have a large image; widths stay as the layout defines them.
        CommonRecyclerViewHolder holder = new CommonRecyclerViewHolder(inflater.inflate(getLayoutId(viewType), parent, false));
        //计算重置宽高
        int picSize = (int) (ResourceUtils.getScreenWidth() - context.getResources().getDimension(R.dimen.x20) * 2);
        if (viewType == 9001) {// 实拍图
            View imgBig = holder.getView(R.id.carmodel_iv_sd_real_big);
            ViewGroup.LayoutParams parmsBig = imgBig.getLayoutParams();
            // The main real-photo image is two thirds of the width high: 1020 * 2 / 3 = 680.
            parmsBig.height = picSize * 2 / 3;

            imgBig.setLayoutParams(parmsBig);
            View imgBigL = holder.getView(R.id.carmodel_iv_sd_real_big_l);
            ViewGroup.LayoutParams parmsBigL = imgBigL.getLayoutParams();
            // Each lower image is half the width, at the same 2:3 ratio, evaluated left to right
            // with integer division: 1020 / 2 = 510, * 2 = 1020, / 3 = 340.
            parmsBigL.height = picSize / 2 * 2 / 3;
            imgBigL.setLayoutParams(parmsBigL);
            View imgBigR = holder.getView(R.id.carmodel_iv_sd_real_big_r);
            ViewGroup.LayoutParams parmsBigR = imgBigR.getLayoutParams();
            parmsBigR.height = picSize / 2 * 2 / 3;
            imgBigR.setLayoutParams(parmsBigR);
        } else if (viewType == 9002) {// VR
            View rl = holder.getView(R.id.carmodel_iv_sd_vr);
            ViewGroup.LayoutParams params = rl.getLayoutParams();
            // A 16:9 height, truncated by integer division: 1020 * 9 / 16 = 9180 / 16 = 573.
            params.height = picSize * 9 / 16;
            rl.setLayoutParams(params);
        } else if (viewType == 9003) {// 视频
            View rl = holder.getView(R.id.carmodel_iv_sd_video);
            ViewGroup.LayoutParams params = rl.getLayoutParams();
            params.height = picSize * 9 / 16;
            rl.setLayoutParams(params);
        } else if (viewType == 9004) {// 文章
            View rl = holder.getView(R.id.carmodel_iv_sd_art_pic);
            ViewGroup.LayoutParams params = rl.getLayoutParams();
            // Article covers use the 2:3 ratio, so 1020 gives 680.
            params.height = picSize * 2 / 3;
            rl.setLayoutParams(params);
        } else if (viewType == 9005) {// 直播
            View rl = holder.getView(R.id.carmodel_iv_sd_live);
            ViewGroup.LayoutParams params = rl.getLayoutParams();
            params.height = picSize * 2 / 3;
            rl.setLayoutParams(params);
        } else if (viewType == 90033) {// tab 视频
            // The tab video layout reuses the video image id and the same 16:9 ratio as 9003.
            View rl = holder.getView(R.id.carmodel_iv_sd_video);
            ViewGroup.LayoutParams params = rl.getLayoutParams();
            params.height = picSize * 9 / 16;
            rl.setLayoutParams(params);
        } else if (viewType == 900101) { // 广告图
            // Every ad type except the image set resizes the same view id, carmodel_iv_sd_ad_img,
            // with its own ratio.
            View rl = holder.getView(R.id.carmodel_iv_sd_ad_img);
            ViewGroup.LayoutParams params = rl.getLayoutParams();
            params.height = picSize * 9 / 16;
            rl.setLayoutParams(params);
        } else if (viewType == 900102) { // 广告图文
            View rl = holder.getView(R.id.carmodel_iv_sd_ad_img);
            ViewGroup.LayoutParams params = rl.getLayoutParams();
            params.height = picSize * 2 / 3;
            rl.setLayoutParams(params);
        } else if (viewType == 900103) { // 广告图集

        } else if (viewType == 900104) { // 广告视频
            View rl = holder.getView(R.id.carmodel_iv_sd_ad_img);
            ViewGroup.LayoutParams params = rl.getLayoutParams();
            params.height = picSize * 9 / 16;
            rl.setLayoutParams(params);
        }
        // View types 900103, 90041 and the fallback keep the image heights that their layouts
        // define.
        return holder;
    }

    public void bindInfo(final CommonRecyclerViewHolder holder, final int position, final CarSummarizeDetailBean.Infos infos) {
        // The binders read the first cover through firstCover, which gives null for a null or
        // empty list. Any other exception is swallowed, so that row keeps whatever values its
        // recycled views already held.
        try {
            // This dispatch repeats the type grouping in getItemViewType, so each row reaches the
            // binder that matches the layout it was inflated with.
            int type = infos.getType();
            if (TYPE_REAL_PIC == type) {
                bindRealPic(holder, infos, position);
            } else if (TYPE_VR == type) {
                bindVr(holder, infos, position);
            } else if (TYPE_VIDEO == type || TYPE_VIDEO_SHORT == type || TYPE_VIDEO_NO_STATS == type) {
                bindVideo(holder, infos, position);
            } else if (TYPE_ARTICLE == type || TYPE_ARTICLE_ALT == type || TYPE_ARTICLE_PIC == type) {
                // An article inflated as the three-image layout 90041 (three or more covers) uses
                // bindArticlePics. TYPE_ARTICLE_PIC always maps to 9004, and the type check keeps
                // it on bindArticle.
                if (getItemViewType(position) == 90041 && TYPE_ARTICLE_PIC != type) {
                    bindArticlePics(holder, infos, position);
                } else {
                    bindArticle(holder, infos, position);
                }
            } else if (TYPE_LIVE == type) {// 直播
                bindLive(holder, infos, position);
            } else if (TYPE_AD_PIC == type) { // 广告图
                bindAd(holder, infos, position);
            } else if (TYPE_AD_PIC_TXT == type) { // 广告图文
                bindAd(holder, infos, position);
            } else if (TYPE_AD_PIC_LIST == type) { // 广告图集
                bindAdList(holder, infos, position);
            } else if (TYPE_AD_VIDEO == type) { // 广告视频
                // Ad videos bind like the other ads. Their image then opens the item's video URL
                // on tap, and each bind replaces whatever listener the recycled holder had before.
                bindAd(holder, infos, position);
                holder.getView(R.id.carmodel_iv_sd_ad_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //广告视频
                        LoginUtils.openVideo(context, infos.getVideoUrl());
                    }
                });
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * When there are no covers, no load is started and the image view keeps whatever it showed
     * last; only the title is always set.
     */
    private void bindAd(CommonRecyclerViewHolder holder, CarSummarizeDetailBean.Infos infos, int position) {
        if (!CollectionUtils.isEmpty(infos.getCoverImgs())) {
            loadImage(holder, infos.getCoverImgs().get(0), R.id.carmodel_iv_sd_ad_img, CornerType.ALL);
        }
        holder.setText(R.id.carmodel_tv_sd_ad_title, infos.getTitle());
    }

    /**
     * Shared accessor for the first cover: a null or empty cover list gives null, and otherwise
     * the first URL is returned.
     */
    private String firstCover(CarSummarizeDetailBean.Infos infos) {
        return CollectionUtils.isEmpty(infos.getCoverImgs()) ? null : infos.getCoverImgs().get(0);
    }

    private void bindAdList(CommonRecyclerViewHolder holder, CarSummarizeDetailBean.Infos infos, int position) {
        // The three-image strip is loaded only when there are at least three covers, and covers
        // after the third are ignored. The outer images round only their left and right corners,
        // so the strip looks like one rounded block.
        if (!CollectionUtils.isEmpty(infos.getCoverImgs()) && infos.getCoverImgs().size() >= 3) {
            ImageLoader.load(infos.getCoverImgs().get(0))
                    .cornerRadius((int) context.getResources().getDimension(R.dimen.x10), CornerType.LEFT)
                    .into((ImageView) holder.getView(R.id.carmodel_iv_ad_art_pic0));
            ImageLoader.load(infos.getCoverImgs().get(1))
                    .into((ImageView) holder.getView(R.id.carmodel_iv_ad_art_pic1));
            ImageLoader.load(infos.getCoverImgs().get(2))
                    .cornerRadius((int) context.getResources().getDimension(R.dimen.x10), CornerType.RIGHT)
                    .into((ImageView) holder.getView(R.id.carmodel_iv_ad_art_pic2));
        }
        holder.setText(R.id.carmodel_tv_sd_ad_title, infos.getTitle());
    }

    private void bindLive(CommonRecyclerViewHolder holder, CarSummarizeDetailBean.Infos infos, int position) {
        //直播
        if (infos.getUser() != null) {
            holder.getView(R.id.carmodel_iv_sd_head_vip).setVisibility(View.VISIBLE);
            holder.setText(R.id.carmodel_tv_sd_live_name, context.getResources().getString(R.string.carmodel_s_sd_live_name, infos.getUser().getShowname()));
        } else {
            holder.getView(R.id.carmodel_iv_sd_head_vip).setVisibility(View.GONE);
            holder.setText(R.id.carmodel_tv_sd_live_name, "");
        }

        loadImage(holder, firstCover(infos), R.id.carmodel_iv_sd_live, CornerType.ALL);
        holder.setText(R.id.carmodel_tv_sd_live_title, infos.getTitle());
        // The comment text shows the count when it is above 0 and is cleared otherwise.
        if (infos.getCommentCount() > 0) {
            holder.setText(R.id.carmodel_tv_sd_live_comment, infos.getCommentCount() + "");
        } else {
            holder.setText(R.id.carmodel_tv_sd_live_comment, "");
        }
        TextView textView = holder.getView(R.id.carmodel_tv_sd_live);
        TextView textView1 = holder.getView(R.id.carmodel_tv_sd_live_back);
        TextView textView2 = holder.getView(R.id.carmodel_textview);
        // The status shows at most one of three labels: 2 shows carmodel_tv_sd_live, 4 shows the
        // back label, and 1 shows carmodel_textview. Any other status hides all three.
        if (infos.getStatus() == 2){

            textView.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
        }else if (infos.getStatus() == 4){

            textView.setVisibility(View.GONE);
            textView1.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.GONE);
        }else if (infos.getStatus() == 1){

            textView.setVisibility(View.GONE);
            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.GONE);
            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);

        }
    }

    /**
     * A zero count shows a fixed word instead of a number: defaultValue 0 gives the like word, and
     * any other value gives the comment word. A nonzero count, such as 12, is formatted through
     * carmodel_s_sd_zan_num.
     */
    private void setActionLabel(CommonRecyclerViewHolder holder, int viewId, int number, int defaultValue) {
        String result = "";
        if (number == 0) {
            result = defaultValue == 0 ? "点赞" : "评论";
        } else {
            result = context.getResources().getString(R.string.carmodel_s_sd_zan_num, number);
        }
        holder.setText(viewId, result);
    }

    /**
     * 文章
     *
     * @param holder
     * @param infos
     * @param position
     */
    private void bindArticle(CommonRecyclerViewHolder holder, CarSummarizeDetailBean.Infos infos, int position) {
        // The single cover is rounded on all corners; a missing cover passes null to the loader.
        loadImage(holder, firstCover(infos), R.id.carmodel_iv_sd_art_pic, CornerType.ALL);
        holder.setText(R.id.carmodel_tv_sd_art_title, infos.getTitle());
        String commentStr = "";
        int commentCount = infos.getCommentCount();
        // A comment count of 5 gives "5评论"; zero or a negative count leaves the text empty.
        if (commentCount > 0) {
            commentStr = commentCount + "评论";
        }
        holder.setText(R.id.carmodel_tv_sd_art_comment, commentStr);
        CarSummarizeDetailBean.User data = infos.getUser();

        // The author label prefers the user's non-empty showname, then the editor name, and hides
        // the view when neither is present.
        if (data != null && !TextUtils.isEmpty(data.getShowname())) {
            holder.getView(R.id.carmodel_tv_sd_art_name).setVisibility(View.VISIBLE);
            holder.setText(R.id.carmodel_tv_sd_art_name, data.getShowname());
        } else if (!TextUtils.isEmpty(infos.getEditorName())) {
            holder.getView(R.id.carmodel_tv_sd_art_name).setVisibility(View.VISIBLE);
            holder.setText(R.id.carmodel_tv_sd_art_name, infos.getEditorName());
        } else {
            holder.getView(R.id.carmodel_tv_sd_art_name).setVisibility(View.GONE);
        }
    }


    private void bindArticlePics(CommonRecyclerViewHolder holder, CarSummarizeDetailBean.Infos infos, int position) {
        // Indexes 0 to 2 are read directly. bindInfo routes here only for view type 90041, which
        // getItemViewType gives only when the article has three or more covers.
        ImageLoader.load(infos.getCoverImgs().get(0))
                .cornerRadius((int) context.getResources().getDimension(R.dimen.x10), CornerType.LEFT)
                .into((ImageView) holder.getView(R.id.carmodel_iv_sd_art_pic0));
        ImageLoader.load(infos.getCoverImgs().get(1))
                .into((ImageView) holder.getView(R.id.carmodel_iv_sd_art_pic1));
        ImageLoader.load(infos.getCoverImgs().get(2))
                .cornerRadius((int) context.getResources().getDimension(R.dimen.x10), CornerType.RIGHT)
                .into((ImageView) holder.getView(R.id.carmodel_iv_sd_art_pic2));
        holder.setText(R.id.carmodel_tv_sd_art_title, infos.getTitle());
        String commentStr = "";
        int commentCount = infos.getCommentCount();
        if (commentCount > 0) {
            commentStr = commentCount + "评论";
        }
        holder.setText(R.id.carmodel_tv_sd_art_comment, commentStr);
        CarSummarizeDetailBean.User data = infos.getUser();
        // Unlike bindArticle, any present user is used here, even when its showname is empty.
        if (data != null) {
            holder.getView(R.id.carmodel_tv_sd_art_name).setVisibility(View.VISIBLE);
            holder.setText(R.id.carmodel_tv_sd_art_name, data.getShowname());
        } else if (!TextUtils.isEmpty(infos.getEditorName())) {
            holder.getView(R.id.carmodel_tv_sd_art_name).setVisibility(View.VISIBLE);
            holder.setText(R.id.carmodel_tv_sd_art_name, infos.getEditorName());
        } else {
            holder.getView(R.id.carmodel_tv_sd_art_name).setVisibility(View.GONE);
        }
    }

    /**
     * 视频
     *
     * @param holder
     * @param infos
     * @param position
     */
    private void bindVideo(final CommonRecyclerViewHolder holder, CarSummarizeDetailBean.Infos infos, int position) {

        // viewMode 2 pairs with the tab layout 90033. Any other mode uses the plain layout and
        // sets only the cover, the title and the user-dependent fields.
        if (viewMode != 2) {
            loadImage(holder, firstCover(infos), R.id.carmodel_iv_sd_video, CornerType.ALL);
            holder.setText(R.id.carmodel_tv_sd_video_title, infos.getTitle());
            // 头像
            CarSummarizeDetailBean.User data = infos.getUser();
            // The name, the comment text and the duration are all set only inside this check, so a
            // row without a user leaves those views untouched.
            if (data != null) {
                setVipBadge(holder, data);
                holder.setText(R.id.carmodel_tv_sd_video_name, data.getShowname());

                //评论
                String commentStr = "";
                int commentCount = infos.getCommentCount();
                if (commentCount > 0) {
                    commentStr = commentCount + "评论";
                }
                holder.setText(R.id.carmodel_tv_sd_video_comment, commentStr);
                // An empty or null duration hides the duration label; otherwise the label is shown
                // with the text.
                if (TextUtils.isEmpty(infos.getDuration())) {
                    holder.getView(R.id.carmodel_sd_video_duration).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.carmodel_sd_video_duration).setVisibility(View.VISIBLE);
                    holder.setText(R.id.carmodel_sd_video_duration, infos.getDuration());
                }

            }
        } else {
            ImageView imageView = holder.getView(R.id.carmodel_iv_sd_video);
            // The tab layout loads the cover through ImageLoader directly so that it can add the
            // light big placeholder type alongside the rounded corners.
            ImageLoader.load(firstCover(infos))
                    .cornerRadius((int) context.getResources().getDimension(R.dimen.x10), CornerType.ALL)
                    .placeholder(ImageDetaultType.IMGTYPE_LIGHT_BIG)
                    .into(imageView);
            holder.setText(R.id.carmodel_tv_sd_video_title, infos.getTitle());
            //底部点赞评论分享

            if (infos.getType() == TYPE_VIDEO_NO_STATS) {

                // No-stats videos never show the action bar, even when they have share data.
                holder.getView(R.id.carmodel_tv_sd_video_zan).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_tv_sd_video_comment).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_tv_sd_video_share).setVisibility(View.GONE);

            } else if (infos.getShareData() != null) {
                // 点赞
                setActionLabel(holder, R.id.carmodel_tv_sd_video_zan, infos.getSupportCount(), 0);
                // 评论
                setActionLabel(holder, R.id.carmodel_tv_sd_video_comment, infos.getCommentCount(), 1);

                // The action bar is shown only when share data exists; its labels were set just
                // above through setActionLabel.
                holder.getView(R.id.carmodel_tv_sd_video_zan).setVisibility(View.VISIBLE);
                holder.getView(R.id.carmodel_tv_sd_video_comment).setVisibility(View.VISIBLE);
                holder.getView(R.id.carmodel_tv_sd_video_share).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.carmodel_tv_sd_video_zan).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_tv_sd_video_comment).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_tv_sd_video_share).setVisibility(View.GONE);
            }
            //头像
            if (infos.getUser() != null) {
                // The header is shown only with a user; the avatar, the name and both profile taps
                // are bound together.
                holder.getView(R.id.carmodel_sd_rl_header).setVisibility(View.VISIBLE);
                bindUser(holder, infos.getUser(), R.id.carmodel_iv_sd_video_head);
                holder.setText(R.id.carmodel_tv_sd_video_name, infos.getUser().getShowname());
                setUserClick(holder, infos.getUser(), R.id.carmodel_tv_sd_video_name);
            } else {
                holder.getView(R.id.carmodel_sd_rl_header).setVisibility(View.GONE);
            }
            // The like icon and all three click handlers are set for every tab video row,
            // including rows whose action views are hidden.
            setPraiseIcon(holder, R.id.carmodel_tv_sd_video_zan, infos.getSupportStatus());

            // Each handler captures this row's bean and its position at bind time; rebinding the
            // holder replaces them.
            setZanClick(holder, infos, position, R.id.carmodel_tv_sd_video_zan);
            //分享
            setPositionClick(holder, position, R.id.carmodel_tv_sd_video_share);
            //评论
            setCommentClick(holder, infos, position, R.id.carmodel_tv_sd_video_comment);
        }
    }

    private void bindVr(final CommonRecyclerViewHolder holder, final CarSummarizeDetailBean.Infos infos, final int position) {
        // The follow handler is attached only when there is a user. setFollowState still runs
        // without one and shows the not-followed state, because followStatus defaults to 0.
        if (infos.getUser() != null) {
            setFollowClick(holder, infos, position, R.id.carmodel_tv_sd_vr_concern);
            holder.getView(R.id.carmodel_sd_rl_header).setVisibility(View.VISIBLE);
            bindUser(holder, infos.getUser(), R.id.carmodel_iv_sd_vr_head);
            holder.setText(R.id.carmodel_tv_sd_vr_name, infos.getUser().getShowname());
            setUserClick(holder, infos.getUser(), R.id.carmodel_tv_sd_vr_name);
        } else {
            holder.getView(R.id.carmodel_sd_rl_header).setVisibility(View.GONE);
        }

        loadImage(holder, firstCover(infos), R.id.carmodel_iv_sd_vr, CornerType.ALL);
        holder.setText(R.id.carmodel_tv_sd_vr_title, infos.getTitle());
        holder.setText(R.id.carmodel_iv_sd_vr_time, infos.getDate());
        setFollowState(holder, R.id.carmodel_tv_sd_vr_concern, infos);
    }

    private void bindRealPic(CommonRecyclerViewHolder holder, final CarSummarizeDetailBean.Infos infos, int position) {

        // This null check guards every later use of infos in this method, including the header
        // section outside the try.
        if (infos == null) {
            return;
        }

        //不同的样式
        try {
            CarSdCircleView outer_color = (CarSdCircleView) holder.getView(R.id.carmodel_csv_outer_color);
            CarSdCircleView inner_color = (CarSdCircleView) holder.getView(R.id.carmodel_csv_inner_color);
            // Fewer than three images gives the single-image style, with the count in
            // carmodel_tv_sd_pic_num. Three or more shows the big image, the two lower images, the
            // color names and circles, and puts the count in the alternate label.
            if (infos.getImages() == null || infos.getImages().size() < 3) {
                //只有一张头图
                holder.getView(R.id.carmodel_iv_sd_real_big_l).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_iv_sd_real_big_r).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_tv_inner_color).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_tv_outer_color).setVisibility(View.GONE);
                outer_color.setVisibility(View.GONE);
                inner_color.setVisibility(View.GONE);
                holder.getView(R.id.carmodel_tv_sd_pic_num).setVisibility(View.VISIBLE);
                holder.getView(R.id.carmodel_tv_sd_pic_num_1).setVisibility(View.GONE);
                loadImage(holder, infos.getImages().get(0).getUrl(), R.id.carmodel_iv_sd_real_big, CornerType.ALL);
                holder.setText(R.id.carmodel_tv_sd_pic_num, String.valueOf(infos.getImgCount()));
            } else {
                //多张头图
                holder.getView(R.id.carmodel_iv_sd_real_big_l).setVisibility(View.VISIBLE);
                holder.getView(R.id.carmodel_iv_sd_real_big_r).setVisibility(View.VISIBLE);
                holder.getView(R.id.carmodel_tv_inner_color).setVisibility(View.VISIBLE);
                holder.getView(R.id.carmodel_tv_outer_color).setVisibility(View.VISIBLE);
                holder.getView(R.id.carmodel_iv_sd_real_big).setVisibility(View.VISIBLE);
                outer_color.setVisibility(View.VISIBLE);
                inner_color.setVisibility(View.VISIBLE);
                holder.getView(R.id.carmodel_tv_sd_pic_num).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_tv_sd_pic_num_1).setVisibility(View.VISIBLE);
                // The top image rounds its top corners and the two lower images round their outer
                // bottom corners, so the three images together form one rounded block.
                if (!CollectionUtils.isEmpty(infos.getImages()) && infos.getImages().size() >= 3) {
                    loadImage(holder, infos.getImages().get(0).getUrl(), R.id.carmodel_iv_sd_real_big, CornerType.TOP);
                    loadImage(holder, infos.getImages().get(1).getUrl(), R.id.carmodel_iv_sd_real_big_l, CornerType.BOTTOM_LEFT);
                    loadImage(holder, infos.getImages().get(2).getUrl(), R.id.carmodel_iv_sd_real_big_r, CornerType.BOTTOM_RIGHT);
                }
                // Each color name is set only when its color object exists; otherwise the label
                // keeps its recycled text.
                if (infos.getInnerColor() != null) {
                    holder.setText(R.id.carmodel_tv_inner_color, infos.getInnerColor().getName());
                }
                if (infos.getColor() != null) {
                    holder.setText(R.id.carmodel_tv_outer_color, infos.getColor().getName());
                }
                holder.setText(R.id.carmodel_tv_sd_pic_num_1, String.valueOf(infos.getImgCount()));


                // Color values are comma separated. "a,b" gives start a and end b, while a single
                // value leaves the end color null. The circles are only colored when both color
                // objects and their values are present.
                if (infos.getInnerColor() != null && infos.getInnerColor().getValue() != null
                        && infos.getColor() != null && infos.getColor().getValue() != null) {
                    String[] inner = infos.getInnerColor().getValue().split(",");
                    String[] outer = infos.getColor().getValue().split(",");

                    String startOuterColor = outer[0];
                    String endOuterColor = null;
                    if (outer.length > 1) {
                        endOuterColor = outer[1];
                    }

                    String startInnerColor = inner[0];
                    String endInnerColor = null;
                    if (inner.length > 1) {
                        endInnerColor = inner[1];
                    }

                    outer_color.setColors(startOuterColor, endOuterColor);
                    inner_color.setColors(startInnerColor, endInnerColor);
                }
            }

            // Each image opens CarBigImageModeActivity with that image's id and the serial id,
            // both as strings. The image list is read from the captured infos when the tap
            // happens.
            holder.getView(R.id.carmodel_iv_sd_real_big).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(CarBigImageModeActivity.newIntent(context, infos.getImages().get(0).getId() + "", infos.getSerialId() + ""));
                }
            });

            holder.getView(R.id.carmodel_iv_sd_real_big_l).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(CarBigImageModeActivity.newIntent(context, infos.getImages().get(1).getId() + "", infos.getSerialId() + ""));
                }
            });

            holder.getView(R.id.carmodel_iv_sd_real_big_r).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(CarBigImageModeActivity.newIntent(context, infos.getImages().get(2).getId() + "", infos.getSerialId() + ""));
                }
            });
        } catch (RuntimeException e) {
            // Failures inside the try are only logged, so the header, title, date and follow state
            // below are still bound.
            e.printStackTrace();
        }

        //头像 关注
        if (infos.getUser() != null) {

            // With a user, the header shows the avatar and name, both open the profile, and the
            // follow button gets its handler.
            holder.getView(R.id.carmodel_sd_rl_header).setVisibility(View.VISIBLE);

            bindUser(holder, infos.getUser(), R.id.carmodel_iv_sd_head);
            holder.setText(R.id.carmodel_tv_sd_name, infos.getUser().getShowname());
            setUserClick(holder, infos.getUser(), R.id.carmodel_tv_sd_name);
            setFollowClick(holder, infos, position, R.id.carmodel_tv_sd_concern);
        } else {
            holder.getView(R.id.carmodel_sd_rl_header).setVisibility(View.GONE);
        }

        //标题
        holder.setText(R.id.carmodel_tv_sd_title, infos.getTitle());
        //时间
        holder.setText(R.id.carmodel_iv_sd_real_time, infos.getDate());
        //关注
        setFollowState(holder, R.id.carmodel_tv_sd_concern, infos);
    }

    /**
     * Only 9003 depends on viewMode. Unknown view types, including the 0 that getItemViewType
     * returns, fall back to the no-message layout.
     */
    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 9001) {
            return R.layout.carmodel_sd_real_pic_item;
        } else if (viewType == 9002) {
            return R.layout.carmodel_sd_vr_pic_item;
        } else if (viewType == 9003) {
            if (viewMode != 2) {
                return R.layout.carmodel_csd_video_item;
            }
            return R.layout.carmodel_sd_video_item;
        } else if (viewType == 90033) {
            return R.layout.carmodel_sd_video_tab_item;
        } else if (viewType == 9004) {
            return R.layout.carmodel_sd_article_pic_item;
        } else if (viewType == 9005) {
            return R.layout.carmodel_sd_live_pic_item;
        } else if (viewType == 90041) {
            return R.layout.carmodel_sd_article_pic3_item;
        } else if (viewType == 900101) { // 广告图
            return R.layout.carmodel_sd_ad_pic;
        } else if (viewType == 900102) { // 广告图文
            return R.layout.carmodel_sd_ad_pic_txt;
        } else if (viewType == 900103) { // 广告图集
            return R.layout.carmodel_sd_ad_pic_list;
        } else if (viewType == 900104) { // 广告视频
            return R.layout.carmodel_sd_ad_video;
        } else {
            return R.layout.carmodel_sd_no_msg_item;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // A null list or a null item gives view type 0, which getLayoutId maps to the no-message
        // layout.
        if (dataList == null || dataList.get(position) == null) {
            return 0;
        } else {
            CarSummarizeDetailBean.Infos infos = dataList.get(position);
            if (TYPE_REAL_PIC == infos.getType()) {
                return 9001;
            } else if (TYPE_VR == infos.getType()) {
                return 9002;
            } else if (TYPE_VIDEO == infos.getType() || TYPE_VIDEO_SHORT == infos.getType() || TYPE_VIDEO_NO_STATS == infos.getType()) {
                // All three video types share one view type per mode: 90033 in viewMode 2 and 9003
                // otherwise.
                if (viewMode == 2) {
                    return 90033;
                }
                return 9003;
            } else if (TYPE_ARTICLE == infos.getType() || TYPE_ARTICLE_ALT == infos.getType()) {
                // For articles, null covers give 0 (the no-message layout), three or more covers
                // give the three-image type 90041, and otherwise 9004; for example, two covers
                // give 9004.
                return infos.getCoverImgs() != null ? infos.getCoverImgs().size() >= 3 ? 90041 : 9004 : 0;
            } else if (TYPE_LIVE == infos.getType()) {
                return 9005;// 直播
            } else if (TYPE_ARTICLE_PIC == infos.getType()) {
                return 9004;
            } else if (infos.getType() == TYPE_AD_PIC) { // 广告图
                return 900101;
            } else if (infos.getType() == TYPE_AD_PIC_TXT) { // 广告图文
                return 900102;
            } else if (infos.getType() == TYPE_AD_PIC_LIST) { // 广告图集
                return 900103;
            } else if (infos.getType() == TYPE_AD_VIDEO) { // 广告视频
                return 900104;
            }
        }
        return 0;
    }

    @Override
    protected boolean isItemClickable(int viewType) {
        // Every view type reports itself as clickable to the superclass.
        return true;
    }

    /**
     * 用户（绑定头部）
     *
     * @param user   user
     * @param viewId viewId
     */
    private void bindUser(CommonRecyclerViewHolder holder, final CarSummarizeDetailBean.User user, int viewId) {
        ImageView imageAvatar = holder.getView(viewId);
        ImageView imageVip = holder.getView(R.id.carmodel_iv_sd_head_vip);
        // The avatar is loaded as a circle even when the path is empty, because the empty check
        // only skips the size substitution.
        String logoUrl = user.getAvatarpath();
        // "{0}" in the avatar path is replaced with ImageUrlUtils.thumbSize before loading.
        if (!TextUtils.isEmpty(logoUrl)) {
            logoUrl = logoUrl.replace("{0}", ImageUrlUtils.thumbSize);
        }
        ImageLoader.load(logoUrl).circle(true).into(imageAvatar);
        // With roles present, the first of the three role checks whose object exists with state 1
        // chooses the badge icon. Roles with none of them active, or no roles at all, hide the
        // badge.
        if (user.getRoles() != null) {
            imageVip.setVisibility(View.VISIBLE);
            if (user.getRoles().getYicheauthor() != null && user.getRoles().getYicheauthor().getState() == 1) {
                imageVip.setVisibility(View.VISIBLE);
                imageVip.setImageResource(R.drawable.carmodel_ico_v_big_yichelogo);
            } else if (user.getRoles().getOrganization() != null && user.getRoles().getOrganization().getState() == 1) {
                imageVip.setVisibility(View.VISIBLE);
                imageVip.setImageResource(R.drawable.carmodel_user_blue_vip_icon);
            } else if (user.getRoles().getYicheaccount() != null && user.getRoles().getYicheaccount().getState() == 1) {
                imageVip.setVisibility(View.VISIBLE);
                imageVip.setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
            } else {
                imageVip.setVisibility(View.GONE);
            }
        } else {
            imageVip.setVisibility(View.GONE);
        }
        // Tapping the avatar opens the user's profile, passing 1 and the uid, but only when the
        // context is an Activity.
        holder.getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    LoginUtils.openUserProfile((Activity) context, 1, user.getUid());
                }
            }
        });
    }

    /**
     * Uses the same badge rules as bindUser but does not load the avatar or set click handlers;
     * the plain video layout uses it.
     */
    private void setVipBadge(CommonRecyclerViewHolder holder, CarSummarizeDetailBean.User user) {
        ImageView imageVip = holder.getView(R.id.carmodel_iv_sd_head_vip);
        if (user.getRoles() != null) {
            imageVip.setVisibility(View.VISIBLE);

            if (user.getRoles().getYicheauthor() != null && user.getRoles().getYicheauthor().getState() == 1) {
                imageVip.setVisibility(View.VISIBLE);
                imageVip.setImageResource(R.drawable.carmodel_ico_v_big_yichelogo);
            } else if (user.getRoles().getOrganization() != null && user.getRoles().getOrganization().getState() == 1) {
                imageVip.setVisibility(View.VISIBLE);
                imageVip.setImageResource(R.drawable.carmodel_user_blue_vip_icon);
            } else if (user.getRoles().getYicheaccount() != null && user.getRoles().getYicheaccount().getState() == 1) {
                imageVip.setVisibility(View.VISIBLE);
                imageVip.setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
            } else {
                imageVip.setVisibility(View.GONE);
            }
        } else {
            imageVip.setVisibility(View.GONE);
        }
    }

    /**
     * 用户昵称点击事件
     *
     * @param holder holder
     * @param user   user
     * @param viewId viewId
     */
    private void setUserClick(CommonRecyclerViewHolder holder, final CarSummarizeDetailBean.User user, int viewId) {
        // Uses the same profile call as the avatar tap, so the name and the avatar lead to the
        // same page.
        holder.getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    LoginUtils.openUserProfile((Activity) context, 1, user.getUid());
                }
            }
        });
    }

    /**
     * 加载图片
     *
     * @param holder
     * @param url
     * @param viewId
     */
    private void loadImage(CommonRecyclerViewHolder holder, String url, int viewId, CornerType cornerType) {
        // Every caller gets the same x10 corner radius, and cornerType decides which corners are
        // rounded. The url is passed straight to ImageLoader, even when it is null.
        ImageView imageView = holder.getView(viewId);
        ImageLoader.load(url)
                .cornerRadius((int) context.getResources().getDimension(R.dimen.x10), cornerType)
                .into(imageView);
    }

    /**
     * 设置 关注 状态
     *
     * @param vh
     * @param viewId
     * @param bean
     */
    private void setFollowState(CommonRecyclerViewHolder vh, int viewId, final CarSummarizeDetailBean.Infos bean) {
        final TextView vFollow = vh.getView(viewId);
        final ProgressBar vp = vh.getView(R.id.carmodel_pb_sd);

        CarSummarizeDetailBean.User user = bean.getUser();
        int followStatus = user != null ? user.getFollowType() : 0;   //关注状态  0：未关注 1：已关注 其他：进行中
        int clickState = bean.clickConcern;// 1：有click改变，0：无click改变
        // Not followed: the plus icon and the text are shown, the spinner is hidden and the button
        // is enabled.
        if (followStatus == 0) {
            vFollow.setText("关注");
            vFollow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_add_attention_icon, 0, 0, 0);
            vFollow.setPadding(PriceParser.dp2px(8), PriceParser.dp2px(4), PriceParser.dp2px(8), PriceParser.dp2px(4));
            vp.setVisibility(View.INVISIBLE);
            vFollow.setVisibility(View.VISIBLE);
            vFollow.setEnabled(true);
        } else if (followStatus == 1) {
            //已关注
            vp.setVisibility(View.INVISIBLE);
            // Followed: the button is disabled at once. After 200 ms its text is replaced by the
            // followed icon with wider padding. It is hidden after 1000 ms when the follow came
            // from a click (clickConcern 1), and otherwise straight away; hiding resets
            // clickConcern to 0, so later rebinds hide it without the delay.
            vFollow.setEnabled(false);
            vFollow.postDelayed(new Runnable() {
                @Override
                public void run() {
                    vFollow.setVisibility(View.INVISIBLE);
                    bean.clickConcern = 0;
                }
            }, clickState == 1 ? 1000 : 0);
            vFollow.postDelayed(new Runnable() {
                @Override
                public void run() {
                    vFollow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_common_has_attention, 0, 0, 0);
                    vFollow.setPadding(PriceParser.dp2px(18), PriceParser.dp2px(3), PriceParser.dp2px(18), PriceParser.dp2px(3));
                    vFollow.setText("");
                }
            }, 200);
        } else {
            //进度中
            vFollow.setText("");
            // Any other follow status shows the spinner next to an empty button without an icon,
            // and the button stays visible.
            vFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vFollow.setPadding(PriceParser.dp2px(28), PriceParser.dp2px(4), PriceParser.dp2px(28), PriceParser.dp2px(4));
            vp.setVisibility(View.VISIBLE);
            vFollow.setVisibility(View.VISIBLE);
        }
    }

    private void setPraiseIcon(CommonRecyclerViewHolder vh, int viewId, int supportStatus) {
        TextView view = vh.getView(viewId);
        // Only a status of 1 counts as liked; any other value shows the unpressed icon.
        if (supportStatus == 1) {
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_common_praise_pressed, 0, 0, 0);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_common_praise_unpress, 0, 0, 0);
        }
    }

    /**
     * 关注点击
     *
     * @param vh
     * @param bean
     * @param realPosition
     * @param viewId
     */
    private void setFollowClick(CommonRecyclerViewHolder vh, final CarSummarizeDetailBean.Infos bean, final int realPosition, int viewId) {
        TextView textView = vh.getView(viewId);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null && bean.getUser() != null) {
                    // The tap is tracked as "guanzhu" before the follow checks, so it is recorded
                    // even when nothing is forwarded.
                    EventTracker.trackEvent("guanzhu", "", bean.getSerialId());
                    //关注状态
                    int followStatus = bean.getUser().getFollowType();
                    // The tap is forwarded only when the user is not yet followed and the viewer
                    // is logged in. checkLogin returning false ends the tap without reaching the
                    // listener.
                    if (listener != null && followStatus == 0) {
                        if (!LoginUtils.checkLogin((Activity) context)) {
                            return;
                        }
                        //未关注
                        listener.onFollow(realPosition, bean.getUser().getUid(), followStatus);
                    }
                }
            }
        });
    }

    /**
     * 评论点击
     *
     * @param vh
     * @param bean
     * @param realPosition
     * @param viewId
     */
    private void setCommentClick(CommonRecyclerViewHolder vh, final CarSummarizeDetailBean.Infos bean, final int realPosition, int viewId) {
        vh.getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && bean != null) {
                    // The tap is tracked as "pinglun" and then forwarded with the row's type and
                    // id, so the listener can open the right detail.
                    EventTracker.trackEvent("pinglun", "", bean.getSerialId());
                    listener.onComment(realPosition, bean.getType(), bean.getId());
                }
            }
        });
    }

    /**
     * 评论点赞
     *
     * @param vh
     * @param bean
     * @param realPosition
     * @param viewId
     */
    private void setZanClick(CommonRecyclerViewHolder vh, final CarSummarizeDetailBean.Infos bean, final int realPosition, int viewId) {
        // uid is a field of this click listener, so it keeps its value between taps on the same
        // row. It stays 0 if the row has no user, and negative uids become 0.
        vh.getView(viewId).setOnClickListener(new View.OnClickListener() {
            private int uid;

            @Override
            public void onClick(View v) {
                if (listener != null && bean != null) {
                    CarSummarizeDetailBean.User u = bean.getUser();
                    if (u != null) {
                        uid = u.getUid() < 0 ? 0 : u.getUid();
                    }
                    // The target state is sent, not the current one: a current supportStatus of 0
                    // sends 1, and any other value sends 0. The uid is passed as a string, so 42
                    // becomes "42".
                    listener.onZan(realPosition, bean.getType(), bean.getId(), bean.getSupportStatus() == 0 ? 1 : 0, uid + "");
                }
            }
        });
    }

    /**
     * The share handler forwards only the bind-time position; the listener looks up the row
     * itself.
     */
    private void setPositionClick(CommonRecyclerViewHolder vh, final int realPosition, int viewId) {
        vh.getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(realPosition);
                }
            }
        });
    }

    /**
     * 部分页面更新
     *
     * @param vh
     * @param position
     * @param payloads
     */
    public void bindPayloads(CommonRecyclerViewHolder vh, int position, List<Object> payloads) {
        // Only the first payload is read, and it is cast to a String flag. The adapter position is
        // mapped through getDataPosition before dataList is indexed.
        if (payloads != null && !payloads.isEmpty()) {
            String flag = (String) payloads.get(0);
            int type =  dataList.get(getDataPosition(position)).getType();
            if ("zan".equals(flag) || "unZan".equals(flag)) {
                // Like updates apply only to videos in viewMode 2, the only layout that binds the
                // like view; other rows ignore the flag.
                if (TYPE_VIDEO == type || TYPE_VIDEO_SHORT == type || TYPE_VIDEO_NO_STATS == type) {
                    if (viewMode == 2) {
                        //点赞状态
                        setPraiseIcon(vh, R.id.carmodel_tv_sd_video_zan, dataList.get(getDataPosition(position)).getSupportStatus());
                        setActionLabel(vh, R.id.carmodel_tv_sd_video_zan, dataList.get(getDataPosition(position)).getSupportCount(), 0);
                        //是否有点击效果
                        if ("zan".equals(flag)) {
                            //有点击才会有动画
                            View zan = vh.getView(R.id.carmodel_tv_sd_video_zan);
                            // Only "zan" plays the animation, so an unlike just refreshes the icon
                            // and the count.
                            ZanAnimUtils.playZanAnim((Activity) context, zan);
                        }
                    }
                }
            }else if ("concern".equals(flag)) {
                // Follow refreshes reach only the real-photo and VR rows, the two kinds that bind
                // a follow button, each with its own view id.
                if (TYPE_REAL_PIC == type) {
                    //关注状态
                    setFollowState(vh, R.id.carmodel_tv_sd_concern, dataList.get(getDataPosition(position)));
                } else if (TYPE_VR == type) {
                    //关注状态
                    setFollowState(vh, R.id.carmodel_tv_sd_vr_concern, dataList.get(getDataPosition(position)));
                }
            } else if ("comment".equals(flag)) {
                // Comment refreshes apply only to the two article types. They use setActionLabel,
                // so a zero count shows the comment word here, where a full bind shows empty text.
                if (TYPE_VIDEO != type && TYPE_VIDEO_SHORT != type && TYPE_VIDEO_NO_STATS != type) {//文章评论数
                    if (TYPE_ARTICLE == type || TYPE_ARTICLE_ALT == type) {
                        //评论
                        setActionLabel(vh, R.id.carmodel_tv_sd_art_comment, dataList.get(getDataPosition(position)).getCommentCount(), 1);
                    }
                }
            }
        } else {
            // With no payloads, the superclass handles the bind.
            super.onBindViewHolder(vh, position, payloads);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops all row actions from being forwarded.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /** The tabs' names for setListener. */
    public void setActionListener(ActionListener listener) {
        setListener(listener);
    }

    /**
     * Same as setListener; whichever of the three setters was called last wins.
     */
    public void setOnItemActionListener(ActionListener listener) {
        setListener(listener);
    }

    /** The tabs implement the row actions under these names too. */
    public interface OnItemActionListener extends ActionListener {
    }

    /**
     * Adds nothing to ActionListener, so an implementation of either sub-interface can be passed
     * to any of the setters.
     */
    public interface OnSummaryActionListener extends ActionListener {
    }

}
