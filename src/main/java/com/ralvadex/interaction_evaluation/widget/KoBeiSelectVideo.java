/*
 * A video slot in a publish form that switches among four looks: an add prompt, an upload
 * percentage, success and failure. The caller drives it through update, passing a state constant,
 * the progress, the slot position and a thumbnail url. update loads the thumbnail, makes visible
 * the views that belong to the state, and rewires the delete button. A delete tap on position 0
 * goes to the PhotoItemListener set by setListener as an item bean of type 3.
 */
package com.ralvadex.interaction_evaluation.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.interaction_evaluation.utils.NumberUtils;
import carmodel.presenter.ImageLoader;

public class KoBeiSelectVideo extends FrameLayout {

    /**
     * update compares the state constants with ==, so any other value leaves every view's
     * visibility unchanged.
     */
    public static final int STATE_CONTENT = 0;
    public static final int STATE_PROGRESS = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAIL = 3;

    private CarPublishAppraiseAdapter.PhotoItemListener listener;
    private Context context;
    /**
     * The field starts as STATE_CONTENT, but visibility changes only in update, so the inflated
     * layout's own visibility holds until the first update call.
     */
    private int state = STATE_CONTENT;
    private View deleteView;
    private ImageView imageView;
    private View successView;
    private View contentView;
    private View progressView;
    private View failView;
    private TextView progressText;

    public KoBeiSelectVideo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Every constructor ends in the three-argument one, so the layout is inflated exactly once.
     */
    public KoBeiSelectVideo(@NonNull Context context) {
        this(context, null);
    }

    public KoBeiSelectVideo(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        // Passing this as the root attaches the inflated views to this FrameLayout, so root is
        // this view and the lookups below search its children.
        View root = View.inflate(context, R.layout.interaction_evaluation_publish_video_item,this);
        deleteView = root.findViewById(R.id.car_delete);
        imageView = root.findViewById(R.id.round_image);
        successView = root.findViewById(R.id.car_add_video_success);
        contentView = root.findViewById(R.id.car_add_video_content);
        failView = root.findViewById(R.id.car_add_video_fail);
        progressView = root.findViewById(R.id.car_add_video_progress);
        progressText = root.findViewById(R.id.tv_add_video_progress);
    }

    public void update(int state, int progress,int position, String url) {
        this.state = state;
        // An empty or null url keeps the previous thumbnail; the corner radius is 10 dp converted
        // to pixels.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(url)
                    .radius(NumberUtils.dp2px(10))
                    .into(imageView);
        }
        if (this.state == STATE_CONTENT) {
            deleteView.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
            successView.setVisibility(GONE);
            progressView.setVisibility(GONE);
            failView.setVisibility(GONE);
        }
        if (this.state == STATE_PROGRESS) {
            deleteView.setVisibility(GONE);
            contentView.setVisibility(GONE);
            progressView.setVisibility(VISIBLE);
            successView.setVisibility(GONE);
            failView.setVisibility(GONE);
            // progress is shown as given, so 45 becomes "45%"; nothing checks its range.
            progressText.setText(progress + "%");
        }
        if (this.state == STATE_SUCCESS) {
            // The delete button appears only in the success and fail states.
            deleteView.setVisibility(VISIBLE);
            contentView.setVisibility(GONE);
            progressView.setVisibility(GONE);
            successView.setVisibility(VISIBLE);
            failView.setVisibility(GONE);
        }
        if (this.state == STATE_FAIL) {
            deleteView.setVisibility(VISIBLE);
            contentView.setVisibility(GONE);
            progressView.setVisibility(GONE);
            successView.setVisibility(GONE);
            failView.setVisibility(VISIBLE);
        }
        // Each update replaces the delete listener, and the new one captures this call's position.
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the slot at position 0 reports a tap, and only when a listener is set;
                // every other position ignores it.
                if (position == 0) {
                    MultiTypeCarPublishAppraisePhotoItemBean photoItemBean = new MultiTypeCarPublishAppraisePhotoItemBean();
                    photoItemBean.position = position;
                    photoItemBean.type = 3;
                    if (listener != null) {
                        listener.onPhotoItemSelected(photoItemBean);
                    }
                }
            }
        });
    }

    public void setListener(CarPublishAppraiseAdapter.PhotoItemListener listener) {
        this.listener = listener;
    }
}
