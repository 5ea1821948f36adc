/*
 * Shows recommended car series with a name, a price, an image and a follow toggle, and carries out
 * the follow or unfollow that a tap asks for. convert sets each FocusView from the car's follow
 * type and tags the view with the car. onClick reads the car back and calls follow or
 * cancelFollow. Both of these write the local CollectionManager and FollowStore first. They then
 * either finish at once when offline or logged out, or call CarFollowApi and finish in its
 * callback. updateFocusState is the shared finishing step that syncs selectedCars, the view, the
 * car's follow type and the listener.
 */
package com.ralvadex.personalcenter.collection.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import follow.CarFollowApi;
import bdp.CollectionManager;
import follow.FollowCallbacks;
import follow.FollowStore;

import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.collection.model.FocusCar;
import com.ralvadex.personalcenter.collection.model.RecommendCar;
import com.ralvadex.carmodel.database.model.SeriesCollectModel;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.view.FocusState;
import com.ralvadex.personalcenter.view.FocusView;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecommendCarAdapter extends SuperAdapter<RecommendCar> implements View.OnClickListener {
    private OnItemChangeListener itemClickListener;
    /**
     * Cars followed through this adapter; addSelected and removeSelected keep each car in the list
     * at most once.
     */
    private List<RecommendCar> selectedCars = new ArrayList<>();
    /**
     * A single API client per adapter, used for every follow and cancel request.
     */
    private final CarFollowApi carFollowApi = new CarFollowApi();

    public RecommendCarAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public void setOnItemClickListener(OnItemChangeListener l) {
        itemClickListener = l;
    }

    @Override
    public void convert(SuperViewHolder holder, int itemViewType, int layoutPosition, RecommendCar recommendCar) {
        holder.setText(R.id.tv_car_name, recommendCar.getCsShowName());
        String showPrice = "";
        String dealerPrice = recommendCar.getDealerPrice();
        // An empty or missing price leaves showPrice as an empty string.
        if (!StringUtils.isEmpty(dealerPrice)) {
            // A range such as "12.5-20.3" splits into two parts and shows only the low end with
            // the 万 unit, giving "12.5万". A single value such as "15" is shown as given.
            String[] priceStrings = dealerPrice.split("-");
            if (priceStrings != null && priceStrings.length >= 2) {
                showPrice = priceStrings[0] + "万";
            } else {
                showPrice = dealerPrice;
            }
        }
        holder.setText(R.id.tv_car_price, showPrice);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_car);
        ImageLoader.load(recommendCar.getImage()).into(imageView);
        FocusView focusView = (FocusView) holder.getView(R.id.focus_view);
        // The follow type is compared with FocusState ordinals, and any value other than following
        // or unfocus is shown as focused.
        if (FocusState.STATE_FOLLOWING.ordinal() == recommendCar.getFollowType()) {
            focusView.setState(FocusState.STATE_FOLLOWING);
        } else if (FocusState.STATE_UNFOCUS.ordinal() == recommendCar.getFollowType()) {
            focusView.setState(FocusState.STATE_UNFOCUS);
        } else {
            focusView.setState(FocusState.STATE_FOCUSED);
        }
        focusView.setTag(recommendCar);
        focusView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // Only taps on the follow view do anything; convert registers no other view with this
        // listener.
        if (v.getId() == R.id.focus_view) {
            final FocusView focusView = (FocusView) v;
            final RecommendCar car = (RecommendCar) v.getTag();
            // A tap on an unfocused item starts a follow and a tap on a focused item cancels it.
            // The following state is left as is.
            if (car.getFollowType() == FocusState.STATE_UNFOCUS.ordinal()) {
                follow(car, focusView);
            } else if (car.getFollowType() == FocusState.STATE_FOCUSED.ordinal()) {
                cancelFollow(car, focusView);
            }
        }
    }

    private void cancelFollow(final RecommendCar car, final FocusView focusView) {
        // The series id, as a string, is the key for both local stores.
        final String id = String.valueOf(car.getCsId());
        // The local collection entry is dropped before any network call, whatever the request's
        // outcome.
        CollectionManager.getInstance().removeCollect(id);
        if (FollowStore.getInstance().isFollowed(id)) {
            FollowStore.getInstance().removeFollow(id);//取消关注
        }
        // Without network, or when not logged in, the local change counts as the result and no
        // request is sent.
        if (!NetworkUtils.isNetworkAvailable(getContext()) || !LoginHelper.isLoggedIn()) {//本地取消成功
            updateFocusState(car, focusView, false);
            return;
        }
        carFollowApi.cancelFollow(car.getCsId(), new FollowCallbacks.Callback() {
            @Override
            public void onSuccess(FocusCar focusCar) {
                // On success the follow is removed from the store; the local removal above ran
                // only if the id was followed.
                FollowStore.getInstance().removeFollow(id);
                ToastUtils.show(ResourceUtils.getString(R.string.personcenter_cancel_follow_failure_sucess));
                updateFocusState(car, focusView, false);
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtils.show(ResourceUtils.getString(R.string.personcenter_cancel_follow_failure_net_error));
                // On failure only the view goes back to focused; the car's follow type,
                // selectedCars and the local stores changed above stay as they are.
                focusView.setState(FocusState.STATE_FOCUSED);
            }
        });
    }

    private void removeSelected(RecommendCar car) {
        if (selectedCars.contains(car)) {
            selectedCars.remove(car);
        }
    }

    private void addSelected(RecommendCar car) {
        if (!selectedCars.contains(car)) {
            selectedCars.add(car);
        }
    }

    /**
     * This is the finishing step for both paths: true adds the car and shows focused, and false
     * removes it and shows unfocus. The car stores the new state's ordinal so that the next
     * convert and onClick see it. The listener receives a null view, so it cannot rely on its
     * argument.
     */
    private void updateFocusState(RecommendCar car, FocusView focusView, boolean isFollow) {
        if (isFollow) {
            addSelected(car);
        } else {
            removeSelected(car);
        }
        FocusState state = isFollow ? FocusState.STATE_FOCUSED : FocusState.STATE_UNFOCUS;
        if (focusView != null) {
            focusView.setState(state);
        }
        if (car != null) {
            car.setFollowType(state.ordinal());
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(null);
        }
    }

    private void follow(final RecommendCar car, final FocusView focusView) {
        final String id = String.valueOf(car.getCsId());
        SeriesCollectModel seriesCollectModel = car.toSeriesCollectModel();
        // The collection entry and the follow record are written locally before the request, so
        // they exist even without network or login.
        CollectionManager.getInstance().addCollect(seriesCollectModel, "0");
        FollowStore.getInstance().addFollow(id, 0);
        if (!NetworkUtils.isNetworkAvailable(getContext()) || !LoginHelper.isLoggedIn()) {//本地关注成功
            updateFocusState(car, focusView, true);
            return;
        }
        carFollowApi.follow(car.getCsId(), new FollowCallbacks.Callback() {
            @Override
            public void onSuccess(FocusCar focusCar) {
                // On success the local follow record written above is confirmed.
                FollowStore.getInstance().confirmFollow(id);//本地标记已关注
                ToastUtils.show(ResourceUtils.getString(R.string.personcenter_follow_success));
                updateFocusState(car, focusView, true);
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtils.show(ResourceUtils.getString(R.string.personcenter_follow_failure_net_error));
                // On failure only the view returns to unfocus; the local collection entry and
                // follow record written above remain.
                focusView.setState(FocusState.STATE_UNFOCUS);
            }
        });
    }

    public boolean isContextAlive() {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        return !((Activity) getContext()).isFinishing();
    }

    public List<RecommendCar> getSelectedCars() {
        // Returns the adapter's own list rather than a copy.
        return selectedCars;
    }
}
