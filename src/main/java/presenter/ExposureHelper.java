package presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import exposure.Displayable;

/**
 * Reports a list's rows as they come into view: each row that is a Displayable hears onExpose
 * with its position once per stay on screen, while the page is visible and resumed (the page
 * answers isFragmentVisible / isFragmentResumed). The page hiding forgets what was seen, so rows
 * report again when it comes back; new data (refresh) does as well.
 */
public abstract class ExposureHelper {

    private final RecyclerView recyclerView;
    private final Set<Integer> exposed = new HashSet<>();
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scan();
            }
        }
    };

    public ExposureHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    public abstract boolean isFragmentVisible();

    public abstract boolean isFragmentResumed();

    /** The page came into view: rows on screen report. */
    public void onVisible() {
        post();
    }

    /** The page went out of view: rows report again when it comes back. */
    public void onInvisible() {
        exposed.clear();
    }

    public void onResume() {
        post();
    }

    /** The page's tab was chosen again. */
    public void onParentSelected() {
        exposed.clear();
        post();
    }

    /** The list's data changed: all rows report again. */
    public void refresh() {
        exposed.clear();
        post();
    }

    public void release() {
        exposed.clear();
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    private void post() {
        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    scan();
                }
            });
        }
    }

    /** Reports the rows on screen that have not reported yet. */
    public void scan() {
        if (recyclerView == null || !isFragmentVisible() || !isFragmentResumed()) {
            return;
        }
        Set<Integer> onScreen = new HashSet<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            onScreen.add(position);
            if (child instanceof Displayable && !exposed.contains(position)) {
                Displayable row = (Displayable) child;
                if (row.isExposable()) {
                    exposed.add(position);
                    row.onExpose(position);
                }
            }
        }
        exposed.retainAll(onScreen);
    }
}
