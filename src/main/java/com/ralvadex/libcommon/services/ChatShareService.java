package com.ralvadex.libcommon.services;

import android.app.Activity;
import android.os.Bundle;

/** Shares a content (bundle: title, pictures, id, type) into a chat; no module provides it here. */
public interface ChatShareService {
    void startShare(Activity activity, Bundle content);
}
