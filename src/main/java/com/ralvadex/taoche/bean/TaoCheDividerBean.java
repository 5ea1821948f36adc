package com.ralvadex.taoche.bean;

/**
 * Marks the divider row between the home head and the brand list.
 */
public class TaoCheDividerBean {
}
