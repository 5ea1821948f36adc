// Stand-in for SmartRefreshLayout 1.0.x: the vector-path drawable type (callers only declare fields of it).
package com.scwang.smartrefresh.layout.internal.pathview;

import android.graphics.drawable.ColorDrawable;

public class PathsDrawable extends ColorDrawable {
}
