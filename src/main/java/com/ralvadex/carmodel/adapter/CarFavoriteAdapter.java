/*
 * Shows the user's saved car series as a list that can switch into an edit mode with checkboxes,
 * and deletes entries one at a time by long press, by selection, or all at once. The click,
 * long-click and checkbox handlers are created once per holder, and each reads the row's adapter
 * position from the item view's tag, which bindItem sets. Every delete path goes through
 * showConfirmDialog. Its confirm button first reports the affected serial ids to the
 * FavoriteListener and then removes the beans, and each change in list size is reported through
 * onCountChanged.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarFavoriteBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class CarFavoriteAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CarFavoriteBean> beans;
    private boolean editMode;

    /**
     * Beans ticked in edit mode, matched with contains and remove, so matching follows
     * CarFavoriteBean's equality. The selection survives rebinding, and bindItem restores it into
     * each checkbox.
     */
    private List<CarFavoriteBean> selectedBeans = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CarFavoriteViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFavoriteViewHolder(parent, viewType);
    }

    /**
     * Starts with an empty list so that appendBeans, addBean and the delete methods can change
     * beans before any data arrives. The context must be an Activity, because showConfirmDialog
     * casts it to one.
     */
    public CarFavoriteAdapter(Context context) {
        beans = new ArrayList<>();
        this.context = context;
    }

    public CarFavoriteViewHolder createFavoriteViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(context).inflate(R.layout
                .carmodel_item_car_favorite_list, parent, false);
        // Listeners are attached here once per holder rather than on each bind, so they cannot
        // capture a position; each one reads it from the item view's tag when the event happens.
        final CarFavoriteViewHolder holder = new CarFavoriteViewHolder(viewItem);
        //长按删除
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press asks to delete just this row; if confirmed, the dialog reports its
                // serial id and removeBean drops it.
                int pos = (int) holder.itemView.getTag();
                showConfirmDialog(false, pos, "确定删除所选车型？", "删除", "取消");
                return true;
            }
        });

        //选择框
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires both on user taps and when bindItem calls setChecked, so the tag must
                // already hold the new position before that call. Checking adds the bean once;
                // unchecking removes it if present.
                int pos = (int) holder.itemView.getTag();
                CarFavoriteBean bean = beans.get(pos);
                if (holder.checkBox.isChecked()) {
                    if (!selectedBeans.contains(bean)) {
                        selectedBeans.add(bean);
                    }
                } else {
                    if (selectedBeans.contains(bean)) {
                        selectedBeans.remove(bean);
                    }
                }
            }
        });
        return holder;
    }

    public void bindItem(final CarFavoriteViewHolder holder, int position) {
        // A null entry is skipped without binding any views.
        final CarFavoriteBean bean = beans.get(position);
        if (bean == null) {
            return;
        }
        //设置CheckBox显示状态
        holder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The badge shows only for a non-empty market value with type 1 or 2, each with its own
        // background; any other type hides it even when a value is present. INVISIBLE rather than
        // GONE keeps its space in the row.
        if (bean.carMarket == null || StringUtils.isEmpty(bean.carMarket.value)) {
            holder.iconTip.setVisibility(View.INVISIBLE);
        } else {
            holder.iconTip.setVisibility(View.VISIBLE);
            holder.iconTip.setText(bean.carMarket.value);
            if (bean.carMarket.type == 1) {
                holder.iconTip.setBackgroundResource(R.drawable.carmodel_ic_newcar_rbiaoqian_bg);
            } else if (bean.carMarket.type == 2) {
                holder.iconTip.setBackgroundResource(R.drawable.carmodel_ic_newcar_bbiaoqian_bg);
            } else {
                holder.iconTip.setVisibility(View.INVISIBLE);
            }
        }
        //加载图片
        ImageLoader3.load(bean.getImageUrl()).into(holder.coverImage);
        // Set before setChecked below, because setChecked triggers the checkbox listener, which
        // looks up the bean through this tag. With a stale tag, a recycled holder would change the
        // selection of the row it showed before.
        holder.itemView.setTag(position);
        //check的状态
        holder.checkBox.setChecked(selectedBeans.contains(bean));
        //名字
        holder.carName.setText(bean.getSerialName());
        //价格
        holder.price.setText(bean.priceRange);
        if (StringUtils.isEmpty(bean.getReducePrice())) {
            holder.reducePrice.setVisibility(View.GONE);
        } else {
            holder.reducePrice.setVisibility(View.VISIBLE);
            holder.reducePrice.setText(bean.getReducePrice());
        }

        //小标签
        String yiShang = "";
        String dongLi = "";
        String sheHui = "";
        String weixian = "";
        String peizhi = "";
        String jiantao = "";
        int sheHuiLevel = 0;
        int weixianLevel = 0;
        int peizhiLevel = 0;

        int mBlue = context.getResources().getColor(R.color.carmodel_c_FF_0ECCB0);
        int mGold = context.getResources().getColor(R.color.carmodel_c_FF_C09603);
        // Tags are matched by id: ids 1, 2 and 6 carry only text, while 3, 4 and 5 also carry a
        // type used below as a level for colouring. Other ids are ignored, and a repeated id keeps
        // the last value seen.
        List<CarFavoriteBean.ModelTagsBean> modelTags = bean.getModelTags();
        if (modelTags != null) {
            for (CarFavoriteBean.ModelTagsBean tagsBean : modelTags) {
                switch (tagsBean.getId()) {
                    case 1:
                        yiShang = tagsBean.getValue();
                        break;
                    case 2:
                        dongLi = tagsBean.getValue();
                        break;
                    case 3:
                        sheHui = tagsBean.getValue();
                        sheHuiLevel = tagsBean.getType();
                        break;
                    case 4:
                        weixian = tagsBean.getValue();
                        weixianLevel = tagsBean.getType();
                        break;
                    case 5:
                        peizhi = tagsBean.getValue();
                        peizhiLevel = tagsBean.getType();
                        break;
                    case 6:
                        jiantao = tagsBean.getValue();
                        break;
                }

            }
        }
        // yiShang goes first with no prefix, then the parts for ids 6, 2, 3, 4 and 5 in that
        // order, each non-empty one with a leading slash. A coloured span starts at the length
        // minus the part's length, so only the value is coloured, not its slash. For example,
        // yiShang "A" then sheHui "B" at level 3 gives "A/B", with the span covering index 2 to 3
        // in gold; a level of 2 or lower gives blue.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(yiShang);
        if (!StringUtils.isEmpty(jiantao)) {
            spannableStringBuilder.append("/" + jiantao);
        }
        if (!StringUtils.isEmpty(dongLi)) {
            spannableStringBuilder.append("/" + dongLi);
        }
        if (!StringUtils.isEmpty(sheHui)) {
            spannableStringBuilder.append("/" + sheHui);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(sheHuiLevel > 2 ? mGold :
                            mBlue), spannableStringBuilder.length() - sheHui.length(),
                    spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!StringUtils.isEmpty(weixian)) {
            spannableStringBuilder.append("/" + weixian);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(weixianLevel > 2 ? mGold :
                            mBlue), spannableStringBuilder.length() - weixian.length(),
                    spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!StringUtils.isEmpty(peizhi)) {
            spannableStringBuilder.append("/" + peizhi);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(peizhiLevel > 2 ? mGold :
                            mBlue), spannableStringBuilder.length() - peizhi.length(),
                    spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!StringUtils.isEmpty(spannableStringBuilder)) {
            holder.tagText.setText(spannableStringBuilder);
        } else {
            holder.tagText.setText("");
        }


        // A second tag row: an empty list hides the flow layout; otherwise a new TagAdapter2 is
        // set on each bind. Tags with id 9 get the blue background and text colour, and all others
        // get the red ones.
        final List<CarFavoriteBean.ModelTagsBean> list = bean.getModelTagsByType();
        if (list.size() == 0) {
            holder.tagLayout.setVisibility(View.GONE);
        } else {
            holder.tagLayout.setVisibility(View.VISIBLE);
            holder.tagLayout.setAdapter(new TagAdapter2<CarFavoriteBean.ModelTagsBean>(list) {
                @Override
                public View getView(FlowLayout parent, int position, CarFavoriteBean.ModelTagsBean modelTagsBean) {
                    TextView tv = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.carmodel_layout_favorite_flow_tag2, holder.tagLayout, false);
                    tv.setText(modelTagsBean.value);
                    if (modelTagsBean.getId() == 9) {
                        tv.setBackgroundDrawable(context.getResources().
                                getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
                    } else {
                        tv.setBackgroundDrawable(context.getResources().
                                getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_red_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4B3B));
                    }
                    return tv;
                }
            });
        }


        //点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    return;
                }
                int pos = (int) holder.itemView.getTag();
                CarFavoriteBean carFavoriteBean = beans.get(pos);
                if (carFavoriteBean != null) {
                    EventorUtils2.trackClick("chexing");
                    context.startActivity(CarModelIntroduceActivity.newIntent(context,
                            carFavoriteBean.getSerialId() + "", carFavoriteBean
                                    .getSerialName()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    public class CarFavoriteViewHolder extends RecyclerView.ViewHolder {
        TextView iconTip;
        CheckBox checkBox;
        ImageView coverImage;
        TextView carName;
        TextView price;
        TextView reducePrice;
        TextView tagText;
        TagFlowLayout tagLayout;

        public CarFavoriteViewHolder(View view) {
            super(view);
            iconTip = (TextView) view.findViewById(R.id.carmodel_item_icon_tip);
            checkBox = (CheckBox) view.findViewById(R.id.carmodel_item_cb);
            coverImage = (ImageView) view.findViewById(R.id.carmodel_item_pic_cover);
            carName = (TextView) view.findViewById(R.id.carmodel_item_car_name);
            price = (TextView) view.findViewById(R.id.carmodel_item_car_price);
            reducePrice = (TextView) view.findViewById(R.id.carmodel_item_reduce_price);
            tagText = (TextView) view.findViewById(R.id.carmodel_favorite_car_model_tag);
            tagLayout = (TagFlowLayout) view.findViewById(R.id.carmodel_favorite_car_modeltag2);
        }
    }

    /**
     * A null or empty list leaves beans unchanged, even when isClear is true, but the list is
     * still refreshed and the count reported. With new data, isClear replaces the old rows;
     * without it, the new rows go after the existing ones.
     */
    public void appendBeans(List<CarFavoriteBean> list, boolean isClear) {
        if (list != null && list.size() > 0) {
            if (isClear) {
                beans.clear();
            }
            beans.addAll(list);
        }
        this.notifyDataSetChanged();
        notifyCountChanged(beans.size());
    }

    /**
     * Stores the given list itself, with no copy and no notify, so later appends and deletes
     * change the caller's list, and the view refreshes only on the next notify.
     */
    public void setBeans(List<CarFavoriteBean> list) {
        beans = list;
    }

    public List<CarFavoriteBean> getBeans() {
        return beans;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean model) {
        editMode = model;
        this.notifyDataSetChanged();
    }

    public void addBean(CarFavoriteBean bean) {
        // New favorites go to the top of the list, at index 0.
        beans.add(0, bean);
        this.notifyDataSetChanged();
        notifyCountChanged(beans.size());
    }

    /** Selects every row (edit mode's select-all box). */
    public void selectAll() {
        // Clears first so that a bean already selected is not added twice.
        selectedBeans.clear();
        selectedBeans.addAll(beans);
        this.notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedBeans.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Returns without change when nothing is selected or the selection is larger than the list.
     * removeAll drops every bean equal to a selected one, then the selection is cleared so it
     * holds no bean that is no longer listed.
     */
    public void deleteSelected() {
        int selectedSize = selectedBeans.size();
        Log.e("rain", "size = " + selectedSize);
        if (selectedSize <= 0 || selectedSize > beans.size()) {
            return;
        }
        Log.e("rain", "mSourceDataList size = " + beans.size());
        beans.removeAll(selectedBeans);
        Log.e("rain", "mSourceDataList size = " + beans.size());
        selectedBeans.clear();
        this.notifyDataSetChanged();
        notifyCountChanged(beans.size());
    }

    /**
     * Out-of-range positions are ignored, including the -1 that showConfirmDialog uses for
     * selection deletes.
     */
    public void removeBean(int pos) {
        Log.e("rain", "pos = " + pos);
        if (pos < 0 || pos >= beans.size()) {
            return;
        }
        beans.remove(pos);
        this.notifyDataSetChanged();
        notifyCountChanged(beans.size());
    }

    public void clearAll() {
        beans.clear();
        selectedBeans.clear();
        this.notifyDataSetChanged();
        notifyCountChanged(0);
    }

    /**
     * Asks for confirmation only when something is selected; pos -1 tells showConfirmDialog to
     * delete the selection rather than a single row.
     */
    public void confirmDeleteSelected() {
        if (selectedBeans.size() > 0) {
            showConfirmDialog(false, -1, "确定删除所选车型?", "删除", "取消");
        }
    }

    public void confirmClearAll() {
        showConfirmDialog(true, -1, "确定清空所有车型?", "清空", "取消");
    }

    private void notifyCountChanged(int count) {
        if (listener != null) {
            listener.onCountChanged(count);
        }
    }

    /**
     * isClearAll takes priority over pos; otherwise pos -1 means the selection and any other value
     * means that single row. firstBtnTxt is the confirming label and secondBtnTxt the dismissing
     * one, but they are attached in the opposite order: the first button shows secondBtnTxt and
     * only dismisses, while the second shows firstBtnTxt and performs the action.
     */
    public void showConfirmDialog(final boolean isClearAll, final int pos, String message,
                                  final String firstBtnTxt, final String secondBtnTxt) {
        DialogButton firstButton = new DialogButton() {
            @Override
            public String text() {
                return secondBtnTxt;
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                };
            }
        };
        DialogButton secondButton = new DialogButton() {
            @Override
            public String text() {
                return firstBtnTxt;
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        if (isClearAll) {
                            if (listener != null) {
                                listener.onClearAll();
                            }
                            clearAll();
                        } else {
                            if (pos != -1) {
                                if (listener != null) {
                                    // The listener is told before removal because beans.get(pos)
                                    // and joinSerialIds(selectedBeans) need the data that
                                    // removeBean and deleteSelected then discard.
                                    listener.onDeleteSerialIds(beans.get(pos).getSerialId() +
                                            "");
                                }
                                removeBean(pos);
                            } else {
                                if (listener != null) {
                                    listener.onDeleteSerialIds(joinSerialIds(selectedBeans));
                                }
                                deleteSelected();
                            }
                        }
                        dialog.dismiss();
                    }
                };
            }
        };


        // The dialog is shown at once and the adapter keeps no reference to it; each button
        // dismisses it in its own click handler.
        DialogFactory.newSelectDialogBuilder()
                .setButtons(firstButton, secondButton)
                .setMessage(message)
                .create((Activity) context)
                .show();
    }

    /**
     * Optional: each call on it in this class is null-checked, so deleting and counting still work
     * on the list when it is unset.
     */
    private FavoriteListener listener;

    public void setFavoriteListener(FavoriteListener listener) {
        this.listener = listener;
    }

    public interface FavoriteListener {
        void onCountChanged(int count);

        void onClearAll();

        void onDelete(int pos);

        void onDeleteSerialIds(String ids);

        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }


    /**
     * Joins serial ids with commas and drops the trailing comma: ids 12 and 34 give "12,34". The
     * list must not be empty, because the trailing-comma removal would then use index -1. In this
     * class it is reached through confirmDeleteSelected, which checks that the selection is
     * non-empty before opening the dialog.
     */
    public String joinSerialIds(List<CarFavoriteBean> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (CarFavoriteBean bean : list) {
            stringBuilder.append(bean.getSerialId());
            stringBuilder.append(",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }
}
