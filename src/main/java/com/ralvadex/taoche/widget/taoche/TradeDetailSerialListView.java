/*
 * Hosts a tab indicator, a plain container and a pager from one inflated layout, and looks each
 * child up lazily before caching it in a field. The constructor inflates the layout at once, so
 * the getters can find their children later. When a tab is selected, the container's single child
 * is replaced by the page view at that index. The swap happens only if the pager has an adapter
 * whose count is greater than the index.
 */
package com.ralvadex.taoche.widget.taoche;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheTradeDetailResponseBean;
import com.ralvadex.taoche.widget.SuperViewPager;

import java.util.List;

public class TradeDetailSerialListView extends FrameLayout implements OnTabSelectedListener, DataBindable<TaoCheTradeDetailResponseBean> {

    private View mainView;
    private BpTabIndicator tabLayout;
    private FrameLayout container;
    private SuperViewPager viewPager;
    private List<View> pageViews;

    public TradeDetailSerialListView(@NonNull Context context) {
        super(context);
        getMainView();
    }

    public View getMainView() {
        if (mainView == null) {
            // With this view as root, inflate attaches the layout to this frame and returns the
            // frame itself, so mainView is this view.
            mainView = inflate(getContext(), R.layout.taoche_view_taoche_trade_detail_serial_list_view, this);
        }
        return mainView;
    }

    public BpTabIndicator getTabLayout() {
        if (tabLayout == null) {
            tabLayout = (BpTabIndicator) getMainView().findViewById(R.id.taoche_tab_layout);
            // The colour and listener are applied only on the first lookup, so onTabSelected gets
            // no events until getTabLayout has been called once.
            tabLayout.setColors(Color.parseColor("#ffff4b3b"));
            tabLayout.setOnTabSelectedListener(this);
        }
        return tabLayout;
    }

    public FrameLayout getContainer() {
        if (container == null) {
            container = (FrameLayout) getMainView().findViewById(R.id.taoche_container);
        }
        return container;
    }

    public SuperViewPager getViewPager() {
        if (viewPager == null) {
            viewPager = (SuperViewPager) getMainView().findViewById(R.id.taoche_viewpager);
            // Up to ten pages on each side of the current one stay alive.
            viewPager.setOffscreenPageLimit(10);
        }
        return viewPager;
    }

    @Override
    public void bind(String carId, TaoCheTradeDetailResponseBean responseBean) {

    }

    @Override
    public void onTabSelected(int position) {
        // The index is checked against the pager adapter's count, but the view added comes from
        // pageViews at that index. For example, count 3 and position 3 does nothing.
        if (getViewPager().getAdapter() != null
                && getViewPager().getAdapter().getCount() > position) {
            // Clearing first leaves at most one page in the container.
            getContainer().removeAllViews();
            getContainer().addView(pageViews.get(position));
        }
    }
}
