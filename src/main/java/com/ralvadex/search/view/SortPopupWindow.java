package com.ralvadex.search.view;

public class SortPopupWindow {
}
