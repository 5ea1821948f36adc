/*
 * Binds the impression row, state type 7, which shows the praised and criticised keywords of a
 * CarInfo-style summary as tags in a flow layout. bindViewHolder merges the good list, marking
 * each entry as good, with the bad list into one list and hands it to a TagAdapter2. That adapter
 * inflates one TextView per entry and styles it by the isGood flag. When both lists are empty the
 * content area is hidden instead.
 */
package com.ralvadex.carmodel.delegate;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ImpressionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImpressionDelegate implements ItemDelegate<IBaseBean> {

    private Context context;

    public ImpressionDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_list_bubble_item;
    }

    @Override
    public boolean matches(IBaseBean data, int position) {
        // Rows with state type 7 are drawn here; data must be non-null since getStateType is
        // called unchecked.
        return data.getStateType() == 7;
    }

    @Override
    public void bindViewHolder(RecycleViewHolder holder, IBaseBean data, int position) {
        if (data == null || !(data instanceof ImpressionBeen)) {
            return;
        }
        ImpressionBeen impressionBeen = (ImpressionBeen) data;

        List<SummarizeBeen> resultGood = impressionBeen.ResultGood;
        List<SummarizeBeen> resultBad = impressionBeen.ResultBad;
        // Built fresh on every bind, so tags never pile up across rebinds of a recycled holder.
        List<SummarizeBeen> impressionList = new ArrayList<>();
        if (CollectionUtils.isEmpty(resultGood) && CollectionUtils.isEmpty(resultBad)) {
            holder.getView(R.id.cl_content).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.cl_content).setVisibility(View.VISIBLE);
            if (!CollectionUtils.isEmpty(resultGood)) {
                for (int i = 0; i < resultGood.size(); i++) {
                    SummarizeBeen summarizeBeen = resultGood.get(i);
                    // Sets the flag on the bean itself, so the good entries stay marked in the
                    // shared data after this bind.
                    summarizeBeen.isGood = true;
                    impressionList.add(summarizeBeen);
                }
            }
            if (!CollectionUtils.isEmpty(resultBad)) {
                // Bad entries are added as they are, so their tag style follows whatever isGood
                // value they already hold.
                impressionList.addAll(resultBad);
            }

            final TagFlowLayout reasonView = (TagFlowLayout) holder.getView(R.id.carmodel_market_newcar_modeltag);
            // Good entries come first, then bad, in their list order; the adapter's position
            // follows that merged order.
            reasonView.setAdapter(new TagAdapter2<SummarizeBeen>(impressionList) {
                @Override
                public View getView(FlowLayout parent, int position, SummarizeBeen model) {
                    // Each tag is inflated without a parent, and the flow layout adds it.
                    TextView tagTv = (TextView) View.inflate(context,
                            R.layout.carmodel_layout_impression_select_flow_tag, null);

                    if (model.isGood) {
                        tagTv.setText(model.KeyWord);
                        tagTv.setBackgroundResource(R.drawable.carmodel_shape_19_ff4e3a);
                        tagTv.setTextColor(
                                ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a));
                    } else {
                        tagTv.setText(model.KeyWord);
                        tagTv.setBackgroundResource(R.drawable.carmodel_shape_100dp_f8f8f8);
                        tagTv.setTextColor(
                                ContextCompat.getColor(context, R.color.carmodel_c_222222));
                    }
                    return tagTv;
                }
            });
        }
    }
}
