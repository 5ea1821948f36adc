package com.ralvadex.carmodel.delegate;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;

/**
 * A row kind of the summary list that no row the page builds takes (ItemDelegate's defaults).
 */
public class SummarizeEmptyDelegate implements ItemDelegate<IBaseBean> {
}
