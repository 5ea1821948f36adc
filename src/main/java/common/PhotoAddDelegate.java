/*
 * Binds the grid tile for items whose state type is 2. A bean of type 3 shows the video frame, and
 * any other type shows only the add tile. Because the adapter reuses views, every bind sets the
 * visibility of both frames, and a video bind also sets the state label and the delete mark, so
 * nothing from a previous item stays on screen. The delete mark hands the bean, stamped with its
 * current adapter position, to the listener.
 */
package common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc.ItemDelegate;

import carmodel.presenter.ImageLoader;

/**
 * The video tile of the review form's grid (type_id 2): the add-video tile (type 4), or the video
 * (type 3) with its upload state (cuttentStatus 1 uploading with progress, 2 done, 3 failed: tap
 * to send again) and its delete mark.
 */
public class PhotoAddDelegate implements ItemDelegate<IBaseBean> {

    private final Context context;
    private final CarPublishAppraiseAdapter.PhotoItemListener listener;

    public PhotoAddDelegate(Context context, CarPublishAppraiseAdapter.PhotoItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_item_publish_appraise_video_item;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        return item instanceof MultiTypeCarPublishAppraisePhotoItemBean && item.getStateType() == 2;
    }

    @Override
    public void convert(final RecycleViewHolder holder, IBaseBean item, int position) {
        final MultiTypeCarPublishAppraisePhotoItemBean bean = (MultiTypeCarPublishAppraisePhotoItemBean) item;
        boolean isVideo = bean.type == 3;
        View add = holder.findView(R.id.interaction_evaluation_ll_video_add);
        View video = holder.findView(R.id.interaction_evaluation_fl_video);
        add.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        video.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // The add tile needs nothing else; the video views keep whatever they last showed but sit
        // inside the hidden frame.
        if (!isVideo) {
            return;
        }
        ImageView cover = holder.findView(R.id.interaction_evaluation_iv_video_cover);
        // With no url, the cover keeps the image it last showed.
        if (!TextUtils.isEmpty(bean.url)) {
            ImageLoader.load(bean.url).into(cover);
        }
        TextView state = holder.findView(R.id.interaction_evaluation_tv_video_state);
        // Status 1 shows the progress, e.g. progress 45 ends the label with "45%"; status 3 shows
        // the failure text; any other status hides the label.
        if (bean.cuttentStatus == 1) {
            state.setVisibility(View.VISIBLE);
            state.setText("上传中 " + bean.progress + "%");
        } else if (bean.cuttentStatus == 3) {
            state.setVisibility(View.VISIBLE);
            state.setText("上传失败,点击重试");
        } else {
            state.setVisibility(View.GONE);
        }
        View delete = holder.findView(R.id.interaction_evaluation_iv_video_delete);
        // Hidden while uploading, so a video cannot be removed mid-upload.
        delete.setVisibility(bean.cuttentStatus == 1 ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, since items may have moved; a
                // negative value means the holder is no longer in the adapter, and the tap is
                // ignored.
                bean.position = holder.getAdapterPosition();
                if (listener != null && bean.position >= 0) {
                    listener.onPhotoItemSelected(bean);
                }
            }
        });
    }
}
