/*
 * Base for one row kind of a multi-type recycler list. A row belongs to the kind when its bean's
 * state type equals the kind's type. convert passes the row to the subclass's bind only when the
 * bean is an instance of the kind's bean class. The layout comes from layoutId. The text and
 * visible helpers quietly skip views they cannot find.
 */
package common;

import android.app.Activity;
import android.view.View;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;

/**
 * A row kind of the review page (CarAppraiseDetailAdapter): the rows whose state type is the
 * kind's type, bound from their bean class.
 */
public abstract class DetailRowDelegate<B extends IBaseBean> implements IRecycleItemView<IBaseBean> {

    protected final Activity activity;
    private final int type;
    private final int layoutId;
    private final Class<B> beanClass;

    protected DetailRowDelegate(Activity activity, int type, int layoutId, Class<B> beanClass) {
        this.activity = activity;
        this.type = type;
        this.layoutId = layoutId;
        this.beanClass = beanClass;
    }

    @Override
    public int getItemViewLayoutId() {
        return layoutId;
    }

    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        // A null item never matches any kind.
        return item != null && item.getStateType() == type;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, int position) {
        // If a row has the right state type but its bean is of another class, bind is not called
        // for it.
        if (beanClass.isInstance(item)) {
            bind(holder, beanClass.cast(item), position);
        }
    }

    protected abstract void bind(RecycleViewHolder holder, B bean, int position);

    /**
     * A null text is shown as an empty string. If the id is absent or is not a TextView, nothing
     * happens.
     */
    protected static void text(RecycleViewHolder holder, int id, CharSequence text) {
        View view = holder.findView(id);
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setText(text == null ? "" : text);
        }
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden view takes no space. A missing view is
     * ignored.
     */
    protected static void visible(RecycleViewHolder holder, int id, boolean visible) {
        View view = holder.findView(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
