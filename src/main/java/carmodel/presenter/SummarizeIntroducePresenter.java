package carmodel.presenter;

import android.support.v7.widget.RecyclerView;
import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdInfo;
import com.ralvadex.carmodel.adapter.SummarizeIntroduceAdapter;
import com.ralvadex.carmodel.bean.CarSummarizeImageAdBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarPriceList;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarSummarizeInfoAll;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarSummarizeIntroduce;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.LikeInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.activity.SummarizeActivity;
import com.ralvadex.carmodel.view.fragment.SummarizeIntroduceFragment;
import com.ralvadex.carmodel.widget.dialog.H5BottomDialog;
import com.ralvadex.carmodel.widget.dialog.SafeBottomDialog;
import com.ralvadex.carmodel.widget.param.CarParamFilterView;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import java.util.List;

public class SummarizeIntroducePresenter extends BasePresenter<RequestListener> {
    private String filterKeyword;

    public SummarizeIntroducePresenter(RequestListener requestListener) {
        super(requestListener);
    }

    public void addDiscuss(CarSummarizeInfoAll carSummarizeInfoAll, List<IBaseBean> list) {
    }

    public void addDraroNoHuiPromotion(CarSummarizeIntroduce carSummarizeIntroduce, List<IBaseBean> list) {
    }

    public void addEvaluate(CarSummarizeIntroduce carSummarizeIntroduce, List<IBaseBean> list) {
    }

    public void addLikeInfo(int arg0, List<IBaseBean> list1, List<LikeInfo> list2, List<LikeInfo> list3, List<LikeInfo> list4) {
    }

    public void addSalesPromotion(CarSummarizeIntroduce carSummarizeIntroduce, List<IBaseBean> list) {
    }

    public void addSpacerTitle(List<IBaseBean> list) {
    }

    public void addUnlistedCars(Object arg0, List<IBaseBean> list) {
    }

    public Object applyFilter(List<IBaseBean> list, String arg1, int arg2) {
        return null;
    }

    public List<AdInfo> buildAdRequests(String text) {
        return null;
    }

    public Object buildCarListBySaleState(List<CarPriceList> list0, List<IBaseBean> list1, boolean arg2, SerialInfo serialInfo) {
        return null;
    }

    public ShareData buildShareData(CarSummarizeIntroduce carSummarizeIntroduce) {
        return null;
    }

    public Object changeSaleState(int arg0, int arg1) {
        return null;
    }

    public H5BottomDialog createH5BottomDialog(SummarizeActivity summarizeActivity) {
        return null;
    }

    public SafeBottomDialog createSafeBottomDialog(SummarizeActivity summarizeActivity) {
        return null;
    }

    public int findLikeEndIndex(RecyclerView recyclerView) {
        return 0;
    }

    public int findSectionTitleIndex(RecyclerView recyclerView) {
        return 0;
    }

    public Object highlightCompare(List<IBaseBean> list) {
        return null;
    }

    public void loadCsInfo(String arg0, String arg1, SummarizeIntroduceFragment summarizeIntroduceFragment) {
    }

    public void loadNcapData(int arg0, String arg1, SummarizeIntroduceFragment summarizeIntroduceFragment) {
    }

    public void loadSummarizeIntroduce(String arg0, String arg1, SummarizeIntroduceFragment summarizeIntroduceFragment) {
    }

    public void openAppraise(SummarizeActivity summarizeActivity, String arg1) {
    }

    public Object recordFootPrint(String arg0, String arg1, SummarizeIntroduceFragment summarizeIntroduceFragment) {
        return null;
    }

    public int rotateLikeItems(RecyclerView recyclerView, List<LikeInfo> list1, List<IBaseBean> list2, List<LikeInfo> list3, List<LikeInfo> list4, String arg5, SummarizeIntroduceAdapter summarizeIntroduceAdapter, int arg7) {
        return 0;
    }

    public Object scrollToYearTitle(RecyclerView recyclerView, int arg1) {
        return null;
    }

    public void setFilterKeyword(String filterKeyword) {
        this.filterKeyword = filterKeyword;
    }

    public SummarizeIntroduceAdapter setupAdapter(RecyclerView recyclerView, SummarizeActivity summarizeActivity, List<IBaseBean> list, CarParamFilterView carParamFilterView) {
        return null;
    }

    public Object setupHeaderScrollListener(RecyclerView recyclerView, SummarizeActivity summarizeActivity, PageListener pageListener) {
        return null;
    }

    public CarSummarizeImageAdBean toImageAdBean(AdBean adBean) {
        return null;
    }

    public static class PageListener {
    }
}
