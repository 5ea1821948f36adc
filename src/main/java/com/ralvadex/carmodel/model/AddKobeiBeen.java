/*
 * An empty type with no fields or methods, so instances carry no data.
 */
package com.ralvadex.carmodel.model;

public class AddKobeiBeen {
}
