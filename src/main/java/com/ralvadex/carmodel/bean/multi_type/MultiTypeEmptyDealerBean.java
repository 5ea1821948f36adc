/*
 * Holds one public int type value for an empty-dealer row.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeEmptyDealerBean {
    public int type;
}
