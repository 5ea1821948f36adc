package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussInfo;
import java.util.List;

public class RadioResult {
    public List<DiscussInfo> radioResult;
}
