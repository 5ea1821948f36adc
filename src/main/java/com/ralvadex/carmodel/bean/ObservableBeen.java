/*
 * Plain holder of a list position, a topic id and an integer type.
 */
package com.ralvadex.carmodel.bean;

public class ObservableBeen {
    public int position;
    public long topicId;
    public int type;
}
