/*
 * Plays a frame-by-frame animation in an ImageView, using the drawable IDs listed in an array
 * resource. obtain returns one shared loader that is reconfigured on each call; createAnimator
 * reads the ID list and builds a SequenceAnimator for a view. The animator drives itself through a
 * Handler: start posts a Runnable that reposts itself every frameDelay milliseconds and shows the
 * next frame while the view is on screen. stop clears running, so the next run ends the loop and
 * calls the end listener. On API 11 and above, frames are decoded into one reused Bitmap.
 */
package com.ralvadex.libcommon.pngseq;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.R;

import java.lang.ref.SoftReference;

public class PngSequenceLoader {
    private static PngSequenceLoader instance;
    public int fps = 58;
    private int arrayResId = R.array.loading_anim;
    private Context context;

    private PngSequenceLoader() {
        this.context = LibCommonConfig.getContext();
    }

    /**
     * Each call overwrites the shared configuration. Animators created earlier are unaffected,
     * because they copied their frame IDs and delay when they were built.
     */
    public static PngSequenceLoader obtain(int arrayResId, int fps) {
        if (instance == null) {
            instance = new PngSequenceLoader();
        }

        instance.setConfig(arrayResId, fps);
        return instance;
    }

    public void setConfig(int arrayResId, int fps) {
        this.arrayResId = arrayResId;
        this.fps = fps;
    }

    public PngSequenceLoader.SequenceAnimator createAnimator(ImageView targetView) {
        return new PngSequenceLoader.SequenceAnimator(targetView, this.loadFrameIds(this.arrayResId), this.fps);
    }

    private int[] loadFrameIds(int arrayId) {
        TypedArray typedArray = this.context.getResources().obtainTypedArray(arrayId);
        int length = typedArray.length();
        int[] bitmaps = new int[typedArray.length()];

        for (int i = 0; i < length; ++i) {
            // An entry that is not a resource reference gives 0.
            bitmaps[i] = typedArray.getResourceId(i, 0);
        }

        // The TypedArray must be recycled after use, and the IDs have already been copied out by
        // this point.
        typedArray.recycle();
        return bitmaps;
    }

    public static interface OnSequenceEndListener {
        void onSequenceEnd();
    }

    public class SequenceAnimator {
        private int[] frameIds;
        private int frameIndex;
        /**
         * A soft reference keeps the animator from holding the view alive; once it is cleared, the
         * loop ends just as if stop had been called.
         */
        private SoftReference<ImageView> targetView;
        private boolean running;
        private boolean scheduled;
        private int frameDelay;
        private PngSequenceLoader.OnSequenceEndListener endListener;
        private Bitmap reusableBitmap = null;
        private BitmapFactory.Options decodeOptions;
        /**
         * new Handler() binds to the Looper of the constructing thread, so the animator must be
         * created on a thread that has one, and every frame runs there.
         */
        private Handler handler = new Handler();

        public SequenceAnimator(ImageView view, int[] frameIds, int fps) {
            this.frameIds = frameIds;
            // Starts at -1 so the first nextFrameId call returns the frame at index 0.
            this.frameIndex = -1;
            this.targetView = new SoftReference(view);
            this.running = false;
            this.scheduled = false;
            // Integer division: 58 fps gives 1000 / 58 = 17 ms. An fps of 0 throws
            // ArithmeticException.
            this.frameDelay = 1000 / fps;
            // Showing the first frame right away also supplies the size and config for the
            // reusable bitmap, so frameIds must not be empty.
            view.setImageResource(frameIds[0]);
            int currentApiVersion = Build.VERSION.SDK_INT;
            if (currentApiVersion >= 11) {
                BitmapDrawable value = (BitmapDrawable) view.getDrawable();
                Bitmap bitmap = value.getBitmap();
                this.reusableBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                this.decodeOptions = new BitmapFactory.Options();
                // With inBitmap set, the decoder writes into this bitmap instead of allocating a
                // new one for each frame; inMutable is required for that reuse.
                this.decodeOptions.inBitmap = this.reusableBitmap;
                this.decodeOptions.inMutable = true;
                this.decodeOptions.inSampleSize = 1;
            }

        }

        private int nextFrameId() {
            ++this.frameIndex;
            // Wraps to the first frame, so the sequence repeats until stop is called.
            if (this.frameIndex >= this.frameIds.length) {
                this.frameIndex = 0;
            }

            return this.frameIds[this.frameIndex];
        }

        public synchronized void start() {
            this.running = true;
            // If a loop is already posted, start only sets running again. That way a stop followed
            // quickly by start keeps the existing loop instead of adding a second one.
            if (!this.scheduled) {
                Runnable task = new Runnable() {
                    public void run() {
                        ImageView view = SequenceAnimator.this.targetView.get();
                        if (!SequenceAnimator.this.running || view == null) {
                            // Clearing scheduled lets a later start post a fresh loop; the
                            // listener fires once for each loop that ends.
                            SequenceAnimator.this.scheduled = false;
                            if (SequenceAnimator.this.endListener != null) {
                                SequenceAnimator.this.endListener.onSequenceEnd();
                            }

                        } else {
                            SequenceAnimator.this.scheduled = true;
                            // The next tick is posted before decoding, so a slow decode does not
                            // delay the schedule.
                            SequenceAnimator.this.handler.postDelayed(this, (long) SequenceAnimator.this.frameDelay);
                            // While the view is hidden, ticks continue but the frame index does
                            // not advance, so the animation resumes where it paused.
                            if (view.isShown()) {
                                int frameId = SequenceAnimator.this.nextFrameId();
                                if (SequenceAnimator.this.reusableBitmap != null) {
                                    Bitmap temBitmap = null;

                                    try {
                                        temBitmap = BitmapFactory.decodeResource(view.getResources(), frameId, SequenceAnimator.this.decodeOptions);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if (temBitmap != null) {
                                        view.setImageBitmap(temBitmap);
                                    } else {
                                        // Decoding into the reused bitmap failed; fall back to plain resource loading
                                        view.setImageResource(frameId);
                                        SequenceAnimator.this.reusableBitmap.recycle();
                                        // Nulling the field switches every later frame to
                                        // setImageResource.
                                        SequenceAnimator.this.reusableBitmap = null;
                                    }
                                } else {
                                    view.setImageResource(frameId);
                                }

                            }
                        }
                    }
                };
                // Set before posting, so a second start before the Runnable's first run does not
                // post another loop.
                this.scheduled = true;
                this.handler.post(task);
            }

        }

        public synchronized void stop() {
            // Only the flag changes; the loop stops at its next run, within one frameDelay.
            this.running = false;
        }

        public void setOnEndListener(PngSequenceLoader.OnSequenceEndListener listener) {
            this.endListener = listener;
        }
    }
}
