// Stand-in for SmartRefreshLayout 1.0.x: how a header or footer moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves together with the content. */
    Translate,
    /** Stays at the edge and grows with the pull. */
    Scale
}
