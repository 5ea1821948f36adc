/*
 * An empty type with no fields or methods.
 */
package com.ralvadex.carmodel.bean.param;

public class CatoryBean {
}
