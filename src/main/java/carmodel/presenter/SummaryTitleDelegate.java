/*
 * Supplies the summary title row of a multi-type list: matchesItem claims items whose state type
 * is 1, and getLayoutRes names the title layout.
 */
package carmodel.presenter;

import android.content.Context;

import com.ralvadex.carmodel.R;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

/**
 * 描述：总结标题的代理类
 */

public class SummaryTitleDelegate implements ItemDelegate<IBaseBean> {
    Context context;

    public SummaryTitleDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_summarize_title;
    }

    @Override
    public boolean matchesItem(IBaseBean iBaseBean, int i) {
        return iBaseBean.getStateType() == 1;
    }

    /**
     * Binds nothing, so the row shows the layout exactly as inflated, whatever the bean holds.
     */
    @Override
    public void bindItem(RecycleViewHolder holder, IBaseBean iBaseBean, int i) {

    }
}
