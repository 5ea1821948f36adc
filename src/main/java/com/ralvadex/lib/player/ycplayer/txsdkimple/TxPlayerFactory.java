/*
 * Gives DKVideoPlayer a new TXPlayerWrapper on each call, built from the given context.
 */
package com.ralvadex.lib.player.ycplayer.txsdkimple;

import android.content.Context;

import com.dueeeke.videoplayer.player.PlayerFactory;

/** Makes the YC player's TXPlayerWrapper. */
public class TxPlayerFactory extends PlayerFactory<TXPlayerWrapper> {
    @Override
    public TXPlayerWrapper createPlayer(Context context) {
        return new TXPlayerWrapper(context);
    }
}
