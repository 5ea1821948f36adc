/*
 * Holds series display data, with market status and model tags as SummarizeBeen entries, plus
 * price range, dealer count and image.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import java.util.List;

public class MultiTypeCarDetailStyleBean {
    public SummarizeBeen carMarket;
    public String dealerCount;
    public String image;
    public List<SummarizeBeen> modelTags;
    public String referPriceRange;
    public String serialName;
}
