/*
 * Holds two separate lists of discussion entries, radioResult and result.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class DiscussBeen {
    public List<DiscussInfo> radioResult;
    public List<DiscussInfo> result;
}
