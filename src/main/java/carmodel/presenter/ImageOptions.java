/*
 * Holds default placeholder, fallback, error and cross-fade settings built through
 * ImageOptionsBuilder; ImageRequest.from copies the three drawable ids into each new request.
 */
package carmodel.presenter;

import android.support.annotation.DrawableRes;

public class ImageOptions {
    boolean crossFade;
    int placeholderRes;
    int fallbackRes;
    int errorRes;


    /**
     * The private constructor leaves the builder as the only way to create options.
     */
    private ImageOptions() {
    }

    /**
     * Unset fields stay 0 or false in the built options; each build returns a new ImageOptions, so
     * one builder can produce several.
     */
    public static class ImageOptionsBuilder {
        private int placeholderRes;
        private int errorRes;
        private int fallbackRes;
        private boolean crossFade;

        public ImageOptionsBuilder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public ImageOptionsBuilder setFallback(@DrawableRes int resource) {
            this.fallbackRes = resource;
            return this;
        }

        public ImageOptionsBuilder setPlaceholder(@DrawableRes int resource) {
            this.placeholderRes = resource;
            return this;
        }

        public ImageOptionsBuilder setError(@DrawableRes int resource) {
            this.errorRes = resource;
            return this;
        }

        public ImageOptions build() {
            ImageOptions options = new ImageOptions();
            options.crossFade = crossFade;
            options.placeholderRes = placeholderRes;
            options.fallbackRes = fallbackRes;
            options.errorRes = errorRes;
            return options;
        }
    }

}
