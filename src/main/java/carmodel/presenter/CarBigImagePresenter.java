/*
 * Loads the related big-image list for the full-screen image viewer and keeps that list in step
 * with the pager. The load, refresh and request methods all build the same request and pass it to
 * the shared CarImageVideoVRModel, registering the returned handle with addDisposable. When a
 * response arrives, applyAlbumInfo stamps album data onto each image, indexOfPhoto finds a photo's
 * position, and prependImages or appendImages splice new pages into the list held by the pager
 * adapter.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.adapter.CarBigImagePagerAdapter;
import com.ralvadex.carmodel.bean.CarRelatedBigImageBean;
import com.ralvadex.carmodel.bean.CarRelatedBigImageResponseBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageVideoVRModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.CarBigImageModeActivity;

import java.util.List;
import java.util.Map;

public class CarBigImagePresenter extends BasePresenter<CarBigImageModeActivity> {

    private final CarImageVideoVRModel model;

    public CarBigImagePresenter(CarBigImageModeActivity view) {
        super(view);
        this.model = CarImageVideoVRModel.getsInstance();
    }

    /**
     * 加载图集列表
     */
    public void loadRelatedList(String url, Map<String, String> params) {
        addDisposable(model.getCarRelatedBigImageList(url, ApiUrls.photoListUrl, params, view));
    }


    /**
     * @param images  查找这张图在哪个位置
     */
    public int indexOfPhoto(String photoId, List<CarRelatedBigImageBean> images) {
        for (int i = 0; i < images.size(); i++) {
            // getPhotoId() + "" turns the id into a String, so an id of 123 matches photoId "123";
            // photoId must not be null or equals throws.
            if (photoId.equals(images.get(i).getPhotoId() + "")) {
                return i;
            }
        }
        // No match, including an empty list, gives -1.
        return -1;
    }


    /**
     * @param carRelatedBigImageResponseBean 单个图集的信息，加到图集的每张图片bean中去
     * @return 成功解析并应用
     */
    public Boolean applyAlbumInfo(CarRelatedBigImageResponseBean carRelatedBigImageResponseBean) {
        // A null response, a null list or an empty list returns false and changes no image.
        if (carRelatedBigImageResponseBean != null &&
                carRelatedBigImageResponseBean.getList() != null &&
                carRelatedBigImageResponseBean.getList().size() > 0) {
            List<CarRelatedBigImageBean> images = carRelatedBigImageResponseBean.getList();
            for (int i = 0; i < images.size(); i++) {
                CarRelatedBigImageBean image = images.get(i);
                // Each image gets its own copy of the album index, page index, album count and
                // count, so one viewer page can show its position without the response bean.
                image.setCurrentAlbumIndexInTotalAlbum(carRelatedBigImageResponseBean.getAlbumIndex());
                image.setPageIndex(carRelatedBigImageResponseBean.getPageIndex());
                image.setTotalAlbumCount(carRelatedBigImageResponseBean.getAlbumCount());
                image.setCount(carRelatedBigImageResponseBean.getCount());
            }

            return true;
        } else {
            return false;
        }
    }


    public void loadRelatedImages(String serialId, String styleId, int pageIndex, int aIndex) {

        requestRelatedImages(serialId, styleId, pageIndex, aIndex);
    }


    private void requestRelatedImages(String serialId, String styleId, int pageIndex, int aIndex) {
        RequestParams2 params2 = new RequestParams2();
        params2.put(ApiParams.modelIdPascalParam, styleId);

        params2.put(ApiParams.pageIndexPascalParam, pageIndex);

        params2.put(ApiParams.albumIndexParam, aIndex);

        // Version and page size are fixed, so only style id, page index and album index change
        // between calls.
        params2.put("version", "1.2");

        params2.put("pagesize", 9999);
        // serialId is passed as the url argument of loadRelatedList.
        loadRelatedList(serialId, params2.getParams());
    }


    public void refreshRelatedImages(String serialId, String styleId, int pageIndex, int aIndex) {

        requestRelatedImages(serialId, styleId, pageIndex, aIndex);
    }


    public void prependImages(CarBigImagePagerAdapter adapter, List<CarRelatedBigImageBean> carPhotoBean) {
        List<CarRelatedBigImageBean> images = adapter.getImages();
        // Walking backwards and inserting at index 0 keeps the new images in order: with [C] held
        // and [A, B] prepended, B goes in first giving [B, C], then A gives [A, B, C].
        for (int i = carPhotoBean.size() - 1; i >= 0; i--) {
            images.add(0,carPhotoBean.get(i));
        }
    }

    public void appendImages(CarBigImagePagerAdapter adapter, List<CarRelatedBigImageBean> carPhotoBean) {
        // Changes the adapter's list in place.
        adapter.getImages().addAll(carPhotoBean);
    }
}
