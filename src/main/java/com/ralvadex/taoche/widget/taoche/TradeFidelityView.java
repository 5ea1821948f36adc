/*
 * Shows a row of titles in a grid above a pager, with one column and one page per article in the
 * header bean, and keeps the highlighted title and the current page in step. bind fills the grid
 * adapter, which is created once and then given each new list, and builds a new pager adapter
 * every time. Tapping a title highlights it and moves the pager, and swiping the pager highlights
 * the matching title. The layout is inflated by the first getter call, which bind makes, not by
 * the constructor.
 */
package com.ralvadex.taoche.widget.taoche;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.widget.NoScrollGridView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.FidelityTitleAdapter;
import com.ralvadex.taoche.adapter.TaoCheFidelityPagerAdapter;
import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;

public class TradeFidelityView extends FrameLayout implements DataBindable<TaoCheTradeDetailHeaderBean> {

    private View mainView;
    private NoScrollGridView gridView;
    private ViewPager viewPager;
    private TaoCheFidelityPagerAdapter pagerAdapter;
    private FidelityTitleAdapter gridAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public TradeFidelityView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bind(String carId, final TaoCheTradeDetailHeaderBean headBean) {
        // A null bean, a null list or an empty list returns early, so the grid and pager keep
        // whatever an earlier bind gave them.
        if (headBean == null
                || headBean.getYdgarticleList() == null
                || headBean.getYdgarticleList().size() <= 0) {
            return;
        }
        // One column per article puts every title in a single row; three articles give three
        // columns.
        getGridView().setNumColumns(headBean.getYdgarticleList().size());
        // The first bind creates the adapter and attaches it to the grid; later binds only hand
        // the same adapter the new list.
        if (gridAdapter == null) {
            gridAdapter = new FidelityTitleAdapter(getContext(), headBean.getYdgarticleList());
            getGridView().setAdapter(gridAdapter);
        } else {
            gridAdapter.setArticles(headBean.getYdgarticleList());
        }
        // The pager adapter is rebuilt on every bind and takes its car id from the bean's
        // getUcarID, not from the carId parameter.
        pagerAdapter = new TaoCheFidelityPagerAdapter(getContext(), headBean.getYdgarticleList(), headBean.getUcarID());
        getViewPager().setAdapter(pagerAdapter);

        // A view holds one item click listener, so this replaces any set by an earlier bind.
        getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                if(gridAdapter != null){
                    gridAdapter.setSelectedPosition(position);
                    gridAdapter.notifyDataSetChanged();
                    // Grid position i maps to page i because the grid and the pager are built from
                    // the same list.
                    getViewPager().setCurrentItem(position);
                }
            }
        });
        // This drops the listener added by the previous bind, so repeated binds do not stack
        // listeners; on the first bind the field is still null.
        getViewPager().removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This fires for swipes and also for the setCurrentItem call in the title click
                // handler.
                if(gridAdapter != null){
                    gridAdapter.setSelectedPosition(position);
                    gridAdapter.notifyDataSetChanged();
                }
            }
        };
        getViewPager().addOnPageChangeListener(pageChangeListener);
    }

    public View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.taoche_view_taoche_trade_detail_fidelity_item, this);
        }
        return mainView;
    }

    public NoScrollGridView getGridView() {
        if (gridView == null) {
            gridView = (NoScrollGridView) getMainView().findViewById(R.id.taoche_fidelity_title_layout);
        }
        return gridView;
    }

    public ViewPager getViewPager() {
        if (viewPager == null) {
            viewPager = (ViewPager) getMainView().findViewById(R.id.taoche_fidelity_view_pager);
            // Two pages on each side of the current one stay alive.
            viewPager.setOffscreenPageLimit(2);
        }
        return viewPager;
    }
}
