package com.ralvadex.personalcenter.tools;

import java.util.List;

/**
 * Told the feedback kinds the user can choose from once they are loaded.
 */
public interface FeedBackTypeCallback {
    void onLoaded(List<String> feedBackTypes);
}
