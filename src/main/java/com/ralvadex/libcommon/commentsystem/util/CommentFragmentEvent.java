/*
 * Maps the simple class names of the two comment fragments to fixed string values, and looks up a
 * value from a name.
 */
package com.ralvadex.libcommon.commentsystem.util;

import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentDetailFragment;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment;

public enum CommentFragmentEvent {
    CommentFragment(CommentFragment.class.getSimpleName(), "pinglunye"),
    CommentDetailFragment(CommentDetailFragment.class.getSimpleName(), "huifupinglunye");

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }


    CommentFragmentEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static String getValueByKey(String key) {
        CommentFragmentEvent[] enums = CommentFragmentEvent.values();
        String value = "";
        for (int i = 0; i < enums.length; i++) {
            // Matching ignores case and stops at the first hit. An unknown key leaves the empty
            // string as the result, while a null key throws NullPointerException because the call
            // is made on it.
            if (key.equalsIgnoreCase(enums[i].getKey())) {
                value = enums[i].getValue();
                break;
            }
        }
        return value;
    }
}
