/*
 * Loads a two-car image comparison and lays it out as one list with a matching tab row: an
 * optional VR row, then paired origin and target rows for exterior, front seats and rear seats.
 * Each section adds its tab only when it produced rows, in the same order as the rows, and the tab
 * text and the row item type are the same tabTitles string. scrollToItemType uses that string to
 * find the first row of a section. getAdapter lazily creates the adapter with one binder per row
 * type.
 */
package carmodel.presenter;

import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.ImageCompareAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.ImageCompareVrAdapter;
import com.ralvadex.carmodel.bean.CarImageParamsCompareBean;
import com.ralvadex.carmodel.bean.CarImageParamsCompareGroupBean;
import com.ralvadex.carmodel.bean.CarImageParamsCompareResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsVRBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageParamsCompareModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.CarImageParamsCompareActivity;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 图文对比参数
 */
public class CarImageParamsComparePresenter extends BasePresenter<CarImageParamsCompareActivity> {
    private MultiTypeAdapter adapter;
    private List items;
    /**
     * Index 0 is VR and 1 to 3 are the sections; each string serves both as tab text and as row
     * item type, which scrollToItemType matches.
     */
    private String[] tabTitles;
    private final CarImageParamsCompareModel model;

    public CarImageParamsComparePresenter(CarImageParamsCompareActivity view) {
        super(view);
        items = new ArrayList();
        tabTitles = new String[]{
                "VR", "外观", "前排", "后排"
        };
        model = CarImageParamsCompareModel.getsInstance();
    }

    public void loadPhotoContrast(String tag, Map<String, String> map) {
        addDisposable(model.getCarPhotoContrast(tag, ApiUrls.photoContrastUrl, map, view));
    }

    /**
     * Sends the origin and target car ids under the parameter names from ApiParams.
     */
    public Map<String, String> buildRequestParams(String originCarId, String targetCarId) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put(ApiParams.originIdParam, originCarId);
        requestParams.put(ApiParams.targetIdParam, targetCarId);
        return requestParams.getParams();
    }

    public void bindResponse(Object responseBean) {
        CarImageParamsCompareResponseBean bean = (CarImageParamsCompareResponseBean) responseBean;
        CarImageParamsCompareGroupBean originGroupBean = bean.getOrigin();
        CarImageParamsCompareGroupBean targetGroupBean = bean.getTarget();
        String vrUrl = bean.getVrUrl();
        items.clear();
        // This call order fixes both the row order and the tab order: VR, exterior, front, rear.
        addVrItem(vrUrl);
        items.addAll(buildCompareItems(originGroupBean.getAppearance(), targetGroupBean.getAppearance(), tabTitles[1]));
        items.addAll(buildCompareItems(originGroupBean.getFront(), targetGroupBean.getFront(), tabTitles[2]));
        items.addAll(buildCompareItems(originGroupBean.getBehind(), targetGroupBean.getBehind(), tabTitles[3]));
        getAdapter().setItems(items);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * 构建VR
     *
     * @param vrUrl
     */
    private void addVrItem(String vrUrl) {
        // A null or empty URL adds neither the VR row nor the VR tab.
        if (!TextUtils.isEmpty(vrUrl)) {
            MultiTypeImageCompareParamsVRBean vrBean = new MultiTypeImageCompareParamsVRBean();
            vrBean.setVrUrl(vrUrl);
            vrBean.setItemType(tabTitles[0]);
            items.add(vrBean);
            addTab(tabTitles[0]);
        }
    }

    /**
     * 添加tab
     *
     * @param tabTitle
     */
    private void addTab(String tabTitle) {
        // Inflates the custom tab layout and writes the title into its text view.
        TabLayout.Tab tabItem = view.mTabLayout
                .newTab()
                .setCustomView(R.layout.carmodel_item_image_params_detail_tab);
        TextView textView = (TextView) tabItem.getCustomView().findViewById(R.id.carmodel_tab_title);
        textView.setText(tabTitle);
        view.mTabLayout.addTab(tabItem);
    }

    /**
     * 构造要对比的数据元素
     *
     * @param originList
     * @param targetList
     * @param itemType
     * @return
     */
    private List buildCompareItems(List<CarImageParamsCompareBean> originList,
                                   List<CarImageParamsCompareBean> targetList,
                                   String itemType) {
        List temp = new ArrayList();
        // A section yields no rows and no tab when either list is null, the sizes differ or both
        // are empty. Example: 3 and 3 give three paired rows; 3 and 2 give none.
        if (originList == null || targetList == null) {
            return temp;
        }
        if (originList.size() != targetList.size()) {
            return temp;
        }
        if (originList.size() <= 0) {
            return temp;
        }
        // Shows the VS header and car names from each list's first element; every non-empty
        // section writes them again.
        view.mCarVsText.setVisibility(View.VISIBLE);
        view.mOriginText.setText(originList.get(0).getCarName());
        view.mTargetText.setText(targetList.get(0).getCarName());
        // Rows pair origin and target by index.
        for (int i = 0; i < originList.size(); i++) {
            MultiTypeImageCompareParamsBean compare = new MultiTypeImageCompareParamsBean();
            compare.setOrigin(originList.get(i));
            compare.setTarget(targetList.get(i));
            compare.setItemType(itemType);
            temp.add(compare);
        }
        addTab(itemType);
        return temp;
    }

    public void clearDisposables() {

    }

    /**
     * Created on first use and then reused; bindResponse calls this, and findItemTypePosition
     * reads the field directly, so it relies on this having run.
     */
    public MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(MultiTypeImageCompareParamsBean.class,
                    new ImageCompareAdapter(view));
            adapter.register(MultiTypeImageCompareParamsVRBean.class,
                    new ImageCompareVrAdapter(view));
        }
        return adapter;
    }

    /**
     * 滚动到指定的元素类别
     *
     * @param itemType
     */
    public void scrollToItemType(String itemType) {
        // -1 means no row has that type, so no scroll happens.
        int position = findItemTypePosition(itemType);
        if (position != -1) {
            view.mRecyclerView.scrollToPosition(position);
        }
    }

    /**
     * 找到指定元素类别的位置
     *
     * @param itemType
     * @return
     */
    private int findItemTypePosition(String itemType) {
        // Returns the index of the first row whose type equals itemType; any row that is not a VR
        // bean is cast to the params bean. itemType must be non-null because equals is called on
        // it.
        int position = -1;
        List<?> data = adapter.getItems();
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item instanceof MultiTypeImageCompareParamsVRBean) {
                String type = ((MultiTypeImageCompareParamsVRBean) item).getItemType();
                if (itemType.equals(type)) {
                    position = i;
                    break;
                }
            } else {
                String type = ((MultiTypeImageCompareParamsBean) item).getItemType();
                if (itemType.equals(type)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }
}
