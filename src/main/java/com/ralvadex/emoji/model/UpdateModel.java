package com.ralvadex.emoji.model;

import android.content.Context;

import com.ralvadex.emoji.down.DownloadManager;
import com.ralvadex.emoji.down.EmojiListBeen;

import java.util.ArrayList;

/**
 * Keeps the emojis of the downloaded pack and updates the pack from the server.
 */
public class UpdateModel {

    /** The emojis of the pack read last. */
    public static ArrayList<EmojiListBeen> mEmojiListBeens;

    public interface UpdateFinished {
        void finished(boolean success);
    }

    public UpdateModel(Context context) {
    }

    /** Asks the server for the pack, downloads and unpacks it; finished(true) once its emojis are read. */
    public void update(Context context, UpdateFinished finished) {
        DownloadManager.getInstance().getSerialVendorList(context, finished);
    }

    public void destory() {
        DownloadManager.getInstance().destory();
    }
}
