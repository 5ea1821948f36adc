// Stand-in for DKVideoPlayer's RenderViewFactory: makes the IRenderView a VideoView shows.
package com.dueeeke.videoplayer.render;

import android.content.Context;

public abstract class RenderViewFactory {
    public abstract IRenderView createRenderView(Context context);
}
