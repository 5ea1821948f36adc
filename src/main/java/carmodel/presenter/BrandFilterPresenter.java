/*
 * Backs a brand-then-serial filter screen: it requests brand and serial lists through the shared
 * HomeTaoCheModel instance and passes each request's disposable to the base presenter. When
 * results arrive, the two bind methods clear and refill the same two list instances in place, then
 * only notify the adapter they are given. Each rebuilt list mixes header beans with item beans,
 * and each item's select flag is reset by comparing ids with the current selection. The find
 * methods scan those lists for positions, so they only give meaningful results after the matching
 * bind call has run.
 */
package carmodel.presenter;

import android.text.TextUtils;
import android.view.View;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.taoche.bean.TaoCheBrandBean;
import com.ralvadex.taoche.bean.TaoCheBrandListResponseBean;
import com.ralvadex.taoche.bean.TaoCheFilterNoLimitBrandTextBean;
import com.ralvadex.taoche.bean.TaoCheFilterSerialBean;
import com.ralvadex.taoche.bean.TaoCheFilterTextBean;
import com.ralvadex.taoche.bean.TaoCheLetterBean;
import com.ralvadex.taoche.bean.TaoCheSerialGroupBean;
import com.ralvadex.taoche.common.BasePresenter;
import com.ralvadex.taoche.model.HomeTaoCheModel;
import com.ralvadex.taoche.utils.ConfigProxy;
import com.ralvadex.taoche.utils.RequestParams2;
import com.ralvadex.taoche.view.activity.TaoCheBrandFilterActivity;
import com.ralvadex.taoche.widget.QuickIndexBar;
import com.ralvadex.taoche.widget.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrandFilterPresenter extends BasePresenter<TaoCheBrandFilterActivity> {

    /**
     * Mixed list of TaoCheLetterBean headers and TaoCheBrandBean rows; it is never replaced, only
     * cleared and refilled, so a reference taken from getBrandItems stays current.
     */
    private List brandItems = new ArrayList<>();
    /**
     * Holds a TaoCheFilterNoLimitBrandTextBean at index 0, then TaoCheFilterTextBean group
     * headers, each followed by that group's TaoCheFilterSerialBean rows.
     */
    private List serialItems = new ArrayList<>();
    private final HomeTaoCheModel model;

    public BrandFilterPresenter(TaoCheBrandFilterActivity view) {
        super(view);
        model = HomeTaoCheModel.getsInstance();
    }

    public List getBrandItems() {
        return brandItems;
    }

    public List getSerialItems() {
        return serialItems;
    }

    /**
     * Results go to carModelView, not back to this presenter; the returned disposable is tracked
     * by the base presenter through addDisposable.
     */
    public void loadBrands(String cityId, RequestListener carModelView) {
        addDisposable(model.getBrandList(cityId, carModelView));
    }

    public void loadSerials(String cityId, String brandId, RequestListener carModelView) {
        RequestParams2 requestParams2 = new RequestParams2();
        // The request's "cityid" parameter comes from ConfigProxy.getFirstConfig(), while the
        // cityId argument goes to the model call beside the params.
        requestParams2.putString(ParamKeys.bsid, brandId);
        requestParams2.putString("cityid", ConfigProxy.getFirstConfig());
        addDisposable(model.getSerialList(cityId, carModelView, requestParams2.getParams()));
    }

    /**
     * Rebuilds brandItems from A to Z, adding each non-empty group as a letter header followed by
     * its brands. For example, if only A and C have brands, the items are [A, A brands..., C, C
     * brands...] and the index bar gets ["#", "A", "C"]. If no group has brands, the bar is
     * hidden, the empty status is shown, and the adapter is notified of the empty list.
     */
    public void bindBrandLetters(Loading loading, QuickIndexBar quickIndexBar, MultiTypeAdapter mAdapter, TaoCheBrandListResponseBean.MasterListBean brandBeans,
                                 TaoCheBrandBean selectedBrandBean) {
        // Clearing first stops repeated binds from piling up old groups, because appendBrandGroup
        // only appends.
        getBrandItems().clear();
        List letters = new ArrayList<>();

        appendBrandGroup(brandBeans.getA(), "A", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getB(), "B", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getC(), "C", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getD(), "D", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getE(), "E", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getF(), "F", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getG(), "G", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getH(), "H", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getI(), "I", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getJ(), "J", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getK(), "K", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getL(), "L", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getM(), "M", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getN(), "N", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getO(), "O", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getP(), "P", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getQ(), "Q", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getR(), "R", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getS(), "S", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getT(), "T", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getU(), "U", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getV(), "V", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getW(), "W", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getX(), "X", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getY(), "Y", letters, selectedBrandBean);
        appendBrandGroup(brandBeans.getZ(), "Z", letters, selectedBrandBean);

        // "#" is put in front only when at least one group had brands, so the bar is never given a
        // lone "#".
        if (letters.size() > 0) {
            letters.add(0, "#");
            quickIndexBar.setLetterArr((String[]) letters.toArray(new String[letters.size()]));
            quickIndexBar.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else {
            quickIndexBar.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            // The adapter is notified of the emptied list before the empty status is shown, so
            // stale brands do not stay on screen behind it.
            loading.show(Loading.Status.EMPTY, "暂无车源", "");
        }
    }

    /**
     * Adds nothing when the group is null or empty, so such letters get neither a header nor an
     * index bar entry. Each brand's flag is rewritten, so a flag left by an earlier bind is
     * cleared: it becomes true only when a selection exists and both Bs_Id values are non-empty
     * and equal. The beans themselves are modified and added to brandItems.
     */
    public void appendBrandGroup(List<TaoCheBrandBean> taoCheBrandBeans, String letterStr, List letters, TaoCheBrandBean selectedBrandBean) {
        if (null != taoCheBrandBeans && taoCheBrandBeans.size() > 0) {
            getBrandItems().add(new TaoCheLetterBean(letterStr));
            for (int i = 0; i < taoCheBrandBeans.size(); i++) {
                TaoCheBrandBean taoCheBrandBean = taoCheBrandBeans.get(i);
                if (selectedBrandBean != null && !TextUtils.isEmpty(taoCheBrandBean.getBs_Id()) && !TextUtils.isEmpty(selectedBrandBean.getBs_Id()) && taoCheBrandBean.getBs_Id().equals(selectedBrandBean.getBs_Id())) {
                    taoCheBrandBean.setBs_Select(true);
                } else {
                    taoCheBrandBean.setBs_Select(false);
                }
            }
            // The flags are set before the beans are added, and the letter header was already
            // added, so each group appears as its header followed by its brands.
            getBrandItems().addAll(taoCheBrandBeans);
            letters.add(letterStr);
        }
    }

    /**
     * Expects a non-null group list, since its size is read without a check. The no-limit entry is
     * always added first, even when no group has serials.
     */
    public void bindSerialGroups(Loading loading, MultiTypeAdapter mAdapter, List<TaoCheSerialGroupBean> taoCheSerialGroupBeanList,
                                 TaoCheBrandBean selectedBrandBean, TaoCheFilterSerialBean selectedSerialBean) {
        getSerialItems().clear();
        TaoCheFilterNoLimitBrandTextBean taoCheFilterNoLimitBrandTextBean = new TaoCheFilterNoLimitBrandTextBean();
        // The no-limit entry counts as selected when a brand is chosen but no serial is, meaning
        // the whole brand.
        if (selectedBrandBean != null && selectedSerialBean == null) {
            taoCheFilterNoLimitBrandTextBean.isSelect = true;
        } else {
            taoCheFilterNoLimitBrandTextBean.isSelect = false;
        }
        getSerialItems().add(taoCheFilterNoLimitBrandTextBean);
        for (int i = 0; i < taoCheSerialGroupBeanList.size(); i++) {
            TaoCheSerialGroupBean serialGroupBean = taoCheSerialGroupBeanList.get(i);
            // A group that is null or has no children is skipped whole, header included.
            if (null != serialGroupBean && null != serialGroupBean.getChild() && serialGroupBean.getChild().size() > 0) {
                getSerialItems().add(new TaoCheFilterTextBean(serialGroupBean.getBrandName()));

                List<TaoCheFilterSerialBean> childList = serialGroupBean.getChild();
                for (int j = 0; j < childList.size(); j++) {
                    TaoCheFilterSerialBean serialBean = childList.get(j);
                    // Same rule as for brands: selected only when both CsId values are non-empty
                    // and equal, otherwise the flag is cleared.
                    if (selectedSerialBean != null && !TextUtils.isEmpty(serialBean.getCsId()) && !TextUtils.isEmpty(selectedSerialBean.getCsId()) && serialBean.getCsId().equals(selectedSerialBean.getCsId())) {
                        serialBean.setCs_Select(true);
                    } else {
                        serialBean.setCs_Select(false);
                    }
                    getSerialItems().add(serialBean);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the index of the first letter header whose letter matches ignoring case, or -1. For
     * example, with items [A, a1, a2, C, c1], "c" gives 3 and "B" gives -1. "#" is never added as
     * a header, so it always gives -1.
     */
    public int findLetterPosition(String letterStr) {
        int letterPosition = -1;
        if (!TextUtils.isEmpty(letterStr) && getBrandItems().size() > 0) {
            for (int i = 0; i < getBrandItems().size(); i++) {
                Object bean = getBrandItems().get(i);
                if (null != bean && bean instanceof TaoCheLetterBean && letterStr.equalsIgnoreCase(((TaoCheLetterBean) bean).getLetter())) {
                    letterPosition = i;
                    break;
                }
            }
        }
        return letterPosition;
    }

    /**
     * Returns the index of the first brand flagged as selected in the last bind, or -1 if none is.
     */
    public int findSelectedBrandPosition() {
        int letterPosition = -1;
        if (getBrandItems().size() > 0) {
            for (int i = 0; i < getBrandItems().size(); i++) {
                Object bean = getBrandItems().get(i);
                if (null != bean && bean instanceof TaoCheBrandBean && ((TaoCheBrandBean) bean).isBs_Select()) {
                    letterPosition = i;
                    break;
                }
            }
        }
        return letterPosition;
    }

    /**
     * Positions count the no-limit entry at 0 and the group header before each serial, so any
     * selected serial is found at index 2 or later; -1 means none is selected.
     */
    public int findSelectedSerialPosition() {
        int letterPosition = -1;
        if (getSerialItems().size() > 0) {
            for (int i = 0; i < getSerialItems().size(); i++) {
                Object bean = getSerialItems().get(i);
                if (null != bean && bean instanceof TaoCheFilterSerialBean && ((TaoCheFilterSerialBean) bean).isCs_Select()) {
                    letterPosition = i;
                    break;
                }
            }
        }
        return letterPosition;
    }

}
