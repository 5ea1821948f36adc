/*
 * Item for a live that has ended, which fills itself with a LiveCompleteView. Binding a model also
 * asks the presenter for a recommendation list, which comes back through setRecommendList into
 * that view; an error only hides its footer. Selecting the item fills the view from the model
 * without calling the base behaviour, so no listeners are registered and no room is joined.
 */
package com.ralvadex.news.widget.live.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.widget.live.LiveActionListener;
import com.ralvadex.news.widget.live.LiveCompleteView;

import java.util.List;

public class ItemViewLiveRoomComplete extends BaseItemViewLiveRoom {
    LiveCompleteView completeView; //直播结束界面

    public ItemViewLiveRoomComplete(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so the base presenter and the
        // complete view are always created.
        this(context, null);
    }

    public ItemViewLiveRoomComplete(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemViewLiveRoomComplete(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        completeView = new LiveCompleteView(context);
        addView(completeView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setData(int position, LiveModel model, LiveActionListener selectionManager) {
        super.setData(position, model, selectionManager);
        if (presenter != null && liveModel != null) {
            // The request is sent on every bind, using the model's serialId, liveid and kind.
            presenter.loadRecommendList(liveModel.serialId, liveModel.liveid, liveModel.kind);
        }
    }

    @Override
    public void setRecommendList(List<NewsRecommendLive> list) {
        completeView.setRecommendList(list);
    }

    @Override
    public void onError(Throwable e, int currentPage) {
        completeView.hideFooter();
    }

    @Override
    public void onRealSelected() {
        // Fills the view each time the item becomes the real selection, including on reattach
        // through the base onAttachedToWindow.
        completeView.setDataToView(liveModel);
    }
}
