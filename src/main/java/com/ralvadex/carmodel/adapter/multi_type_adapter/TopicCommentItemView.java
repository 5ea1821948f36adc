/*
 * Binds one user comment row in a multi-type list: user header, follow button state, purchase
 * price, fuel or range, city, audit notice, voice clip, badges, title, rating, dates and tagged
 * content. Data comes from the comment bean's user and topicInfo. Either part may be null, and its
 * section is then skipped. The follow button reads the user's followType string. After a
 * successful follow, a two-second timer hides the followed view and sets followType to "1", so the
 * next bind shows no follow controls. The shared voiceView field links one bind to the next.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.CityDao2;
import carmodel.presenter.EventDispatcher;
import carmodel.presenter.IoScheduler;
import carmodel.presenter.MainScheduler;
import carmodel.presenter.ResultObserver;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeenComment;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.CipherUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.UserInfoUtils;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.carmodel.widget.customview.UserInfoBinder;
import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.locate.model.CommonCityBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Binds one comment row (state type 601) in a multi-type list. voiceView holds the voice view of
 * the row bound last. A bind whose voice view is not yet set up for its comment looks it up and
 * configures it. A repeat bind of the same comment only resumes playback.
 */
public class TopicCommentItemView implements IRecycleItemView {
    /**
     * Public and shared across all rows this instance binds, so it always points at the voice view
     * of the most recent bind that set one up, not at a particular row.
     */
    public KoBeiVoiceView voiceView;
    /**
     * Used for user binding, city-independent resources and topic tag rendering; it must outlive
     * the bound rows.
     */
    private Context context;
    private UserInfoBinder userInfoView;
    @Override
    public void convert(RecycleViewHolder holder, Object item,int position) 
    {
        // Casts to IBaseBean; items not of that type throw before any binding happens.
        bindCommentItem(holder,(IBaseBean) item,position);
    }
    //返回是否需要响应ItemView
    @Override
    public boolean isForViewType(Object item,int position) 
    {
        // Claims only items whose state type is 601.
        return isCommentItem((IBaseBean) item,position);
    }
    public TopicCommentItemView(Context context)
    {
        this.context = context;

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_item_car_appraise_detail_common;
    }

    @Override
    public View getItemView() {
        // Returns null; the row comes only from the layout id above.
        return null;
    }

    public boolean isCommentItem(IBaseBean item, int position)
    {
        return (item.getStateType() == 601);
    }

    public void bindCommentItem(RecycleViewHolder recycleViewHolder,IBaseBean baseBean,int position)
    {
        // Any other bean type, or null, leaves the recycled views untouched.
        if (baseBean != null && baseBean instanceof ConditionBeenComment)
        {
            ConditionBeenComment data = (ConditionBeenComment) baseBean;
            final CarCommonUserBean userInfo = data.user;
            final TopicInfo topicInfo =  data.topicInfo;
            if (userInfo != null)
            {
                // Fills the shared user header through CarModelItemBinder before the follow
                // controls are set.
                CarModelItemBinder.bindUser(recycleViewHolder,userInfo,context);

                String followType =  userInfo.getfollowType();
                View carmodel_not_attention = recycleViewHolder.getView(R.id.carmodel_not_attention);
                final ProgressBar pb = (ProgressBar) recycleViewHolder.getView(R.id.carmodel_pb_sd);
                final View carmodel_has_attention = recycleViewHolder.getView(R.id.carmodel_has_attention);
                TextView tv_audit = (TextView) recycleViewHolder.getView(R.id.tv_audit);
                // A comment still under audit (checkStatus 0) shows the audit label and hides all
                // three follow views, whatever the follow state is.
                if(topicInfo != null && topicInfo.checkStatus == 0){
                    tv_audit.setVisibility(View.VISIBLE);
                    carmodel_not_attention.setVisibility(View.GONE);
                    pb.setVisibility(View.GONE);
                    carmodel_has_attention.setVisibility(View.GONE);

                }else {
                    // When the logged-in value from UserInfoUtils matches the user's uid, no
                    // follow control is shown.
                    if(UserInfoUtils.getAccountType() == userInfo.getUid()){//本人
                        carmodel_not_attention.setVisibility(View.GONE);
                        pb.setVisibility(View.GONE);
                        carmodel_has_attention.setVisibility(View.GONE);

                    }else if("1".equals(followType)){
                        carmodel_not_attention.setVisibility(View.GONE);
                        pb.setVisibility(View.GONE);
                        carmodel_has_attention.setVisibility(View.GONE);

                    }else if("-1".equals(followType)){
                        carmodel_not_attention.setVisibility(View.GONE);
                        pb.setVisibility(View.VISIBLE);
                        carmodel_has_attention.setVisibility(View.GONE);

                    }else if("100".equals(followType)){//关注成功
                        carmodel_not_attention.setVisibility(View.GONE);
                        pb.setVisibility(View.GONE);
                        carmodel_has_attention.setVisibility(View.VISIBLE);
                        // The timer waits two seconds on the IO scheduler and delivers on the main
                        // thread, so the view change and the followType update both run on the UI
                        // thread. After that, a rebind hits the "1" branch and shows nothing.
                        io.reactivex.Observable.timer(2L, TimeUnit.SECONDS).
                                subscribeOn(IoScheduler.io()).
                                observeOn(MainScheduler.mainThread()).
                                subscribe(new ResultObserver() {
                                    @Override
                                    public void handleSuccess(Object response) {
                                        Long p = (Long) response;
                                        carmodel_has_attention.setVisibility(View.GONE);
                                        userInfo.setfollowType("1");
                                    }
                                    @Override
                                    public void handleError(Throwable e) {

                                    }
                                });
                    }else{
                        // Any other followType value, including null, shows the follow button.
                        carmodel_not_attention.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        carmodel_has_attention.setVisibility(View.GONE);
                    }
                }


                carmodel_not_attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventorUtils2.trackClick("guanzhu");
                        // Tracks the click, then posts the user bean through EventDispatcher; this
                        // row sends no follow request itself.
                        EventDispatcher.getInstance().postEvent(userInfo);
                    }
                });

            }
            if(topicInfo != null){
                TextView tv_car_price = (TextView) recycleViewHolder.getView(R.id.tv_car_price);
                TextView tv_fuel = (TextView) recycleViewHolder.getView(R.id.tv_fuel);
                TextView tv_fuel_name = (TextView) recycleViewHolder.getView(R.id.tv_fuel_name);
                TextView tv_buy_city = (TextView) recycleViewHolder.getView(R.id.tv_buy_city);
                LinearLayout ll_price_fuel_city = (LinearLayout) recycleViewHolder.getView(R.id.ll_price_fuel_city);

                TextView tv_use_time = (TextView) recycleViewHolder.getView(R.id.tv_use_time);

                String purchasePrice = topicInfo.purchasePrice;
                String fuelValue = topicInfo.fuelValue;
                // Concatenation turns the numeric id into text, so 0 becomes "0". The city lookup
                // below then runs with it, and the placeholder shows when no city matches.
                String purchaseCityId = topicInfo.purchaseCityId + "";
                String useTime = topicInfo.useTime;
                int carType = topicInfo.carType;
                // carType 2 relabels the field as range and appends "KM". Every other type shows
                // fuel use with "L/100KM". For example, fuelValue "6.5" on a non-electric car
                // reads "6.5L/100KM".
                if (2 == carType) {// 纯电动
                    tv_fuel_name.setText("续航");
                } else {//传统能源 混合动力
                    tv_fuel_name.setText("油耗");
                }
                //燃油
                if (!TextUtils.isEmpty(fuelValue)) {
                    if (2 == carType) {// 纯电动
                        tv_fuel.setText(fuelValue + "KM");
                    } else {//传统能源 混合动力
                        tv_fuel.setText(fuelValue + "L/100KM");
                    }
                } else {
                    tv_fuel.setText("暂无");
                }
                // The whole price, fuel and city group is hidden only when all three are absent:
                // empty price, empty fuel value and a city id of 0 or less.
                if (TextUtils.isEmpty(purchasePrice) &&
                        TextUtils.isEmpty(fuelValue) &&
                        (topicInfo.purchaseCityId <= 0)) {
                    ll_price_fuel_city.setVisibility(View.GONE);
                } else {
                    ll_price_fuel_city.setVisibility(View.VISIBLE);
                }
                //买车价格
                if (!TextUtils.isEmpty(purchasePrice)) {
                    // The price is shown with a "万元" suffix. For example, "12.5" reads "12.5万元".
                    tv_car_price.setText(purchasePrice + "万元");
                } else {
                    tv_car_price.setText("暂无");
                }

                //购车城市
                if (!TextUtils.isEmpty(purchaseCityId)) {
                    CommonCityBean model = CityDao2.getInstance().findCityById(purchaseCityId);
                    if (model != null) {
                        // Shows the city's short name from CityDao2, and "暂无" when the id is
                        // unknown.
                        tv_buy_city.setText(model.shortName);
                    } else {
                        tv_buy_city.setText("暂无");
                    }
                } else {
                    tv_buy_city.setText("暂无");
                }
                // The use-time line appears only when useTime has text. It is prefixed with "用车"
                // and no space.
                if (!TextUtils.isEmpty(useTime)) {
                    tv_use_time.setVisibility(View.VISIBLE);
                    tv_use_time.setText("用车" + useTime); //属性和值之间没有空格
                } else {
                    tv_use_time.setVisibility(View.GONE);
                }

                TextView tv_reason = (TextView) recycleViewHolder.getView(R.id.carmdoel_tv_reason);
                // 0：待审核
                if(topicInfo.checkStatus  == 0){
                    tv_reason.setText("点评审核中，审核结果会在1-3个工作日内通过示例助手消息通知");
                    tv_reason.setVisibility(View.VISIBLE);
                }else{
                    tv_reason.setVisibility(View.GONE);
                }


                String metaUrl = topicInfo.metaUrl;
                //声音的View
                KoBeiVoiceView boundVoiceView = (KoBeiVoiceView) recycleViewHolder.getView(R.id.kobe_View);
                // Setup runs when this holder's voice view differs from the one bound last, or
                // when its tag does not hold this exact topicInfo object (compared by reference).
                // It stores the view and tags it with the topic so that an immediate rebind of the
                // same comment skips setup.
                if (this.voiceView != boundVoiceView || boundVoiceView.getTag(R.id.kobe_View) != topicInfo) {
                    this.voiceView = boundVoiceView;
                    this.voiceView.setTag(R.id.kobe_View, topicInfo);
                    // Without a metaUrl the voice view is hidden, but it is still tagged, so a
                    // rebind of the same comment also skips this branch.
                    if(!TextUtils.isEmpty(metaUrl)){
                        this.voiceView.setVisibility(View.VISIBLE);
                        // Sets the clip length and source from metaDuration and metaUrl. The
                        // listener only tracks load start, with the topic id; the other callbacks
                        // do nothing.
                        this.voiceView.updateVoiceLength(topicInfo.metaDuration,metaUrl);
                        this.voiceView.setOnVoiceStateChangeListener(new KoBeiVoiceView.VoiceStateChangeListener() {
                            @Override
                            public void onLoadStart() {
                                EventorUtils2.trackClickWithDetails("koubeiyuyinkaishi", topicInfo.id + "",
                                        "koubei_voice", "yuyinpingjia", "");
                            }

                            @Override
                            public void onPlayStart() {

                            }

                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onStop() {

                            }

                            @Override
                            public void onRelease() {

                            }

                            @Override
                            public void onResume() {

                            }
                        });
                    }else{
                        this.voiceView.setVisibility(View.GONE);
                    }
                } else {
                    // A repeat bind of the same comment with the same view resumes playback only
                    // when the view reports playing while its animation has stopped.
                    if (this.voiceView.isPlaying() && !voiceView.isAnimationRunning()) {
                        this.voiceView.resumePlayback();
                    }
                }
                ImageView car_essece_icon = (ImageView) recycleViewHolder.getView(R.id.car_essece_icon);
                int isDigest = topicInfo.isDigest;
                // The recommended badge takes priority over the digest badge. INVISIBLE rather
                // than GONE keeps the icon's space so the row layout does not shift.
                if(1 == topicInfo.isRecommend){
                    car_essece_icon.setVisibility(View.VISIBLE);
                    car_essece_icon.setImageResource(R.drawable.carmodel_label_tuijian_normal);
                }else if(1 == isDigest){
                    car_essece_icon.setVisibility(View.VISIBLE);
                    car_essece_icon.setImageResource(R.drawable.carmodel_essence_icon);
                }else{
                    car_essece_icon.setVisibility(View.INVISIBLE);
                }
                View car_czrz_icon = recycleViewHolder.getView(R.id.car_czrz_icon);
                int isAuthen = topicInfo.isAuthen;
                // The authentication icon is also hidden with INVISIBLE, so its space is kept.
                if(1 == isAuthen){
                    car_czrz_icon.setVisibility(View.VISIBLE);
                }else{
                    car_czrz_icon.setVisibility(View.INVISIBLE);
                }

                TextView car_title = (TextView) recycleViewHolder.getView(R.id.car_title);
                String serialName = topicInfo.serialName;
                String carBaseName = topicInfo.carBaseName;
                String carYear = topicInfo.carYear;
                if(TextUtils.isEmpty(serialName)&&
                        TextUtils.isEmpty(carBaseName)&&
                        TextUtils.isEmpty(carYear)){
                    car_title.setVisibility(View.GONE);
                }else {
                    car_title.setVisibility(View.VISIBLE);
                    // The title joins serial name, year and base name with single spaces, treating
                    // null as empty. For example, a serial name alone gives that name followed by
                    // two spaces.
                    car_title.setText((serialName == null ? "" : serialName) + " " + (carYear == null ? "" : carYear) + " " + (carBaseName == null ? "" : carBaseName));
                }
                RatingBar carRatingbar = (RatingBar) recycleViewHolder.getView(R.id.car_rating_bar);
                // Halves the rating for the star bar; the float cast keeps fractions, so a rating
                // of 9 shows 4.5 stars. The bar is made non-clickable so it is display only.
                carRatingbar.setStar(((float)topicInfo.rating) / 2);
                carRatingbar.setClickable(false);
                TextView car_evaluation_text = (TextView) recycleViewHolder.getView(R.id.car_evaluation_text);
                if (!TextUtils.isEmpty(topicInfo.purchaseDate)) {
                    //过滤一下提車的時間
                    String carDate = topicInfo.purchaseDate;
                    // Keeps only the first two dash-separated parts, so a YYYY-MM-DD value becomes
                    // YYYY-MM. A value with no dash, or with only one part, is shown as is.
                    if (carDate.contains("-")) {
                        String[] split = carDate.split("-");
                        if (split.length >= 2)
                            carDate = split[0] + "-" + split[1];
                    }
                    car_evaluation_text.setText(carDate + " 提车");
                    car_evaluation_text.setVisibility(View.VISIBLE);
                } else {
                    car_evaluation_text.setVisibility(View.GONE);
                }
                TextView tv_create_time = (TextView) recycleViewHolder.getView(R.id.tv_create_time);
                String createTime = topicInfo.createTime;
                // Any exception here is printed and swallowed, leaving the view as the previous
                // bind set it.
                try {
                    if (!TextUtils.isEmpty(createTime)) {
                        tv_create_time.setVisibility(View.VISIBLE);
                        // Keeps only the text before the first space, so a date followed by a time
                        // shows just the date.
                        if (createTime.contains(" ")) {
                            tv_create_time.setText(createTime.split(" ")[0]);
                        } else {
                            tv_create_time.setText(createTime);
                        }
                    } else {
                        tv_create_time.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TextView tv_content = (TextView) recycleViewHolder.getView(R.id.car_item_content);
                //内容
                List<TopicInfoListBean> taginfoList = topicInfo.tagInfoList;
                // The content is decrypted with CipherUtils.decryptPrimary before CarModelUtils
                // renders it together with the topic tags into the content view.
                String content = CipherUtils.decryptPrimary(topicInfo.content);
                CarModelUtils.bindTopicTags(context, tv_content, taginfoList, content);
            }

        }
    }
    /**
     * 获取评价的语意名称
     */
    private String getRatingLabel(float rating) {
        // Maps a rating to a label by range: 1 or less, then (1,2], (2,3], (3,4], and anything
        // above 4. For example, 3.5 falls in (3,4] and gets "推荐".
        return rating <= 1 ? "很差" : rating > 1 && rating <= 2 ? "较差" : rating > 2 && rating <= 3 ? "一般" :
                rating > 3 && rating <= 4 ? "推荐" : "强烈推荐";
    }
}
