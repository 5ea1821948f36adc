/*
 * Shows each filter group as a row of text chips, one per child condition. Chips that match an
 * entry in the selected list start highlighted. A chip's tag holds its selected flag as a Boolean,
 * and its id holds its index in the group's options, which the click handler uses to map views
 * back to conditions. Tapping toggles a chip. Selecting one deselects the first other selected
 * chip in the same group, keeping single choice, and the listener receives the previous and new
 * conditions.
 */
package com.ralvadex.carmodel.params.row;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.params.bean.FiltrateGroup;
import com.ralvadex.carmodel.params.bean.ParamRow;

import java.util.List;

public class RowConditionAdapter extends RecyclerView.Adapter {
  private Context context;
  private List<FiltrateGroup.FiltrateOption> conditionGroups;
  private List<ParamRow.FiltrateCondition> optionItems;
  private ConditionListener listener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindConditionHolder((ConditionViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createConditionHolder(parent, viewType);
  }

  public RowConditionAdapter(Context context, List<FiltrateGroup.FiltrateOption> infos,
      List<ParamRow.FiltrateCondition> optionItems) {
    this.context = context;
    this.conditionGroups = infos;
    this.optionItems = optionItems;
  }

  /**
   * Does not notify the adapter. The caller must refresh after changing the data.
   */
  public void setData(List<FiltrateGroup.FiltrateOption> infos,
      List<ParamRow.FiltrateCondition> optionItems){
    this.conditionGroups = infos;
    this.optionItems = optionItems;
  }

  public ConditionViewHolder createConditionHolder(ViewGroup parent, int viewType) {
    return new ConditionViewHolder(LayoutInflater.from(context)
        .inflate(R.layout.carmodel_item_top_condition, parent, false));
  }

  public void bindConditionHolder(ConditionViewHolder holder, int position) {
    // Recycled holders still carry the previous group's chips, so they are cleared before
    // rebuilding.
    holder.container.removeAllViews();
    if (conditionGroups != null) {
      FiltrateGroup.FiltrateOption optionGroup = conditionGroups.get(position);
      if (optionGroup != null) {
        //显示内容项
        List<ParamRow.FiltrateCondition> options = optionGroup.getChildren();
        if (options != null && options.size() != 0) {
          //获取筛选条件里边有的内容
          for (int index = 0; index < options.size(); index++) {
            ParamRow.FiltrateCondition option = options.get(index);
            TextView condition = ((TextView)LayoutInflater.from(context).inflate(
                R.layout.carmodel_item_param_condition_text, holder.container, false));
            condition.setText(option.getSecondKey());
            // Every chip starts unselected, with the white-or-default background, until a match
            // below marks it.
            condition.setTag(false);
            // This id is the chip's index in options. It is used later with options.get, so it
            // must stay equal to the loop index.
            condition.setId(index);
            for (ParamRow.FiltrateCondition condition1 : optionItems) {
              // A null entry in the selected list ends the whole bind at once, so this chip and
              // any later ones are not added.
              if (condition1 == null) {
                return;
              }
              // All selected entries are checked, so a chip is highlighted if any of them matches.
              if (option.matches(condition1)) {
                condition.setTag(true);
                condition.setBackground(context.getResources()
                    .getDrawable(R.drawable.carmodel_shape_c_eeeeee_round_100));
              }
            }
            condition.setOnClickListener((v) -> {
              // The new state is the inverse of the chip's tag.
              Boolean to = !((Boolean) v.getTag());
              ParamRow.FiltrateCondition from = null;
              ParamRow.FiltrateCondition target = null;
              if (to) {
                v.setBackground(context.getResources().getDrawable(
                    R.drawable.carmodel_shape_c_eeeeee_round_100));
                //移除之前条件
                for (int backupIndex = 0; backupIndex < holder.container.getChildCount();
                    backupIndex++) {
                  View temp = holder.container.getChildAt(backupIndex);
                  Boolean nowValue = (Boolean) temp.getTag();
                  if (temp.getId() == v.getId() || !nowValue) {
                    continue;
                  }
                  temp.setTag( false);
                  from = options.get(temp.getId());
                  temp.setBackground(context.getResources().getDrawable(
                      R.drawable.carmodel_shape_c_ffffff_round_100));
                  break;
                }
                // For example, with A selected, tapping B gives from = A and target = B.
                target = options.get(v.getId());
              } else {
                v.setBackground(context.getResources().getDrawable(
                    R.drawable.carmodel_shape_c_ffffff_round_100));
                // Deselecting sends from = this chip and target = null. Tapping B again after the
                // example above gives (B, null).
                from = options.get(v.getId());
              }
              // The tag is written only after the sibling scan, so the scan still sees this chip's
              // old state.
              v.setTag( to);
              if (listener != null) {
                listener.onConditionChanged(from, target);
              }
            });
            holder.container.addView(condition);
          }
        }
      }
    }
  }

  @Override
  public int getItemCount() {
    return conditionGroups == null ? 0 : conditionGroups.size();
  }

  class ConditionViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout container;

    ConditionViewHolder(View itemView) {
      super(itemView);
      container = itemView.findViewById(R.id.carmodel_ll_conditions);
    }
  }

  public ConditionListener getListener() {
    return listener;
  }

  public void setListener(ConditionListener listener) {
    this.listener = listener;
  }

  public interface ConditionListener {
    /**
     *
     * 条件变化了
     * @param fromCondition 之前的条件,只考虑单选
     * @param toCondition 之后的条件,只考虑单选
     */
    void onConditionChanged(ParamRow.FiltrateCondition fromCondition,
        ParamRow.FiltrateCondition toCondition);
  }
}
