package common;

import com.bumptech.glide.request.target.ViewTarget;

/**
 * Gives Glide its own view tag id, so the news views can keep their own tags.
 */
public final class GlideTagHelper {

    private GlideTagHelper() {
    }

    public static void setTagId(int tagId) {
        try {
            ViewTarget.setTagId(tagId);
        } catch (IllegalArgumentException e) {
            // Glide takes the id only before its first request; a later call keeps Glide's own tag.
        }
    }
}
