/*
 * Backs the activity version of the car description detail screen. loadAllData asks
 * CarDescriptionListModel to fetch the description for the view, and fillItems turns the result
 * into a flat row list. Vote and follow actions go out through the models, with their disposables
 * registered via addDisposable. fillItems must run before updateVote, because it stores the
 * description whose dynamic data holds the vote count. The static voteParams builds the vote form
 * for both this presenter and DescriptionDetailPresenter.
 */
package carmodel.presenter;

import android.app.Activity;

import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionDetailStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailCarFeatureItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDescriptionListModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.UserInfoUtils;
import com.ralvadex.carmodel.view.activity.CarDescriptionListDetailActivity;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述:车型列表详情Presenter
 */

public class DescriptionListPresenter extends BasePresenter<CarDescriptionListDetailActivity> {
    /**
     * Row list handed out live by getItems. fillItems clears and refills it in place, so any
     * holder of the reference sees the new rows.
     */
    private List<IBaseBean> items;
    private CarDescriptionDetailResponseBean descriptionDetail;

    private final CarDescriptionListModel listModel;
    private final SummarizeModel summarizeModel;

    public DescriptionListPresenter(CarDescriptionListDetailActivity view) {
        super(view);
        items = new ArrayList<>();
        listModel = CarDescriptionListModel.getsInstance();
        summarizeModel = new SummarizeModel();
    }


    /**
     * 获取描述列表详情
     */
    public void loadAllData(String descriptionId, String eids) {
        listModel.getAllData(descriptionId,eids, this.view);
    }

    /**
     * 关注用户
     *
     * @param memberId
     * @param context
     * @param isConcern
     */
    public void followUser(String memberId, Activity context, int isConcern) {
        // memberId and isConcern go straight to SummarizeModel.concernUser, together with the
        // activity and the view.
        addDisposable(summarizeModel.concernUser(memberId, isConcern, context, this.view));
    }

    public void fillItems(CarDescriptionDetailResponseBean descriptionDetailResponseBean) {
        // Rows are rebuilt from scratch on each call. The detail is stored only after the rows are
        // built, so a detail with null content throws before it replaces the stored one, leaving
        // the list already cleared.
        getItems().clear();
        addDescriptionItems(descriptionDetailResponseBean);
        setDescriptionDetail(descriptionDetailResponseBean);
    }

    private void addDescriptionItems(CarDescriptionDetailResponseBean descriptionDetail) {
        MultiTypeCarListDetailItemBean headerBean = new MultiTypeCarListDetailItemBean();
        headerBean.descriptionDetailResponseBean = descriptionDetail;
        getItems().add(headerBean);

        // Adds a header row, then a remark row and a car-info row per entry, so 2 entries give 5
        // rows. A null or empty list leaves only the header.
        List<CarDescriptionDetailResponseBean.ContentBean.ListBean> list = descriptionDetail.getContent().getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CarDescriptionDetailResponseBean.ContentBean.ListBean bean = list.get(i);
                MultiTypeCarListDetailCarFeatureItemBean featureItemBean = new MultiTypeCarListDetailCarFeatureItemBean();
                MultiTypeCarDescriptionDetailStyleBean styleBean = new MultiTypeCarDescriptionDetailStyleBean();
                String remark = bean.getRemark();
                CarModelCommonStyleBean carInfo = bean.getCarInfo();

                featureItemBean.remark = remark;
                styleBean.carInfo = carInfo;

                getItems().add(featureItemBean);
                getItems().add(styleBean);
            }
        }
    }

    /**
     * 获取列表数据
     */
    public List<IBaseBean> getItems() {
        return items;
    }

    public CarDescriptionDetailResponseBean getDescriptionDetail() {
        return descriptionDetail;
    }

    private void setDescriptionDetail(CarDescriptionDetailResponseBean descriptionDetail) {
        this.descriptionDetail = descriptionDetail;
    }

    public void submitVote(String reviewId, int bizId, int bizType, int estimate, String authorId) {
        // The model posts the voteParams form to ApiUrls.estimateSetCopyUrl for reviewId. Local
        // counts change only through updateVote.
        addDisposable(listModel.setPraiseAndTread(reviewId, ApiUrls.estimateSetCopyUrl, voteParams(bizId, bizType, estimate, authorId), this.view));
    }

    /**
     * The report vote's form, also sent by DescriptionDetailPresenter. occurTime is epoch
     * milliseconds from the device clock. estimate is passed through unchanged.
     */
    static Map<String, String> voteParams(int bizId, int bizType, int estimate, String authorId) {
        // userId and UserName are read from UserInfoUtils at call time, and the client value is
        // fixed at 3.
        RequestParams2 params = new RequestParams2();
        params.put(ApiParams.bizIdParam, bizId);
        params.put(ApiParams.bizTypeParam, bizType);
        params.put("userId", UserInfoUtils.getAccountType());
        params.put("UserName", UserInfoUtils.getUserPhone());
        params.put(ApiParams.clientParam, 3);
        params.put(ApiParams.estimateParam, estimate);
        params.put(ApiParams.occurTimeCamelParam, System.currentTimeMillis());
        params.put(ApiParams.authorIdParam, authorId);
        return params.getParams();
    }

    /**
     * 更新本地点赞数量
     */
    public void updateVote(boolean agree) {
        // Reads the detail stored by fillItems. Agreeing sets voteUp and adds one; disagreeing
        // clears it and subtracts one, so ups 4 becomes 5 or 3. A missing dynamic-data block
        // changes nothing.
        CarDescriptionDetailResponseBean.DynamicData dynamicData = getDescriptionDetail().getDynamicData();
        if (dynamicData != null) {
            int ups = dynamicData.getUps();
            if (agree) {
                dynamicData.setVoteUp(true);
                ups = ups + 1;
            } else {
                dynamicData.setVoteUp(false);
                ups = ups - 1;
            }
            dynamicData.setUps(ups);
        }
    }
}
