/*
 * Loads news items and supporting content for a car series through SummarizeModel, follows or
 * unfollows users, and fetches ads for a single placement. Each model call receives the fragment
 * view and returns a Disposable that is handed to addDisposable, so the base presenter holds it.
 * Ads go through AdLoader with a request from buildAdRequest. Beans with the matching pid are
 * turned into CarSummarizeDetailBean.Infos items by deliverAdInfo and pushed to the view under the
 * caller's position key. The last bean delivered is kept for getAdBean.
 */
package carmodel.presenter;

import android.app.Activity;

import com.ralvadex.carmodel.bean.CarSummarizeDetailBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.AdLoader;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceNewsSecondTabFragment;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdRequest;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarModelNewsPresenter extends BasePresenter<CarModelIntroduceNewsSecondTabFragment> {
    private SummarizeModel summarizeModel;
    /**
     * Last bean passed to deliverAdInfo; when one response holds several matching beans, each is
     * delivered in turn and this ends up holding the last one.
     */
    private AdBean adBean;
    public CarModelNewsPresenter(CarModelIntroduceNewsSecondTabFragment carModelIntroduceFragment) {
        super(carModelIntroduceFragment);
        summarizeModel = new SummarizeModel();
    }

    /**
     * 获取资讯数据
     */
    public void loadNewsInfo(String id, int nextIndex, int pageSize, double lat, double lng,
                             String city, String key, int infoType) {
        Disposable disposable = summarizeModel.geNewsInfoForId(id, nextIndex, pageSize, lat,
                lng, city, key, infoType, view);
        addDisposable(disposable);
    }

    /**
     * 助力内容加载
     */
    public void loadSupportContent(String seriesId,int nextIndex, int pageSize,String cityId, int type,String shareUrl) {
        Disposable disposable = summarizeModel.supportContent(seriesId,nextIndex, pageSize,cityId, type,shareUrl, view);
        addDisposable(disposable);
    }
    /**
     * 广告位信息
     */
    public void loadAdsForPosition(final String adPosition, String city) {
        // Only a response code of 2000 with a non-empty list is acted on; the failure callback
        // does nothing, so the view hears nothing on error. The city is passed through
        // StrUtils.orEmpty before buildAdRequest tries to parse it.
        AdLoader.loadAd(new AdCallback() {
            @Override
            public void onAdLoaded(int responseCode, List<AdBean> adBeans) {
                if (responseCode == 2000) {//成功
                    if (adBeans != null && adBeans.size() > 0) {
                        for (int i = 0; i < adBeans.size(); i++) {
                            handleAd(adPosition,adBeans.get(i));
                        }
                    }

                }
            }

            @Override
            public void onAdFailed(int responseCode, String error) {
            }
        }, buildAdRequest(StrUtils.orEmpty(city)));
    }



    private void handleAd(String key,AdBean adBean) {
        // Keeps only beans with the same pid that buildAdRequest asks for; beans with any other
        // pid are dropped silently.
        if(adBean.getPid() == 38634){
            deliverAdInfo(key,adBean);
        }

    }

    private void deliverAdInfo(String key,AdBean bean) {
        CarSummarizeDetailBean.Infos infos=new CarSummarizeDetailBean.Infos();
        // Maps ad type to item type: 0 to 101, 1 to 103, 2 to 102 and 3 to 104, the last also
        // carrying a video URL. Any other type leaves type and URL unset, while title and images
        // are still filled in and the item is still delivered.
        if (bean.getType() == 0) {
            infos.setType(101);
            infos.setUrl(bean.getUrl());
        } else if (bean.getType() == 1) {
            infos.setType(103);
            infos.setUrl(bean.getUrl());
        } else if (bean.getType() == 2) {
            infos.setType(102);
            infos.setUrl(bean.getUrl());
        } else if (bean.getType() == 3) {
            infos.setType(104);
            infos.setUrl(bean.getUrl());
            infos.setVideoUrl(bean.getVideoUrl());
        }
        infos.setTitle(bean.getTitle());
        // Copies the picture array into a list; a null array gives an empty list.
        List<String> imageList=bean.getPicUrls()==null?new ArrayList<String>():new ArrayList<>(Arrays.asList(bean.getPicUrls()));
        // When the first picture entry holds several URLs joined by ';', that entry alone is split
        // and replaces the whole list, e.g. entries "a.jpg;b.jpg" and "c.jpg" become a.jpg and
        // b.jpg, and c.jpg is dropped.
        if(bean.getPicUrls()!=null&&bean.getPicUrls().length>0&&bean.getPicUrls()[0].contains(";")) {
            String[] images=bean.getPicUrls()[0].split(";");
            imageList.clear();
            imageList=new ArrayList<>(Arrays.asList(images));
        }
        infos.setCoverImgs(imageList);

        adBean = bean;
        // The bean is stored before this check, so getAdBean returns it even when the view is gone
        // or cannot receive.
        if (view != null && view.canReceive()) {
            view.onRequestSuccess(key, infos);
        }
    }

    public AdBean getAdBean() {
        return adBean;
    }
    private AdRequest buildAdRequest(String cityId) {
        AdRequest request = new AdRequest();
        try {
            // pid is set before the parse, so a city that is not an integer still yields a request
            // with pid set. In that case the parse throws, the exception is swallowed, and cityId
            // keeps its default.
            request.pid = 38634;


            request.cityId = Integer.valueOf(cityId);
        } catch (Exception e) {
        }
        return request;
    }
    public void followUser(String uid, Activity activity, int type) {
        Disposable disposable = summarizeModel.concernUser(uid, type, activity,
                view);
        addDisposable(disposable);
    }

    public void unfollowUser(String uid, Activity activity, int type) {
        Disposable disposable = summarizeModel.unConcernUser(uid,
                type, activity, view);
        addDisposable(disposable);

    }

}
