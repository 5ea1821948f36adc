package com.ralvadex.emoji.emojicon;

import com.ralvadex.emoji.emojicon.emoji.Emojicon;

/**
 * Holder of the emoji-click listener of the panel's grids (the grids themselves are pages of
 * {@link com.ralvadex.emoji.emoji.EmojiPanelLayout}).
 */
public final class EmojiconGridFragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    private EmojiconGridFragment() {
    }
}
