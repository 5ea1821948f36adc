package com.ralvadex.lib.player.playerlist;

import com.ralvadex.lib.player.list.ListVideoPlayManager;

/**
 * Told by the list player of the item at a position of a list when its video ends: the shared
 * list player is released if it still belongs to that item.
 */
public class PlayerListListener {
    private final int position;
    private final ListVideoPlayManager.Position list;

    public PlayerListListener(int position, ListVideoPlayManager.Position list) {
        this.position = position;
        this.list = list;
    }

    public void onCompletion() {
        ListVideoPlayManager manager = ListVideoPlayManager.getInstance();
        if (manager.getCurrentIndex() == position) {
            manager.release();
        }
    }
}
