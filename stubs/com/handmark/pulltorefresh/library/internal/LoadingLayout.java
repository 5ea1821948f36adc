// Stand-in for Android-PullToRefresh: the header that shows the pull / release / refreshing label and the last update time.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadingLayout extends LinearLayout {

    private final TextView headerText;
    private final TextView subText;
    private CharSequence pullLabel = "Pull to refresh";
    private CharSequence releaseLabel = "Release to refresh";
    private CharSequence refreshingLabel = "Loading...";

    public LoadingLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        addView(headerText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        subText = new TextView(context);
        subText.setGravity(Gravity.CENTER);
        subText.setVisibility(GONE);
        addView(subText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        headerText.setText(pullLabel);
    }

    public void setPullLabel(CharSequence label) {
        pullLabel = label;
        headerText.setText(label);
    }

    public void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
    }

    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
    }

    public void setLastUpdatedMilliseconds(long time) {
        setLastUpdatedMilliseconds(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time)));
    }

    public void setLastUpdatedMilliseconds(String timeToShow) {
        subText.setText(timeToShow);
        subText.setVisibility(timeToShow == null || timeToShow.length() == 0 ? GONE : VISIBLE);
    }

    @SuppressWarnings("deprecation")
    public void setSubTextAppearance(int styleResId) {
        subText.setTextAppearance(getContext(), styleResId);
    }

    @SuppressWarnings("deprecation")
    public void setHeaderTextAppearance(int styleResId) {
        headerText.setTextAppearance(getContext(), styleResId);
    }

    public void pullToRefresh() {
        headerText.setText(pullLabel);
    }

    public void releaseToRefresh() {
        headerText.setText(releaseLabel);
    }

    /**
     * Only the label changes here. This stub has no header image or progress animation, which the
     * library's refreshing starts.
     */
    public void refreshing() {
        headerText.setText(refreshingLabel);
    }
}
