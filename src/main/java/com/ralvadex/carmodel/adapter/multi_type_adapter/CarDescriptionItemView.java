/*
 * Binds a description detail row of a multi-type list: author name and avatar, certification line,
 * follow button, publish time, title, summary, and a flow of term chips that can collapse to two
 * rows. convert and isForViewType forward to bindDetailItem and the state-type check, and
 * bindDetailItem does all the binding. The chips' show flags live on the bean's own term objects,
 * while expanded and visibleTermLimit are fields shared by every item this view binds. The
 * show-more button, the post-layout trim and createTermAdapter therefore all read and write the
 * same state. Child clicks reach the OnItemChildClickListener with code 1 for follow and code 919
 * for the author name.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;
import carmodel.presenter.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailItemBean;
import carmodel.presenter.EventTracker;
import com.ralvadex.libcommon.tools.TextFormatUtils;
import com.ralvadex.carmodel.widget.CarModelAttentionView;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.data.Eventor;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CarDescriptionItemView implements IRecycleItemView {
    /**
     * Number of terms kept visible while collapsed; it starts at 10 and is replaced by the chip
     * count of the first two rows once a layout has been measured.
     */
    int visibleTermLimit = 10;
    /**
     * Collapse state of the term chips, toggled by the show-more button and read by the
     * post-layout trim.
     */
    private boolean expanded = false;
    private boolean layoutListenerAttached = false;
    private Context context;
    private OnItemChildClickListener listener;

    @Override
    public void convert(RecycleViewHolder holder, Object itemData, int position) {
        bindDetailItem(holder, (IBaseBean) itemData, position);
    }

    @Override
    public boolean isForViewType(Object itemData, int position) {
        return isDetailItemType((IBaseBean) itemData, position);
    }

    public CarDescriptionItemView(Context context, OnItemChildClickListener onItemChildClickListener) {
        this.context = context;
        this.listener = onItemChildClickListener;
    }

    /**
     * Acts only when there are more terms than the limit: with 12 terms and a limit of 9, terms 0
     * to 8 are marked shown and 9 to 11 hidden. Shorter lists keep their flags unchanged.
     */
    private void limitVisibleTerms(List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms) {
        if (terms.size() > visibleTermLimit) {
            for (int i = 0; i < terms.size(); i++) {
                if (i >= visibleTermLimit) terms.get(i).setShow(false);
                else terms.get(i).setShow(true);
            }
        }
    }

    /**
     * While expanded the button gets the collapse label with an up arrow, otherwise the expand
     * label with a down arrow, each drawn at the end of the text.
     */
    private void updateShowMoreButton(@NonNull RecycleViewHolder holder) {
        if (expanded) {
            ((TextView) holder.getView(R.id.car_show_more)).setText("收起");
            Drawable drawable = context.getResources().getDrawable(R.drawable.carmodel_common_black_up_arrow_icon);
            ((TextView) holder.getView(R.id.car_show_more)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.carmodel_common_black_down_arrow_icon);
            ((TextView) holder.getView(R.id.car_show_more)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            ((TextView) holder.getView(R.id.car_show_more)).setText("展开");
        }
    }


    /**
     * Builds a new adapter over the same list, so every term keeps its position even when hidden;
     * a hidden term is still inflated but set to GONE, which keeps click positions equal to
     * indexes in terms.
     */
    public TagAdapter<CarDescriptionDetailResponseBean.ContentBean.TermsBean> createTermAdapter(List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms) {
        return new TagAdapter<CarDescriptionDetailResponseBean.ContentBean.TermsBean>(terms) {
            @Override
            public View getView(FlowLayout parent, int position, CarDescriptionDetailResponseBean.ContentBean.TermsBean s) {
                View view = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_car_description_flowlayout_item, parent, false);
                TextView tvTag = (TextView) view.findViewById(R.id.tv_car_city_item);
                tvTag.setText(s.getText());
                if (s.isShow()) view.setVisibility(View.VISIBLE);
                else view.setVisibility(View.GONE);
                return view;
            }
        };
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_item_car_list_detail_item;
    }

    @Override
    public View getItemView() {
        return null;
    }

    public boolean isDetailItemType(IBaseBean data, int position) {
        // The position is ignored; only the state type decides.
        return data.getStateType() == 1701;
    }

    public void bindDetailItem(RecycleViewHolder holder, IBaseBean iBaseBean, int position) {
        // A null bean, another bean type or a bean without a response leaves the holder untouched.
        if (iBaseBean == null) return;
        if (!(iBaseBean instanceof MultiTypeCarListDetailItemBean)) return;
        MultiTypeCarListDetailItemBean bean = (MultiTypeCarListDetailItemBean) iBaseBean;
        if (bean.descriptionDetailResponseBean == null) return;
        //作者信息
        CarCommonUserBean user = bean.descriptionDetailResponseBean.getUser();
        // The bean is stored as a tag on the attention view so the delayed follow reset can check
        // that the recycled view still shows this item.
        holder.getView(R.id.carmodel_attention_content).setTag(R.id.carmodel_attention_content, bean);
        if (user == null) {
            //显示默认编辑名
            String author = bean.descriptionDetailResponseBean.getAuthor();
            if (StringUtils.isEmpty(author)) {
                ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText("官方编辑");
            } else {
                ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText(author);
            }
            ImageLoader3.load("").withOption(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));
            holder.getView(R.id.carmodel_user_publish_time).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_attention_content).setVisibility(View.GONE);
        } else {
            //填充作者信息
            CarModelItemBinder.bindUser(holder, user, context);
            //专业认证
            if (user != null && user.getRoles() != null && user.getRoles().getYicheauthor() != null && user.getRoles().getYicheauthor().getState() == 1) {
                ((TextView) holder.getView(R.id.carmodel_user_publish_time)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.carmodel_user_publish_time)).setText(user.getRoles().getYicheauthor().getDescription());
            } else {
                holder.getView(R.id.carmodel_user_publish_time).setVisibility(View.GONE);
            }
            //关注图标
            if (bean.descriptionDetailResponseBean.getDynamicData() != null) {
                boolean isFollow = bean.descriptionDetailResponseBean.getDynamicData().isFollowed();
                CarModelAttentionView attentionView = (CarModelAttentionView) holder.getView(R.id.carmodel_attention_content);
                // Already followed: status 1 is shown and changed to -1 after 2000 ms if the view
                // still shows this item. Any earlier click listener is cleared in this branch.
                if (isFollow) {
                    final CarModelAttentionView followAttentionIcon = (CarModelAttentionView) holder.getView(R.id.carmodel_attention_content);
                    if (followAttentionIcon != null) {
                        followAttentionIcon.setVisibility(View.VISIBLE);
                        followAttentionIcon.setOnClickListener(null);
                        followAttentionIcon.setAttentionStatus(1);
                        followAttentionIcon.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (followAttentionIcon != null && followAttentionIcon.getTag(R.id.carmodel_attention_content) == bean) {
                                    followAttentionIcon.setAttentionStatus(-1);
                                }
                            }
                        }, 2000);
                    }

                } else {
                    // Not followed: status 0 is shown, and a click reports code 1 with the bean,
                    // view and position to the listener.
                    attentionView.setVisibility(View.VISIBLE);
                    attentionView.setAttentionStatus(0);
                    attentionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemChildClick(1, bean, v, position);
                            }
                        }
                    });
                }
            }

        }
        //时间
        String time = bean.descriptionDetailResponseBean.getPublishTime();
        ((TextView) holder.getView(R.id.carmodel_user_publish_time_car_list)).setVisibility(View.VISIBLE);
        ((TextView) holder.getView(R.id.carmodel_user_publish_time_car_list)).setText(TextFormatUtils.safeText(time));
        //车型语
        String title = bean.descriptionDetailResponseBean.getTitle();
        ((TextView) holder.getView(R.id.car_text_title)).setText(TextFormatUtils.safeText(title));
        //文字描述
        String summary = bean.descriptionDetailResponseBean.getSummary();
        ((TextView) holder.getView(R.id.car_text_content)).setText(TextFormatUtils.safeText(summary));

        //选项卡
        final TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.getView(R.id.car_tag_flow_layout);
        final List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms = bean.descriptionDetailResponseBean.getContent().getTerms();
        if (terms != null && terms.size() > 0) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            // A fresh adapter renders each term by its current show flag, so a collapsed state
            // left on the same bean by an earlier bind carries over.
            tagFlowLayout.setAdapter(createTermAdapter(terms));
            // Attached on every bind that has terms, so the listener uses the layout, holder and
            // terms of the current bind.
            layoutListenerAttached = false;
            if (!layoutListenerAttached) {
                layoutListenerAttached = true;
                tagFlowLayout.setOnLayoutFinishListener(new TagFlowLayout.OnLayoutFinishListener() {
                    @Override
                    public void onLayoutFinish() {
                        // Rows are measured 50 ms after the layout reports it has finished, on the
                        // main thread, and the step is skipped once the Activity is finishing.
                        io.reactivex.Observable.timer(50L, TimeUnit.MILLISECONDS).observeOn(SchedulerUtils.mainThread()).subscribe(new ResultObserver<Long>() {
                            @Override
                            public void handleSuccess(Long aLong) {
                                if (context != null && !((Activity) context).isFinishing()) {
                                    List<List<View>> views = tagFlowLayout.getAllViews();
                                    // The button appears only past two rows. For example, rows of
                                    // 4 and 5 tags set the limit to 9, so terms 9 onward are
                                    // hidden and the adapter is set again while collapsed.
                                    if (views != null && views.size() > 2) {
                                        holder.getView(R.id.car_show_more).setVisibility(View.VISIBLE);
                                        List<View> row1 = views.get(0);
                                        List<View> row2 = views.get(1);
                                        if (row1 != null && row2 != null) {
                                            visibleTermLimit = row1.size() + row2.size();
                                            if (!expanded) {
                                                limitVisibleTerms(terms);
                                                tagFlowLayout.setAdapter(createTermAdapter(terms));
                                            }
                                        } else {
                                            holder.getView(R.id.car_show_more).setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Two rows or fewer need no button.
                                        holder.getView(R.id.car_show_more).setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void handleError(Throwable e) {

                            }
                        });

                    }
                });
            }
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Positions index terms directly because hidden chips stay in the adapter.
                    CarDescriptionDetailResponseBean.ContentBean.TermsBean clickTerm = terms.get(position);
                    if (TextUtils.isEmpty(clickTerm.getValue())) return false;
                    // Only a value with exactly one key and one value opens the filter: "level=3"
                    // splits into "level" and "3", reports the raw value in a click event, and
                    // opens the filter with level, 3 and the term text. "a=b=c" gives three parts
                    // and "a=" gives one, since split drops trailing empty strings, so neither
                    // acts.
                    if (clickTerm.getValue().contains("=")) {
                        String[] arr = clickTerm.getValue().split("=");
                        if (arr.length == 2) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("carmodel_choose_params", clickTerm.getValue());
                            new EventTracker.EventorBuilder()
                                    .setEventType(Eventor.Type.CLICK)
                                    .setTitle("uerenxuanche")
                                    .setExtraParams(map)
                                    .build()
                                    .reportEvent();
                            com.ralvadex.carmodel.common.ConfigManager.selectAndOpenFilter(context, arr[0], arr[1], clickTerm.getText(), 1);
                        }
                    }
                    // The handler returns false in every case, including after opening the filter.
                    return false;
                }
            });
        } else {
            tagFlowLayout.setVisibility(View.GONE);
            holder.getView(R.id.car_show_more).setVisibility(View.GONE);
        }
        updateShowMoreButton(holder);
        holder.getView(R.id.car_show_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because expanded is a field, the toggle applies to every item this view binds,
                // not just this holder.
                expanded = !expanded;
                updateShowMoreButton(holder);
                List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms = bean.descriptionDetailResponseBean.getContent().getTerms();
                if (expanded) {
                    // Expanding marks every term shown; collapsing hides only indexes from
                    // visibleTermLimit onward and leaves earlier flags as they were, so with a
                    // limit of 9, terms 9 onward are hidden.
                    for (int i = 0; i < terms.size(); i++) {
                        terms.get(i).setShow(true);
                    }
                } else {
                    for (int i = 0; i < terms.size(); i++) {
                        if (i >= visibleTermLimit) {
                            terms.get(i).setShow(false);
                        }
                    }
                }
                // The adapter is rebuilt so the changed flags take effect.
                tagFlowLayout.setAdapter(createTermAdapter(terms));
            }
        });
        holder.getView(R.id.carmodel_user_nick_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Code 919 passes the user, which is null on the no-user path, together with
                    // the clicked view and position.
                    listener.onItemChildClick(919, user, v, position);
                }
            }
        });

    }
}
