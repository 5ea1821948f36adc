package com.ralvadex.msgcenter.view.msg;

import android.view.View;

/**
 * A row view of the message list.
 */
public interface ListItemView<T> {

    void bind(int position, T data);

    View getView();
}
