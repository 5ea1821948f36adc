/*
 * Holds one public int, itemType, which reads 0 until assigned.
 */
package com.ralvadex.taoche.bean;

public class TaoCheBaseBean {
    public int itemType;
}
