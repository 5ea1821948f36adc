/*
 * A summarize review row carrying a read-only list of SummarizeReviewResultBean results.
 * summarizeType is inherited from the base class.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.summarize.SummarizeReviewResultBean;
import java.util.List;

public class MultiTypeSummarizeReviewVoiceBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    private List<SummarizeReviewResultBean> radioResult;

    public List<SummarizeReviewResultBean> getRadioResult() {
        return radioResult;
    }
}
