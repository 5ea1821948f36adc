package com.ralvadex.libcommon.services;

import android.app.Activity;
import android.os.Bundle;

/** Sends a content (bundle: title, pictures, id, type) to a chat friend; no module provides it here. */
public interface ChatService {
    void sendToChat(Activity activity, Bundle content);
}
