/*
 * Resolves emoji keys to image file paths under the app's external "Caches" files directory. The
 * lookup uses the emoji list held statically in UpdateModel. When that list is empty, isMatch
 * loads it once from a local file through FileUtils and stores it back for later calls. Two public
 * lookups pick the animated or the still file name from the same entry.
 */
package com.ralvadex.emoji;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.emoji.down.CollectionsWrapper;
import com.ralvadex.emoji.down.EmojiListBeen;
import com.ralvadex.emoji.down.FileUtils;
import com.ralvadex.emoji.model.UpdateModel;

import java.io.File;
import java.util.ArrayList;

public class YcEmojiMatchingUtil {

    /**
     * A key must start with "[" to be looked up. When the shared list is empty and the saved file
     * yields entries, they become the shared list and the check runs again; that second call
     * cannot reload because the list is now non-empty.
     */
    private static boolean isMatch(Context context, String key) {
        if (TextUtils.isEmpty(key) || key.indexOf("[") != 0) {
            return false;
        }
        ArrayList<EmojiListBeen> emojiListBeens = UpdateModel.mEmojiListBeens;
        if (!CollectionsWrapper.isEmpty(emojiListBeens)) {
            for (int i = 0; i < emojiListBeens.size(); i++) {
                if (key.equals(emojiListBeens.get(i).key)) {
                    return true;
                }
            }
        } else {
            if (FileUtils.fileIsExists(context)) {
                ArrayList<EmojiListBeen> netData = FileUtils.getSyncJsonData(context);
                if (!CollectionsWrapper.isEmpty(netData)) {
                    UpdateModel.mEmojiListBeens = netData;
                    return isMatch(context, key);
                }
            }
        }
        return false;
    }

    /**
     * Returns an empty string when the key is unknown; otherwise the Caches directory joined with
     * the entry's originalFile name.
     */
    public static String getMatchPath(Context context, String key) {
        String path = "";
        if (isMatch(context, key)) {
            ArrayList<EmojiListBeen> emojiListBeens = UpdateModel.mEmojiListBeens;
            if (!CollectionsWrapper.isEmpty(emojiListBeens)) {
                for (int i = 0; i < emojiListBeens.size(); i++) {
                    EmojiListBeen emojiListBeen = emojiListBeens.get(i);
                    if (key.equals(emojiListBeen.key)) {
                        path = context.getExternalFilesDir("Caches").getAbsolutePath() + File.separator + emojiListBeen.originalFile;
                        return path;
                    }
                }
            }
        }
        return path;
    }


    /**
     * 静态图
     */
    public static String getMotionlessMatchPath(Context context, String key) {
        // Same lookup as getMatchPath but joins fixedFile instead of originalFile.
        String path = "";
        if (isMatch(context, key)) {
            ArrayList<EmojiListBeen> emojiListBeens = UpdateModel.mEmojiListBeens;
            if (!CollectionsWrapper.isEmpty(emojiListBeens)) {
                for (int i = 0; i < emojiListBeens.size(); i++) {
                    EmojiListBeen emojiListBeen = emojiListBeens.get(i);
                    if (key.equals(emojiListBeen.key)) {
                        path = context.getExternalFilesDir("Caches").getAbsolutePath() + File.separator + emojiListBeen.fixedFile;
                        return path;
                    }
                }
            }
        }
        return path;
    }

}
