/*
 * Drives the tabbed image viewer. It loads photo groups, the serial's price range, paged photo
 * lists, loan information and an advertisement through the shared CarPhotoGroupModel,
 * CarIntroduceModel and AdLoader, and registers each model request with addDisposable. The load,
 * refresh and reload photo-list methods all go through loadPhotoList. After a page arrives,
 * applyPhotoInfo copies page data onto each image, indexOfPhoto locates a photo, and prependImages
 * or appendImages splice pages into the pager adapter's list. The ad callback passes the view only
 * ads that match the requested position, and only while the view can receive them.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.adapter.CarBigImageWithTabsPagerAdapter;
import com.ralvadex.carmodel.bean.CarPhotoBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.model.CarPhotoGroupModel;
import com.ralvadex.carmodel.utils.AdLoader;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.CarBigImageModeWithTabsActivity;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdRequest;

import java.util.List;
import java.util.Map;

public class CarBigImageTabsPresenter extends BasePresenter<CarBigImageModeWithTabsActivity> {

    private final CarPhotoGroupModel photoGroupModel;
    /**
     * Ad position kept by loadAd's callback; buildAdRequest puts the same value into the request's
     * pid, so only ads for the requested position reach the view.
     */
    private final int adPid = 38767;
    private final CarIntroduceModel introduceModel;

    public CarBigImageTabsPresenter(CarBigImageModeWithTabsActivity view) {
        super(view);
        this.photoGroupModel = CarPhotoGroupModel.getsInstance();
        this.introduceModel = CarIntroduceModel.getsInstance();
    }

    /**
     * 加载分组列表
     */
    public void loadPhotoGroups(String url, Map<String, String> params) {
        addDisposable(photoGroupModel.getCarPhotoGroupList(url, ApiUrls.photoGroupListUrl, params, view));
    }

    /**
     * 加载车系报价区间
     */
    public void loadSerialPriceRange(String carId, String serialId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        // carId is the first model argument, while serialId travels in the query parameters.
        addDisposable(photoGroupModel.getSerialPriceRange(carId,ApiUrls.serialPriceRangeUrl, params.getParams(), view));
    }


    /**
     * 加载图集列表
     *
     * @param carId              车型id
     * @param newMajorColor      外观颜色
     * @param newMinorColor      内饰颜色
     * @param selectGroupGroupId 选中的分组
     * @param selectGroupName    类型文本
     * @param selectGroupType    选中的分组typeKey
     */
    public void loadPhotoList(String carId, String newMajorColor, String newMinorColor, String styleId,
                              String selectGroupGroupId, String selectGroupName, String selectGroupType,
                              int pageIndex) {
        // The model builds the filter parameters from the colour, style and group choices; only
        // paging is added here.
        RequestParams2 params = photoGroupModel.getImageRequestParams(newMajorColor, newMinorColor, styleId, selectGroupGroupId, selectGroupName, selectGroupType);
        // A pageIndex of 0 leaves the key out of the request; any other value is sent as given.
        if (pageIndex != 0) {
            params.put("pageIndex", pageIndex);
        }
        // Page size is fixed at 20 for every call.
        params.put("pageSize", 20);

        addDisposable(photoGroupModel.getCarPhotoList(carId, ApiUrls.carImageListUrl, params.params, view));


    }

    /**
     * 刷新图集列表
     *
     * @param carId              车型id
     * @param newMajorColor      外观颜色
     * @param newMinorColor      内饰颜色
     * @param selectGroupGroupId 选中的分组
     * @param selectGroupName    类型文本
     * @param selectGroupType    选中的分组typeKey
     */
    public void refreshPhotoList(String carId, String newMajorColor, String newMinorColor, String styleId, String selectGroupGroupId, String selectGroupName, String selectGroupType, int pageIndex) {

        loadPhotoList(carId, newMajorColor, newMinorColor, styleId,
                selectGroupGroupId, selectGroupName, selectGroupType, pageIndex);
    }

    /**
     * 重新加载图集列表
     *
     * @param carId              车型id
     * @param newMajorColor      外观颜色
     * @param newMinorColor      内饰颜色
     * @param selectGroupGroupId 选中的分组
     * @param selectGroupName    类型文本
     * @param selectGroupType    选中的分组typeKey
     */
    public void reloadPhotoList(String carId, String newMajorColor, String newMinorColor, String styleId, String selectGroupGroupId, String selectGroupName, String selectGroupType, int pageIndex) {

        loadPhotoList(carId, newMajorColor, newMinorColor, styleId,
                selectGroupGroupId, selectGroupName, selectGroupType, pageIndex);
    }


    /**
     * @param images  查找这张图在哪个位置
     */
    public int indexOfPhoto(String photoId, List<CarPhotoBean.ImageBean> images) {
        for (int i = 0; i < images.size(); i++) {
            // Compares as strings, so an id of 123 matches "123"; photoId must not be null.
            // Returns the first match, or -1 when there is none or the list is empty.
            if (photoId.equals(images.get(i).getPhotoId() + "")) {
                return i;
            }
        }
        return -1;
    }


    /**
     * @param carPhotoBean 单个图集的信息，加到图集的每张图片bean中去
     * @return 成功解析并应用
     */
    public Boolean applyPhotoInfo(CarPhotoBean carPhotoBean) {
        // A null bean or a null or empty image list returns false and changes nothing.
        if (carPhotoBean != null &&
                carPhotoBean.getImages() != null &&
                carPhotoBean.getImages().size() > 0) {
            List<CarPhotoBean.ImageBean> images = carPhotoBean.getImages();
            for (int i = 0; i < images.size(); i++) {
                CarPhotoBean.ImageBean image = images.get(i);
                // Each image gets its own copy of photo count, page index and size, album index
                // and count, and group name, so one viewer page can use them without the enclosing
                // bean.
                image.setPhotoCount(carPhotoBean.getPhotoCount());
                image.setPageIndex(carPhotoBean.getPageIndex());
                image.setPageSize(carPhotoBean.getPageSize());
                image.setaIndex(carPhotoBean.getaIndex());
                image.setaCount(carPhotoBean.getaCount());
                image.setGroupName(carPhotoBean.getGroupName());
            }

            return true;
        } else {
            return false;
        }
    }


    public void prependImages(CarBigImageWithTabsPagerAdapter adapter, List<CarPhotoBean.ImageBean> carPhotoBean) {
        List<CarPhotoBean.ImageBean> images = adapter.getImages();
        // The reverse walk with insertion at index 0 keeps the order: [C] with [A, B] prepended
        // becomes [B, C], then [A, B, C].
        for (int i = carPhotoBean.size() - 1; i >= 0; i--) {
            images.add(0,carPhotoBean.get(i));
        }
    }

    public void appendImages(CarBigImageWithTabsPagerAdapter adapter, List<CarPhotoBean.ImageBean> carPhotoBean) {
        adapter.getImages().addAll(carPhotoBean);
    }

    /**
     * 获取智能贷款信息
     */
    public void loadIntelligentLoan(String serialId, String carId, String cityId) {
        addDisposable(introduceModel.getIntelligentLoan(serialId, carId, cityId, -1, view));
    }

    /**
     * 加载广告
     */
    public void loadAd(String carId, String cityId) {
        AdLoader.loadAd(new AdCallback() {
            @Override
            public void onSuccess(int code, List<AdBean> adBeans) {
                // Any code other than 2000, or a null or empty list, drops the whole result.
                if (code != 2000 || adBeans == null || adBeans.size() <= 0) {
                    return;
                }
                for (int i = 0; i < adBeans.size(); i++) {
                    AdBean adBean = adBeans.get(i);
                    // Null entries and ads for other positions are skipped; several matching ads
                    // would each reach the view in list order.
                    if (adBean == null || adBean.getPid() != adPid) {
                        continue;
                    }
                    // The view is checked before each delivery; a null view, or one whose
                    // canReceive is false, gets nothing.
                    if (view != null && view.canReceive()) {
                        view.onRequestSuccess(carId, adBean);
                    }
                }
            }

            @Override
            public void onFailed(int i, String s) {

            }
        }, buildAdRequest(StrUtils.orEmpty(cityId)));
    }

    private AdRequest buildAdRequest(String cityId) {
        AdRequest request = new AdRequest();
        try {
            // pid is set before anything that can throw, so every returned request carries it.
            int channelLocationId = 38767;
            request.pid = channelLocationId;
            // If the config or the city id fails to parse, the catch still returns the request
            // with any later field left at its default; the config is parsed first, so a bad
            // config also leaves cityId unset.
            request.configId = Integer.valueOf(ConfigStrings.getFirstConfig());
            request.cityId = Integer.valueOf(cityId);
        } catch (Exception e) {
        }
        return request;
    }


}
