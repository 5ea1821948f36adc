/*
 * Shows one video slot of a publish form whose look follows an upload state: empty, uploading with
 * a percentage, succeeded or failed. The child views are looked up once at construction. Callers
 * drive the slot through updateState, which switches the visible views, loads the cover and wires
 * the delete button to post an event through EventDispatcher.
 */
package com.ralvadex.carmodel.widget;

import carmodel.presenter.EventDispatcher;
import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.utils.CarModelUtils;

public class KoBeiSelectVideo extends FrameLayout {

    //未上传
    public static final int STATE_EMPTY = 0;
    //上传中
    public static final int STATE_UPLOADING = 1;
    //上传成功
    public static final int STATE_SUCCESS = 2;
    //上传失败
    public static final int STATE_FAILED = 3;
    private View deleteView;
    private View contentView;
    private View successView;
    private View progressView;
    private View failView;
    private TextView progressText;
    private ImageView coverImage;
    /**
     * Last state passed to updateState, starting at STATE_EMPTY.
     */
    private int state = STATE_EMPTY;
    /**
     * Kept for inflating the layout in initViews.
     */
    private Context context;

    public KoBeiSelectVideo(@NonNull Context context) {
        this(context, null);
    }

    public KoBeiSelectVideo(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors delegate here, so the layout is inflated and the
     * views are found exactly once.
     */
    public KoBeiSelectVideo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = View.inflate(context, R.layout.carmodel_publish_video_item, this);
        deleteView = view.findViewById(R.id.car_delete);
        coverImage = (ImageView) view.findViewById(R.id.round_image);
        successView = view.findViewById(R.id.car_add_video_success);
        contentView = view.findViewById(R.id.car_add_video_content);
        failView = view.findViewById(R.id.car_add_video_fail);
        progressView = view.findViewById(R.id.car_add_video_progress);
        progressText = (TextView) view.findViewById(R.id.tv_add_video_progress);
    }

    /**
     * A non-empty path is loaded as the cover with 10dp rounded corners; an empty path leaves the
     * current image. A state outside the four constants changes no visibility.
     */
    public void updateState(int state, int percent, final int position, String path) {
        this.state = state;

        if (!TextUtils.isEmpty(path)) {
            ImageLoader3.load(path).radius(CarModelUtils.dipToPx(10)).into(coverImage);
        }

        if (this.state == STATE_EMPTY) {
            deleteView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            successView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            failView.setVisibility(View.GONE);
        }
        // percent is shown as given with a percent sign, so 45 gives "45%".
        if (this.state == STATE_UPLOADING) {
            deleteView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            successView.setVisibility(View.GONE);
            failView.setVisibility(View.GONE);
            progressText.setText(percent + "%");
        }
        // The delete button is visible only in the success and failed states.
        if (this.state == STATE_SUCCESS) {
            deleteView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            successView.setVisibility(View.VISIBLE);
            failView.setVisibility(View.GONE);
        }
        if (this.state == STATE_FAILED) {
            deleteView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            successView.setVisibility(View.GONE);
            failView.setVisibility(View.VISIBLE);

        }
        // The listener is replaced on each call. Only position 0 posts a
        // MultiTypeCarPublishAppraisePhotoItemBean carrying that position and type 3; clicks at
        // other positions do nothing.
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) { // 点击了视频删除按钮
                    MultiTypeCarPublishAppraisePhotoItemBean eventMsg = new MultiTypeCarPublishAppraisePhotoItemBean();
                    eventMsg.position = position;
                    eventMsg.type = 3;
                    EventDispatcher.getInstance().postEvent(eventMsg);
                }
            }
        });
    }
}
