/*
 * Turns a combined home response into the rows of one multi-type list. buildHeaderItems fills
 * headerItems with header beans. showBrandIndex fills brandItems with letter headers and brand
 * entries and sets up the quick index bar. refreshList then copies headerItems and brandItems into
 * items, the list returned by getItems, and tells the view's adapter to redraw; findLetterIndex
 * searches items for a letter row. Loading goes through the HomeTaoCheModel singleton with a
 * RequestListener callback, and the value each call returns is passed to addDisposable.
 */
package carmodel.presenter;

import android.text.TextUtils;
import android.view.View;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.taoche.bean.TaoCheAdvertisementBean;
import com.ralvadex.taoche.bean.TaoCheBrandListResponseBean;
import com.ralvadex.taoche.bean.TaoCheDividerBean;
import com.ralvadex.taoche.bean.TaoCheHomeAllResponseBean;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderBrandBean;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderFilterBean;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderGuessLikeBean;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderResponseBean;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderTangDouBean;
import com.ralvadex.taoche.bean.TaoCheLetterBean;
import com.ralvadex.taoche.bean.TaoCheUsedCarListBean;
import com.ralvadex.taoche.common.BasePresenter;
import com.ralvadex.taoche.model.HomeTaoCheModel;
import com.ralvadex.taoche.view.fragment.HomeTaoCheFragment;
import com.ralvadex.taoche.widget.QuickIndexBar;
import com.ralvadex.taoche.widget.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeTaoChePresenter extends BasePresenter<HomeTaoCheFragment> {

    /**
     * headerItems and brandItems are rebuilt from scratch on each load and only reach the list
     * when refreshList copies them into items.
     */
    private List<Object> headerItems = new ArrayList<>();
    private List<Object> brandItems = new ArrayList<>();
    /**
     * Row list exposed through getItems; it is raw-typed because it mixes header beans,
     * TaoCheLetterBean rows and brand entries.
     */
    private List items = new ArrayList();
    HomeTaoCheModel model = HomeTaoCheModel.getsInstance();

    public HomeTaoChePresenter(HomeTaoCheFragment view) {
        super(view);
    }

    public List getItems() {
        return items;//for list
    }

    /**
     * cityId, the callback and needChche are passed unchanged to the model's getTaoCheHomeData.
     */
    public void loadHomeData(String cityId, RequestListener carModelView, boolean needChche) {
        addDisposable(HomeTaoCheModel.getsInstance().getTaoCheHomeData(cityId, carModelView, needChche));
    }

    public void loadBrandList(String cityId, RequestListener carModelView, boolean needChche) {
        // Like loadHomeData, but asks the model's getBrandListCache for the brand list only, with
        // an empty string as its last argument.
        addDisposable(HomeTaoCheModel.getsInstance().getBrandListCache(cityId, carModelView, needChche, ""));
    }

    public void showHomeData(Loading customLoading, QuickIndexBar quickindexbar, TaoCheHomeAllResponseBean responseBean, MultiTypeAdapter adapter) {
        // Clears items before the two sections are rebuilt; items is filled again only by
        // refreshList, so that call must follow for the new rows to appear.
        getItems().clear();
        buildHeaderItems(responseBean.getmHeaderResponseBean());
        showBrandIndex(customLoading, quickindexbar, responseBean.getmBrandResponseBean().getMsterList());
        adapter.notifyDataSetChanged();

    }

    public void showBrandIndex(Loading customLoading, QuickIndexBar quickindexbar, TaoCheBrandListResponseBean.MasterListBean masterListBean) {
        // brandItems is cleared first, so a repeated call replaces the brand section instead of
        // appending to it.
        brandItems.clear();
        List<String> lettersList = new ArrayList<>();
        // Sections are added in A to Z order, so brandItems and lettersList stay alphabetical; a
        // letter whose list is null or empty adds neither a header row nor an index entry.
        addBrandSection(masterListBean.getA(), "A", lettersList);
        addBrandSection(masterListBean.getB(), "B", lettersList);
        addBrandSection(masterListBean.getC(), "C", lettersList);
        addBrandSection(masterListBean.getD(), "D", lettersList);
        addBrandSection(masterListBean.getE(), "E", lettersList);
        addBrandSection(masterListBean.getF(), "F", lettersList);
        addBrandSection(masterListBean.getG(), "G", lettersList);
        addBrandSection(masterListBean.getH(), "H", lettersList);
        addBrandSection(masterListBean.getI(), "I", lettersList);
        addBrandSection(masterListBean.getJ(), "J", lettersList);
        addBrandSection(masterListBean.getK(), "K", lettersList);
        addBrandSection(masterListBean.getL(), "L", lettersList);
        addBrandSection(masterListBean.getM(), "M", lettersList);
        addBrandSection(masterListBean.getN(), "N", lettersList);
        addBrandSection(masterListBean.getO(), "O", lettersList);
        addBrandSection(masterListBean.getP(), "P", lettersList);
        addBrandSection(masterListBean.getQ(), "Q", lettersList);
        addBrandSection(masterListBean.getR(), "R", lettersList);
        addBrandSection(masterListBean.getS(), "S", lettersList);
        addBrandSection(masterListBean.getT(), "T", lettersList);
        addBrandSection(masterListBean.getU(), "U", lettersList);
        addBrandSection(masterListBean.getV(), "V", lettersList);
        addBrandSection(masterListBean.getW(), "W", lettersList);
        addBrandSection(masterListBean.getX(), "X", lettersList);
        addBrandSection(masterListBean.getY(), "Y", lettersList);
        addBrandSection(masterListBean.getZ(), "Z", lettersList);
        // Example: if only B and S have brands, the bar gets the letters 热, B, S. 热 is always
        // inserted at position 0, and this method creates no letter row for it.
        if (lettersList.size() > 0) {
            lettersList.add(0, "热");
            String[] lettersArr = new String[lettersList.size()];
            lettersList.toArray(lettersArr);
            quickindexbar.setLetterArr(lettersArr);
            quickindexbar.setVisibility(View.VISIBLE);
        } else {
            // With no brands at all, the bar is hidden and setLetterArr is not called, so its
            // letter array is not updated.
            quickindexbar.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one letter section, a TaoCheLetterBean header followed by every entry of masters,
     * and records the letter for the index bar; calling it twice with the same letter adds two
     * sections.
     */
    public void addBrandSection(List masters, String sectionName, List<String> lettersList) {
        if (masters != null && masters.size() > 0) {
            brandItems.add(new TaoCheLetterBean(sectionName));
            brandItems.addAll(masters);
            lettersList.add(sectionName);
        }
    }

    public void buildHeaderItems(TaoCheHomeHeaderResponseBean responseBean) {
        // Header rows go in a fixed order: tag row, brand row, filter row, advertisement,
        // guess-like row, then a divider. Each row is skipped when its data is missing or empty,
        // except the divider, which is always added, so even an empty response yields one header
        // row.
        headerItems.clear();
        List<TaoCheHomeHeaderResponseBean.TagsListBean> tags = responseBean.getTagsList();
        if (tags != null && tags.size() > 0) {
            TaoCheHomeHeaderTangDouBean tangDouBean = new TaoCheHomeHeaderTangDouBean();
            tangDouBean.setTagsList(tags);
            headerItems.add(tangDouBean);
        }
        List<TaoCheHomeHeaderResponseBean.BrandsListBean> brands = responseBean.getBrandsList();
        // The brand row appears only when exactly five brands come back; four or six leave it out.
        if (brands != null && brands.size() > 0 && brands.size() == 5) {
            TaoCheHomeHeaderBrandBean tagBean = new TaoCheHomeHeaderBrandBean();
            tagBean.setBrandsList(brands);
            headerItems.add(tagBean);
        }


        List<TaoCheHomeHeaderResponseBean.LabelsListBean> labels = responseBean.getLabelsList();
        if (labels != null && labels.size() > 0) {
            TaoCheHomeHeaderFilterBean filterBean = new TaoCheHomeHeaderFilterBean();
            filterBean.setLabelsList(labels);
            headerItems.add(filterBean);
        }

        TaoCheAdvertisementBean advertisementBean = responseBean.getUsedOperatePosition();
        if (advertisementBean != null) {
            headerItems.add(advertisementBean);
        }


        List<TaoCheUsedCarListBean> carList = responseBean.getGuessFavorVoList();
        if (carList != null && carList.size() > 0) {
            TaoCheHomeHeaderGuessLikeBean likeBean = new TaoCheHomeHeaderGuessLikeBean();
            //取6个
            likeBean.setCarsList(carList.size() > 6 ? carList.subList(0, 6) : carList);
            headerItems.add(likeBean);
        }

        headerItems.add(new TaoCheDividerBean());

    }

    /**
     * 刷新数据
     */
    public synchronized void refreshList() {
        // Runs under the presenter's lock and does nothing when view is null; it redraws through
        // the view's own adapter, not one passed in as showHomeData does.
        if (view != null) {
            getItems().clear();
            // Headers always come before brands, so every brand position is offset by the number
            // of header rows.
            getItems().addAll(headerItems);
            getItems().addAll(brandItems);
            view.getAdapter().notifyDataSetChanged();

        }
    }


    /**
     * Returns the position in items of the first TaoCheLetterBean whose letter equals letterString
     * ignoring case, or -1 for a null or empty string or no match. Example: with a tag row, a
     * filter row and the divider as headers followed by the A section, findLetterIndex("a")
     * returns 3.
     */
    public int findLetterIndex(final String letterString) {
        if (!TextUtils.isEmpty(letterString)) {
            final List datas = getItems();
            if (datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    Object object = datas.get(i);
                    if (object != null && object instanceof TaoCheLetterBean && letterString.equalsIgnoreCase(((TaoCheLetterBean) object).getLetter())) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }
}
