package com.ralvadex.personalcenter.widgets.supperadapter;

/** The same tap callback under the name some callers cast their lambdas to. */
public interface OnItemClickListener extends ItemClickListener {
}
