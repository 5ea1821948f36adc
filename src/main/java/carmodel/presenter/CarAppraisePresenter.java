/*
 * Presenter for the car appraisal fragment. Its load and follow methods pass a token, the view
 * callback and a serial id to SummarizeModel, CarAppraiseModel or CarPublishAppraiseModel, and
 * most register the returned disposable through addDisposable. The rest is local view work. It
 * builds flow-layout tag views, flattens rating and review results into one adapter list, shows
 * toasts for publish status codes and gates topic loading and the publish screen behind login. It
 * also requests ads and forwards those whose pid matches this presenter's slot to the fragment.
 */
package carmodel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ListbyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingAndConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingResultBeen;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarAppraiseModel;
import com.ralvadex.carmodel.model.CarPublishAppraiseModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.AdLoader;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseNewActivity;
import com.ralvadex.carmodel.view.fragment.CarAppraiseFragment;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdRequestBean;

import java.util.List;

public class CarAppraisePresenter extends BasePresenter<CarAppraiseFragment> {
    private HttpResult<String> lastResult;
    /**
     * The same pid is written into the ad request and used to filter the ads that come back, so
     * both stay in step.
     */
    private final int adPid = 38732;
    private SummarizeModel summarizeModel = new SummarizeModel();
    private CarAppraiseModel appraiseModel = new CarAppraiseModel();
    private final CarPublishAppraiseModel publishModel = new CarPublishAppraiseModel();

    public CarAppraisePresenter(CarAppraiseFragment view) {
        super(view);
    }

    public void concernUser(String inputParams, int userId, Activity activity, CarModelView carModelView) {
        this.addDisposable(summarizeModel.concernUser(inputParams,userId,activity,carModelView));
    }

    /**
     * Each tag becomes a freshly inflated item view whose text is the tag string; the fragment's
     * context is used for inflation.
     */
    public TagAdapter2 createTagAdapter(List<String> datas) {
        return new TagAdapter2<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The parent is passed only so the item gets proper layout params; attachToRoot is
                // false because FlowLayout adds the returned view itself.
                View itemView = LayoutInflater.from(view.getContext())
                        .inflate(R.layout.carmodel_view_item_city_choose_flowlayout_item,
                                parent, false);
                TextView title = (TextView) itemView.findViewById(R.id.tv_car_city_item);
                title.setText(s);
                return itemView;
            }

        };
    }
    
    public void loadRating(String token, CarModelView carView ,String serialId){
        this.addDisposable(summarizeModel.getRating(token, carView, serialId));
    }
    
    /**
     * A fixed trailing argument of 10 is always passed to the model, so callers control only page
     * and size.
     */
    public void loadMoreConditions(String token, CarModelView carView, String serialId,int page, int size){
        this.addDisposable(summarizeModel.getListByMoreConditionNoRating(token,carView,serialId,page,size,10));
    }
    
    public void loadMyReviews(String token, CarModelView carView,String serialId,String userId){
        this.addDisposable(summarizeModel.getMyReviews(token,carView,serialId,userId));
    }
    
    public void loadMyApply(String token, CarModelView carView,String serialId){
        this.addDisposable(summarizeModel.getMyApply(token,carView,serialId));
    }
    
    
    public void loadUserTopics(String token, CarModelView carView,String serialId,int state){
        this.addDisposable(summarizeModel.getUserTopicList(token,carView,serialId,state));
    }
    
    public void supportTopic(String token, CarModelView carView ,long postId,int support){
        appraiseModel.supportTopic(token,carView,postId,support);
    }

    /**
     * Appends to the caller's list without clearing it, then hands that whole list to the adapter.
     * Only the first rating result is used, tagged type_id 2. Reviews are tagged type_id 1. When
     * reviews are missing or empty, a placeholder item is added instead, even if a rating was
     * added. Example: an empty list with a rating and 3 reviews ends as [rating, review@1,
     * review@2, review@3].
     */
    public void fillCommentList(List list, RatingAndConditionBeen ratingAndConditionBeen, MultiTypeAdapter adapter) {
        //评分模块
        RatingBeen ratingBeen = ratingAndConditionBeen.ratingBeen;
        if (ratingBeen != null && !CollectionUtils.isEmpty(ratingBeen.result)) {
            RatingResultBeen bean = ratingBeen.result.get(0);
            bean.type_id = 2;
            list.add(bean);
        }
        //点评模块
        ListbyMoreConditionBeen listbyMoreConditionBeen = ratingAndConditionBeen.listbyMoreConditionBeen;
        if (listbyMoreConditionBeen != null && !CollectionUtils.isEmpty(listbyMoreConditionBeen.result)) {
            List<ConditionBeen> result  = listbyMoreConditionBeen.result;
            // Read after the rating is appended, so each review's position equals its index in the
            // final list; with 4 earlier items the first review gets position 4.
            int start =  list.size();
            for (int i = 0; i < result.size(); i++) {
                ConditionBeen conditionBeen = result.get(i);
                conditionBeen.position = (i+start);
                conditionBeen.type_id = 1;
                list.add(conditionBeen);
            }
        }else{
            MultiTypeCarModelCommentEmptyBean bean = new MultiTypeCarModelCommentEmptyBean();
            bean.content = "暂时没有点评哦";
            list.add(bean);
        }

        // Full refresh rather than ranged inserts, because items may have been added both before
        // and after the earlier contents.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();

    }

    /**
     * Status 1, 101 and 102 each show their own toast; any other status shows nothing.
     */
    public void showResultToast(HttpResult<String> basePublishResultBean) {
        int res = basePublishResultBean.status;
        if (1 == res) {
            ToastUtils.show("success");
        }
        if (101 == res) {
            ToastUtils.show("已经点过");
        }
        if (102 == res) {
            ToastUtils.show("未登录");
        }
    }



    public void loadTopicByCar(Activity activity, String serialId,CarModelView carModelView,int type) {

        // The topic request is sent only when the router's login check returns true; otherwise
        // nothing is loaded.
        if (CarModuleRouter.checkLoginOrGuide(activity)) {
            addDisposable(publishModel.topicGetByCar(serialId,carModelView,type));
        }
    }

    /**
     * An empty serial id does nothing. A logged-in user goes straight to the publish screen.
     * Otherwise a login dialog is shown and the screen opens only if login state is true when the
     * dialog's result arrives. If the dialog observable is null, nothing happens. Dialog errors
     * are ignored.
     */
    public void openPublish(Activity activity, CarAppraiseFragment fragment, String serialId, String serialName) {
        if (!TextUtils.isEmpty(serialId)) {
            if (!CarModuleRouter.isLoggedIn()) {
                io.reactivex.Observable<Intent> observable = CarModuleRouter.showGoLoginDialogForResult(activity);
                if (observable != null) {
                    observable.subscribe(new ResultObserver() {
                        @Override
                        public void handleSuccess(Object o) {
                            onLoginResult((Intent) o);
                        }

                        // Login is checked again through the router rather than read from the
                        // returned intent, so a cancelled dialog does not open the publish screen.
                        public void onLoginResult(Intent intent) {
                            if (CarModuleRouter.isLoggedIn()) {
                                CarPublishAppraiseNewActivity.startFromFragment(activity, fragment, serialId, serialName);
                            }
                        }

                        @Override
                        public void handleError(Throwable e) {

                        }
                    });
                }
                // Returning here keeps the publish screen from opening before the login dialog
                // resolves.
                return;
            }
            CarPublishAppraiseNewActivity.startFromFragment(activity, fragment, serialId, serialName);
        }
    }



    /**
     * Only result code 2000 with a non-empty list is processed. Every ad whose pid equals adPid is
     * delivered, so several matching ads produce several onRequestSuccess calls. Failures are
     * ignored.
     */
    public void loadAd(final String adUrl, String serialId) {
        AdLoader.loadAd(new AdCallback() {
            @Override
            public void onAdLoaded(int code, List<AdBean> ads) {
                if (code != 2000 || ads == null || ads.size() <= 0) {
                    return;
                }
                for (int i = 0; i < ads.size(); i++) {
                    AdBean adBean = ads.get(i);
                    // The view and canReceive are checked again for each ad, so delivery stops
                    // once the fragment can no longer take results.
                    if (adBean != null && adBean.getPid() == adPid && view != null && view.canReceive()) {
                        view.onRequestSuccess(adUrl, adBean);
                    }
                }

            }

            @Override
            public void onAdFailed(int errorCode, String msg) {

            }
        }, buildAdRequest(StrUtils.orEmpty(serialId)));
    }

    /**
     * The pid is set first, so it is always present. The config id and serial id are parsed in
     * order, and any exception stops the remaining assignments and is swallowed. Example: serialId
     * "abc" leaves pid and configId set but serialId as constructed. A failing config id also
     * skips the serial id.
     */
    private AdRequestBean buildAdRequest(String serialId) {
        AdRequestBean ssp = new AdRequestBean();
        try {
            ssp.pid = adPid;
            ssp.configId = Integer.valueOf(ConfigStrings.getFirstConfig());
            ssp.serialId = Integer.valueOf(serialId);
        } catch (Exception e) {
        }
        return ssp;
    }
}
