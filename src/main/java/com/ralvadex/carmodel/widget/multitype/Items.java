package com.ralvadex.carmodel.widget.multitype;

import com.ralvadex.carmodel.bean.CarImageFilterOfYearBean;
import com.ralvadex.carmodel.bean.ColorTagBean;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionAndAnswerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDealerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentDetailBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionDetailStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionListItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailCarFeatureItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDescriptionBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDetailHeaderBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerVendersBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleDraroNoDealerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight_50_TextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight_70_TextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleTextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeEmptyDealerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeGraphImageGroupItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupHeaderTextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageHeaderVrBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeOfficialImageGroupItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionDetailCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCommonHeadBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeGuessYouLikeHeadBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeHeignt_84_BlankeBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeImageAdBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeQATitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeRemindPublishReviewBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeReviewTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperEvaluateBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperEvaluateLookUpBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperQAMoreBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeTuiJianUsedCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeUsedCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeUsedMoreBean;
import java.util.List;

public class Items {
    public void add(ColorTagBean colorTagBean) {
    }

    public void add(ConditionBeen conditionBeen) {
    }

    public void add(MultiTypeBuyDraroNoDealerBean multiTypeBuyDraroNoDealerBean) {
    }

    public void add(MultiTypeCarAppraiseCommentDetailBean multiTypeCarAppraiseCommentDetailBean) {
    }

    public void add(MultiTypeCarAppraiseCommentTitleBean multiTypeCarAppraiseCommentTitleBean) {
    }

    public void add(MultiTypeCarDescriptionDetailStyleBean multiTypeCarDescriptionDetailStyleBean) {
    }

    public void add(MultiTypeCarListDetailCarFeatureItemBean multiTypeCarListDetailCarFeatureItemBean) {
    }

    public void add(MultiTypeCarListDetailItemBean multiTypeCarListDetailItemBean) {
    }

    public void add(MultiTypeCarModelCommentEmptyBean multiTypeCarModelCommentEmptyBean) {
    }

    public void add(MultiTypeCarPromotionDescriptionBean multiTypeCarPromotionDescriptionBean) {
    }

    public void add(MultiTypeCarPromotionDetailHeaderBean multiTypeCarPromotionDetailHeaderBean) {
    }

    public void add(MultiTypeCarSellerBean multiTypeCarSellerBean) {
    }

    public void add(MultiTypeCarSellerVendersBean multiTypeCarSellerVendersBean) {
    }

    public void add(MultiTypeCarStyleDraroNoDealerBean multiTypeCarStyleDraroNoDealerBean) {
    }

    public void add(MultiTypeCommonTitleHeight_50_TextBean multiTypeCommonTitleHeight_50_TextBean) {
    }

    public void add(MultiTypeCommonTitleHeight_70_TextBean multiTypeCommonTitleHeight_70_TextBean) {
    }

    public void add(MultiTypeCommonTitleTextBean multiTypeCommonTitleTextBean) {
    }

    public void add(MultiTypeEmptyDealerBean multiTypeEmptyDealerBean) {
    }

    public void add(MultiTypeGraphImageGroupItemBean multiTypeGraphImageGroupItemBean) {
    }

    public void add(MultiTypeImageGroupHeaderTextBean multiTypeImageGroupHeaderTextBean) {
    }

    public void add(MultiTypeImageGroupItemBean multiTypeImageGroupItemBean) {
    }

    public void add(MultiTypeOfficialImageGroupItemBean multiTypeOfficialImageGroupItemBean) {
    }

    public void add(MultiTypePromotionDetailCarItemBean multiTypePromotionDetailCarItemBean) {
    }

    public void add(MultiTypePromotionItemBean multiTypePromotionItemBean) {
    }

    public void add(MultiTypeSummarizeCommonHeadBean multiTypeSummarizeCommonHeadBean) {
    }

    public void add(MultiTypeSummarizeGuessYouLikeHeadBean multiTypeSummarizeGuessYouLikeHeadBean) {
    }

    public void add(MultiTypeSummarizeHeignt_84_BlankeBean multiTypeSummarizeHeignt_84_BlankeBean) {
    }

    public void add(MultiTypeSummarizeQATitleBean multiTypeSummarizeQATitleBean) {
    }

    public void add(MultiTypeSummarizeRemindPublishReviewBean multiTypeSummarizeRemindPublishReviewBean) {
    }

    public void add(MultiTypeSummarizeReviewTitleBean multiTypeSummarizeReviewTitleBean) {
    }

    public void add(MultiTypeSummarizeSuperEvaluateBean multiTypeSummarizeSuperEvaluateBean) {
    }

    public void add(MultiTypeSummarizeSuperEvaluateLookUpBean multiTypeSummarizeSuperEvaluateLookUpBean) {
    }

    public void add(MultiTypeSummarizeSuperQAMoreBean multiTypeSummarizeSuperQAMoreBean) {
    }

    public void add(MultiTypeSummarizeTuiJianUsedCarItemBean multiTypeSummarizeTuiJianUsedCarItemBean) {
    }

    public void add(MultiTypeSummarizeUsedCarItemBean multiTypeSummarizeUsedCarItemBean) {
    }

    public void add(MultiTypeSummarizeUsedMoreBean multiTypeSummarizeUsedMoreBean) {
    }

    public void add(QuestionAndAnswerBean questionAndAnswerBean) {
    }

    public void add(String text) {
    }

    public void add(int intValue, MultiTypeImageHeaderVrBean multiTypeImageHeaderVrBean) {
    }

    public void add(int intValue, MultiTypeSummarizeImageAdBean multiTypeSummarizeImageAdBean) {
    }

    public void addAll(List<MultiTypeCarDescriptionListItemBean> list) {
    }

    public void addAll(List<MultiTypeSummarizeBaseBean> list) {
    }

    public void addAll(List<Object> list) {
    }

    public void addAll(int intValue, List<MultiTypeSummarizeBaseBean> list) {
    }

    public void clear() {
    }

    public MultiTypePromotionItemBean get(int intValue) {
        return null;
    }

    public void remove(int intValue) {
    }

    public int size() {
        return 0;
    }
}
