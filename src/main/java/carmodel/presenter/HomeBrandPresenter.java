/*
 * Loads master-brand lists and the new-car header through the HomeNewCarBrandModel singleton. It
 * also builds the letter index for a brand list and warms the brand-introduction cache for brands
 * flagged for preloading.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.bean.HomeMaster;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.HomeNewCarBrandModel;
import com.ralvadex.carmodel.model.SerialListModel;

import java.util.ArrayList;
import java.util.List;

public class HomeBrandPresenter extends BasePresenter<CarModelView> {

    HomeNewCarBrandModel brandModel;
    private final String headCacheKey = "KEY_HEAD_CACHE";
    private final String brandCacheKey = "KEY_BRAND_CACHE";

    public HomeBrandPresenter(CarModelView view) {
        super(view);
        brandModel = HomeNewCarBrandModel.getsInstance();
    }

    /**
     * 从选中集合里面截取出索引字符数组
     */
    public String[] getInitials(List<HomeMaster> mBrands) {
        // A null list gives an empty array and never the leading hot entry.
        if (mBrands == null) return new String[]{};

        List<String> list = new ArrayList<>();
        String initial = "";
        // The input must be grouped by initial, because a letter is added only when it differs
        // from the previous non-null brand; for example A, A, B, A yields A, B, A.
        for (HomeMaster master : mBrands) {
            if (master != null) {
                if (!initial.equals(master.initial)) {
                    initial = master.initial;
                    list.add(initial);
                }
            }
        }
        // The "热" entry is prepended only if some letter was found: A, A, B gives "热", A, B, while
        // an all-null list gives an empty array.
        if (list.size() > 0) {
            list.add(0, "热");
        }
        return list.toArray(new String[list.size()]);
    }

    public void loadMasterBrands(String carid, CarModelView view) {
        addDisposable(brandModel.getMasterBrandList(carid, view));
    }

    public void loadNewCarHead(String cityId, String fromSource, CarModelView view) {
        addDisposable(brandModel.getNewCarHead(cityId, fromSource, view));
    }

    public void preloadBrandIntroduction(List<HomeMaster> masters, int masterId, String masterTangramId) {
        if (masters != null) {
            for (HomeMaster master : masters) {
                // Null brands and master id 0 are skipped, and only brands with isPrestrain set
                // are preloaded, with the id passed as a string.
                if (master != null && master.getMasterId() != 0) {
                    if (master.isPrestrain) {
                        SerialListModel.getsInstance().getBrandIntroductionPreLoadCache(master.getMasterId() + "", master.getName(), masterId, 1, masterTangramId);
                    }
                }
            }
        }
    }


}
