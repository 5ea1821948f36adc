/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralvadex.carmodel.widget.customview;

public class UserInfoBinder {
}
