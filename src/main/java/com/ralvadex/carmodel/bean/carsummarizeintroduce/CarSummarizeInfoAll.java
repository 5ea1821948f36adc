/*
 * Bundles a list of price lists, one introduction block and one discussion block into a single
 * holder.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import java.util.List;

public class CarSummarizeInfoAll {
    public List<CarPriceList> carPriceLists;
    public CarSummarizeIntroduce mCarSummarizeIntroduce;
    public DiscussBeen mDiscussBeen;
}
