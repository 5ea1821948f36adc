// Stand-in for SmartRefreshLayout 1.0.x: the layout's services handed to its header and footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {

    RefreshLayout getRefreshLayout();

    RefreshKernel requestDrawBackgoundForHeader(int backgroundColor);

    RefreshKernel requestRemeasureHeightForHeader();

    RefreshKernel requestRemeasureHeightForFooter();
}
