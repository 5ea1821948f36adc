/*
 * Shows a grid of service entries, five per row, in a RecyclerView whose height is set from the
 * size the layout manager reports. setData hands the list to a ServiceAdapter. Each tapped entry
 * is tracked first. An entry whose URL matches the violation check schema goes to the host's
 * ServiceListener. The last entry logs out, and any other entry is routed through UrlRouter.
 */
package com.ralvadex.personalcenter.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import common.AccountManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.adapter.ServiceAdapter;
import com.ralvadex.personalcenter.model.SuggerBeanItem;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.FullyGridLayoutManager;
import com.ralvadex.personalcenter.widgets.RowItemDecoration;

import java.util.List;

public class ServiceView extends ConstraintLayout {

    /**
     * Columns per row; with 12 entries the grid has three rows, the last one holding two.
     */
    private static final int       spanCount = 5;
    @BindView(R2.id.recycler_collect_order)
    RecyclerView              mRecycler;
    private              ServiceAdapter       adapter;
    private              ServiceView.ServiceListener listener;

    public ServiceView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ServiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View view = ResourceUtils.inflate(context, R.layout.personcenter_view_service, this, true);
        ButterKnife.bind(view);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getContext(), spanCount);
        // Copying the reported height into the RecyclerView's layout params makes the list as tall
        // as all its rows.
        layoutManager.setSizeListener((weight, height) -> {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mRecycler.getLayoutParams();
            params.height = height;
            mRecycler.setLayoutParams(params);
        });
        mRecycler.setLayoutManager(layoutManager);

        mRecycler.addItemDecoration(new RowItemDecoration(ResourceUtils.dp(13.0F)));
        adapter = new ServiceAdapter(getContext());
        mRecycler.setAdapter(adapter);
        mRecycler.setClipChildren(false);
        adapter.setItemClickListener((itemView, event, position) -> {
            // Negative positions are ignored; any other position is assumed to lie inside the
            // adapter's data.
            if (position < 0) return;
            SuggerBeanItem item = adapter.getData().get(position);
            // Only the part before the first question mark is compared, so query parameters on the
            // violation check URL do not change the match; a URL with no question mark is compared
            // whole.
            String[] split = item.getUrlschema().split("\\?");
            AccountManager.trackClick(item.getButton(), position);
            String originSchema = item.getUrlschema();
            // The violation check entry is handled by the host through the listener
            if (split[0].equals("sampleapp://app.example/postmarket.checkviolation")) {
                // Without a listener set, tapping the violation check entry does nothing beyond
                // tracking.
                if(listener != null){
                    listener.onCheckViolation();
                }
            } else {
                openItem(position, originSchema);
            }
        });
    }

    private void openItem(int position, String url) {
        // The last entry is handled by LoginHelper instead of being routed
        if(position == adapter.getCount() - 1){
            // With ten entries, only position 9 reaches this logout, and it skips URL routing.
            LoginHelper.logout((Activity) getContext());
            return;
        }
        openUrl(url);
    }

    public void setData(List<SuggerBeanItem> data) {
        adapter.setData(data);
    }

    public List<SuggerBeanItem> getData() {
        return adapter.getData();
    }

    private void openUrl(String url){
        UrlRouter.build(url).go(getContext());
    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns the violation callback
     * off.
     */
    public void setServiceInterface(ServiceListener listener) {
        this.listener = listener;
    }

    public interface ServiceListener{
        void onCheckViolation();
    }
}
