package com.ralvadex.emoji;

import android.content.Context;

import com.ralvadex.emoji.model.UpdateModel;

/**
 * The emoji pack: updateModel fetches the current pack from the server, unpacks it and keeps its
 * emojis (UpdateModel.mEmojiListBeens) for the emoji panels.
 */
public class YcEmojiUtil {

    public static void updateModel(Context context) {
        new UpdateModel(context).update(context, new UpdateModel.UpdateFinished() {
            @Override
            public void finished(boolean success) {
            }
        });
    }
}
