/*
 * Returns a new TXCloudViewImple, built on the given context, each time DKVideoPlayer asks for a
 * render view.
 */
package com.ralvadex.lib.player.ycplayer.txsdkimple;

import android.content.Context;

import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;

/** Makes the YC player's render view, a TXCloudViewImple. */
public class TxRenderViewFactory extends RenderViewFactory {
    @Override
    public IRenderView createRenderView(Context context) {
        return new TXCloudViewImple(context);
    }
}
