package com.ralvadex.search.widget;

public class CategoryButton {
}
