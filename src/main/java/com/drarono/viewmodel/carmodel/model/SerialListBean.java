package com.drarono.viewmodel.carmodel.model;

/** A series row of the series list pages, which also shows the sale-status tip. */
public class SerialListBean extends SerialItemBean {
}
