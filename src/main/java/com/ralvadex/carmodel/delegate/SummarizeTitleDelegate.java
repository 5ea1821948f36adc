/*
 * Binds a section title row (state type 1) from a TitleInfo. It sets a white bottom line, a bold
 * left title and a right-hand action. The right action is chosen in two steps whose order matters.
 * First, a "点评" title gets a click that posts "kobeiMore", and any other title gets its listener
 * cleared. Then isMore chooses the right text: 1 shows "更多", 3 shows "换一组" with a refresh icon,
 * and any other value clears it. For isMore 3, both the container and the text post event "3" and
 * rotate the icon, replacing the earlier listener.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.EventDispatcher;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TitleInfo;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class SummarizeTitleDelegate implements ItemDelegate<IBaseBean> {
    Context mContext;

    public SummarizeTitleDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_summarize_title;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        // Claims only items whose state type is 1.
        return item.getStateType() == 1;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, int position) {
        if (null != item && item instanceof TitleInfo) {
            final TitleInfo info = (TitleInfo) item;
            //白色分割线
            if (info.showWhiteBottom) {
                holder.getView(R.id.view_white).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.view_white).setVisibility(View.GONE);
            }
            String title = info.title;
            final TextView viewById = (TextView) holder.getView(R.id.tv_title_right);
            // Setting or clearing the listener here stops a reused holder from keeping a listener
            // from another section. The isMore 3 branch below may replace it again.
            if ("点评".equals(title)) {
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventorUtils2.trackClick("gengduokoubei");
                        EventDispatcher.getInstance().postEvent("kobeiMore");
                    }
                });
            } else {
                viewById.setOnClickListener(null);
            }
            ((TextView) holder.getView(R.id.tv_title_name_left)).setText(TextUtils.isEmpty(info.title) ? "" : info.title);
            ((TextView) holder.getView(R.id.tv_title_name_left)).getPaint().setFakeBoldText(true);
            // In the isMore 1 branch the text listener is left as the title check set it. So a
            // "点评" title with isMore 1 shows "更多" and posts "kobeiMore" when tapped.
            int isMore = info.isMore;
            if (1 == isMore) {
                holder.getView(R.id.ll_shuaxin).setOnClickListener(null);
                holder.getView(R.id.iv_shuaxin).setVisibility(View.GONE);
                viewById.setText("更多");
            } else if (3 == isMore) {
                // Captured so both listeners rotate the same icon.
                final View refreshIcon = holder.getView(R.id.iv_shuaxin);
                refreshIcon.setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_title_right)).setText("换一组");
                holder.getView(R.id.ll_shuaxin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventorUtils2.trackClick("huanyihuan");
                        // Posts the bare event key "3" to request a new set of items.
                        EventDispatcher.getInstance().postEvent("3");
                        startRotateAnimation(refreshIcon);
                    }
                });
                // This overwrites any "点评" listener set above, so for isMore 3 the text always
                // triggers the refresh.
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventorUtils2.trackClick("huanyihuan");
                        EventDispatcher.getInstance().postEvent("3");
                        startRotateAnimation(refreshIcon);
                    }
                });
            } else {
                viewById.setText("");
                holder.getView(R.id.iv_shuaxin).setVisibility(View.GONE);
                holder.getView(R.id.ll_shuaxin).setOnClickListener(null);
            }
        }
    }


    /**
     * Rotates the view from 0 to 180 degrees about its own center over 500 ms. The animation does
     * not fill after it ends, so the view is drawn back at its original angle.
     */
    public void startRotateAnimation(View view) {
        Animation rotateAnimation = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        view.startAnimation(rotateAnimation);
    }


}
