package com.ralvadex.carmodel.widget.introduce;

import com.ralvadex.carmodel.bean.summarize.SummarizeCarCardEntranceBean;
import java.util.List;

public interface DataBinder<T> {
    void bindData(String arg0, List<String> list);

    void bindData(String arg0, List<SummarizeCarCardEntranceBean> list);

    void bindData(String arg0, SummarizeCarCardEntranceBean summarizeCarCardEntranceBean);
}
