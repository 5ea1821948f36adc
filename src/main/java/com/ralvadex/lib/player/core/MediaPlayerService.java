/*
 * Keeps one IMediaPlayer in a static field shared across the process, next to a started-only
 * Android service driven through createIntent, startPlayerService and stopPlayerService. onBind
 * returns null, so clients cannot bind to it.
 */
package com.ralvadex.lib.player.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.tencent.ijk.media.player.IMediaPlayer;

public class MediaPlayerService extends Service {

    private static IMediaPlayer mediaPlayer;

    public static Intent createIntent(Context context) {
        return new Intent(context, MediaPlayerService.class);
    }

    public static void startPlayerService(Context context) {
        context.startService(createIntent(context));
    }

    public static void stopPlayerService(Context context) {
        context.stopService(createIntent(context));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    // Stops and releases the previously held player before replacing it.
    public static void setMediaPlayer(IMediaPlayer player) {
        // Passing the same instance again leaves it untouched; passing null releases the current
        // player and leaves the field null.
        if ( mediaPlayer != null && mediaPlayer != player) {
            if ( mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = player;
    }

    public static IMediaPlayer getMediaPlayer() {
        // Returns null until a player has been set.
        return mediaPlayer;
    }
}
