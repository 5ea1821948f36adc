/*
 * Holds a single public int status and no other state.
 */
package com.ralvadex.carmodel.bean;

public class ReduceNotifyBean {
    public int status;
}
