/*
 * Four string lists: good and bad points for body space and for dynamics.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import java.util.List;

public class GoodBadBeen {
    public List<String> bodySpaceBad;
    public List<String> bodySpaceGood;
    public List<String> dynamicBad;
    public List<String> dynamicGood;
}
