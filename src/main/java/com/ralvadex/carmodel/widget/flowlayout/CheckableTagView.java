/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralvadex.carmodel.widget.flowlayout;

public class CheckableTagView {
}
