/*
 * Shows a serial's simplified parameter list and, when a parameter group is clicked, a dialog
 * listing the matching cars with prices. loadLazyData starts two presenter requests tagged with
 * simpleParamKey and simpleParamCarPriceKey; onRequestSuccess and onRequestFail route each result
 * by that tag, either filling the adapter or caching the car entries. The fragment registers with
 * EventDispatcher in onCreateView and removes itself in onDestroyView; between those, update
 * receives click payloads, matches their car ids against the cache and fills the dialog. The views
 * and loading overlay from onCreateView and the dialog from onViewCreated must exist before
 * requestData or update runs.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.EventDispatcher;
import carmodel.presenter.SimpleParamPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.SimpleParamAdapter;
import com.ralvadex.carmodel.adapter.SimpleParamPopCarPriceAdapter;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.bean.carsimpleparam.CarSimpleParamBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.DataBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.widget.dialog.SimpleParamDialog;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CarModelSimpleParamFragment extends BaseLazyFragment implements Observer {
    private RecyclerView recyclerView;
    private SimpleParamAdapter adapter;
    private Activity hostActivity;

    /**
     * Set by the router's injector and again in onViewCreated; requestData parses it as an int.
     */
    @IntentParam(value = "serialId")
    String serialId;
    private String serialName;
    /**
     * Handed to the presenter's buildParamItems together with each parameter response.
     */
    private ArrayList<IBaseBean> beanList = new ArrayList<>();
    public static final String simpleParamKey = "simple_param";
    public static final String simpleParamCarPriceKey = "simple_param_car_price";


    private Loading loading;
    private FrameLayout contentLayout;
    private SimpleParamDialog paramDialog;
    /**
     * Car entries from the price response; update looks clicked ids up here by carId, so a click
     * before that response arrives matches nothing.
     */
    private ArrayList<IBaseBean> carInfoList = new ArrayList<>();
    /**
     * Rebuilt on each group click: the matched cars, and in selectedCarIds their ids joined with
     * commas.
     */
    private ArrayList<IBaseBean> matchedCarInfos = new ArrayList<>();
    private String selectedCarIds;
    private long startTime;

    /**
     * This and createPresenter both return a new SimpleParamPresenter bound to this fragment on
     * each call; requestData casts the inherited presenter to that type.
     */
    @Override
    public Object getPresenter() {
        return createRequester();
    }

    @Override
    public BasePresenter createPresenter() {
        return createRequester();
    }

    /**
     * onViewCreated reads both values back from the arguments under the same keys.
     */
    public static CarModelSimpleParamFragment newInstance(String serialId, String serialName) {
        CarModelSimpleParamFragment fragment = new CarModelSimpleParamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("serialName", serialName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // currentThreadTimeMillis measures this thread's CPU time, not wall-clock time.
        startTime = SystemClock.currentThreadTimeMillis();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.carmodel_fragment_simple_param, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recy_view);
        contentLayout = (FrameLayout) view.findViewById(R.id.fl_content);
        // The overlay covers fl_content; requestData and the request callbacks move it between
        // START, SUCCESS, EMPTY and ERROR.
        loading = Loading.create(getContext(), contentLayout);
        // Paired with deleteObserver in onDestroyView, so the fragment is registered once per view
        // lifetime.
        EventDispatcher.getInstance().addObserver(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Replaces any injected value; a missing key gives null, and requestData then sends no
            // request.
            serialId = bundle.getString("serialId");
            serialName = bundle.getString("serialName");
        }
        initAdapter();
        initDialog();
        // Sends the page-view event only if setUserVisibleHint has not already sent one, which
        // happens when the fragment became visible before serialId was known.
        if (!hintSent && getUserVisibleHint()) {
            HashMap<String, Object> pageMap = new HashMap<>();
            pageMap.put("refid", serialId);
            pageMap.put("pid", serialId);
            pageMap.put("ptitle", "jianbancanpeiye");
            pageMap.put("dtype", "car_params");
            Eventor.sendEventNow(Eventor.Type.VIEW, pageMap, "SimpleParamFragment");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that initDialog can build the dialog on the host activity.
        hostActivity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        long endTime = SystemClock.currentThreadTimeMillis();
    }

    //fragment 显示与隐藏的统计
    private boolean hintSent = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // A view event needs serialId; hintSent records whether it went out so onViewCreated
            // does not send it a second time.
            if (!TextUtils.isEmpty(serialId)) {
                HashMap<String, Object> pageMap = new HashMap<>();
                pageMap.put("refid", serialId);
                pageMap.put("pid", serialId);
                pageMap.put("ptitle", "jianbancanpeiye");
                pageMap.put("dtype", "car_params");
                Eventor.sendEventNow(Eventor.Type.VIEW, pageMap, "SimpleParamFragment");
                hintSent = true;
            } else {
                hintSent = false;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 加载初始化数据
     */
    @Override
    public void loadInitialData() {
    }

    @Override
    public void loadLazyData() {
        requestData();
    }

    @Override
    public void reloadData() {
    }

    private void initDialog() {
        // Builds the dialog only when none exists; onDestroyView clears it so the next view gets a
        // new one.
        if (paramDialog == null) {
            paramDialog = new SimpleParamDialog(hostActivity);
        }
    }


    private void requestData() {
        loading.show(Loading.Status.START);
        // With a null serialId no request is made and the overlay stays in its START state.
        if (serialId != null) {
            // Both requests share this try, so if serialId is not numeric the parse throws before
            // the price request is sent.
            try {
                //请求简报参数数据
                ((SimpleParamPresenter) presenter).loadSimpleParams(simpleParamKey, Integer.parseInt(serialId), this);
                //请求车价信息数据
                ((SimpleParamPresenter) presenter).loadCarList(simpleParamCarPriceKey, this, serialId, ConfigStrings.getFirstConfig());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The first call creates the adapter; later calls refresh the existing one. Each call gives the
     * newly created view's list a layout manager and the adapter.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new SimpleParamAdapter(getContext());
        } else {
            adapter.notifyDataSetChanged();
        }
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }

    public SimpleParamPresenter createRequester() {
        return new SimpleParamPresenter(this);
    }

    @Override
    public void onRequestStart(String key) {
    }

    @Override
    public void onRequestSuccess(String key, Object module) {
        // Each response is routed by the tag it was requested with.
        switch (key) {
            case simpleParamKey:
                // A null response or one of another type shows the EMPTY state instead of a list.
                if (module != null && module instanceof CarSimpleParamBeen) {
                    CarSimpleParamBeen paramBeen = (CarSimpleParamBeen) module;
                    ArrayList<IBaseBean> data = ((SimpleParamPresenter) presenter).buildParamItems(paramBeen, beanList);
                    adapter.setItems(data);
                    loading.show(Loading.Status.SUCCESS);
                } else {
                    loading.show(Loading.Status.EMPTY);
                }
                break;
            case simpleParamCarPriceKey:
                if (module != null) {
                    List<CarInfo> carInfoLists = (List<CarInfo>) module;
                    // A null or empty list keeps the previous cache; a non-empty one replaces it.
                    if (!CollectionUtils.isEmpty(carInfoLists)) {
                        carInfoList.clear();
                        for (int i = 0; i < carInfoLists.size(); i++) {
                            CarInfo carInfo = carInfoLists.get(i);
                            carInfo.type_id = 1;
                            carInfoList.add(carInfo);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String key, Throwable error) {
        // Only the parameter request affects the overlay; a failed price request leaves
        // carInfoList as it was, so later clicks can end in the not-matched toast.
        switch (key) {
            case simpleParamKey:
                loading.show(Loading.Status.ERROR);
                break;
            case simpleParamCarPriceKey:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops dispatcher events from reaching update once the view and dialog are gone.
        EventDispatcher.getInstance().deleteObserver(this);
        if (paramDialog.isShowing()) {
            paramDialog.dismiss();
        }
        paramDialog = null;
    }

    @Override
    public void update(Observable observable, Object o) {
        // Only ItemsBeen payloads are handled; null or any other type returns before the click is
        // tracked.
        if (o == null || !(o instanceof ItemsBeen)) {
            return;
        }
        EventorUtils2.trackClick("zhankaichekuan");
        ItemsBeen beenData = (ItemsBeen) o;
        String groupName = beenData.groupName;
        // The title is set before the id checks, so it changes even when the method returns early
        // below.
        TextView titleView = paramDialog.tvTitle;
        if (titleView != null) {
            titleView.setText(
                    TextUtils.isEmpty(groupName) ? "" : groupName);
        }
        DataBeen data = beenData.data;
        if (data == null) {
            return;
        }
        List<String> ids = data.carIds;
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        // Resets both results so each click starts from an empty selection.
        matchedCarInfos.clear();
        selectedCarIds = "";
        // Each clicked id is compared numerically with every cached car, so matches follow the
        // clicked order and a car cached twice is added twice. For example, ids ["15","12"]
        // against cached cars 12 and 15 give matchedCarInfos [15, 12] and selectedCarIds "15,12".
        for (int i = 0; i < ids.size(); i++) {
            Integer id = Integer.valueOf(ids.get(i));
            for (int j = 0; j < carInfoList.size(); j++) {
                CarInfo carInfo = (CarInfo) carInfoList.get(j);
                String carId = carInfo.carId;
                if (id.equals(Integer.parseInt(carId))) {
                    matchedCarInfos.add(carInfo);
                    if (TextUtils.isEmpty(selectedCarIds)) {
                        selectedCarIds = carId;
                    } else {
                        selectedCarIds = selectedCarIds + "," + carId;
                    }
                }
            }
        }

        // With no match the toast is shown and the dialog stays closed.
        if (CollectionUtils.isEmpty(matchedCarInfos)) {
            //Toast提示车款未匹配到
            ToastUtils.show("未匹配到");
            return;
        }

        // The dialog gets the serial and the comma-joined ids before it is shown.
        paramDialog.setParams(serialId, serialName, selectedCarIds);
        paramDialog.show();
        // This local adapter is the dialog's price list, not the fragment's parameter adapter; its
        // old items are cleared before the matched cars are added.
        SimpleParamPopCarPriceAdapter adapter = paramDialog.adapter;
        if (adapter != null) {
            adapter.clearItems();
            adapter.setItems(matchedCarInfos);
        }

    }
}
