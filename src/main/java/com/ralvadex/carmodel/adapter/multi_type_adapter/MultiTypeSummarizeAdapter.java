/*
 * Builds the list adapter for the car summary page by registering one binder per row bean class,
 * 21 pairs in all. Every binder gets the activity. The item action listener passed in by the
 * caller reaches only eight of them, and one gets null in its place. Each binder is made once here
 * and then serves every row of its bean type in this adapter.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionAndAnswerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleChildTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleLookUpBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleYearBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCommonHeadBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeGuessYouLikeCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeGuessYouLikeHeadBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeHeignt_84_BlankeBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeImageAdBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeQATitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeRemindPublishReviewBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeReviewTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeReviewVoiceBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperEvaluateBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperEvaluateLookUpBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperQAMoreBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeTuiJianUsedCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeUsedCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeUsedMoreBean;
import com.ralvadex.carmodel.widget.introduce.ItemActionListener;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

public class MultiTypeSummarizeAdapter extends MultiTypeAdapter {
    /**
     * The activity and listener are held only by the binders built here; this class keeps no
     * fields of its own.
     */
    public MultiTypeSummarizeAdapter(Activity activity, ItemActionListener itemActionListener) {

        // Car style rows: year, child title, item and look-up beans. Only the item and look-up
        // binders take the listener.
        register(MultiTypeSummarizeCarStyleYearBean.class, new SummarizeCarStyleYearAdapter(activity));
        register(MultiTypeSummarizeCarStyleChildTitleBean.class, new SummarizeCarStyleTitleAdapter(activity));
        register(MultiTypeSummarizeCarStyleItemBean.class, new SummarizeCarStyleAdapter(activity, itemActionListener));
        register(MultiTypeSummarizeCarStyleLookUpBean.class, new SummarizeCarStyleLookUpAdapter(activity, itemActionListener));
        // Review rows: title, voice, appraisal condition and the publish reminder. The
        // ConditionBeen binder gets null in place of a listener.
        register(MultiTypeSummarizeReviewTitleBean.class, new ReviewTitleAdapter(activity, itemActionListener));
        register(MultiTypeSummarizeReviewVoiceBean.class, new SummarizeReviewVoiceAdapter(activity));
        register(ConditionBeen.class, new CarAppraiseAdapter(activity, null));
        register(MultiTypeSummarizeRemindPublishReviewBean.class, new RemindPublishReviewAdapter(activity, itemActionListener));
        // Question and answer rows: the title, each question bean and the more row, all three with
        // the listener.
        register(MultiTypeSummarizeQATitleBean.class, new SummarizeQATitleAdapter(activity, itemActionListener));
        register(QuestionAndAnswerBean.class, new QaAskItemAdapter(activity, itemActionListener));
        register(MultiTypeSummarizeSuperQAMoreBean.class, new SummarizeSuperQAMoreAdapter(activity, itemActionListener));
        // Evaluation rows: an item bean and its look-up bean, each with its own binder and no
        // listener.
        register(MultiTypeSummarizeSuperEvaluateBean.class, new SummarizeEvaluateItemAdapter(activity));
        register(MultiTypeSummarizeSuperEvaluateLookUpBean.class, new SuperEvaluateLookUpAdapter(activity));
        // Recommendation rows: a head that takes the listener, and car items that do not.
        register(MultiTypeSummarizeGuessYouLikeHeadBean.class, new GuessYouLikeHeadAdapter(activity, itemActionListener));
        register(MultiTypeSummarizeGuessYouLikeCarItemBean.class, new GuessYouLikeCarItemAdapter(activity));
        // Used car rows: plain and recommended items, which use separate binders, plus the more
        // row.
        register(MultiTypeSummarizeUsedCarItemBean.class, new UsedCarItemAdapter(activity));
        register(MultiTypeSummarizeTuiJianUsedCarItemBean.class, new TuiJianUsedCarItemAdapter(activity));
        register(MultiTypeSummarizeUsedMoreBean.class, new UsedMoreItemAdapter(activity));
        // Rows with no listener: the blank bean, the common head and the image ad.
        register(MultiTypeSummarizeHeignt_84_BlankeBean.class, new SummarizeHeight84BlankAdapter(activity));
        register(MultiTypeSummarizeCommonHeadBean.class, new SummarizeCommonHeadAdapter(activity));
        register(MultiTypeSummarizeImageAdBean.class, new SummarizeImageAdAdapter(activity));
    }
}
