// Stand-in for SmartRefreshLayout 1.0.x: told when a refresh or loading more starts.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
