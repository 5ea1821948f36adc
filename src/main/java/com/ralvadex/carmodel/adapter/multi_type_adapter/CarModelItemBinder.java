/*
 * Fills the views of car-model list rows from bean data. Five user-header binders show the avatar,
 * nickname, a badge chosen from the user's roles and a car brand logo, and wire a tap on the
 * header to the user's homepage. They differ in how they reach views
 * (BaseWrapperMultiTypeViewHolder, a raw View or RecycleViewHolder), in whether a source value of
 * "1" blocks that tap, and in whether a flag controls the writer icon. The dealer and promotion
 * binders turn vendor strings into labels, visibility and a progress value. bindTransactionTicket
 * formats a price ticket and wires an invoice tap that, when the user is logged out, first goes
 * through the login guide; openInvoiceLink carries out that flow for web invoices. Every member is
 * static and no state is kept between calls; buildBrandUrl is shared by all the user binders.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.CarSellerImageLayout;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;

import io.reactivex.Observable;

import java.util.List;

/**
 * 车型模块数据绑定
 */

public class CarModelItemBinder {

    /**
     * 绑定用户信息
     * @param holder 持有View
     * @param userEntity 用户bean
     */
    public static void bindUserWithRoles(BaseWrapperMultiTypeViewHolder holder, final CarCommonUserBean userEntity, final Context context,final String source,boolean isNeedShowAuthenticate) {
        // A null bean puts the header into a placeholder state: the fixed nickname text, an avatar
        // loaded from an empty URL, every badge and the car logo hidden, and no click listener.
        // Each branch of this method sets each header view, so nothing from an earlier binding of
        // the same views carries over.
        if (userEntity == null) {
            ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText("未获取到用户信息");
            ImageLoader3.load("").circle(true).into(((ImageView) holder.getView(R.id.carmodel_user_avatar)));
            ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            holder.getView(R.id.car_layout).setVisibility(View.GONE);

            ImageLoader3.load("").circle(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));
            holder.getView(R.id.car_header_item).setOnClickListener(null);
        } else {
            // The avatar URL comes from formatImageUrl with the thumbnail suffix and is drawn as a
            // circle. The nickname goes through StrUtils.orEmpty.
            ImageLoader3.load(ImageUrlUtils.formatImageUrl(userEntity.getAvatarpath(), ImageUrlUtils.thumbSuffix)).circle(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));
            ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText(StrUtils.orEmpty(userEntity.getShowname()));
            // When roles is null, the else branch further down hides the badge, the writer icon
            // and the car logo, but the avatar, the nickname and the click listener are still set.
            CarCommonUserBean.Roles roles = userEntity.getRoles();
            if (roles != null) {
                // A badge is chosen in priority order. An active yicheauthor role (state 1) gets
                // the big logo icon. Otherwise an active organization or yicheaccount role shows
                // the icon, and otherwise it is hidden. Any state other than 1 counts as inactive.
                if (roles.getYicheauthor() != null && roles.getYicheauthor().getState() == 1) {
                    holder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_ico_v_big_yichelogo);
                } else if ((roles.getOrganization() != null && roles.getOrganization().getState() == 1) || (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1)) {
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.VISIBLE);
                    // The organization test is repeated here to pick the colour, so organization
                    // wins over yicheaccount. For example, organization state 1 with yicheaccount
                    // state 1 gives the blue icon. Reaching the else means only yicheaccount is
                    // active, which gives the yellow icon.
                    if (roles.getOrganization() != null && roles.getOrganization().getState() == 1) {
                        ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_blue_vip_icon);
                    } else {
                        ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
                    }
                } else {
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
                }

                // The car logo needs both caridentification state 1 and a non-null defaultcar. Its
                // masterbrandid goes through buildBrandUrl, so an id of 0 loads the default logo
                // URL unchanged. car_image is only loaded when the layout is made visible.
                if(roles.getCaridentification() != null && roles.getCaridentification().getState() == 1){
                    CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                    if(defaultcar != null){
                        int brandId = defaultcar.getMasterbrandid();
                        String url = buildBrandUrl(brandId);
                        holder.getView(R.id.car_layout).setVisibility(View.VISIBLE);
                        ImageLoader3.load(url).into((ImageView) holder.getView(R.id.car_image));
                    }else {
                        holder.getView(R.id.car_layout).setVisibility(View.GONE);
                    }
                }else {
                    holder.getView(R.id.car_layout).setVisibility(View.GONE);
                }

                // When the flag is true this block shows the writer icon for an active yicheauthor
                // role and hides it otherwise. Without the flag the icon is always hidden.
                if(isNeedShowAuthenticate){
                    if (roles.getYicheauthor() == null || roles.getYicheauthor().getState() != 1) {
                        holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.VISIBLE);
                    }

                }else {
                    holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                }

            } else {
                ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                holder.getView(R.id.car_layout).setVisibility(View.GONE);
            }

            // Each non-null bean gets a new listener that captures userEntity and context. context
            // is cast to Activity only when the tap happens, so it must be an Activity by then.
            holder.getView(R.id.car_header_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The literal is compared first, so a null source still navigates. Only the
                    // exact string "1" turns the tap into a no-op, while the listener stays
                    // attached.
                    if(!"1".equals(source)){
                        CarModuleRouter.openPersonalHomepage((Activity) context, 1, userEntity.getUid());
                    }
                }
            });

        }
    }

    /**
     * 绑定用户信息
     * @param holder 持有View
     * @param userEntity 用户bean
     */
    public static void bindUserWithAttention(BaseWrapperMultiTypeViewHolder holder, final CarCommonUserBean userEntity, final Context context,final String source,boolean isNeedShowAuthenticate) {
        // Same header rules as bindUserWithRoles. The only difference is that the null-bean branch
        // also hides carmodel_attention_content.
        if (userEntity == null) {
            ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText("未获取到用户信息");
            ImageLoader3.load("").circle(true).into(((ImageView) holder.getView(R.id.carmodel_user_avatar)));
            ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            holder.getView(R.id.car_layout).setVisibility(View.GONE);

            ImageLoader3.load("").circle(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));
            // Only this null branch touches carmodel_attention_content; the non-null branch below
            // leaves its visibility as it was.
            holder.getView(R.id.carmodel_attention_content).setVisibility(View.GONE);
            holder.getView(R.id.car_header_item).setOnClickListener(null);
        } else {
            ImageLoader3.load(ImageUrlUtils.formatImageUrl(userEntity.getAvatarpath(), ImageUrlUtils.thumbSuffix)).circle(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));
            ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText(StrUtils.orEmpty(userEntity.getShowname()));
            CarCommonUserBean.Roles roles = userEntity.getRoles();
            if (roles != null) {
                // Badge priority is the same as above: an active yicheauthor role gives the big
                // logo, then organization (blue), then yicheaccount (yellow), otherwise hidden.
                if (roles.getYicheauthor() != null && roles.getYicheauthor().getState() == 1) {
                    holder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_ico_v_big_yichelogo);
                } else if ((roles.getOrganization() != null && roles.getOrganization().getState() == 1) || (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1)) {
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.VISIBLE);
                    if (roles.getOrganization() != null && roles.getOrganization().getState() == 1) {
                        ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_blue_vip_icon);
                    } else {
                        ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
                    }
                } else {
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
                }

                // The car logo follows the same caridentification and defaultcar checks, and its
                // URL comes from buildBrandUrl.
                if(roles.getCaridentification() != null && roles.getCaridentification().getState() == 1){
                    CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                    if(defaultcar != null){
                        int brandId = defaultcar.getMasterbrandid();
                        String url = buildBrandUrl(brandId);
                        holder.getView(R.id.car_layout).setVisibility(View.VISIBLE);
                        ImageLoader3.load(url).into((ImageView) holder.getView(R.id.car_image));
                    }else {
                        holder.getView(R.id.car_layout).setVisibility(View.GONE);
                    }
                }else {
                    holder.getView(R.id.car_layout).setVisibility(View.GONE);
                }

                // The writer icon follows isNeedShowAuthenticate as in bindUserWithRoles. When the
                // flag is true it is visible only for an active yicheauthor role; otherwise it is
                // hidden in every case.
                if(isNeedShowAuthenticate){
                    if (roles.getYicheauthor() == null || roles.getYicheauthor().getState() != 1) {
                        holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.VISIBLE);
                    }

                }else {
                    holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                }

            } else {
                ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                holder.getView(R.id.car_layout).setVisibility(View.GONE);
            }

            // The homepage tap is guarded by source the same way: the string "1" blocks
            // navigation, and any other value, null included, opens the homepage for
            // userEntity.getUid().
            holder.getView(R.id.car_header_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!"1".equals(source)){
                        CarModuleRouter.openPersonalHomepage((Activity) context, 1, userEntity.getUid());
                    }
                }
            });

        }
    }

    /**
     * 绑定用户信息
     * @param holder 持有View
     * @param userEntity 用户bean
     */
    public static void bindUser(BaseWrapperMultiTypeViewHolder holder, final CarCommonUserBean userEntity, final Context context) {
        // This overload takes no source and no flag. Its null branch resets the same views as
        // bindUserWithAttention, carmodel_attention_content included.
        if (userEntity == null) {
            ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText("未获取到用户信息");
            ImageLoader3.load("").circle(true).into(((ImageView) holder.getView(R.id.carmodel_user_avatar)));
            ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            holder.getView(R.id.car_layout).setVisibility(View.GONE);

            ImageLoader3.load("").circle(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));
            holder.getView(R.id.carmodel_attention_content).setVisibility(View.GONE);
            holder.getView(R.id.car_header_item).setOnClickListener(null);
        } else {
            ImageLoader3.load(ImageUrlUtils.formatImageUrl(userEntity.getAvatarpath(), ImageUrlUtils.thumbSuffix)).circle(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));
            ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText(StrUtils.orEmpty(userEntity.getShowname()));
            CarCommonUserBean.Roles roles = userEntity.getRoles();
            if (roles != null) {
                // Badge rules match the other binders: yicheauthor state 1 first, then
                // organization over yicheaccount, otherwise the icon is hidden.
                if (roles.getYicheauthor() != null && roles.getYicheauthor().getState() == 1) {
                    holder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_ico_v_big_yichelogo);
                } else if ((roles.getOrganization() != null && roles.getOrganization().getState() == 1) || (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1)) {
                    holder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                    if (roles.getOrganization() != null && roles.getOrganization().getState() == 1) {
                        ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_blue_vip_icon);
                    } else {
                        ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
                    }
                } else {
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
                }

                // Car logo shown only for an active caridentification with a defaultcar, with the
                // URL from buildBrandUrl.
                if(roles.getCaridentification() != null && roles.getCaridentification().getState() == 1){
                    CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                    if(defaultcar != null){
                        int brandId = defaultcar.getMasterbrandid();
                        String url = buildBrandUrl(brandId);
                        holder.getView(R.id.car_layout).setVisibility(View.VISIBLE);
                        ImageLoader3.load(url).into((ImageView) holder.getView(R.id.car_image));
                    }else {
                        holder.getView(R.id.car_layout).setVisibility(View.GONE);
                    }
                }else {
                    holder.getView(R.id.car_layout).setVisibility(View.GONE);
                }

                // The writer icon is only ever hidden here. For an active yicheauthor role this
                // method leaves the icon's visibility as the layout or an earlier call set it.
                if (roles.getYicheauthor() == null || roles.getYicheauthor().getState() != 1) {
                    holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                }

            } else {
                ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                holder.getView(R.id.car_layout).setVisibility(View.GONE);
            }

            // No source check in this overload: every tap opens the homepage, with context cast to
            // Activity at that point.
            holder.getView(R.id.car_header_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CarModuleRouter.openPersonalHomepage((Activity) context, 1, userEntity.getUid());
                }
            });

        }
    }

    /**
     * 绑定用户信息
     * @param holder 持有View
     * @param userEntity 用户bean
     */
    public static void bindUser(View holder, final CarCommonUserBean userEntity, final Context context) {
        // Same logic as the holder-based bindUser, but each view is looked up with findViewById on
        // the passed root. holder must therefore contain every id used here, including
        // carmodel_attention_content.
        if (userEntity == null) {
            ((TextView) holder.findViewById(R.id.carmodel_user_nick_name)).setText("未获取到用户信息");
            ImageLoader3.load("").circle(true).into(((ImageView) holder.findViewById(R.id.carmodel_user_avatar)));
            holder.findViewById(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            holder.findViewById(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            holder.findViewById(R.id.car_layout).setVisibility(View.GONE);

            ImageLoader3.load("").circle(true).into((ImageView) holder.findViewById(R.id.carmodel_user_avatar));
            holder.findViewById(R.id.carmodel_attention_content).setVisibility(View.GONE);
            holder.findViewById(R.id.car_header_item).setOnClickListener(null);
        } else {
            // Avatar and nickname are set exactly as in the other binders; only the way views are
            // looked up differs.
            ImageLoader3.load(ImageUrlUtils.formatImageUrl(userEntity.getAvatarpath(), ImageUrlUtils.thumbSuffix)).circle(true).into((ImageView) holder.findViewById(R.id.carmodel_user_avatar));
            ((TextView) holder.findViewById(R.id.carmodel_user_nick_name)).setText(StrUtils.orEmpty(userEntity.getShowname()));
            CarCommonUserBean.Roles roles = userEntity.getRoles();
            if (roles != null) {
                // Badge priority: yicheauthor state 1 gives the big logo, then organization blue,
                // then yicheaccount yellow, otherwise GONE.
                if (roles.getYicheauthor() != null && roles.getYicheauthor().getState() == 1) {
                    holder.findViewById(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                    ((ImageView) holder.findViewById(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_ico_v_big_yichelogo);
                } else if ((roles.getOrganization() != null && roles.getOrganization().getState() == 1) || (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1)) {
                    holder.findViewById(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                    if (roles.getOrganization() != null && roles.getOrganization().getState() == 1) {
                        ((ImageView) holder.findViewById(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_blue_vip_icon);
                    } else {
                        ((ImageView) holder.findViewById(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
                    }
                } else {
                    ((ImageView) holder.findViewById(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
                }

                // The car logo uses the same caridentification state and defaultcar checks,
                // passing masterbrandid to buildBrandUrl.
                if(roles.getCaridentification() != null && roles.getCaridentification().getState() == 1){
                    CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                    if(defaultcar != null){
                        int brandId = defaultcar.getMasterbrandid();
                        String url = buildBrandUrl(brandId);
                        holder.findViewById(R.id.car_layout).setVisibility(View.VISIBLE);
                        ImageLoader3.load(url).into((ImageView) holder.findViewById(R.id.car_image));
                    }else {
                        holder.findViewById(R.id.car_layout).setVisibility(View.GONE);
                    }
                }else {
                    holder.findViewById(R.id.car_layout).setVisibility(View.GONE);
                }

                // As in the other bindUser overloads, the writer icon is hidden when there is no
                // active yicheauthor role and is never set visible.
                if (roles.getYicheauthor() == null || roles.getYicheauthor().getState() != 1) {
                    holder.findViewById(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                }

            } else {
                ((ImageView) holder.findViewById(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
                holder.findViewById(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                holder.findViewById(R.id.car_layout).setVisibility(View.GONE);
            }

            // The tap always navigates to the homepage for the bound uid, with no source filter.
            holder.findViewById(R.id.car_header_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CarModuleRouter.openPersonalHomepage((Activity) context, 1, userEntity.getUid());
                }
            });

        }
    }

    /**
     * 绑定用户信息
     * @param holder 持有View
     * @param userEntity 用户bean
     */
    public static void bindUser(RecycleViewHolder holder, final CarCommonUserBean userEntity, final Context context) {
        // RecycleViewHolder version of bindUser; the branches and the resets of the null case
        // match the BaseWrapperMultiTypeViewHolder overload.
        if (userEntity == null) {
            ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText("未获取到用户信息");
            ImageLoader3.load("").circle(true).into(((ImageView) holder.getView(R.id.carmodel_user_avatar)));
            ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            holder.getView(R.id.car_layout).setVisibility(View.GONE);

            ImageLoader3.load("").circle(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));
            holder.getView(R.id.carmodel_attention_content).setVisibility(View.GONE);
            holder.getView(R.id.car_header_item).setOnClickListener(null);
        } else {
            ImageLoader3.load(ImageUrlUtils.formatImageUrl(userEntity.getAvatarpath(), ImageUrlUtils.thumbSuffix)).circle(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));
            ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText(StrUtils.orEmpty(userEntity.getShowname()));
            CarCommonUserBean.Roles roles = userEntity.getRoles();
            if (roles != null) {
                // Same badge priority: yicheauthor, then organization (blue), then yicheaccount
                // (yellow), otherwise hidden.
                if (roles.getYicheauthor() != null && roles.getYicheauthor().getState() == 1) {
                    holder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_ico_v_big_yichelogo);
                } else if ((roles.getOrganization() != null && roles.getOrganization().getState() == 1) || (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1)) {
                    holder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                    if (roles.getOrganization() != null && roles.getOrganization().getState() == 1) {
                        ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_blue_vip_icon);
                    } else {
                        ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
                    }
                } else {
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
                }

                // Car logo visible only with an active caridentification and a non-null
                // defaultcar; any other case hides car_layout.
                if(roles.getCaridentification() != null && roles.getCaridentification().getState() == 1){
                    CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                    if(defaultcar != null){
                        int brandId = defaultcar.getMasterbrandid();
                        String url = buildBrandUrl(brandId);
                        holder.getView(R.id.car_layout).setVisibility(View.VISIBLE);
                        ImageLoader3.load(url).into((ImageView) holder.getView(R.id.car_image));
                    }else {
                        holder.getView(R.id.car_layout).setVisibility(View.GONE);
                    }
                }else {
                    holder.getView(R.id.car_layout).setVisibility(View.GONE);
                }

                if (roles.getYicheauthor() == null || roles.getYicheauthor().getState() != 1) {
                    // 没有认证V标
                    holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                }

            } else {
                // A null roles object hides the badge, the writer icon and the car logo, but the
                // avatar, the nickname and the tap listener are still set.
                holder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                holder.getView(R.id.car_layout).setVisibility(View.GONE);
            }

            // Tapping always opens the homepage for userEntity.getUid(); context must be an
            // Activity when the tap happens.
            holder.getView(R.id.car_header_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CarModuleRouter.openPersonalHomepage((Activity) context, 1, userEntity.getUid());
                }
            });

        }
    }

    /**
     * A null vendor returns at once and leaves every dealer view as it was last bound.
     */
    public static void bindDealer(BaseWrapperMultiTypeViewHolder holder, CarModelCommonVendorBean item) {
        if (item == null) {
            return;
        }
        ((TextView) holder.getView(R.id.carmodel_dealer_shop_name)).setText(StrUtils.orEmpty(item.getDealerName()));
        // An empty or null sale region makes the label INVISIBLE, not GONE, so it keeps its space
        // in the row.
        if (!TextUtils.isEmpty(item.getSaleRegion())) {
            ((TextView) holder.getView(R.id.carmodel_dealer_sell_area)).setText(item.getSaleRegion());
            ((TextView) holder.getView(R.id.carmodel_dealer_sell_area)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder.getView(R.id.carmodel_dealer_sell_area)).setVisibility(View.INVISIBLE);
        }
        String answerPercent = item.getAnswerRadio();
        // An empty or null ratio is shown as 0. For example "92" shows as 接听率92%, and an empty
        // value as 接听率0%.
        answerPercent = TextUtils.isEmpty(answerPercent) ? "0": answerPercent;

        ((TextView) holder.getView(R.id.carmodel_dealer_answer_percent)).setText("接听率" + answerPercent + "%");
        // The address goes through StrUtils.orEmpty before display.
        String address = item.getVendorSaleAddress();
        ((TextView) holder.getView(R.id.carmodel_dealer_address)).setText(StrUtils.orEmpty(address));
        List<String> sellerAvatar = item.getSales();
        // A non-empty sales list shows the seller avatars through setImageList and the ask-seller
        // label. A null or empty list makes both INVISIBLE.
        if (sellerAvatar != null && sellerAvatar.size() > 0) {
            ((CarSellerImageLayout) holder.getView(R.id.carmodel_dealer_seller_image_content)).setVisibility(View.VISIBLE);
            ((CarSellerImageLayout) holder.getView(R.id.carmodel_dealer_seller_image_content)).setImageList(sellerAvatar);
            ((TextView) holder.getView(R.id.carmodel_dealer_ask_seller)).setVisibility(View.VISIBLE);
        } else {
            ((CarSellerImageLayout) holder.getView(R.id.carmodel_dealer_seller_image_content)).setVisibility(View.INVISIBLE);
            ((TextView) holder.getView(R.id.carmodel_dealer_ask_seller)).setVisibility(View.INVISIBLE);
        }

        // With a distance, its text, the centre line and the placeholder are shown. Without one,
        // the text is cleared and made INVISIBLE while the line and the placeholder are GONE,
        // which removes their space.
        String distanceString = item.getDistance();
        if (!TextUtils.isEmpty(distanceString)) {
            ((TextView) holder.getView(R.id.carmodel_dealer_distance)).setText(distanceString);
            ((TextView) holder.getView(R.id.carmodel_dealer_distance)).setVisibility(View.VISIBLE);
            holder.getView(R.id.carmodel_dealer_distance_center_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.carmodel_dealer_distance_placeholder).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder.getView(R.id.carmodel_dealer_distance)).setText("");
            ((TextView) holder.getView(R.id.carmodel_dealer_distance)).setVisibility(View.INVISIBLE);
            holder.getView(R.id.carmodel_dealer_distance_center_line).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_dealer_distance_placeholder).setVisibility(View.GONE);
        }

        String orderPercent = item.getOrderAmount();
        // orderAmount is parsed as a double, with empty meaning 0. A value in 0 to 100 is
        // truncated for the progress bar, so "37.8" gives 37, and anything outside, such as "150"
        // or "-5", gives 0. A non-numeric string makes Double.valueOf throw NumberFormatException,
        // which this method does not catch.
        double percent = TextUtils.isEmpty(orderPercent) ? 0 : Double.valueOf(orderPercent);
        if (percent >= 0.0 && percent <= 100.0) {
            ((ProgressBar) holder.getView(R.id.carmodel_dealer_car_order_percent)).setProgress((int)percent);
        } else {
            ((ProgressBar) holder.getView(R.id.carmodel_dealer_car_order_percent)).setProgress(0);
        }
    }

    /**
     * A null vendor returns without touching the promotion views.
     */
    public static void bindDealerPromotion(BaseWrapperMultiTypeViewHolder holder, CarModelCommonVendorBean item) {
        if (item == null) {
            return;
        }

        // The promotion block is hidden only when favPrice counts as zero under isZeroNumber and
        // havePresent is not 1. For example, a zero favPrice with havePresent 1 keeps it visible.
        if (StrUtils.isZeroNumber(item.getFavPrice()) && item.getHavePresent() != 1) {
            holder.getView(R.id.carmodel_promotion_info).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.carmodel_promotion_info).setVisibility(View.VISIBLE);
        }
        // A non-zero actPrice is shown with a 万 suffix, so "12.5" becomes 12.5万; a zero price
        // hides the label.
        if (StrUtils.isZeroNumber(item.getActPrice())) {
            holder.getView(R.id.carmodel_price).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.carmodel_price).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.carmodel_price)).setText(item.getActPrice() + "万");
        }
        // The status label prefers the discount: a non-zero favPrice is shown with 万 and a
        // down-arrow drawable on the left. Only if there is no discount does havePresent 1 show
        // the gift text, and otherwise the label is GONE.
        if (!StrUtils.isZeroNumber(item.getFavPrice())) {
            ((TextView) holder.getView(R.id.carmodel_dealer_statsu)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.carmodel_dealer_statsu)).setText(item.getFavPrice() + "万");
            // The drawable is loaded through the item view's context, so no separate Context
            // parameter is needed.
            Drawable down = holder.itemView.getContext().getResources().getDrawable(R.drawable.carmodel_xuanche_ico_down);
            ((TextView) holder.getView(R.id.carmodel_dealer_statsu)).setCompoundDrawablesWithIntrinsicBounds(down, null, null, null);
        } else if (item.getHavePresent() == 1) {
            ((TextView) holder.getView(R.id.carmodel_dealer_statsu)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.carmodel_dealer_statsu)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((TextView) holder.getView(R.id.carmodel_dealer_statsu)).setText("送豪华礼包");
        } else {
            ((TextView) holder.getView(R.id.carmodel_dealer_statsu)).setVisibility(View.GONE);
        }
    }

    /**
     * Builds a brand logo URL by editing the default URL from ApiUrls rather than asking the
     * server.
     */
    public static String buildBrandUrl(int brandId){
        String url = ApiUrls.defaultBrandLogoUrl;
        // brandId 0 returns the default URL as it is. Any other id replaces each "_9_" in it, so
        // brandId 5 gives "_5_" in place of "_9_", and -3 gives "_-3_". If the default URL has no
        // "_9_", the result equals the default.
        if(brandId != 0){
           return url.replace("_9_","_" + brandId + "_");
        }
        return url;
    }

    /**
     * 绑定交易价
     *
     * @param holder
     * @param ticket
     * @param listener
     */
    public static void bindTransactionTicket(String refId, int position, final Context context,@NonNull BaseWrapperMultiTypeViewHolder holder, TransactionPriceTicketBean ticket, final OnItemChildClickListener listener) {
        ((RoundedImageView) holder.getView(R.id.carmodel_iv_tp_fapiao)).setCornerRadius(CommonUtils.dpToPx(10.0F));
        ((TextView) holder.getView(R.id.carmodel_tv_tp_done_prices)).setText(TextUtils.isEmpty(ticket.price) ? "暂无" : context.getString(R.string.carmodel_s_tp_price_1, ticket.price));
        ((TextView) holder.getView(R.id.carmodel_tv_tp_guide_prices)).setText(StrUtils.defaultIfEmpty(ticket.carReferPrice, "暂无"));
        ((TextView) holder.getView(R.id.carmodel_tv_tp_buy_time)).setText(StrUtils.defaultIfEmpty(ticket.purchaseTime, "暂无"));
        ((TextView) holder.getView(R.id.carmodel_tv_tp_buy_city)).setText(StrUtils.defaultIfEmpty(ticket.cityName,"暂无"));

        // Before this line, the done price is formatted with carmodel_s_tp_price_1, or shown as 暂无
        // when empty, and the guide price, purchase time and city default to 暂无. ticket must be
        // non-null, since its fields are read directly.
        TextView mPercent = (TextView) holder.getView(R.id.carmodel_tv_tp_price);
        mPercent.setText(ticket.diffPrice);
        // The raw diffPrice is set before parsing so that if parsing throws, the label keeps the
        // server text. An empty or null diffPrice first hides the label and then makes
        // Float.valueOf throw. The catch below absorbs that, clears the icon and uses the grey
        // colour.
        try {
            if (StringUtils.isEmpty(ticket.diffPrice)) {
                mPercent.setVisibility(View.GONE);
            } else {
                mPercent.setVisibility(View.VISIBLE);
            }

            // The sign of the parsed diffPrice picks the style. For example "1.2" gets the down
            // icon, the 18BE6A colour and the formatted 1.2. "-0.8" gets the up icon, the FF4B3B
            // colour and the formatted 0.8 after the minus sign is removed. "0" or "-0" show the
            // no-change string in grey with no icon.
            float temp = Float.valueOf(ticket.diffPrice);
            if (temp > 0) {
                mPercent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_xuanche_ico_down, 0, 0, 0);
                mPercent.setTextColor(context.getResources().getColor(R.color.carmodel_c_18BE6A));
                mPercent.setText(context.getString(R.string.carmodel_s_tp_price_1, ticket.diffPrice));
            } else if (temp < 0) {
                mPercent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_xuanche_ico_up, 0, 0, 0);
                mPercent.setTextColor(CommonUtils.getResources().getColor(R.color.carmodel_c_FF4B3B));
                // Only the minus sign is removed before formatting, so the red label shows the
                // size of the change and the icon shows its direction.
                mPercent.setText(context.getString(R.string.carmodel_s_tp_price_1, ticket.diffPrice.replace("-","")));
            } else {
                mPercent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mPercent.setTextColor(context.getResources().getColor(R.color.carmodel_c_A7A7A7));
                mPercent.setText(context.getString(R.string.carmodel_s_tp_no_change));
            }

        } catch (RuntimeException e) {
            // This catches NumberFormatException from a non-numeric diffPrice and
            // NullPointerException from a null one. Either way the label keeps the text and
            // visibility set above, with no icon and the grey colour.
            mPercent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mPercent.setTextColor(context.getResources().getColor(R.color.carmodel_c_A7A7A7));
            e.printStackTrace();
        }

        // dataSource 0 shows the owner tag and always offers 查看发票, handing the tap to the
        // listener. Any other value hides the tag and depends on the ticket's H5 URL.
        if(ticket.dataSource == 0){
            holder.getView(R.id.carmodel_is_car_owner).setVisibility(View.VISIBLE);

            ((TextView)holder.getView(R.id.carmodel_invoice_text)).setText("查看发票");
            // The click logic lives in onThrottledClick of
            // InvoiceHomeItemBinder.ThrottledClickListener. position, refId, ticket and listener
            // are captured, so they must be final or effectively final.
            holder.getView(R.id.carmodel_iv_tp_fapiao).setOnClickListener(new InvoiceHomeItemBinder.ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v){
                    // The invoice click is tracked only for the row at position 1, using refId and
                    // the car_model ref type.
                    if(position == 1){
                        EventorUtils2.trackClickWithRefType("fapiao", refId, "car_model");
                    }

                    // When logged in, the listener gets the fixed code 20190404, the ticket id,
                    // the tapped view and 0. A null listener makes the tap do nothing beyond
                    // tracking.
                    if(CarModuleRouter.isLoggedIn()){
                        if (listener != null) {
                            listener.onItemChildClick(20190404,ticket.id,v,0);
                        }
                    }else {
                        // When logged out, the login guide is started from context, which must be
                        // an Activity. A null observable means nothing happens.
                        Observable<Intent> observable  = CarModuleRouter.goLoginGuideForResult((Activity) context);
                        if(observable != null){
                            observable.subscribe(new ResultObserver() {
                                @Override
                                public void handleSuccess(Object result) {
                                    Intent intent = (Intent) result;
                                    // The login state is read again instead of trusting the
                                    // result, so the listener fires only if the user really logged
                                    // in during the guide.
                                    if(CarModuleRouter.isLoggedIn()){
                                        if (listener != null) {
                                            listener.onItemChildClick(20190404,ticket.id,v,0);
                                        }
                                    }

                                }

                                // Errors from the login guide are dropped: the tap simply ends
                                // with no callback.
                                @Override
                                public void handleError(Throwable throwable) {

                                }
                            });
                        }
                    }

                }
            });

        }else {
            // For other data sources the owner tag is hidden, and the invoice tap depends on
            // whether the ticket has an H5 URL.
            holder.getView(R.id.carmodel_is_car_owner).setVisibility(View.GONE);

            // With no H5 URL the listener is removed and 未提供发票 is shown, so an earlier listener on
            // this image cannot fire.
            if(TextUtils.isEmpty(ticket.getH5url())){
                holder.getView(R.id.carmodel_iv_tp_fapiao).setOnClickListener(null);
                ((TextView)holder.getView(R.id.carmodel_invoice_text)).setText("未提供发票");
            }else {
                ((TextView)holder.getView(R.id.carmodel_invoice_text)).setText("查看发票");

                holder.getView(R.id.carmodel_iv_tp_fapiao).setOnClickListener(new InvoiceHomeItemBinder.ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v){
                        // Tracking here follows the same position 1 rule as the dataSource 0
                        // branch.
                        if(position == 1){
                            EventorUtils2.trackClickWithRefType("fapiao", refId, "car_model");
                        }

                        // A logged-in user opens the H5 invoice page at once; a logged-out user
                        // goes through openInvoiceLink, which asks them to log in first.
                        if(CarModuleRouter.isLoggedIn()){
                            WebViewLauncher.open((Activity) context, ticket.getH5url(), 1);
                        }else {
                            openInvoiceLink(ticket.getH5url(),context);
                        }

                    }
                });
            }
        }
    }

    /**
     * Starts the login guide and opens h5Url in WebViewLauncher only if the user is logged in once
     * the guide returns success. A null observable or an error ends the flow silently, and context
     * must be an Activity for both the guide and the page.
     */
    private static void openInvoiceLink(final String h5Url,final Context context) {
        Observable<Intent> observable  = CarModuleRouter.goLoginGuideForResult((Activity) context);
        if(observable != null){
            observable.subscribe(new ResultObserver() {
                @Override
                public void handleSuccess(Object result) {
                    Intent intent = (Intent) result;
                    if(CarModuleRouter.isLoggedIn()) {
                        WebViewLauncher.open((Activity) context, h5Url, 1);
                    }
                }

                @Override
                public void handleError(Throwable throwable) {

                }
            });
        }

    }

}
