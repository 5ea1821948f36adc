/*
 * One parameter group: name and type text, base info, item groups, videos and ItemsOutBeen items.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import java.util.List;

public class ParameterBeen {
    public List<BaseInfoBeen> baseInfo;
    public String groupName;
    public String groupType;
    public List<ItemGroupBeen> itemGroup;
    public List<ItemVideoBeen> itemVideo;
    public List<ItemsOutBeen> items;
}
