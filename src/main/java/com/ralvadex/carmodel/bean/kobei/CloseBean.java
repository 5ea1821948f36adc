/*
 * An empty class with no fields or methods.
 */
package com.ralvadex.carmodel.bean.kobei;

public class CloseBean {
}
