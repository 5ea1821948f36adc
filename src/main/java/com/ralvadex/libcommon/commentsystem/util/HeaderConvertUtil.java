/*
 * Fills the user header views of a reused list row from a CommonUserBean: avatar, nickname, a VIP
 * badge, a driver brand logo and a writer icon. Each branch sets the visibility of every badge
 * explicitly, so a reused holder never keeps the previous user's badges. A null bean resets the
 * row to placeholders and removes the click listeners. For a present user, a tap on the avatar or
 * the nickname records a click through EventorUtils.pointClickCtitle and opens that user's home
 * page through ModelServiceUtil. getMasterLogo builds the driver logo URL from a brand id.
 */
package com.ralvadex.libcommon.commentsystem.util;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.commentsystem.been.CommonUserBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class HeaderConvertUtil {

    /**
     * context must be an Activity because both click listeners cast it. The cast runs only on a
     * tap, so a wrong context fails at that point, not during binding.
     */
    public static void initUserHeader(RecycleViewHolder holder, final CommonUserBean userBean, final Context context) {
        if (userBean == null) {
            ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText("未获取到用户信息");
            ImageLoader3.load("").setCircle(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));
            ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_user_driver_authenticate_logo).setVisibility(View.GONE);
            ImageLoader3.load("").setCircle(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));
            ((ImageView) holder.getView(R.id.carmodel_user_avatar)).setOnClickListener(null);
            holder.getView(R.id.carmodel_user_nick_name).setOnClickListener(null);
        } else {
            ImageLoader3.load(PhotoPathUtil.replaceAvatarPath(userBean.getAvatarpath(),PhotoPathUtil.AVATAR_SIZE_120)).setCircle(true).into(
                    (ImageView) holder.getView(R.id.carmodel_user_avatar));
            ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText(EmptyCheckUtil.checkEmpty(userBean.getShowname()));
            CommonUserBean.Roles roles = userBean.getRoles();
            if (roles != null) {
                // The badge shows when either role has state 1. The organization role is checked
                // first, so a user with both roles gets the blue icon, and the yellow icon appears
                // only when the second account role alone qualifies.
                if ((roles.getOrganization() != null && roles.getOrganization().getState() == 1) || (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1)) {
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.VISIBLE);
                    if (roles.getOrganization() != null && roles.getOrganization().getState() == 1) {
                        ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.component_user_blue_vip_icon);
                    } else {
                        ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.component_user_yellow_vip_icon);
                    }
                } else {
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
                }
                // The driver logo needs both an identification with state 1 and a default car; if
                // either is missing, the logo is hidden.
                if ((roles.getCaridentification() != null && roles.getCaridentification().getState() == 1)) {
                    CommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                    if (defaultcar != null) {
                        String masterLogo = getMasterLogo(defaultcar.getMasterbrandid());
                        holder.getView(R.id.carmodel_user_driver_authenticate_logo).setVisibility(View.VISIBLE);
                        ImageLoader3.load(masterLogo).into((ImageView) holder.getView(R.id.carmodel_user_driver_authenticate_logo));
                    } else {
                        holder.getView(R.id.carmodel_user_driver_authenticate_logo).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.carmodel_user_driver_authenticate_logo).setVisibility(View.GONE);
                }
                // The writer icon depends only on its own role having state 1, independent of the
                // other two badges.
                if (roles.getYicheauthor() != null && roles.getYicheauthor().getState() == 1) {
                    holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                }
            } else {
                ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_user_driver_authenticate_logo).setVisibility(View.GONE);
            }
            ((ImageView) holder.getView(R.id.carmodel_user_avatar)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventorUtils.pointClickCtitle("gerentouxiang");
                    ModelServiceUtil.openPersonalHomepageActivity((Activity) context, 1, userBean.getUid());
                }
            });
            holder.getView(R.id.carmodel_user_nick_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventorUtils.pointClickCtitle("gerentouxiang");
                    ModelServiceUtil.openPersonalHomepageActivity((Activity) context, 1, userBean.getUid());
                }
            });
        }
    }

    /**
     * Starts from a fixed default logo URL and, for a non-zero masterId, replaces every "_9_"
     * segment with the id; for example, 42 turns "_9_" into "_42_". A masterId of 0 returns the
     * default URL unchanged.
     */
    public static String getMasterLogo(int masterId) {
        String logo = "http://images.example/bt/car/default/images/logo/masterbrand/png/100/m_9_100.png";
        if (masterId != 0) {
            logo = logo.replace("_9_", "_" + masterId + "_");
        }
        return logo;
    }
}
