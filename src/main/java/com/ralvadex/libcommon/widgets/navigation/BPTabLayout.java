/*
 * Inflates common_tab_layout and wires its title bar and its shadowed tab strip into a
 * BpNavigationController, which then receives every tab call. The layout must put a
 * BPNavigationView under base_toolbar_navigation and a BPShadowTabIndictor under base_tab_layout.
 * A view of another type under either id throws ClassCastException at construction. The setters
 * return this for chaining, and the getters hand out the controller's views so callers can style
 * them directly.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.R;

public class BPTabLayout extends LinearLayout {

    BpNavigationController tabController;

    public BPTabLayout(Context context) {
        super(context);
        initView();
    }

    public BPTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BPTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.common_tab_layout, this);
        setOrientation(VERTICAL);
        tabController = new BpNavigationController((BPNavigationView) findViewById(R.id.base_toolbar_navigation),
                (BPShadowTabIndictor) findViewById(R.id.base_tab_layout));
    }

    public BPTabLayout setTabs(String... tabs) {
        tabController.setTitles(tabs);
        return this;
    }

    public BPTabLayout setTabSelection(int position) {
        tabController.setSelection(position);
        return this;
    }

    public BPTabLayout setOnTabSelectedListener(OnTabSelectedListener listener){
        tabController.setOnTabSelectedListener(listener);
        return this;
    }

    public BPNavigationView getNavigationView() {

        return tabController.getNavigationView();
    }

    public BpTabIndicator getTabLayout() {
        return tabController.getTabIndicator();
    }
}
