/*
 * Shows the user's list of cars saved for comparison and lets them pick cars to compare (at most
 * MAX_COMPARE_COUNT), delete marked cars, clear the whole list, add a car through the selector
 * screen, and tap suggested related cars. refreshCars is the central reload: on each resume and
 * after every add it refills carSummaries from CarCompareModel and selectedCarIds from
 * CompareCarCache, refreshes the list adapter and then asks the presenter for related cars of the
 * first car's series. The related-cars response comes back through onRequestSuccess, which drops
 * cars already on the list and refills relateList for the related adapter. A compare layout and a
 * delete layout are swapped by switchToCompareMode and switchToDeleteMode, which point the list
 * adapter at selectedCarIds or deleteCarIds respectively.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CompareCarCache;
import carmodel.presenter.CarComparePresenter;
import carmodel.presenter.CarComparePresenter2;
import carmodel.presenter.CarDataStore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CarCompareAdapter;
import com.ralvadex.carmodel.adapter.CompareRelateAdapter;
import com.ralvadex.carmodel.bean.carparam.CarCompareRelateBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarCompareModel;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;
import com.ralvadex.carmodel.view.activity.CompareResultActivity;
import com.ralvadex.carmodel.widget.NoScrollListView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Receives taps and long presses from mListView, change callbacks from CarCompareModel, and the
 * request callbacks used by the presenter.
 */
public class CarCompareFragment extends BaseCarModelFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, CarCompareModel.DataObservable {

    public static final String TAG = "CarCompareFragment";
    /**
     * mode decides which id list a tap in onItemClick toggles: deleteCarIds in MODE_DELETE,
     * selectedCarIds otherwise.
     */
    public static final int MODE_DELETE = 1;
    public static final int MODE_COMPARE = 2;
    /**
     * Cap on selected cars, checked when a list row or a related car is tapped, on the compare
     * button, and when a new car is saved as selected or unselected.
     */
    public static final int MAX_COMPARE_COUNT = 10;
    /**
     * Tag passed to loadCompareRelate and matched in onRequestSuccess and onRequestFail, so only
     * the related-cars response is handled there.
     */
    private final String likedCarsTag = "TAG_GET_LIKED_CARS";

    @BindView(R2.id.add_view)
    RelativeLayout mAddView;

    @BindView(R2.id.compare_container)
    LinearLayout mCompareContainer;

    @BindView(R2.id.compare_prompt)
    TextView mComparePrompt;

    @BindView(R2.id.compare_view)
    Button mCompareView;

    @BindView(R2.id.delete_view)
    Button mDeleteView;

    @BindView(R2.id.delete_container)
    LinearLayout mDeleteContainer;

    @BindView(R2.id.delete_clear)
    TextView mDeleteClear;

    @BindView(R2.id.list_view)
    NoScrollListView mListView;

    @BindView(R2.id.rcv_relate_list)
    RecyclerView mRcvRelateList;
    @BindView(R2.id.tv_relate)
    TextView mTvRelate;

    /**
     * Cars on the compare list, in list order; row positions in onItemClick and buildDeleteDialog
     * index into it.
     */
    public ArrayList<CarSummary> carSummaries = new ArrayList<>();
    public ArrayList<CarCompareRelateBean.ListBean> relateList = new ArrayList<>();
    /**
     * Ids picked for comparison; refreshCars replaces its contents with the ids CompareCarCache
     * reports as selected, and a newly tapped row id goes in at the front.
     */
    public ArrayList<String> selectedCarIds = new ArrayList<>();
    /**
     * Ids marked for deletion in delete mode; cleared after deletion, on clear-all and on
     * returning to compare mode.
     */
    public ArrayList<String> deleteCarIds = new ArrayList<>();
    /**
     * Filled in place rather than replaced, so the objects handed to the adapters stay the same.
     */
    public int mode = MODE_COMPARE;
    CompareRelateAdapter relateAdapter;
    /**
     * Latest related-cars response after filtering; related cars the user taps are added to or
     * removed from its list, and the whole bean is sent as JSON to the result screen.
     */
    CarCompareRelateBean relateBean;
    Unbinder unbinder;
    private CarCompareAdapter listAdapter;
    private CarCompareModel model;
    /**
     * Set in onAttach; cast to CarCompareActivity in updateActivityCount and clearAllCompares.
     */
    private Activity hostActivity;

    /**
     * Each presenter hook builds a new CarComparePresenter2 bound to this fragment.
     */
    @Override
    public Object createPresenterObject() {
        return createPresenter();
    }

    @Override
    public BasePresenter createBasePresenter() {
        return createPresenter();
    }

    public CarCompareFragment() {
        setPtitle("CarCompareActivity");
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static CarCompareFragment newInstance() {
        CarCompareFragment fragment = new CarCompareFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    public CarComparePresenter2 createPresenter() {
        return new CarComparePresenter2(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.carmodel_fragment_car_compare, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // refreshCars skips its work while model is null, so a refresh before the view is created
        // does nothing.
        model = CarCompareModel.getsInstance();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife has bound the views in onCreateView, since it uses mListView and
        // mRcvRelateList.
        initRelateList();
    }

    private void refreshOnResume() {
        refreshCars();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so changes written to the model or CompareCarCache by other
        // screens show up.
        refreshOnResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, ButterKnife sets the bound view fields to null, which the null checks
        // in the mode-switch methods guard against.
        unbinder.unbind();
    }

    private void initRelateList() {
        mListView.setOnItemClickListener(this);

        mListView.setOnItemLongClickListener(this);

        mRcvRelateList.setLayoutManager(new LinearLayoutManager(getContext()));


        // The related adapter gets selectedCarIds so it can mark related cars that are already
        // chosen.
        relateAdapter = new CompareRelateAdapter(relateList, getContext(), selectedCarIds);
        relateAdapter.setItemClickListener(new CompareRelateAdapter.OnRelateItemClickListener() {
            @Override
            public void onItemClick(CarCompareRelateBean.ListBean bean, int position) {
                // Reports the tap with a 1-based position, so the first related item is sent as
                // "1".
                EventorUtils2.trackCarClickWithPos("", bean.csId, "tuijianchexing", String.valueOf(position + 1));
                // Toggles the related car: if already chosen it leaves both selectedCarIds and
                // relateBean.list; otherwise it is added only while fewer than MAX_COMPARE_COUNT
                // are chosen, e.g. with 10 chosen only a toast appears. These toggles are not
                // written to CompareCarCache.
                if (selectedCarIds.contains(bean.carId)) {
                    selectedCarIds.remove(bean.carId);
                    relateBean.list.remove(bean);
                } else {
                    if (selectedCarIds.size() < MAX_COMPARE_COUNT) {
                        relateBean.list.add(bean);
                        selectedCarIds.add(bean.carId);
                    } else {
                        ToastUtils.show(String.format(CommonUtils
                                .getStringSafely(R.string.carmodel_s_modelcompare_most_toast), MAX_COMPARE_COUNT));
                    }
                }
                updateCompareState();
            }
        });
        mRcvRelateList.setNestedScrollingEnabled(false);
        mRcvRelateList.setAdapter(relateAdapter);
    }

    @SuppressLint("CheckResult")
    @OnClick({R2.id.add_view, R2.id.compare_view, R2.id.delete_view, R2.id.delete_clear})
    public void onViewClicked(View v) {
        // Comparison needs between 2 and MAX_COMPARE_COUNT selected ids; with 1 or 0 a minimum
        // toast shows, with more than 10 a maximum toast shows, and no screen opens.
        if (v.getId() == R.id.compare_view) {

            if (selectedCarIds != null && selectedCarIds.size() >= 2) {
                if (selectedCarIds.size() > MAX_COMPARE_COUNT) {
                    ToastUtils.show("最多对比10个车款");
                } else {
                    // Joins the ids with a trailing comma, e.g. ids a and b give "a,b,", reported
                    // as an event parameter.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectedCarIds.size(); i++) {
                        sb.append(selectedCarIds.get(i)).append(",");
                    }
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("carmodel_pk_params", sb.toString());
                    EventorUtils2.EventorBuilder builder = new EventorUtils2.EventorBuilder();
                    builder.setExtraParams(hashMap).setEventType(Eventor.Type.CLICK).setTitle("pkduibi").build().reportEvent();
                    // If no related response has arrived, relateBean is null and Gson writes it as
                    // the string "null".
                    startActivity(CompareResultActivity.newIntentWithIds(getActivity(),
                            new Gson().toJson(relateBean), relateAdapter.getSelectedCarIds()));
                }
            } else {
                ToastUtils.show("最少对比2个车款");
            }
        } else if (v.getId() == R.id.delete_clear) {
            // Clearing runs only from the positive button; the negative button has no listener and
            // just dismisses.
            AlertDialog dialog = new AlertDialog.Builder(hostActivity)
                    .setMessage(R.string.carmodel_string_modelcompare_confirmclear)
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearAllCompares();
                        }
                    }).setNegativeButton("取消", null).create();
            CommonUtils.showDialogSafely(hostActivity, dialog);
        } else if (v.getId() == R.id.delete_view) {
            // With nothing marked, only a toast shows and no dialog is built.
            if (deleteCarIds.isEmpty()) {
                ToastUtils.show(R.string.carmodel_string_modelcompare_notselectanycar);
            } else {
                AlertDialog dialog = new AlertDialog.Builder(hostActivity)
                        .setMessage(R.string.carmodel_string_modelcompare_confirmdelete)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteSelectedCars();
                            }
                        }).setNegativeButton("取消", null).create();
                CommonUtils.showDialogSafely(hostActivity, dialog);
            }
        } else if (v.getId() == R.id.add_view) {
            Intent intent = CarSelectorActivity.createIntent(hostActivity,
                    "", CarCompareFragment.EXTRA_CAR_KEY, 3, 7, 1);
            // startActivityForResult is called on the host activity, so Android delivers the
            // result to the activity, not directly to this fragment.
            hostActivity.startActivityForResult(intent,
                    CarComparePresenter.requestCode);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection icon on the tapped row is changed directly on its view, not through the
        // adapter.
        ImageView imageView = (ImageView) view.findViewById(R.id.compare_sel_iv);
        String carId = carSummaries.get(position).getCarId();
        if (mode == MODE_DELETE) {
            if (deleteCarIds.contains(carId)) {
                imageView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.carmodel_param_cartype_unselected));
                deleteCarIds.remove(carId);
            } else {
                imageView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.carmodel_xuanche_ico_xuanzhong));
                deleteCarIds.add(carId);
            }
        } else {
            // Compare-mode selection is written through CompareCarCache, so refreshCars can reload it
            // from there.
            if (selectedCarIds.contains(carId)) {
                imageView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.carmodel_param_cartype_unselected));
                CompareCarCache.getInstance().setCompareSelected(carId, false);
                selectedCarIds.remove(carId);
            } else {
                // When the cap is reached a toast shows and nothing changes; otherwise the id goes
                // in at index 0, so tapping c with [a, b] selected gives [c, a, b].
                if (selectedCarIds.size() >= MAX_COMPARE_COUNT) {
                    ToastUtils.show(String.format(CommonUtils
                            .getStringSafely(R.string.carmodel_s_modelcompare_most_toast), MAX_COMPARE_COUNT));
                } else {
                    imageView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.carmodel_xuanche_ico_xuanzhong));
                    CompareCarCache.getInstance().setCompareSelected(carId, true);
                    selectedCarIds.add(0, carId);
                }
            }

            // Called only in compare mode; a delete-mode tap changes just the row icon and
            // deleteCarIds.
            updateCompareState();
        }
    }

    /**
     * With no selection the compare button becomes unclickable with the grey background; otherwise
     * clickable and red, and its label ends with the count, e.g. "(3)". One selected car still
     * makes it clickable; onViewClicked then shows the minimum toast.
     */
    private void updateCompareState() {
        relateAdapter.notifyDataSetChanged();
        mComparePrompt.setText(String.format(CommonUtils
                .getStringSafely(R.string.carmodel_s_modelcompare_most_hint), MAX_COMPARE_COUNT));
        if (selectedCarIds.isEmpty()) {
            mCompareView.setClickable(false);
            mCompareView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.carmodel_rectangle_dcdcdc_selector));
        } else {
            mCompareView.setClickable(true);
            mCompareView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.carmodel_rectangle_red_ff4b3b_selector));
        }
        mCompareView.setText(CommonUtils.getStringSafely(R.string.carmodel_s_modelcompare_compare) + "(" + selectedCarIds.size() + ")");
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Shows the delete dialog in either mode; returning true consumes the long press so
        // onItemClick does not also fire.
        CommonUtils.showDialogSafely(getActivity(), buildDeleteDialog(position));
        return true;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (likedCarsTag.equals(tag)) {
            CarCompareRelateBean bean = (CarCompareRelateBean) data;
            // Cleared before addRelateItems refills it, so old suggestions do not pile up.
            relateList.clear();
            bean.list = addRelateItems(bean.list);
            relateBean = bean;
            // An empty filtered result hides the related header and list; otherwise both are shown
            // and redrawn.
            if (CollectionUtils.isEmpty(relateList)) {
                mRcvRelateList.setVisibility(View.GONE);
                mTvRelate.setVisibility(View.GONE);
            } else {
                mRcvRelateList.setVisibility(View.VISIBLE);
                mTvRelate.setVisibility(View.VISIBLE);
                relateAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Removes in place from the given list every item whose carId equals the id of a car in
     * carSummaries, appends what remains to the relateList field and returns the same list; e.g.
     * [x, y] with y on the compare list gives [x]. Items with a null carId are kept, and nothing
     * is filtered when carSummaries is empty.
     */
    private List<CarCompareRelateBean.ListBean> addRelateItems(List<CarCompareRelateBean.ListBean> list) {
        List<CarCompareRelateBean.ListBean> relateList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(carSummaries) && !CollectionUtils.isEmpty(list)) {
            // Removal goes through the iterator so the list can shrink while it is being walked.
            Iterator<CarCompareRelateBean.ListBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                CarCompareRelateBean.ListBean bean = iterator.next();
                for (int i = 0; i < carSummaries.size(); i++) {
                    if (bean.carId != null && bean.carId.equals(carSummaries.get(i).getCarId())) {
                        iterator.remove();
                    }
                }
            }
        }
        // this.relateList is the field shared with the related adapter, not the local list above.
        this.relateList.addAll(list);
        return list;
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        Log.e(LOG_TAG, "onRequestFail: ");
        // On a related-cars failure the related header and list are hidden.
        if (likedCarsTag.equals(tag)) {
            mRcvRelateList.setVisibility(View.GONE);
            mTvRelate.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataChange() {
        refreshCars();
    }

    @Override
    public void notifyItemDataAdd(CarSummary carSummary) {
        // Same as addCompareCar: the car is saved as selected while fewer than MAX_COMPARE_COUNT
        // are selected, otherwise saved unselected; e.g. with 10 selected it lands on the list
        // unticked. If selectedCarIds were null nothing is saved but the refresh still runs.
        if (selectedCarIds != null && selectedCarIds.size() >= MAX_COMPARE_COUNT) {
            CompareCarCache.getInstance().saveCarCompare(carSummary, carSummary.getmSerierId(),
                    carSummary.getmSeriesName(), null, false);

        } else {
            if (selectedCarIds != null)
                CompareCarCache.getInstance().saveCarCompare(carSummary, carSummary.getmSerierId(),
                        carSummary.getmSeriesName(), null, true);
        }
        notifyDataChange();
    }

    /**
     * Walks carSummaries with an iterator so marked cars can be removed during the loop; each
     * removed car also leaves selectedCarIds and is removed from the model with
     * removeBrandTypeCompare.
     */
    private void deleteSelectedCars() {
        Iterator<CarSummary> iterator = carSummaries.iterator();
        while (iterator.hasNext()) {
            CarSummary summary = iterator.next();
            if (deleteCarIds.contains(summary.getCarId())) {
                if (selectedCarIds.contains(summary.getCarId()))
                    selectedCarIds.remove(summary.getCarId());
                model.removeBrandTypeCompare(summary.getCarId());
                iterator.remove();
            }
        }
        // Marks are cleared after deletion so the next delete starts empty; the compare button and
        // list are then redrawn.
        deleteCarIds.clear();
        updateCompareState();
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the list from the model and the selection from CompareCarCache. Any in-memory state
     * not yet written to them is dropped.
     */
    public void refreshCars() {
        // Skips everything until onCreateView has set model.
        if (carSummaries != null && model != null && selectedCarIds != null) {
            carSummaries.clear();
            // Reads cars from the model, but reads selection from CompareCarCache.
            carSummaries.addAll(model.queryAllCompares(false));
            selectedCarIds.clear();
            selectedCarIds.addAll(CompareCarCache.getInstance().getCompareCarIds(true));
            updateCompareState();
            // The list adapter is built on the first refresh and reused afterwards; both paths
            // update the host's edit button with the car count.
            if (listAdapter == null) {

                listAdapter = new CarCompareAdapter(getActivity(), selectedCarIds);
                listAdapter.setItems(carSummaries);
                updateActivityCount();
                mListView.setAdapter(listAdapter);
            } else {
                updateActivityCount();
                listAdapter.notifyDataSetChanged();
            }
            // Related cars are requested for the series of the first listed car; with an empty
            // list no request is made and the related section keeps its previous state.
            if (!CollectionUtils.isEmpty(carSummaries)) {
                CarSummary carSummary = carSummaries.get(0);
                ((CarComparePresenter2) presenter).loadCompareRelate(likedCarsTag, carSummary.getmSerierId());
            }
        }
    }

    /**
     * 长按弹出删除框
     */
    public AlertDialog buildDeleteDialog(final int position) {
        // The car and position are captured when the dialog is built; the positive button removes
        // that index from carSummaries.
        final CarSummary carSummary = carSummaries.get(position);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(carSummary.getName());
        builder.setMessage(R.string.carmodel_s_modelcompare_confirmdelete);

        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button acts; the negative button shares the listener and just
                // dismisses.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        carSummaries.remove(position);
                        // updateCompareState runs only when the removed car was selected, since
                        // otherwise the count is unchanged.
                        if (selectedCarIds.contains(carSummary.getCarId())) {
                            selectedCarIds.remove(carSummary.getCarId());
                            updateCompareState();
                        }
                        // Removes the car from storage with removeBrandTypeAndCompDao, a different
                        // model call from the one deleteSelectedCars uses.
                        model.removeBrandTypeAndCompDao(carSummary.getCarId());

                        listAdapter.notifyDataSetChanged();
                        if (carSummaries.isEmpty()) {
                        }
                        ToastUtils.show(carSummary.getName() + CommonUtils
                                .getStringSafely(R.string.carmodel_s_modelcompare_hasdelete));
                        break;
                }
            }
        };
        builder.setNegativeButton("取消", clickListener)
                .setPositiveButton("确定", clickListener);
        return builder.create();
    }

    /**
     * 切换到对比模式
     */
    public void switchToCompareMode() {
        // Reloads first, then returns early if the views were unbound or the adapter has not been
        // built yet.
        refreshCars();
        if (mAddView == null || mCompareContainer == null || mDeleteContainer == null || listAdapter == null) {
            return;
        }
        deleteCarIds.clear();
        mAddView.setVisibility(View.VISIBLE);
        mCompareContainer.setVisibility(View.VISIBLE);
        mDeleteContainer.setVisibility(View.GONE);

        // Points the adapter back at selectedCarIds so row icons show the comparison selection
        // again.
        listAdapter.setSelectedIds(selectedCarIds);

        updateActivityCount();

        listAdapter.notifyDataSetChanged();
    }

    /**
     * 切换到编辑模式
     */
    public void switchToDeleteMode() {
        // The related section is hidden before the guard, so it is hidden even when the return
        // below is taken.
        mRcvRelateList.setVisibility(View.GONE);
        mTvRelate.setVisibility(View.GONE);
        if (mAddView == null || mCompareContainer == null || mDeleteContainer == null || listAdapter == null) {
            return;
        }
        mAddView.setVisibility(View.GONE);
        mCompareContainer.setVisibility(View.GONE);
        mDeleteContainer.setVisibility(View.VISIBLE);

        // The adapter now marks rows from deleteCarIds, so icons reflect delete marks instead of
        // the comparison selection.
        listAdapter.setSelectedIds(deleteCarIds);

        listAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the number of listed cars to the host's edit button; does nothing while hostActivity
     * is null.
     */
    public void updateActivityCount() {
        CarCompareActivity carCompareActivity = (CarCompareActivity) hostActivity;
        if (carCompareActivity != null) {
            carCompareActivity.updateEditButton(carSummaries.size());
        }
    }

    /**
     * Removes each listed car from CarDataStore, empties all three id and car lists, clears the
     * model's stored items, puts the host activity in done mode and restores the compare layout.
     */
    private void clearAllCompares() {
        for (CarSummary summary : carSummaries) {
            CarDataStore.getInstance().removeCar(summary.getCarId());
        }
        carSummaries.clear();
        selectedCarIds.clear();
        deleteCarIds.clear();

        model.clearAllItemsFromDataBase();
        ((CarCompareActivity) hostActivity).enterDoneMode();

        mAddView.setVisibility(View.VISIBLE);
        mCompareContainer.setVisibility(View.VISIBLE);
        mDeleteContainer.setVisibility(View.GONE);


        updateCompareState();
        // The adapter is pointed back at selectedCarIds, which is now empty, so no row shows as
        // selected.
        listAdapter.setSelectedIds(selectedCarIds);
        listAdapter.notifyDataSetChanged();
    }


    /**
     * Key passed to the selector screen and used to read the chosen car's JSON back from the
     * result intent.
     */
    private static final String EXTRA_CAR_KEY = "intent_car_key";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only an OK result for the selector's request code; a missing or empty JSON
        // string is ignored.
        if (resultCode == Activity.RESULT_OK
                && CarComparePresenter.requestCode == requestCode) {
            String carJsonStr = data.getStringExtra(EXTRA_CAR_KEY);
            if (!TextUtils.isEmpty(carJsonStr)) {
                // The JSON is parsed into a CarSummary with the shared Gson instance before it is
                // saved.
                CarSummary carSummary = GsonProvider.getGson().fromJson(carJsonStr, CarSummary.class);
                addCompareCar(carSummary);
            }
        }
    }

    /**
     * Saves the car through CompareCarCache as selected while fewer than MAX_COMPARE_COUNT are
     * selected, otherwise as unselected, and then reloads the whole screen through
     * notifyDataChange.
     */
    public void addCompareCar(CarSummary carSummary) {
        if (selectedCarIds != null && selectedCarIds.size() >= MAX_COMPARE_COUNT) {
            CompareCarCache.getInstance().saveCarCompare(carSummary, carSummary.getmSerierId(),
                    carSummary.getmSeriesName(), null, false);

        } else {
            if (selectedCarIds != null)
                CompareCarCache.getInstance().saveCarCompare(carSummary, carSummary.getmSerierId(),
                        carSummary.getmSeriesName(), null, true);
        }
        notifyDataChange();
    }

    /**
     * Callback shape that carries a success flag and a car JSON string.
     */
    public interface ResultCallback {
        void onResult(boolean isSuccess, String carJsonString);
    }


    /**
     * Tag used by the error log in onRequestFail.
     */
    private static final String LOG_TAG = "CarCompareFragment";


}
