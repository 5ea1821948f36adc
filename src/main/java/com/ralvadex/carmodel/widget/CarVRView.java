/*
 * Shows a sequence of exterior images for a car model and lets a horizontal swipe step through
 * them. setModelId asks the presenter for the image list. onRequestSuccess accepts lists of at
 * least 36 entries, reorders them with rotateList, shows the first image, then loads every URL as
 * a bitmap. Each bitmap becomes a VrFrame tagged with its list position. When all frames have
 * arrived they are sorted by that position, and a touch listener is installed that moves
 * currentFrame forward or back as the finger moves. The frames list, currentFrame and downX are
 * shared by the loading callbacks and the touch handling.
 */
package com.ralvadex.carmodel.widget;

import carmodel.presenter.CarVRViewPresenter;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.ResultMapper;
import carmodel.presenter.ResultObserver;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.OutVrImageBean;
import com.ralvadex.carmodel.common.PresenterOwner;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CarVRView extends FrameLayout implements View.OnClickListener, View.OnTouchListener, PresenterOwner {
    private CarVRViewPresenter presenter;
    /**
     * Request tag that links presenter callbacks to the image-list request.
     */
    private final String outImgTag = "TAG_GET_OUT_IMG";
    /**
     * 1-based position of the frame to show on the next step; nextFrame and previousFrame wrap it
     * at both ends.
     */
    private int currentFrame;
    private ImageView vrImageView;
    private int downX;
    private int moveX;
    /**
     * Static, so it is shared by every instance; it is overwritten with the number of loaded
     * frames.
     */
    private static int frameCount = 36;
    private List<OutVrImageBean.ListBean> imageList;
    private static Bitmap defaultBitmap;
    /**
     * Horizontal distance in pixels the finger must move before one frame step.
     */
    private int swipeThreshold = 10;
    /**
     * Filled asynchronously in arrival order; sorted only once every frame is present.
     */
    private List<VrFrame> frames = new ArrayList<>();
    private Context context;

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    public CarVRView(Context context) {
        this(context, null);
    }

    public CarVRView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so initView runs exactly once per instance.
     */
    public CarVRView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        this.context = context;
    }

    private void initView() {
        // The presenter is created before inflation and is given this view as its owner for
        // callbacks.
        presenter = createPresenter();
        inflate(getContext(), R.layout.carmodel_vr_view, this);
        vrImageView = (ImageView) findViewById(R.id.carmodel_vr_view);
        setClickable(true);
    }

    public CarVRViewPresenter createPresenter() {
        return new CarVRViewPresenter(this);
    }

    public void setModelId(String modelId) {
        presenter.loadOutVrImages(outImgTag, modelId);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Only the image-list tag is handled. A null list or one with fewer than 36 entries leaves
        // the view unchanged.
        if (tag.equals(outImgTag)) {
            OutVrImageBean responseBean = (OutVrImageBean) data;
            List<OutVrImageBean.ListBean> list = responseBean.getList();
            if (list != null && list.size() >= 36) {
                imageList = rotateList(list);
                // Each URL has its "750x500" segment rewritten to "300x200" before loading, both
                // here and for every frame.
                ImageLoader3.load(imageList.get(0).getUrl().replace("750x500", "300x200")).into(vrImageView);
                // Cleared so a second successful response does not mix old frames with new ones.
                frames.clear();
                loadFrames();
            }

        }
    }

    private void loadFrames() {
        for (int i = 0; i < imageList.size(); i++) {
            // Captured per iteration, so each asynchronous result carries its 1-based position in
            // imageList whatever order the loads finish in.
            final int frameIndex = i + 1;
            ImageLoader3.load(imageList.get(i).getUrl().replace("750x500", "300x200"))
                    .resume(context)
                    .map(new ResultMapper() {
                        @Override
                        public Object apply(Object o) throws Exception {
                            return toVrFrame((Bitmap) o);
                        }

                        public VrFrame toVrFrame(Bitmap b) throws Exception {
                            return new VrFrame(b, frameIndex);
                        }
                    })
                    .subscribe(new ResultObserver() {
                        @Override
                        public void handleSuccess(Object o) {
                            addFrame((VrFrame) o);
                        }

                        // Once every frame has loaded, sort them and enable swiping
                        public void addFrame(VrFrame frame) {
                            frames.add(frame);
                            // Swiping is enabled only when the number of loaded frames equals the
                            // list size, so a failed load leaves swiping off.
                            if (frames.size() == imageList.size()) {
                                frameCount = frames.size();
                                Collections.sort(frames);
                                vrImageView.setOnClickListener(CarVRView.this);
                                // downX is re-anchored after each step, so a long drag advances
                                // one frame per threshold-sized segment. For example, with downX
                                // at 100, an event at x=125 steps once and sets downX to 125; the
                                // next step then needs x above 135.
                                vrImageView.setOnTouchListener(new OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        switch (event.getAction()) {
                                            case MotionEvent.ACTION_DOWN:
                                                downX = (int) event.getX();
                                                break;
                                            case MotionEvent.ACTION_MOVE:
                                                moveX = (int) event.getX();
                                                if (moveX - downX > swipeThreshold) {
                                                    nextFrame();
                                                    downX = (int) event.getX();
                                                } else if (moveX - downX < -swipeThreshold) {
                                                    previousFrame();
                                                    downX = (int) event.getX();
                                                }
                                                break;
                                        }
                                        return true;
                                    }
                                });
                            }
                        }

                        @Override
                        public void handleError(Throwable throwable) {
                            // Every failed frame load shows its own toast with the error message.
                            ToastUtils.show(throwable.getMessage());
                        }

                    });
        }
    }

    // Reverses the list, moves its first four items to the end, renumbers it and reverses it back
    private List<OutVrImageBean.ListBean> rotateList(List<OutVrImageBean.ListBean> list) {
        // Worked example for 36 items a0 to a35. After reversing, a35 to a32 move to the end and
        // numbering runs 0 to 35. Reversing back gives a32, a33, a34, a35, a0 … a31, with num
        // running from 35 down to 0. The caller's list is left reversed.
        Collections.reverse(list);
        // These are views over the reversed list, and both are copied into resultList before
        // anything else changes it.
        List<OutVrImageBean.ListBean> list2 = list.subList(0, 4);
        List<OutVrImageBean.ListBean> list3 = list.subList(4, list.size());
        List<OutVrImageBean.ListBean> resultList = new ArrayList<>();
        resultList.addAll(list3);
        resultList.addAll(list2);
        for (int i = 0; i < resultList.size(); i++) {
            resultList.get(i).setNum(i);
        }
        Collections.reverse(resultList);
        return resultList;
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        if (tag.equals(outImgTag)) {
            ToastUtils.show("获取车型VR图片失败!");
        }
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) event.getX();
                if (moveX - downX > swipeThreshold) {
                    nextFrame();
                    downX = (int) event.getX();
                } else if (moveX - downX < -swipeThreshold) {
                    previousFrame();
                    downX = (int) event.getX();
                }
                break;
        }
        return true;
    }

    private void nextFrame() {
        // With 36 frames, a currentFrame of 0 resets to 1, shows frames[0] and becomes 2. After
        // frames[35] is shown it becomes 37, which exceeds the size, so the next call wraps back
        // to frame 1.
        if (currentFrame > frames.size() || currentFrame <= 0) currentFrame = 1;
        if (currentFrame > 0) {
            vrImageView.setImageBitmap(frames.get(currentFrame - 1).bitmap);
            currentFrame++;
        }
    }

    private void previousFrame() {
        // Wraps backward. A value of 0 becomes the frame count and shows the last frame.
        if (currentFrame <= 0) currentFrame = frames.size();
        // For example, currentFrame 3 shows frames[2] and becomes 2; from 1 it shows frames[0] and
        // becomes 0, which wraps on the next call.
        if (currentFrame <= frames.size()) {
            vrImageView.setImageBitmap(frames.get(currentFrame - 1).bitmap);
            currentFrame--;
        }
    }

    /**
     * Pairs a loaded bitmap with its 1-based position in imageList. Ordering is by that position
     * ascending, so sorting restores list order after out-of-order loading.
     */
    public class VrFrame implements Comparable {
        public Bitmap bitmap;
        public int index;

        @Override
        public int compareTo(@NonNull Object o) {
            return compareIndex((VrFrame) o);
        }

        public VrFrame(Bitmap bitmap, int index) {
            this.bitmap = bitmap;
            this.index = index;
        }

        public int compareIndex(@NonNull VrFrame o) {
            // Negative when this frame comes first; for example, index 3 against 5 gives -2.
            return index - o.index;
        }
    }
}
