/*
 * Fills a shared user header into a list holder: avatar, display name, role badges and a badge
 * with the logo of the user's default car brand. It also makes the avatar and name open that
 * user's homepage. The badge views are shown or hidden on every call, so a reused holder does not
 * keep another user's badges. brandLogoUrl builds the logo address by putting a brand id into a
 * default URL.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class UserInfoHelper {
    /**
     * The context is cast to Activity when the avatar or name is tapped, so callers must pass an
     * Activity.
     */
    public static void bindUser(RecycleViewHolder holder, final CarCommonUserBean user, final Context context) {
        // A null user gets placeholder text, an empty avatar load, all badges and the attention
        // view hidden, and no click listeners, so a reused row cannot open an earlier user's page.
        if(user == null) {
            ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText("未获取到用户信息");
            ImageLoader3.load("").circle(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));
            holder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            holder.getView(R.id.car_layout).setVisibility(View.GONE);
            ImageLoader3.load("").circle(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));
            holder.getView(R.id.carmodel_attention_content).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_user_avatar).setOnClickListener(null);
            holder.getView(R.id.carmodel_user_nick_name).setOnClickListener(null);
            return;
        }
        ImageLoader3.load(ImageUrlUtils.formatImageUrl(user.getAvatarpath(), ImageUrlUtils.thumbSuffix))
                .circle(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));
        ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText(StrUtils.orEmpty(user.getShowname()));
        CarCommonUserBean.Roles roles = user.getRoles();
        if (roles != null) {
            // The badge shows when either the organization role or the account role has state 1.
            // Organization decides the colour: organization 0 with account 1 gives the yellow
            // icon, and organization 1 gives blue whatever the account role holds.
            if ((roles.getOrganization() != null && roles.getOrganization().getState() == 1)
                    || (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1)) {
                holder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                if (roles.getOrganization() != null
                        && roles.getOrganization().getState() == 1) {
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_blue_vip_icon);
                } else {
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
                }
            } else {
                ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            }
            // The car badge needs the identification role at state 1 and a default car; a missing
            // default car hides it just as a missing role does.
            if (roles.getCaridentification() != null && roles.getCaridentification().getState() == 1) {
                CarCommonUserBean.Roles.Caridentification.Defaultcar defaultCar = roles.getCaridentification().getDefaultcar();
                if (defaultCar != null) {
                    // Brand id 0 keeps the default logo address.
                    String carLogoUrl = brandLogoUrl(defaultCar.getMasterbrandid());
                    holder.getView(R.id.car_layout).setVisibility(View.VISIBLE);
                    ImageLoader3.load(carLogoUrl).into((ImageView) holder.getView(R.id.car_image));
                } else {
                    holder.getView(R.id.car_layout).setVisibility(View.GONE);
                }
            } else {
                holder.getView(R.id.car_layout).setVisibility(View.GONE);
            }
            //是否是易车号作者
            if (roles.getYicheauthor() != null && roles.getYicheauthor().getState() == 1) {
                holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            holder.getView(R.id.car_layout).setVisibility(View.GONE);
        }
        // Both listeners capture this user, so each bind replaces them with listeners for the new
        // user.
        holder.getView(R.id.carmodel_user_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarModuleRouter.openPersonalHomepage((Activity) context, 1, user.getUid());
            }
        });
        holder.getView(R.id.carmodel_user_nick_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarModuleRouter.openPersonalHomepage((Activity) context, 1, user.getUid());
            }
        });
    }

    /**
     * Replaces every "_9_" in the default logo address with the brand id between underscores; for
     * example, 42 gives "_42_". An id of 0 returns the address unchanged, and a negative id such
     * as -3 gives "_-3_".
     */
    public static String brandLogoUrl(int brandId) {
        String url = ApiUrls.defaultBrandLogoUrl;
        if (0 != brandId) {
            url = url.replace("_9_", "_" + brandId + "_");
        }
        return url;
    }
}
