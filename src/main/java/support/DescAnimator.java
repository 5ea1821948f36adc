/*
 * Animates one panel's translationY over DURATION_MS, from one panel height below into place and
 * back down.
 */
package support;

import android.view.View;

/** Slides a video's full description panel in from the bottom and out again. */
public final class DescAnimator {
    static final long DURATION_MS = 250;

    private DescAnimator() {
    }

    public static void show(final View panel) {
        if (panel == null) {
            return;
        }
        panel.setVisibility(View.VISIBLE);
        // A panel not laid out yet has height 0, so it appears without sliding.
        panel.setTranslationY(panel.getHeight());
        panel.animate().translationY(0).setDuration(DURATION_MS).setListener(null).start();
    }

    public static void hide(final View panel) {
        if (panel == null || panel.getVisibility() != View.VISIBLE) {
            return;
        }
        panel.animate().translationY(panel.getHeight()).setDuration(DURATION_MS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Hiding ends with the panel gone and its offset reset to 0.
                        panel.setVisibility(View.GONE);
                        panel.setTranslationY(0);
                    }
                }).start();
    }
}
