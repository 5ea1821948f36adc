package mvp;

import android.support.v7.widget.RecyclerView;

import presenter.ExposureHelper;

/**
 * ExposureHelper as a column list asks it: the page answers isUserVisible / isPageResumed and
 * says pause, resume, onReload and onDataLoaded.
 */
public abstract class ExposureHelper2 extends ExposureHelper {

    public ExposureHelper2(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public abstract boolean isUserVisible();

    public abstract boolean isPageResumed();

    @Override
    public final boolean isFragmentVisible() {
        return isUserVisible();
    }

    @Override
    public final boolean isFragmentResumed() {
        return isPageResumed();
    }

    public void pause() {
        onInvisible();
    }

    public void resume() {
        onResume();
    }

    public void onReload() {
        refresh();
    }

    public void onDataLoaded() {
        refresh();
    }
}
