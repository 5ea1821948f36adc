/*
 * Turns album responses into a flat list of typed rows for a MultiTypeAdapter: the model fetches a
 * page of image groups, then bindImages adds an optional VR header and group rows to the shared
 * items list and refreshes the adapter. The fragment reads that same list through getItems, so
 * rows persist between calls unless bindImages is told to reset them.
 */
package carmodel.presenter;

import android.text.TextUtils;

import com.ralvadex.carmodel.bean.CarRelatedImageBean;
import com.ralvadex.carmodel.bean.CarRelatedImageGroupBean;
import com.ralvadex.carmodel.bean.CarRelatedImageResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeGraphImageGroupItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupHeaderTextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageHeaderVrBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeOfficialImageGroupItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageVideoVRModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.fragment.CarImageDetailFragment;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

import java.util.List;

public class CarImageDetailPresenter extends BasePresenter<CarImageDetailFragment> {
    /**
     * The one list all rows are added to; it is cleared only when bindImages gets isFilter true,
     * so other calls append after existing rows.
     */
    private Items items = new Items();
    CarImageVideoVRModel model;

    public CarImageDetailPresenter(CarImageDetailFragment view) {
        super(view);
        model = CarImageVideoVRModel.getsInstance();
    }

    /**
     * 请求相关图片的数据
     *
     * @param tag
     */
    public void loadImageList(String tag, RequestParams2 requestParams, boolean clearData) {
        // The subscription is registered through addDisposable; the fragment is handed to the
        // model with the tag.
        addDisposable(model.getCarRelatedImageList(tag, ApiUrls.albumPhotoListUrl, requestParams.getParams(), view));
    }

    public RequestParams2 buildImageParams(String carId, int albumCategoryType, String equId) {
        return model.getImageRequestParams(carId, albumCategoryType, equId);
    }

    public RequestParams2 buildImageParamsWithStyle(String carId, int albumCategoryType, String styleId, String equalCarId) {
        // Builds the same parameters as buildImageParams, with equalCarId in the equId position,
        // then adds styleId.
        return model.getImageRequestParams(carId, albumCategoryType, equalCarId).put("styleId", styleId);
    }

    /**
     * 获取列表数据
     */
    public Items getItems() {
        return items;
    }

    /**
     * 加载图片
     */
    public void bindImages(CarRelatedImageResponseBean data, String albumCategoryType, boolean isFilter, MultiTypeAdapter adapter, boolean isTag) {
        // With isFilter the list is reset, and a VR header goes to index 0 only for the outward or
        // front interior category when its pano URL is non-empty; isTag is passed to setIsFliter.
        if (isFilter) {
            getItems().clear();
            if ("Image_Outward".equalsIgnoreCase(albumCategoryType)) {
                if (!TextUtils.isEmpty(data.panoOutUrl)) {
                    MultiTypeImageHeaderVrBean bean = new MultiTypeImageHeaderVrBean();
                    bean.setIsFliter(isTag);
                    bean.setUrl(data.panoOutUrl);
                    getItems().add(0, bean);
                    bean.setIsInner(false);
                }
            }
            if ("Image_Inner_front".equalsIgnoreCase(albumCategoryType)) {
                if (!TextUtils.isEmpty(data.panoInnerUrl)) {
                    MultiTypeImageHeaderVrBean bean = new MultiTypeImageHeaderVrBean();
                    bean.setIsFliter(isTag);
                    bean.setIsInner(true);
                    bean.setUrl(data.panoInnerUrl);
                    getItems().add(0, bean);
                }
            }
        }
        // Outward, front, behind and graphic categories all use addGroups and official uses
        // addOfficialGroups; any other category adds nothing but the adapter is still notified.
        if ("Image_Outward".equalsIgnoreCase(albumCategoryType) ||
                "Image_Inner_front".equalsIgnoreCase(albumCategoryType) ||
                "Image_Inner_behind".equalsIgnoreCase(albumCategoryType)) {
            addGroups(albumCategoryType, data);
        } else if ("Image_Graphic".equalsIgnoreCase(albumCategoryType)) {
            addGroups(albumCategoryType, data);
        } else if ("Image_Official".equalsIgnoreCase(albumCategoryType)) {
            addOfficialGroups(data);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 官方图组
     */
    private void addOfficialGroups(CarRelatedImageResponseBean data) {
        // Each group yields a header row and one item row carrying the whole group; a null album
        // name becomes an empty header via orEmpty.
        List<CarRelatedImageGroupBean> listGroup = data.getList();
        for (int i = 0; i < listGroup.size(); i++) {
            CarRelatedImageGroupBean groupBean = listGroup.get(i);
            MultiTypeImageGroupHeaderTextBean multiTypeBean = new MultiTypeImageGroupHeaderTextBean();
            MultiTypeOfficialImageGroupItemBean groupItemBean = new MultiTypeOfficialImageGroupItemBean();
            multiTypeBean.setHeader(StrUtils.orEmpty(groupBean.getAlbumName()));
            groupItemBean.setCarRelatedImageBean(groupBean);
            getItems().add(multiTypeBean);
            getItems().add(groupItemBean);
        }
    }

    /**
     * 图解图组
     */
    private void addGraphicGroups(CarRelatedImageResponseBean data) {
        // One row per group, with no header rows.
        List<CarRelatedImageGroupBean> listGroup = data.getList();
        for (int i = 0; i < listGroup.size(); i++) {
            MultiTypeGraphImageGroupItemBean itemBean = new MultiTypeGraphImageGroupItemBean();
            itemBean.setCarRelatedImageBean(listGroup.get(i));
            getItems().add(itemBean);
        }
    }

    /**
     * 添加图组
     *
     * @param data
     */
    private void addGroups(String tag, CarRelatedImageResponseBean data) {
        // Each group yields a header row followed by one row per image; a group with no images
        // gives a header only. Example: A with 2 images and B with none gives header A, image,
        // image, header B.
        List<CarRelatedImageGroupBean> listGroup = data.getList();
        if (listGroup != null && listGroup.size() > 0) {
            for (int i = 0; i < listGroup.size(); i++) {
                CarRelatedImageGroupBean groupBean = listGroup.get(i);
                MultiTypeImageGroupHeaderTextBean multiTypeBean = new MultiTypeImageGroupHeaderTextBean();
                multiTypeBean.setHeader(groupBean.getAlbumName());
                getItems().add(multiTypeBean);
                if (groupBean != null && groupBean.getList() != null && groupBean.getList().size() > 0) {
                    List<CarRelatedImageBean> listImage = groupBean.getList();
                    for (int j = 0; j < listImage.size(); j++) {
                        MultiTypeImageGroupItemBean itemBean = new MultiTypeImageGroupItemBean();
                        itemBean.setCarRelatedImageBean(listImage.get(j));
                        getItems().add(itemBean);
                    }
                }
            }
        }
    }
}
