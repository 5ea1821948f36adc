/*
 * Backs a used-car trade detail screen. It requests the detail through the shared model and keeps
 * the header bean the caller stores; the string getters read that bean and return "" while it is
 * unset. Two scroll handlers drive the activity's views: updateHeaderAlpha fades a gradient view
 * in and tints the back button from white to black, and updateTitleMargin pulls the top content
 * upward. bindTabs builds recommendation tabs for a view pager. The tabsVisible flag is shared:
 * bindTabs sets it and updateTitleMargin reads it, so the title shift only happens while the tab
 * pager is shown.
 */
package carmodel.presenter;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.taoche.bean.TaoCheRecommendTradeSourceBean;
import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.ralvadex.taoche.bean.TaoCheTradeDetailResponseBean;
import com.ralvadex.taoche.common.BasePresenter;
import com.ralvadex.taoche.model.HomeTaoCheModel;
import com.ralvadex.taoche.utils.ConfigProxy;
import com.ralvadex.taoche.utils.RequestParams2;
import com.ralvadex.taoche.utils.ValueUtils;
import com.ralvadex.taoche.view.activity.TaoCheTradeDetailActivity;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderViewPager;
import com.ralvadex.taoche.widget.taoche.RecommendTradeSourceView;

import java.util.ArrayList;
import java.util.List;

public class TradeDetailPresenter extends BasePresenter<TaoCheTradeDetailActivity> {
    private TaoCheTradeDetailHeaderBean headerBean;
    int minHeaderHeight = CommonUtils.dpToPx(60);
    int titleBarHeight = CommonUtils.dpToPx(44);
    /**
     * Scroll distance in pixels over which updateHeaderAlpha moves its fraction from 0 to 1.
     */
    int headerScrollRange = CommonUtils.dpToPx(280);
    private ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    int startColor = Color.WHITE;
    int endColor = Color.BLACK;
    int overlayColor = 0x33222222;
    /**
     * Only stored and returned through isExpanded and setExpanded; no logic in this class reads
     * it.
     */
    private boolean expanded = false;
    /**
     * Display labels in the order their tabs were added; bindTabs checks them to decide whether to
     * create a tab or rebind one.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Starts true, so updateTitleMargin can shift the title before bindTabs has run.
     */
    private boolean tabsVisible = true;

    public TradeDetailPresenter(TaoCheTradeDetailActivity view) {
        super(view);

    }

    public void loadTradeDetail(String cityId, String ucarId, RequestListener carModelView) {
        RequestParams2 requestParams2 = new RequestParams2();
        // The lower-case city id parameter comes from ConfigProxy.getFirstConfig(), not from the
        // cityId argument, which goes to the model call itself.
        requestParams2.putString(ParamKeys.ucarid, ucarId);
        requestParams2.putString(ParamKeys.cityIdLower, ConfigProxy.getFirstConfig());
        addDisposable(HomeTaoCheModel.getsInstance().getTaoCheTradeDetail(cityId, carModelView, requestParams2.getParams()));
    }

    public void setHeaderBean(TaoCheTradeDetailHeaderBean headerBean) {
        this.headerBean = headerBean;
    }

    public TaoCheTradeDetailHeaderBean getHeaderBean() {
        return this.headerBean;
    }

    /**
     * Like the getters below, this returns "" while no header bean is set; otherwise the field
     * passes through ValueUtils.orEmpty.
     */
    public String getDisplayPrice() {
        if (this.getHeaderBean() != null)
            return ValueUtils.orEmpty(getHeaderBean().getDisplayPrice());
        return "";
    }

    public String getFinancialPrice() {
        if (this.getHeaderBean() != null)
            return ValueUtils.orEmpty(getHeaderBean().getFinancialPrice());
        return "";
    }

    /**
     * The image path is split on "|", escaped because "|" means alternation in a regex. For
     * example, "a.jpg|b.jpg" gives "a.jpg", and "|b.jpg" gives "" because the first segment is
     * empty.
     */
    public String getFirstImagePath() {
        if (this.getHeaderBean() != null) {
            String path = this.getHeaderBean().getImgsPath();
            if (!TextUtils.isEmpty(path)) {
                String pathArray[] = path.split("\\|");
                if (null != pathArray && pathArray.length > 0)
                    return pathArray[0];
            }
        }
        return "";
    }

    public String getCarFullName() {
        if (this.getHeaderBean() != null)
            return ValueUtils.orEmpty(getHeaderBean().getCarFullName());
        return "";
    }

    public String getBrandId() {
        if (this.getHeaderBean() != null)
            return ValueUtils.orEmpty(getHeaderBean().getBrandID());
        return "";
    }


    public String getEmptyText() {
        return "";
    }

    /**
     * The fraction is offset divided by headerScrollRange, clamped to 0..1. For example, an offset
     * of half the range gives 0.5: the gradient view gets alpha 0.5 and the back button the color
     * halfway from white to black. Above 0.8 it jumps to full opacity and pure black. At exactly
     * 0.8 the else branch does the same as below 0.8.
     */
    public void updateHeaderAlpha(int offset, int maxOffset) {
        if (this.view != null) {
            // Converting offset to a float makes the division fractional; with int division the
            // fraction could only be 0 or 1.
            float percent = Float.valueOf(offset) / headerScrollRange;
            if (percent > 1.0f) {
                percent = 1.0f;
            } else if (percent < 0.0f) {
                percent = 0.0f;
            }

            int alphaColor = (Integer) colorEvaluator.evaluate(percent, startColor, endColor);
            if (percent > 0.8) {
                this.view.getGradientView().setAlpha(1.0f);
                this.view.getBackButton().setColorFilter(endColor);
            } else if (percent < 0.8) {
                this.view.getGradientView().setAlpha(percent);
                this.view.getBackButton().setColorFilter(alphaColor);
            } else {
                this.view.getGradientView().setAlpha(percent);
                this.view.getBackButton().setColorFilter(alphaColor);
            }
        }
    }


    /**
     * The top content's layout params must be RelativeLayout params, because they are cast without
     * a check.
     */
    public void updateTitleMargin(int top, int bottom) {
        if (this.view != null) {
            int height = bottom - top;
            // When the visible height falls below the title bar and tabs are shown, the top margin
            // becomes negative by the shortfall. For example, with a 44dp bar and a 30dp height
            // the margin is -14dp, moving the content up. Otherwise the margin is reset to 0.
            if (height < titleBarHeight && tabsVisible) {
                RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) this.view.getTopContent().getLayoutParams();
                headerLayoutParams.setMargins(0, height - titleBarHeight, 0, 0);
                this.view.getTopContent().setLayoutParams(headerLayoutParams);
            } else {
                RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) this.view.getTopContent().getLayoutParams();
                headerLayoutParams.setMargins(0, 0, 0, 0);
                this.view.getTopContent().setLayoutParams(headerLayoutParams);
            }
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


    /**
     * Each tab kind is created once. Later calls rebind the existing tab, found by its key
     * ("tongjia" or "tongchexi"), while tabTitles holds the displayed labels. Tabs and titles are
     * appended together, so their order matches. The adapter and indicator are set when the pager
     * has no adapter yet, and refreshed when a later call adds a tab. If both lists are empty, the
     * pager is hidden and tabsVisible is cleared, which also stops the title margin shift.
     */
    public void bindTabs(CarModelNotDragViewPager viewPager, HeaderViewPager headerViewPager, BpTabIndicator bpTabIndicator, List<RecommendTradeSourceView> tabs, Context context, TaoCheTradeDetailResponseBean taoCheTradeDetailResponseBean) {
        List<TaoCheRecommendTradeSourceBean> otherPriceTradeSourceList = taoCheTradeDetailResponseBean.getPriceList();
        List<TaoCheRecommendTradeSourceBean> otherSerialTradeSourceList = taoCheTradeDetailResponseBean.getSerialList();
        // Taken before any tab is added, so it can be compared later to tell whether this call
        // added a tab.
        int oldTabCount = tabs.size();

        if ((otherPriceTradeSourceList != null && otherPriceTradeSourceList.size() != 0) || (otherSerialTradeSourceList != null && otherSerialTradeSourceList.size() != 0)) {
            tabsVisible = true;
            viewPager.setVisibility(View.VISIBLE);

            if (otherPriceTradeSourceList != null && otherPriceTradeSourceList.size() > 0) {
                // Whether a tab exists is checked by its Chinese label, but the tab to rebind is
                // found by its view key. The two stay in step because each tab and its label are
                // added together.
                if (tabTitles.contains("同价车")) {
                    for (int i = 0; i < tabs.size(); i++) {
                        RecommendTradeSourceView tab = tabs.get(i);
                        if (tab.getCTitle().equalsIgnoreCase("tongjia")) {
                            tab.bind("", otherPriceTradeSourceList);
                        }
                    }
                } else {
                    RecommendTradeSourceView tab = new RecommendTradeSourceView(context, "tongjia");
                    tab.bind("", otherPriceTradeSourceList);
                    tabs.add(tab);
                    tabTitles.add("同价车");
                }
            }

            if (otherSerialTradeSourceList != null && otherSerialTradeSourceList.size() > 0) {
                if (tabTitles.contains("同车系")) {
                    for (int i = 0; i < tabs.size(); i++) {
                        RecommendTradeSourceView tab = tabs.get(i);
                        if (tab.getCTitle().equalsIgnoreCase("tongchexi")) {
                            tab.bind("", otherSerialTradeSourceList);
                        }
                    }
                } else {
                    RecommendTradeSourceView tab = new RecommendTradeSourceView(context, "tongchexi");
                    tab.bind("", otherSerialTradeSourceList);
                    tabs.add(tab);
                    tabTitles.add("同车系");
                }
            }

            // First tab setup: the indicator starts on tab 0, and tab 0 becomes the header pager's
            // scrollable container. The inner size check repeats the outer one.
            if (tabs.size() > 0 && null == viewPager.getAdapter()) {
                viewPager.setAdapter(new TabPagerAdapter(tabs));
                bpTabIndicator.setTabs(tabTitles.toArray(new String[tabTitles.size()]));
                bpTabIndicator.setSelection(0);
                if (tabs.size() > 0) {
                    headerViewPager.setCurrentScrollableContainer(tabs.get(0));
                }
            } else if (tabs.size() > oldTabCount && null != viewPager.getAdapter()) {
                viewPager.getAdapter().notifyDataSetChanged();
                bpTabIndicator.setTabs(tabTitles.toArray(new String[tabTitles.size()]));
                // The indicator is rebuilt with the new labels but keeps the page that is
                // currently shown.
                bpTabIndicator.setSelection(viewPager.getCurrentItem());
            }
        } else {
            // The tabs and titles are kept when the pager is hidden, so a later call with data
            // rebinds the existing tabs instead of creating duplicates.
            tabsVisible = false;
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Pages are the tab views themselves. The adapter keeps the caller's list, not a copy, so tabs
     * that bindTabs appends later count after notifyDataSetChanged.
     */
    class TabPagerAdapter extends PagerAdapter {
        private List<RecommendTradeSourceView> tabViews;

        public TabPagerAdapter(List<RecommendTradeSourceView> tabViews) {
            this.tabViews = tabViews;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return tabViews == null ? 0 : tabViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's key object is its view, so a view matches only itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A View can have only one parent, and addView would fail on a view that is still
            // attached. Note that removeAllViews clears every child of that old parent, not only
            // this tab.
            ViewGroup parent = (ViewGroup) ((View) tabViews.get(position)).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(tabViews.get(position));
            return tabViews.get(position);
        }
    }

}
