/*
 * Binds the grid tile for items whose state type is 1. A bean of type 1 shows its picture and
 * delete mark, and any other type shows the add tile with the chosen count. Each bind sets the
 * visibility of the picture, the delete mark and the add tile, so a reused view never mixes the
 * two looks.
 */
package common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc.ItemDelegate;

import carmodel.presenter.ImageLoader;

/**
 * The picture tiles of the review form's grid (type_id 1): a chosen picture (type 1) with its
 * delete mark, or the add-picture tile (type 2) with how many are chosen of 9.
 */
public class PhotoItemDelegate implements ItemDelegate<IBaseBean> {

    private final Context context;
    private final CarPublishAppraiseAdapter.PhotoItemListener listener;

    public PhotoItemDelegate(Context context, CarPublishAppraiseAdapter.PhotoItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_publish_photo_item;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        return item instanceof MultiTypeCarPublishAppraisePhotoItemBean && item.getStateType() == 1;
    }

    @Override
    public void convert(final RecycleViewHolder holder, IBaseBean item, int position) {
        final MultiTypeCarPublishAppraisePhotoItemBean bean = (MultiTypeCarPublishAppraisePhotoItemBean) item;
        ImageView photo = holder.findView(R.id.interaction_evaluation_iv_photo);
        View delete = holder.findView(R.id.interaction_evaluation_iv_photo_delete);
        View add = holder.findView(R.id.interaction_evaluation_ll_photo_add);
        boolean isPicture = bean.type == 1;
        photo.setVisibility(isPicture ? View.VISIBLE : View.GONE);
        delete.setVisibility(isPicture ? View.VISIBLE : View.GONE);
        add.setVisibility(isPicture ? View.GONE : View.VISIBLE);
        if (isPicture) {
            // With no url, the picture view keeps what it last showed.
            if (!TextUtils.isEmpty(bean.url)) {
                ImageLoader.load(bean.url).into(photo);
            }
            // The listener is set only for pictures; on the add tile the mark is hidden, so a
            // listener left from an earlier bind cannot be reached.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time; a negative position means the holder has left the adapter,
                    // so the tap is dropped.
                    bean.position = holder.getAdapterPosition();
                    if (listener != null && bean.position >= 0) {
                        listener.onPhotoItemSelected(bean);
                    }
                }
            });
        } else {
            // selectSize is shown as it is, e.g. 4 shows "4/9"; the 9 is fixed here.
            holder.<android.widget.TextView>findView(R.id.interaction_evaluation_tv_photo_count)
                    .setText(bean.selectSize + "/9");
        }
    }
}
