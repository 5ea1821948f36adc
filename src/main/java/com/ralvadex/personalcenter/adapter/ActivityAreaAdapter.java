/*
 * Binds activity entries into list rows: it loads the picture and the title, and shows a "new"
 * badge until that activity has been opened. Tapping a row reports the click and then routes to
 * the activity's url. The badge is hidden and a per-activity read flag is saved in the bundle
 * store only when routing reports success, so later binds keep the badge hidden.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import common.AccountManager;

import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.personalcenter.PersonalCenterBundle;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.Activiti;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;
import carmodel.presenter.ImageLoader;
import com.drarono.router.RouteCallback;
import com.drarono.router.RouteResult;

/**
 * 活动适配器
 */

public class ActivityAreaAdapter extends SuperAdapter<Activiti> {

    public ActivityAreaAdapter(Context context) {
        super(context, R.layout.personcenter_item_activities);
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, final Activiti activiti) {
        ImageView image = holder.getView(R.id.iv_activity);
        ImageLoader.load(activiti.image).into(image);
        holder.setText(R.id.tv_activity_title, activiti.title);
        final BundleStore bundle = BundleStore.forBundle(PersonalCenterBundle.class);
        // The flag key is "key_activity" followed by the activity id, so id 12 gives
        // "key_activity12". It defaults to false, so an activity that was never opened shows the
        // badge.
        boolean read = bundle.getBoolean("key_activity" + activiti.activityId, false);
        holder.getView(R.id.tv_new_activity).setVisibility(read ? View.GONE : View.VISIBLE);
        //底部分割线
        holder.getView(R.id.view_divider).setVisibility(layoutPosition != getCount() - 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            AccountManager.trackActivityClick(activiti.activityId);
            UrlRouter.route(activiti.url).callback(new RouteCallback() {
                @Override
                public void callback(RouteResult routeResult, Uri uri, String s) {
                    // A failed or cancelled route leaves the flag unset, so the badge stays until
                    // an open succeeds.
                    if (routeResult == RouteResult.SUCCEED) {
                        holder.getView(R.id.tv_new_activity).setVisibility(View.GONE);
                        // Writes the same key that the bind step reads, so the next convert for
                        // this activity finds it read.
                        bundle.putBoolean("key_activity" + activiti.activityId, true);
                        bundle.apply();
                    }
                }
            }).go(getContext());
        });
    }

}
