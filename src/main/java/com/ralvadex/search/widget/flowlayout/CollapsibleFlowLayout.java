package com.ralvadex.search.widget.flowlayout;

public class CollapsibleFlowLayout {
}
