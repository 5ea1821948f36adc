/*
 * Fills a pros-and-cons card of state type 4 from a GoodBadListBeen: goodBadTitle goes to
 * tv_author. When goodBad is present, each side's body-space and dynamic phrase lists are joined
 * into one line. fillDescriptions does the joining, writing the good lists into tv_god_content and
 * the bad lists into tv_bad_content.
 */
package com.ralvadex.carmodel.delegate;

import android.text.TextUtils;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsimpleparam.GoodBadBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.GoodBadListBeen;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.List;

public class GoodBadDelegate implements ItemDelegate<IBaseBean> {

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_good_bad_view;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        return item.getStateType() == 4;
    }

    @Override
    public void bindView(RecycleViewHolder viewHolder, IBaseBean item, int position) {
        if (item == null || !(item instanceof GoodBadListBeen)) {
            return;
        }

        GoodBadListBeen goodBadListBeen = (GoodBadListBeen) item;
        TextView tvGodMsg = (TextView) viewHolder.getView(R.id.tv_god_content);
        TextView tvBadMsg = (TextView) viewHolder.getView(R.id.tv_bad_content);
        //车评人
        TextView tvName = (TextView) viewHolder.getView(R.id.tv_author);

        // A null or empty title clears the author text.
        tvName.setText(!TextUtils.isEmpty(goodBadListBeen.goodBadTitle) ? goodBadListBeen.goodBadTitle : "");
        GoodBadBeen goodBadBeen = goodBadListBeen.goodBad;
        if (goodBadBeen != null) {
            List<String> bodySpaceGoodModels = goodBadBeen.bodySpaceGood;
            List<String> dynamicGoodModels = goodBadBeen.dynamicGood;
            List<String> bodySpaceBadModels = goodBadBeen.bodySpaceBad;
            List<String> dynamicBadModels = goodBadBeen.dynamicBad;
            
            fillDescriptions(bodySpaceGoodModels, dynamicGoodModels, tvGodMsg);
            
            fillDescriptions(bodySpaceBadModels, dynamicBadModels, tvBadMsg);
        }
    }

    /**
     * Joins the body-space phrases first, then the dynamic ones, with a full-width "，" between
     * every pair. For ["roomy"] and ["quick", "frugal"] the result is "roomy，quick，frugal"; with
     * the first list empty it is "quick，frugal".
     */
    private void fillDescriptions(List<String> bodySpaceModels, List<String> dynamicModels, TextView tvGodMsg) {
        String descriptions = "";
        if (!CollectionUtils.isEmpty(bodySpaceModels)) {
            for (int i = 0; i < bodySpaceModels.size(); i++) {
                if (i == 0) {
                    descriptions += bodySpaceModels.get(i);
                } else {
                    descriptions += "，" + bodySpaceModels.get(i);
                }
            }
        }

        if (!CollectionUtils.isEmpty(dynamicModels)) {
            for (int i = 0; i < dynamicModels.size(); i++) {
                // Checking the built length rather than i means the first dynamic phrase skips the
                // separator only when no body-space phrase came before it.
                if (descriptions.length() == 0) {
                    descriptions += dynamicModels.get(i);
                } else {
                    descriptions += "，" + dynamicModels.get(i);
                }
            }
        }
        // When both lists are null or empty the result is "", which clears the view.
        tvGodMsg.setText(descriptions);
    }
}
