package com.ralvadex.libcommon.services;

import android.app.Activity;
import android.os.Bundle;

/** Posting to the community (the post editor with shared content); no module provides it here. */
public interface PostService {
    void openPost(Activity activity, Bundle content);
}
