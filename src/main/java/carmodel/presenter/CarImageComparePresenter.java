/*
 * Drives a two-slot car cover comparison: it reads the stored comparison cars from the model,
 * switches each slot of the fragment between its empty and content views, and requests cover
 * images with a tag that says which slot or slots the reply fills. onImageResult takes that tag
 * and the reply list and binds name, photo and a has-photo flag per slot. carIds mirrors the shown
 * cars in slot order; onActivityResult swaps one slot's car, openCompare needs both slots filled
 * with photos, and refreshCompareState reloads only when the stored list no longer matches carIds.
 */
package carmodel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ralvadex.carmodel.bean.CarCoverImageBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarCompareModel;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;
import com.ralvadex.carmodel.view.activity.CarImageParamsCompareActivity;
import com.ralvadex.carmodel.view.fragment.CarImageCompareFragment;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图库对比
 */
public class CarImageComparePresenter extends BasePresenter<CarImageCompareFragment> {
    /**
     * Index 0 is the first slot and index 1 the second; openCompare, onActivityResult and
     * refreshCompareState all rely on that order.
     */
    private List<String> carIds = new ArrayList<>();//选中车的ids
    /**
     * Request codes that onActivityResult matches to decide which slot the picked car replaces.
     */
    public static int REQUEST_CODE_FIRST = 1111;
    public static int REQUEST_CODE_SECOND = 1112;
    /**
     * Start true and are set by bindFirstCover and bindSecondCover; openCompare needs both true
     * before it opens the parameter comparison.
     */
    public boolean firstHasPhoto = true;
    public boolean secondHasPhoto = true;
    private final CarCompareModel model;

    public CarImageComparePresenter(CarImageCompareFragment view) {
        super(view);
        model = CarCompareModel.getsInstance();
    }

    /**
     * 查询所有对比车款
     */
    public ArrayList<CarSummary> queryCompareCars() {
        // The false argument is passed to the model unchanged; null or empty results are handled
        // by the callers.
        return model.queryAllCompares(false);
    }

    /**
     * 加载对比
     */
    public void loadCompareImages() {
        // Two or more stored cars fill both slots with the first two only; exactly one fills the
        // first slot and empties the second; null or empty empties both and clears carIds.
        ArrayList<CarSummary> summaries = queryCompareCars();
        if (summaries != null) {
            if (summaries.size() >= 2) {
                // Slots switch to their content views before the reply arrives; the bind methods
                // show them again once data is set.
                showBothCars();
                loadTwoCars(summaries);
            } else if (summaries.size() == 1) {
                showFirstContent();
                showSecondEmpty();
                loadOneCar(summaries);
            } else {
                showNoCars();
            }
        } else {
            showNoCars();
        }
    }

    /**
     * 请求两个车的图片
     *
     * @param summaries
     */
    private void loadTwoCars(ArrayList<CarSummary> summaries) {
        CarSummary carSummary0 = summaries.get(0);
        CarSummary carSummary1 = summaries.get(1);
        // Cleared first so carIds holds exactly these two ids in slot order.
        carIds.clear();
        carIds.add(carSummary0.getCarId());
        carIds.add(carSummary1.getCarId());
        // The ALL tag makes onImageResult bind only when the reply has exactly two elements.
        requestImages("S_TAG_GET_ALL_IMAGE", carIds);
    }

    /**
     * 请求一个车的图片
     *
     * @param summaries
     */
    private void loadOneCar(ArrayList<CarSummary> summaries) {
        CarSummary carSummary0 = summaries.get(0);
        carIds.clear();
        carIds.add(carSummary0.getCarId());
        requestImages("S_TAG_GET_FIRST_IMAGE", carIds);
    }

    /**
     * 请求图片
     *
     * @param carIds
     */
    private void requestImages(String tag, List<String> carIds) {
        // An empty or null list sends no request.
        if (carIds == null || carIds.size() <= 0) return;
        StringBuilder carIdString = new StringBuilder();
        // Joins ids with commas, e.g. ["12","34"] becomes "12,34", sent as one carId parameter.
        for (int i = 0; i < carIds.size(); i++) {
            if (i == 0) {
                carIdString.append(carIds.get(i));
            } else {
                carIdString.append(",").append(carIds.get(i));
            }
        }
        requestCoverImage(tag, carIdString.toString());
    }

    /**
     * 请求车的图片
     *
     * @param tag
     * @param carIds
     */
    public void requestCoverImage(String tag, String carIds) {
        // The returned subscription is registered through addDisposable, and the fragment is
        // handed to the model along with the tag.
        addDisposable(model.getCarCoverImage(tag, ApiUrls.carCoverImageUrl, buildCarIdParams(carIds).getParams(), view));
    }

    public RequestParams2 buildCarIdParams(String carId) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("carId", carId);
        return requestParams;
    }

    /**
     * 显示两辆车的信息
     */
    private void showBothCars() {
        showFirstContent();
        showSecondContent();
    }

    /**
     * 显示没有选中车的状态
     */
    private void showNoCars() {
        // Clearing carIds makes openCompare refuse and makes refreshCompareState treat the screen
        // as having no cars.
        carIds.clear();
        showFirstEmpty();
        showSecondEmpty();
    }

    /**
     * 显示第一个空位
     */
    private void showFirstEmpty() {
        view.mFirstEmpty.setVisibility(View.VISIBLE);
        view.mFirstImageContent.setVisibility(View.GONE);
    }

    /**
     * 显示第一个位置内容
     */
    private void showFirstContent() {
        view.mFirstEmpty.setVisibility(View.GONE);
        view.mFirstImageContent.setVisibility(View.VISIBLE);
    }

    /**
     * 显示第二个位置显示空
     */
    private void showSecondEmpty() {
        view.mSecondEmpty.setVisibility(View.VISIBLE);
        view.mSecondImageContent.setVisibility(View.GONE);
    }

    /**
     * 显示第二个位置内容
     */
    private void showSecondContent() {
        view.mSecondEmpty.setVisibility(View.GONE);
        view.mSecondImageContent.setVisibility(View.VISIBLE);
    }

    /**
     * 添加车
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are handled; the extra holds a CarSummary as JSON, parsed with
        // Gson.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_FIRST) {
                String carIdString = data.getStringExtra(CarCompareActivity.PARAMS_KEY);
                if (!TextUtils.isEmpty(carIdString)) {
                    CarSummary carSummary = GsonProvider.getGson().fromJson(carIdString, CarSummary.class);
                    // Replacing the first slot: the old id is removed from the model's store and
                    // from the list, then the new id goes to index 0. Example: ["A","B"] picking C
                    // removes A, giving ["B"], then ["C","B"].
                    if (carIds.size() >= 1) {
                        model.removeBrandTypeAndCompDao(carIds.get(0));
                        carIds.remove(0);
                    }
                    carIds.add(0, carSummary.getCarId());
                    // The new summary is passed to the model under the name "CarCompareFragment"
                    // before only this slot's image is requested.
                    model.notifyItemDataAdd("CarCompareFragment", carSummary);
                    requestFirstImage(carSummary.getCarId());
                }

            } else if (requestCode == REQUEST_CODE_SECOND) {
                String carIdString = data.getStringExtra(CarCompareActivity.PARAMS_KEY);
                if (!TextUtils.isEmpty(carIdString)) {
                    CarSummary carSummary = GsonProvider.getGson().fromJson(carIdString, CarSummary.class);
                    // The second slot is replaced only when two ids exist; otherwise the new id is
                    // just appended. Example: ["A"] picking C gives ["A","C"]; ["A","B"] removes
                    // B, then gives ["A","C"].
                    if (carIds.size() >= 2) {
                        model.removeBrandTypeAndCompDao(carIds.get(1));
                        carIds.remove(1);
                    }
                    carIds.add(carSummary.getCarId());
                    model.notifyItemDataAdd("CarCompareFragment", carSummary);
                    requestSecondImage(carSummary.getCarId());
                }
            }
        }
    }

    /**
     * 请求第一张图片
     *
     * @param carId
     */
    private void requestFirstImage(String carId) {
        // A local list shadows the field, so requesting one slot's image leaves carIds untouched.
        List<String> carIds = new ArrayList<>();
        carIds.add(carId);
        requestImages("S_TAG_GET_FIRST_IMAGE", carIds);
    }

    /**
     * 请求第二张图片
     *
     * @param carId
     */
    private void requestSecondImage(String carId) {
        List<String> carIds = new ArrayList<>();
        carIds.add(carId);
        requestImages("S_TAG_GET_SECOND_IMAGE", carIds);
    }

    /**
     * Routes the raw reply list by tag: FIRST and SECOND bind element 0 when there is at least
     * one; ALL binds only when there are exactly two, otherwise nothing changes. Other tags are
     * ignored.
     */
    public void onImageResult(String tag, Object data) {
        List carList = (List) data;
        switch (tag) {
            case "S_TAG_GET_FIRST_IMAGE": {
                if (carList != null && carList.size() >= 1) {
                    bindFirstCover((CarCoverImageBean) carList.get(0));
                }
                break;
            }
            case "S_TAG_GET_SECOND_IMAGE": {
                if (carList != null && carList.size() >= 1) {
                    bindSecondCover((CarCoverImageBean) carList.get(0));
                }
                break;
            }
            case "S_TAG_GET_ALL_IMAGE": {
                if (carList != null && carList.size() == 2) {
                    bindBothCovers(carList);
                }
                break;
            }
        }
    }

    /**
     * 绑定第一张图片的数据
     */
    private void bindFirstCover(CarCoverImageBean carCoverImageBean) {
        // Sets the slot's flag and shows either the photo, loaded with 16dp rounded corners, or
        // the no-image view; the slot content is shown at the end either way.
        view.mFirstCarInfo.setText(carCoverImageBean.getCarName());
        if (carCoverImageBean.isPhotoEmpty()) {
            view.mFirstImage.setVisibility(View.GONE);
            view.mFirstNoImage.setVisibility(View.VISIBLE);
            firstHasPhoto = false;
        } else {
            firstHasPhoto = true;
            view.mFirstNoImage.setVisibility(View.GONE);
            view.mFirstImage.setVisibility(View.VISIBLE);
            ImageLoader3
                    .load(carCoverImageBean.getPhotoUrl())
                    .circle(false)
                    .roundCorner(CommonUtils.dpToPx(16.0F))
                    .into(view.mFirstImage);
        }
        showFirstContent();
    }

    /**
     * 绑定第二张图片的数据
     */
    private void bindSecondCover(CarCoverImageBean carCoverImageBean) {
        view.mSecondCarInfo.setText(carCoverImageBean.getCarName());
        if (carCoverImageBean.isPhotoEmpty()) {
            view.mSecondImage.setVisibility(View.GONE);
            view.mSecondNoImage.setVisibility(View.VISIBLE);
            secondHasPhoto = false;
        } else {
            secondHasPhoto = true;
            view.mSecondNoImage.setVisibility(View.GONE);
            view.mSecondImage.setVisibility(View.VISIBLE);
            ImageLoader3
                    .load(carCoverImageBean.getPhotoUrl())
                    .circle(false)
                    .roundCorner(CommonUtils.dpToPx(16.0F))
                    .into(view.mSecondImage);
        }
        showSecondContent();
    }

    /**
     * 绑定图片
     *
     * @param carList
     */
    private void bindBothCovers(List<CarCoverImageBean> carList) {
        // Element 0 fills the first slot and element 1 the second.
        bindFirstCover(carList.get(0));
        bindSecondCover(carList.get(1));
    }

    /**
     * 开始图文对比参数
     */
    public void openCompare() {
        // Fewer than two ids and a missing photo in either slot both end in the same toast.
        if (carIds.size() >= 2) {
            if (secondHasPhoto && firstHasPhoto) {
                EventorUtils2.trackClick("jiaruduibi");
                // Passes the first and second slot ids in that order.
                view.startActivity(CarImageParamsCompareActivity.newIntent(view.getContext(), carIds.get(0), carIds.get(1)));
            } else {
                ToastUtils.show("需要对比两个有图片的车款");
            }
        } else {
            ToastUtils.show("需要对比两个有图片的车款");
        }
    }

    /**
     * 如果图文对比参数发现车款有改变那么就加载新的图片
     */
    public void refreshCompareState() {
        // Reloads only when the stored cars differ from carIds. With two ids, order is ignored:
        // carIds ["A","B"] and stored ["B","A"] cause no reload, while stored ["A","C"] does. A
        // carIds size above two matches no branch and does nothing.
        ArrayList<CarSummary> summaries = queryCompareCars();
        if (carIds.size() == 0) {
            if (summaries != null && summaries.size() > 0) {
                loadCompareImages();
            }
        } else if (carIds.size() == 1) {
            if (summaries != null) {
                if (summaries.size() == 1) {
                    // One shown car reloads when the stored single id differs or the stored count
                    // is not one.
                    if (!summaries.get(0).getCarId().equals(carIds.get(0))) {
                        loadCompareImages();
                    }
                } else {
                    loadCompareImages();
                }
            } else {
                loadCompareImages();
            }
        } else if (carIds.size() == 2) {
            if (summaries != null) {
                if (summaries.size() < 2) {
                    loadCompareImages();
                } else {
                    String carId0 = summaries.get(0).getCarId();
                    String carId1 = summaries.get(1).getCarId();
                    if (!(carIds.contains(carId0) && carIds.contains(carId1))) loadCompareImages();
                }
            } else {
                loadCompareImages();
            }
        }
    }
}
