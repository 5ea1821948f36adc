/*
 * Shows the invoice-price home screen. On create it sets the layout and title, attaches a loading
 * overlay, builds one pager page and fetches the "draronoCar" config. A non-null config goes to
 * the presenter's bindInvoice, a null one shows the empty state, and an error shows the error
 * state. Tab selection switches the pager page and repoints the header pager's scroll container.
 * The lazy view getters call findViewById, so they work only after setContentView has run.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.InvoiceHomePresenter;
import carmodel.presenter.ResultObserver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.DraroNoCarResBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.clues.bean.car.Serial;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.carmodel.widget.InvoiceHomeBottomView;
import com.ralvadex.carmodel.widget.InvoiceHomeHeaderView;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderViewPager;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.sudi.route.annotation.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(path = "xuanche/invoiceHomePage", desc = "发票价首页", app = "draronoApp")
public class InvoiceHomeActivity extends BaseCarModelActivity implements Loading.OnReloadListener, OnTabSelectedListener {


    /**
     * Builds an explicit intent with no extras for opening this screen.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, InvoiceHomeActivity.class);
    }

    private Loading                       loading;
    private CarModelNotDragViewPager      viewPager;
    private BpTabIndicator                tabIndicator;
    private HeaderViewPager               headerViewPager;
    private InvoiceHomeHeaderView         headerView;
    /**
     * Pages for the pager adapter, indexed by tab position. initPages adds only one page, so every
     * position above 0 has no page.
     */
    private List<InvoiceHomeBottomView>   bottomViews = new ArrayList<>();


    @Override
    public BasePresenter providePresenter() {
        // Returns a new presenter from createPresenter, so each call creates a separate instance.
        return createPresenter();
    }

    @Override
    public Object newPresenterInstance() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_invoice_home);
        titleStyle().defaultStyle().setTitle("发票价").setLeftIcon(R.drawable.carmodel_nar_ico_back_black);
        // initLoading must run before loadData, because showLoading returns early while loading is
        // null. initLoading also builds the pages, which need the views inflated by
        // setContentView.
        initLoading();
        loadData();
        bindPublishButton();
    }



    private void loadData() {
        requestDraronoCar();
    }


    private void bindPublishButton(){
        findViewById(R.id.carmodel_iv_publish_invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventorUtils2.trackClick("fabufuqiu");
                // The publish screen opens only when checkLoginOrGuide returns true; otherwise the
                // click does nothing more here.
                if (CarModuleRouter.checkLoginOrGuide(InvoiceHomeActivity.this)) {
                    startActivity(new Intent(InvoiceHomeActivity.this, InvoicePublishActivity.class));
                }
            }
        });
    }

    public InvoiceHomeHeaderView getHeaderView() {
        if (headerView == null) {
            headerView = (InvoiceHomeHeaderView) findViewById(R.id.carmodel_invoice_header_view);
        }
        return headerView;
    }

    public CarModelNotDragViewPager getViewPager() {
        if (viewPager == null) {
            viewPager = (CarModelNotDragViewPager) findViewById(R.id.carmodel_viewpager);
            // With scrolling disabled, pages change only through onTabSelected. The offscreen
            // limit keeps up to ten pages on each side attached, so the pages are not destroyed
            // while they are hidden.
            viewPager.setNoScroll(true);
            viewPager.setOffscreenPageLimit(10);
        }
        return viewPager;
    }

    public HeaderViewPager getHeaderViewPager() {
        if (headerViewPager == null) {
            headerViewPager = (HeaderViewPager) findViewById(R.id.carmodel_header_viewpager);
        }
        return headerViewPager;
    }

    private void requestDraronoCar(){
        showLoading();
        // The overlay shows START first. The observer then maps the outcome: a success goes to
        // onDraroNoCarLoaded, and an error shows ERROR, which lets the user retry through reload.
        AppConfigLoader.fetchConfigObservable("draronoCar", DraroNoCarResBean.class).subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object result) {
                onDraroNoCarLoaded((DraroNoCarResBean) result);
            }

            @Override
            public void handleError(Throwable e) {
                showError();
            }

            public void onDraroNoCarLoaded(DraroNoCarResBean data) {
                // A null result shows the EMPTY status. If the user then triggers reload with
                // EMPTY, the page closes.
                if (data == null) {
                    showEmpty();
                } else {
                    ((InvoiceHomePresenter) presenter).bindInvoice(data);
                }
            }
        });
    }


    public void showError() {
        // Each show method does nothing when canReceive is false or the overlay has not been
        // created yet.
        if (!canReceive() || (loading == null)) {
            return;
        }
        loading.show(Loading.Status.ERROR);
    }

    public void showLoading() {
        if (!canReceive() || (loading == null)) {
            return;
        }
        loading.show(Loading.Status.START);
    }

    public void showEmpty() {
        if (!canReceive() || (loading == null)) {
            return;
        }
        loading.show(Loading.Status.EMPTY);
    }

    public void showSuccess() {
        if (!canReceive() || (loading == null)) {
            return;
        }
        loading.show(Loading.Status.SUCCESS);
    }

    private void initLoading(){
        // The overlay is attached to the carmodel_loading_content container. Because this activity
        // is the reload listener, retry actions from the overlay reach reload.
        loading = Loading.create(this, (ViewGroup) findViewById(R.id.carmodel_loading_content));
        loading.setReloadListener(this);
        initPages();
    }

    private void initPages(){
        InvoiceHomeBottomView firstTab = new InvoiceHomeBottomView(this);
        // The first page starts its own ticket load with argument 0 at once, separately from the
        // config request.
        firstTab.loadTickets(0);
        bottomViews.add(firstTab);

        getViewPager().setAdapter(new InvoicePagerAdapter());
        // The header pager follows the first page's scrolling until a tab selection changes it.
        getHeaderViewPager().setCurrentScrollableContainer(bottomViews.get(0));
    }

    public InvoiceHomePresenter createPresenter() {
        return new InvoiceHomePresenter(this);
    }

    @Override
    public void onRequestStart(String method) {

    }

    @Override
    public void onRequestSuccess(String method, Object response) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handled only for RESULT_OK with request code 101 and a non-empty
        // SELECT_CAR_PAR extra. That extra is JSON, which Gson parses into a Serial. The price
        // list then opens with the serial ID, the alias name and two empty strings.
        if(resultCode==RESULT_OK){
            if(requestCode == 101){
                if(data!=null){
                    String result = data.getStringExtra("SELECT_CAR_PAR");
                    if(!StringUtils.isEmpty(result)) {
                        Serial serial = GsonProvider.getGson().fromJson(result, Serial.class);
                        if(serial!=null) {
                            startActivity(InvoicePriceListActivity.buildIntent(this, serial.getSerialID(), serial.getAliasName(),"",""));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRequestFail(String method, Throwable cause) {

    }

    /**
     * FAILURE or ERROR retries the request, EMPTY closes the page, and any other status is ignored.
     */
    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.FAILURE || status == Loading.Status.ERROR) {
            loadData();
        } else if (status == Loading.Status.EMPTY) {
            finish();
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Any position at or past the adapter count is ignored entirely, tracking included. For
        // example, with one page, position 1 fails the check 1 > 1, so nothing happens.
        if (getViewPager().getAdapter() != null && getViewPager().getAdapter().getCount()>position) {
            if (position == 0) {
                EventorUtils2.trackClick("jiangjiazuiduo");
            } else if (position == 1) {
                EventorUtils2.trackClick("zuixinfabu");
            }
            getViewPager().setCurrentItem(position);
            // The scroll container is switched only when a bottom view exists for this position.
            if(bottomViews.size()>position){
                getHeaderViewPager().setCurrentScrollableContainer(bottomViews.get(position));
            }

        }
    }


    class InvoicePagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            // Returns the size of bottomViews, which is currently 1, or 0 if the list is null.
            return bottomViews ==null ? 0 : bottomViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the view itself, so an identity comparison is enough to match a
            // view to its object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // detach the page from any previous parent before adding it again
            ViewGroup viewParent = (ViewGroup) bottomViews.get(position).getParent();
            if(viewParent != null){
                viewParent.removeAllViews();
            }
            container.addView(bottomViews.get(position));
            return bottomViews.get(position);
        }
    }

}
