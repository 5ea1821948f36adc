/*
 * Binds one car appraisal item into a list row: the author header, follow-up count, publish date,
 * price and fuel line, badges, title, star rating, content, an image or video strip, and share,
 * like and comment controls. bindViewHolderWithPayloads does a full bind when payloads are empty;
 * when the first payload is "赞" it rebinds only the like views. Title, content, price row, image
 * strip and comment clicks all go through openDetail. openDetail logs a click event chosen by
 * item.from, then starts CarAppraiseDetailActivity with a prefilled ConditionBeenComment extra.
 * Like clicks post an ObservableBeen through EventDispatcher; the adapter never changes the item's
 * like state itself.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.EventDispatcher;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.NativeFeatures;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ObservableBeen;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeenComment;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.CipherUtils;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.ViewAnimHelper;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.carmodel.widget.BaselineImageSpan;
import com.ralvadex.carmodel.widget.FilletFrameLayout;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.carmodel.widget.customview.UserInfoBinder;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.drarono.root.glide.CornerType;

import java.util.ArrayList;
import java.util.List;

/**
 * Row binder for ConditionBeen items; every row inflates the same common appraisal layout.
 */
public class CarAppraiseAdapter extends BaseLayoutBinder<ConditionBeen, BaseWrapperMultiTypeViewHolder> {
    private OnItemChildClickListener callback;
    private Activity activity;
    /**
     * Corner radius of 8dp converted to pixels once at construction, shared by every rounded image
     * corner set in the strip.
     */
    private int cornerRadius = (int) CarModelUtils.dipToPx(8.0F);
    private KoBeiVoiceView voiceView;
    private MediaPlayer mediaPlayer;
    private ArrayList<KoBeiVoiceView> voiceViews = new ArrayList<>();
    private int playingPosition;
    private UserInfoBinder userInfoBinder;

    /**
     * The activity is kept both for image URL sizing and as the context that starts the detail and
     * share screens.
     */
    public CarAppraiseAdapter(Activity activity, OnItemChildClickListener callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public int getLayoutRes() {
        // Every item bound here uses this single layout, so every view looked up below must exist
        // in it.
        return R.layout.carmodel_item_car_appraise_common;
    }

    @Override
    protected void bindViewHolder(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull ConditionBeen item) {}

    @Override
    protected void bindViewHolderWithPayloads(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final ConditionBeen item, @NonNull List<Object> payloads) {
        // The base class handles its own payload work before this row-specific binding runs.
        super.bindViewHolderWithPayloads(holder, item, payloads);


        final CarCommonUserBean user = item.user;

        // The position comes from the item, not the holder, and is what like events report back to
        // listeners.
        int position = item.position;

        SystemClock.currentThreadTimeMillis();
        // No payloads means a fresh or full rebind; any payload takes the partial like-refresh
        // path in the else branch.
        if(CollectionUtils.isEmpty(payloads)) {
            if (user != null) {
                // item.source is passed through so the user header can vary by origin; the same
                // value also gates the avatar and nickname clicks below.
                CarModelItemBinder.bindUserWithRoles(holder, user, getContext(), item.source, false);
                ((ImageView) holder.getView(R.id.carmodel_user_avatar)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Items whose source is "1" keep their avatar click but do nothing on it,
                        // so those rows never open the author's homepage.
                        if (!"1".equals(item.source)) {
                            EventorUtils2.trackClick("koubeizuozhe");
                            CarModuleRouter.openPersonalHomepage((Activity) getContext(), 1, user.getUid());
                        }
                    }
                });

                holder.getView(R.id.carmodel_user_nick_name).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!"1".equals(item.source)) {
                            EventorUtils2.trackClick("koubeizuozhe");
                            CarModuleRouter.openPersonalHomepage((Activity) getContext(), 1, user.getUid());
                        }
                    }
                });
            }else {
                // A null user is still bound so the shared header views are reset for this row
                // rather than showing data from a recycled one.
                CarModelItemBinder.bindUserWithRoles(holder, null, getContext(), item.source, false);
            }

            if (item != null) {
                TextView userCommentNumView = (TextView) holder.getView(R.id.carmodel_user_comment_num);
                // The follow-up count shows only when haveAddTopic is exactly 1; for example
                // addTopicCount 3 gives "3条追评".
                if (1 == item.haveAddTopic) {
                    userCommentNumView.setVisibility(View.VISIBLE);
                    userCommentNumView.setText(item.addTopicCount + "条追评");
                } else {
                    userCommentNumView.setVisibility(View.GONE);
                }

                TextView publishTime = (TextView) holder.getView(R.id.carmodel_user_publish_time);
                String ptime = item.createTime;
                if (!TextUtils.isEmpty(ptime)) {
                    publishTime.setVisibility(View.VISIBLE);
                    // Only the text before the first space is shown, so a value like "A B"
                    // displays as "A"; a value with no space is shown whole.
                    if (ptime.contains(" ")) {
                        publishTime.setText(ptime.split(" ")[0]);
                    } else {
                        publishTime.setText(ptime);
                    }
                } else {
                    publishTime.setVisibility(View.GONE);
                }
                String carFuel = item.fuelValue;
                final String carprice = item.purchasePrice;
                final int carType = item.carType;
                // 购车价
                if (TextUtils.isEmpty(carprice) && TextUtils.isEmpty(carFuel)) {
                    holder.getView(R.id.ll_carprice_and_carfuel).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_carprice_and_carfuel).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_carprice_and_carfuel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openDetail(false, item);

                        }
                    });
                    if (!TextUtils.isEmpty(carprice)) {
                        holder.getView(R.id.carmodel_price_name).setVisibility(View.VISIBLE);
                        TextView priceView = (TextView) holder.getView(R.id.carmodel_price);
                        priceView.setVisibility(View.VISIBLE);
                        // The price is shown with a 万 suffix, so "12.5" displays as "12.5万".
                        priceView.setText(carprice + "万");
                    } else {
                        holder.getView(R.id.carmodel_price).setVisibility(View.GONE);
                        holder.getView(R.id.carmodel_price_name).setVisibility(View.GONE);
                    }

                    TextView carFuelTextView = (TextView) holder.getView(R.id.tv_car_fuel);
                    if (!TextUtils.isEmpty(carFuel)) {
                        carFuelTextView.setVisibility(View.VISIBLE);
                        // carType 2 shows range in KM, any other type shows consumption per 100
                        // KM; for example "450" with type 2 gives "续航 450KM".
                        if (2 == carType) {
                            carFuelTextView.setText("续航 " + carFuel + "KM");
                        } else {
                            carFuelTextView.setText("油耗 " + carFuel + "L/100KM");
                        }
                    } else {
                        carFuelTextView.setVisibility(View.GONE);
                    }
                }

                ImageView eceeIcon = (ImageView) holder.getView(R.id.car_essece_icon);
                int isEssece = item.isDigest;
                // The recommend badge wins over the digest badge; an item with both flags set to 1
                // shows only the recommend icon.
                if (1 == item.isRecommend) {
                    eceeIcon.setVisibility(View.VISIBLE);
                    eceeIcon.setImageResource(R.drawable.carmodel_label_tuijian_normal);
                } else if (1 == isEssece) {
                    eceeIcon.setVisibility(View.VISIBLE);
                    eceeIcon.setImageResource(R.drawable.carmodel_essence_icon);
                } else {
                    eceeIcon.setVisibility(View.GONE);
                }
                boolean isCzrz = (1 == item.isAuthen);
                View crzyIcon = (View) holder.getView(R.id.car_czrz);
                if (isCzrz) {
                    crzyIcon.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the space of this icon, so neighbouring
                    // header views do not shift between rows.
                    crzyIcon.setVisibility(View.INVISIBLE);
                }

                TextView carNameView = (TextView) holder.getView(R.id.car_title);
                TextPaint tp = carNameView.getPaint();
                // Fake bold is set on the paint of the title view, so it stays on every later text
                // set on this view.
                tp.setFakeBoldText(true);

                String car_title = item.carName;
                if (!TextUtils.isEmpty(car_title)) {
                    carNameView.setVisibility(View.VISIBLE);
                    carNameView.setText(car_title);
                } else {
                    carNameView.setVisibility(View.GONE);
                }
                RatingBar ratingBar = (RatingBar) holder.getView(R.id.car_rating_bar);
                // The stored rating is halved for the star bar; for example a rating of 9 gives
                // 4.5 stars.
                ratingBar.setStar((float) (item.rating / 2.0));
                ratingBar.setClickable(false);
                String metaUrl = item.metaUrl;

                final TextView carContent = (TextView) holder.getView(R.id.car_item_content);

                // Content is passed through CipherUtils.decryptPrimary before display; the same
                // call is repeated for the share title.
                String itemcontent = CipherUtils.decryptPrimary(item.content);

                List<TopicInfoListBean> list = item.tagInfoList;
                // The flag tells the binder whether the item has a metaUrl; visibility is decided
                // afterwards from the decrypted text and tag list.
                CarModelUtils.bindTopicContent(activity, carContent, list, itemcontent, !TextUtils.isEmpty(metaUrl), 100);
                // The content shows if it has text or at least one tag; only then do the title and
                // content open the detail screen.
                if (!TextUtils.isEmpty(itemcontent) || !CollectionUtils.isEmpty(list)) {
                    carContent.setVisibility(View.VISIBLE);
                    carNameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openDetail(false, item);
                        }
                    });
                    carContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openDetail(false, item);

                        }
                    });
                } else {
                    carContent.setVisibility(View.GONE);
                    // With no content the title click is cleared so a recycled row does not keep
                    // an earlier item's listener.
                    carNameView.setOnClickListener(null);
                }

                // view_bottom 底部横线
                if (1 == item.from) {// 【1.车型总述中的点评的底色；2：个人点评中的点评的底色】
                    holder.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.fl_bottom).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.fl_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.view_bottom).setVisibility(View.GONE);
                }


                LinearLayout llImage = (LinearLayout) holder.getView(R.id.ll_image_vodei_content);

                RoundedImageView iamge1 = (RoundedImageView) holder.getView(R.id.image_1);
                ImageView image2 = (ImageView) holder.getView(R.id.image_2);
                ImageView image3 = (ImageView) holder.getView(R.id.image_3);
                ImageView playView = (ImageView) holder.getView(R.id.round_image_play);


                FilletFrameLayout fl_image1 = (FilletFrameLayout) holder.getView(R.id.fl_image1);
                RelativeLayout rl_image1 = (RelativeLayout) holder.getView(R.id.rl_image1);
                FrameLayout fl_image3 = (FrameLayout) holder.getView(R.id.fl_image3);
                TextView tv_picnum = (TextView) holder.getView(R.id.tv_picnum);
                ImageView iv_video_top = (ImageView) holder.getView(R.id.iv_video_top);

                int isHaveVedio = item.haveVideo;
                long videoId = item.videoId;
                String videoUrl = item.videoUrl;
                String videoImage = item.videoImage;

                // Video presence is judged only by a non-empty videoUrl; haveVideo and videoId are
                // read but do not affect the layout.
                boolean isHaveVedioInt = TextUtils.isEmpty(videoUrl) ? false : true;

                llImage.setVisibility(View.VISIBLE);
                String images = item.topicImages;
                // The strip is hidden only when there are no images and no video; with a video and
                // no images it still shows the video cover.
                if (TextUtils.isEmpty(images) && !isHaveVedioInt) {
                    llImage.setVisibility(View.GONE);
                } else {
                    // a video item may come without any images
                    String[] pictureArr = TextUtils.isEmpty(images) ? new String[0] : images.split(",");
                    // With a video, the cover always takes the first slot and the play icon is
                    // shown over it.
                    if (isHaveVedioInt) {
                        playView.setVisibility(View.VISIBLE);
                        // Video with no images: only the cover shows, in the first slot with all
                        // corners rounded, and the other two slots stay INVISIBLE to keep their
                        // space.
                        if (TextUtils.isEmpty(images) || pictureArr == null || pictureArr.length <= 0) {
                            iv_video_top.setImageResource(R.drawable.carmodel_4);
                            tv_picnum.setVisibility(View.GONE);
                            rl_image1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.INVISIBLE);
                            fl_image3.setVisibility(View.INVISIBLE);
                            iv_video_top.setVisibility(View.VISIBLE);
                            iamge1.setCornerRadius(cornerRadius);
                            ImageLoader3.load(videoImage).into(iamge1);
                        } else {
                            iv_video_top.setVisibility(View.GONE);
                            iv_video_top.setImageResource(R.drawable.carmodel_2);
                            // Video plus two or more images: cover first, then the first two
                            // images; the count shows images only, so 5 images give "5图".
                            if (pictureArr.length >= 2) {
                                tv_picnum.setVisibility(View.VISIBLE);
                                tv_picnum.setText(pictureArr.length + "图");
                                rl_image1.setVisibility(View.VISIBLE);
                                image2.setVisibility(View.VISIBLE);
                                fl_image3.setVisibility(View.VISIBLE);
                                // The first slot takes the radius only in the first and third
                                // corner arguments while the last visible image gets
                                // CornerType.RIGHT, so the strip reads as one rounded block.
                                iamge1.setCornerRadius(cornerRadius, 0.0F, cornerRadius, 0.0F);
                                ImageLoader3.load(videoImage).into(iamge1);
                                // The middle image gets placeholder(0) and no corner transform
                                // because it sits between the two rounded ends.
                                ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(activity, pictureArr[0])).placeholder(0).into(image2);
                                ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(activity, pictureArr[1])).transform(cornerRadius, CornerType.RIGHT).into(image3);


                            } else if (pictureArr.length == 1) {
                                // Video plus exactly one image: the cover and that image fill two
                                // slots, and the image takes the right corners.
                                tv_picnum.setVisibility(View.GONE);
                                rl_image1.setVisibility(View.VISIBLE);
                                image2.setVisibility(View.VISIBLE);
                                fl_image3.setVisibility(View.INVISIBLE);
                                iamge1.setCornerRadius(cornerRadius, 0.0F, cornerRadius, 0.0F);
                                ImageLoader3.load(videoImage).into(iamge1);
                                ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(activity, pictureArr[0])).transform(cornerRadius, CornerType.RIGHT).into(image2);
                            }

                        }

                    } else {
                        // Without a video the play icon and video badge are hidden before the
                        // image count picks a layout.
                        iv_video_top.setVisibility(View.GONE);
                        playView.setVisibility(View.GONE);
                        if (pictureArr == null || pictureArr.length <= 0) {
                            llImage.setVisibility(View.GONE);
                        } else if (pictureArr.length >= 3) {
                            // Three or more images show the first three and the total count; for
                            // example 7 images show three thumbnails and "7图".
                            tv_picnum.setVisibility(View.VISIBLE);
                            tv_picnum.setText(pictureArr.length + "图");
                            rl_image1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.VISIBLE);
                            fl_image3.setVisibility(View.VISIBLE);
                            iamge1.setCornerRadius(cornerRadius, 0.0F, cornerRadius, 0.0F);
                            ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(activity, pictureArr[0])).into(iamge1);
                            ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(activity, pictureArr[1])).placeholder(0).into(image2);
                            ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(activity, pictureArr[2])).transform(cornerRadius, CornerType.RIGHT).into(image3);
                        } else if (pictureArr.length == 2) {
                            // Exactly two images fill two slots with no count, and the third slot
                            // stays INVISIBLE so widths match other rows.
                            tv_picnum.setVisibility(View.GONE);
                            rl_image1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.VISIBLE);
                            fl_image3.setVisibility(View.INVISIBLE);
                            iamge1.setCornerRadius(cornerRadius, 0.0F, cornerRadius, 0.0F);
                            ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(activity, pictureArr[0])).into(iamge1);
                            ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(activity, pictureArr[1])).transform(cornerRadius, CornerType.RIGHT).into(image2);

                        } else if (pictureArr.length == 1) {
                            // A single image fills the first slot alone with all corners rounded,
                            // since no other slot supplies the right edge.
                            tv_picnum.setVisibility(View.GONE);
                            rl_image1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.INVISIBLE);
                            fl_image3.setVisibility(View.INVISIBLE);
                            iamge1.setCornerRadius(cornerRadius);
                            ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(activity, pictureArr[0])).into(iamge1);
                        }
                    }
                }

                holder.getView(R.id.carmodel_share_content).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The share request is built at click time, so it uses the item bound at
                        // the moment of the click.
                        ShareRequest shareRequest = NativeFeatures.newShareRequest();
                        String shareUrl = item.shareUrl;
                        String shareImagUrl = ImageUrlUtils.toThirdWidthUrl(activity, item.shareImage);
                        String shareTitleStr = CipherUtils.decryptPrimary(item.content);
                        if (!TextUtils.isEmpty(shareTitleStr)) {
                            // The title is the first 20 characters of the decrypted content; a
                            // 35-character text shares its first 20, and empty content gives an
                            // empty title.
                            if (shareTitleStr.length() >= 20) {
                                shareTitleStr = shareTitleStr.substring(0, 20);
                            }
                        } else {
                            shareTitleStr = "";
                        }
                        // Share statistics are keyed by the item id with the "koubei" tag.
                        StaticsInfo staticsInfo = new StaticsInfo(item.id, "koubei");
                        // The image URL is added only when non-empty; otherwise the share carries
                        // title, fixed content, link and statistics only.
                        if (!TextUtils.isEmpty(shareImagUrl)) {
                            shareRequest.title(shareTitleStr).content("悦行点评 一起车·生活").link(shareUrl).imgUrl(shareImagUrl).staticsInfo(staticsInfo).excute(activity);
                        } else {
                            shareRequest.title(shareTitleStr).content("悦行点评 一起车·生活").link(shareUrl).staticsInfo(staticsInfo).excute(activity);
                        }
                    }
                });
            }

            // The like block sits outside the item null check and runs on every full bind.
            TextView praiseTextView = (TextView) holder.getView(R.id.carmodel_praise_text);
            int dingCount = item.ding;
            // A positive count shows the number; zero or below shows the "点赞" label instead.
            if (dingCount > 0) {
                praiseTextView.setText(dingCount + "");
            } else {
                praiseTextView.setText("点赞");
            }
            ImageView praiseImageView = (ImageView) holder.getView(R.id.carmodel_praise_icon);
            View praiseOuterView = holder.getView(R.id.carmodel_praise_content);
            // Both branches post the same type 2 event carrying the topic id and position; the
            // icon reflects item.isDing, and only the not-yet-liked branch shakes the view.
            if (item.isDing) {
                praiseImageView.setImageResource(R.drawable.carmodel_common_praise_pressed);

                praiseOuterView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ObservableBeen observableBeen = new ObservableBeen();
                        // item.id must parse as a long; a non-numeric id throws
                        // NumberFormatException inside the click.
                        observableBeen.topicId = Long.parseLong(item.id);
                        observableBeen.position = position;
                        observableBeen.type = 2;
                        EventDispatcher.getInstance().postEvent(observableBeen);
                    }
                });
            } else {
                praiseImageView.setImageResource(R.drawable.carmodel_common_praise_unpress);
                praiseOuterView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ObservableBeen observableBeen = new ObservableBeen();
                        observableBeen.topicId = Long.parseLong(item.id);
                        observableBeen.position = position;
                        observableBeen.type = 2;
                        EventDispatcher.getInstance().postEvent(observableBeen);
                        // The shake gives click feedback only when liking; it does not change the
                        // icon or the count itself.
                        ViewAnimHelper.shakeView(getContext(), praiseOuterView);
                    }
                });
            }

            TextView commentsTextView = (TextView) holder.getView(R.id.carmodel_comment_text);
            int pingcount = item.postCount;
            // A positive post count shows the number; zero or below shows the "评论" label.
            if (pingcount > 0) {
                commentsTextView.setText(pingcount + "");
            } else {
                commentsTextView.setText("评论");
            }
            holder.getView(R.id.carmodel_comment_content).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The comment area opens the detail screen in comment mode; every other row
                    // area passes false.
                    openDetail(true, item);
                }
            });

            // This sets the same strip view as llImage above; the listener is set even when the
            // strip is hidden.
            holder.getView(R.id.ll_image_vodei_content).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    openDetail(false, item);
                }
            });

            SystemClock.currentThreadTimeMillis();
        }else {
            // Only the first payload is read and it must be a String; payloads other than "赞"
            // leave the row unchanged.
            String control = (String) payloads.get(0);
            if ("赞".equals(control)) {
                // This repeats the full-bind like block so a like change can refresh the count,
                // icon and listener without rebinding the whole row.
                TextView praiseTextView = (TextView) holder.getView(R.id.carmodel_praise_text);
                int dingCount = item.ding;
                if (dingCount > 0) {
                    praiseTextView.setText(dingCount + "");
                } else {
                    praiseTextView.setText("点赞");
                }
                ImageView praiseImageView = (ImageView) holder.getView(R.id.carmodel_praise_icon);
                View praiseOuterView = holder.getView(R.id.carmodel_praise_content);
                if (item.isDing) {
                    praiseImageView.setImageResource(R.drawable.carmodel_common_praise_pressed);

                    praiseOuterView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            ObservableBeen observableBeen = new ObservableBeen();
                            observableBeen.topicId = Long.parseLong(item.id);
                            observableBeen.position = position;
                            observableBeen.type = 2;
                            EventDispatcher.getInstance().postEvent(observableBeen);
                        }
                    });
                } else {
                    praiseImageView.setImageResource(R.drawable.carmodel_common_praise_unpress);
                    praiseOuterView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            ObservableBeen observableBeen = new ObservableBeen();
                            observableBeen.topicId = Long.parseLong(item.id);
                            observableBeen.position = position;
                            observableBeen.type = 2;
                            EventDispatcher.getInstance().postEvent(observableBeen);
                            ViewAnimHelper.shakeView(getContext(), praiseOuterView);
                        }
                    });
                }
            }
        }

    }


    /**
     * Logs a click event, then opens the detail screen for the item; a null item does nothing.
     */
    private void openDetail(boolean isComment, ConditionBeen item) {
        if (item != null) {
            // The page tag follows item.from: 1 logs "chexingzongshu" with serialId, 2 logs
            // "gerendianping", and any other value logs "chexing" with serialId.
            if (1 == item.from) {
                EventorUtils2.trackClickFull(item.id, "", "chexingzongshu", item.cPos + "", item.serialId, "koubei","car_model");
            } else if (2 == item.from) {
                // For from 2 the tracked id is DraronoHaoId rather than serialId.
                EventorUtils2.trackClickFull(item.id, "", "gerendianping", item.cPos + "", item.DraronoHaoId, "koubei","yichehao");
            } else {
                EventorUtils2.trackClickFull(item.id, "", "chexing", item.cPos + "", item.serialId, "koubei","car_model");

            }

            // isComment and the ids go into the intent through the activity's own factory; the
            // fields below are added as an extra on top of it.
            Intent intent = CarAppraiseDetailActivity.createIntentWithSerial(activity, isComment, item.id,
                    item.serialId);
            ConditionBeenComment conditionBeenComment = new ConditionBeenComment();
            TopicInfo topicInfo = new TopicInfo();
            topicInfo.checkStatus = item.checkStatus;
            topicInfo.serialId = item.serialId;
            topicInfo.purchasePrice = item.purchasePrice;
            topicInfo.fuelValue = item.fuelValue;
            // purchaseCityId is a string on the item but an int on TopicInfo, so it is converted
            // with parseIntSafe.
            topicInfo.purchaseCityId = CarModelUtils.parseIntSafe(item.purchaseCityId);
            topicInfo.useTime = item.useTime;
            topicInfo.carType = item.carType;
            topicInfo.isDigest = item.isDigest;
            topicInfo.isRecommend = item.isRecommend;
            topicInfo.carName = item.carName;
            topicInfo.rating = item.rating;
            topicInfo.purchaseDate = item.purchaseDate;
            topicInfo.createTime = item.createTime;
            topicInfo.tagInfoList = item.tagInfoList;
            // The raw content is copied as stored, not the decrypted text shown in the row.
            topicInfo.content = item.content;
            topicInfo.metaDuration = item.metaDuration;
            topicInfo.metaUrl = item.metaUrl;
            conditionBeenComment.topicInfo = topicInfo;
            conditionBeenComment.user = item.user;
            // The TopicInfo copy and the item's user travel together under the "prestrainData"
            // key.
            intent.putExtra("prestrainData", conditionBeenComment);
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Maps a rating to a label in steps of one: up to 1, then (1,2], (2,3], (3,4], and above 4;
     * for example 2.5 gives "一般" and NaN fails every test and gives the top label.
     */
    private String getRatingLabel(float rating) {
        if (rating <= 1) {
            return "很差";
        } else if (rating > 1 && rating <= 2) {
            return "较差";
        } else if (rating > 2 && rating <= 3) {
            return "一般";
        } else if (rating > 3 && rating <= 4) {
            return "推荐";
        } else {
            return "强烈推荐";
        }
    }

    /**
     * With both a metaUrl and a voice time, the text gets a voice icon in front of the time; in
     * every other case the time is set as plain text.
     */
    private void setTextWithVoiceIcon(String voiceTime, TextView textView, String metaUrl) {
        if (!TextUtils.isEmpty(metaUrl)) {
            if (!TextUtils.isEmpty(voiceTime)) {
                // Two spaces are added so the first one can be replaced by the icon and the second
                // one keeps a gap before the time.
                voiceTime = "  " + voiceTime;
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(voiceTime);
                Drawable myIcon = activity.getResources().getDrawable(R.drawable.carmodel_dianping_yuyinico);
                // The drawable's bounds are set to its intrinsic size because an image span draws
                // within those bounds.
                myIcon.setBounds(0, 0, myIcon.getIntrinsicWidth(), myIcon.getIntrinsicHeight());
                // The span covers only index 0, the first added space, so the time characters stay
                // plain text.
                spanBuilder.setSpan(new BaselineImageSpan(myIcon), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spanBuilder);
            } else {
                textView.setText(voiceTime);
            }
        } else {
            textView.setText(voiceTime);
        }
    }
}
