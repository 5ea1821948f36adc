package carmodel.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * Animates a bitmap bursting into coloured dots. The constructor samples the bitmap into a grid of
 * particles and runs a value from 0 to 1 over 500 ms. On each frame it invalidates the
 * ExplodeView. draw(Canvas) paints every particle for the current value, moving each one a little
 * and shrinking its radius as progress rises. When the animation ends, the view's onExplosionEnd
 * is called.
 */
public class PixelExplosionAnimator extends ValueAnimator {

    private Particle[][] particles;                 //爆炸粒子列表、

    /**
     * Held weakly so a running animation does not keep the view alive.
     */
    private WeakReference<ExplodeView> viewRef;

    public PixelExplosionAnimator(Bitmap bitmap, PointF point,
                                  ExplodeView explodeView) {
        viewRef = new WeakReference<>(explodeView);
        setFloatValues(0f, 1f);
        setDuration(500);
        // createParticles recycles the bitmap, so the caller must not use that bitmap after
        // constructing the animator.
        particles = createParticles(bitmap, point);
        addUpdateListener(new AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ExplodeView view = viewRef.get();
                // A view that is gone or hidden cancels the animation. A ValueAnimator cancel
                // still calls onAnimationEnd, so onExplosionEnd runs in either case.
                if (view != null && view.isShown()) {
                    view.invalidate();
                } else {
                    cancel();
                }
            }
        });
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ExplodeView view = viewRef.get();
                if (view != null) {
                    view.onExplosionEnd();
                }
            }
        });
    }

    /**
     * 绘制粒子
     */
    public void draw(Canvas canvas) {
        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                // The animated value is a boxed Float held as an Object, and it is read back by
                // parsing its string form.
                particles[i][j].drawParticle(
                        Float.parseFloat(getAnimatedValue().toString()), canvas);
            }
        }
    }

    /**
     * 创建粒子列表，创建后回收bitmap
     */
    private Particle[][] createParticles(Bitmap bitmap, PointF pnt) {
        int col = bitmap.getWidth();
        int row = bitmap.getHeight();
        // A cell is one sixth of the shorter side. For a 60×30 bitmap pointSize is 5, which gives
        // 6 rows and 12 columns. Every particle gets spread 60, and the grid is centred on the
        // point because left = x − 30 and top = y − 15.
        float pointSize = Math.min(col, row) / 6f;
        float left = pnt.x - (float) bitmap.getWidth() / 2;
        float top = pnt.y - (float) bitmap.getHeight() / 2;
        Particle[][] particles = new Particle[(int) (row / pointSize)][(int) (col / pointSize)];
        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                Particle particle = new Particle();
                // Each particle takes the colour of the top-left pixel of its cell.
                particle.color = bitmap.getPixel((int) (j * pointSize), (int) (i * pointSize));
                particle.x = (float) j * pointSize + left;
                particle.y = (float) i * pointSize + top;
                particle.size = pointSize;
                particle.spread = Math.max(col, row);
                particles[i][j] = particle;
            }
        }
        bitmap.recycle();
        return particles;
    }

    /**
     * 像素粒子类
     *
     */
    private class Particle {
        Paint paint = new Paint();

        int color;     //像素颜色
        float size;    //像素大小
        float x;       //像素所在X坐标
        float y;       //像素所在Y坐标
        int spread;    //像素爆炸传播范围
        Random random; //随机算法

        public Particle() {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            random = new Random();
        }

        /**
         * 绘制粒子
         */
        public void drawParticle(float progress, Canvas canvas) {
            paint.setColor(color);
            //像素传播
            x = x + random.nextInt(spread) * 0.1f * (random.nextFloat() - 0.5f);
            y = y + random.nextInt(spread) * 0.1f * (random.nextFloat() - 0.5f);
            //像素大小渐渐归零
            canvas.drawCircle(x, y,     size - size * progress, paint);
        }

    }

}
