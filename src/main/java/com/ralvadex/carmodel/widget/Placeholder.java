/*
 * Empty class with no fields or methods, so it defines no behavior.
 */
package com.ralvadex.carmodel.widget;

public class Placeholder {
}
