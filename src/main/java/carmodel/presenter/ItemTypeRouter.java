package carmodel.presenter;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import java.util.List;

public class ItemTypeRouter {
    private Object delegateCount;

    public Object convert(RecycleViewHolder recycleViewHolder, T t, int arg2) {
        return null;
    }

    public Object getDelegateCount() {
        return delegateCount;
    }

    public int getLayoutId(int value) {
        return 0;
    }

    public static class T {
        public Object groupList;
        public Object mContentView;
        public Object mFlInvoiceTitle;
        public Object mHotSerialView;
        public Object mIvTpBack;
        public Object mNesContent;
        public Object mRecyclerView;
        public Object mSerialLevelView;
        public Object mTitle;
        public Object mTvCityName;
        public Object mTvTpTitle;
        public Object paramList;
        public List<ConditionBeen> result;

        public void onBackIconClicked() {
        }

        public void onCityNameClicked() {
        }

        public void onPublishClicked() {
        }
    }
}
