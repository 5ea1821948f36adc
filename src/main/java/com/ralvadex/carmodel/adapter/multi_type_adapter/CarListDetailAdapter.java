/*
 * Binds a car description detail item: an author header with a follow button, the publish time,
 * the title, the summary and a flow layout of clickable term tags that can be collapsed to their
 * first two rows. A full bind, with no payloads, fills every view and installs the listeners. A
 * payload bind only changes the follow status. Once the tag layout reports that it is finished, a
 * 50 ms delayed task counts the rows, sets collapsedCount and hides surplus terms through their
 * show flags. The show-more toggle flips the item's membership in expandedItems and rebuilds the
 * tag adapter. Clicks go to the OnItemChildClickListener with code 1 for follow and 919 for the
 * nickname.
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
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.CarModelAttentionView;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class CarListDetailAdapter extends BaseLayoutBinder<MultiTypeCarListDetailItemBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * collapsedCount and layoutListenerAttached live on the binder, so every item it binds shares
     * them. expanded holds the state in expandedItems of the item bound or tapped last.
     */
    private boolean expanded = false;
    /**
     * Defaults to 10 until a measured layout replaces it with the number of tags in the first two
     * rows; for example, rows of 4 and 3 tags give 7.
     */
    int collapsedCount = 10;
    /**
     * Set once a layout-finish listener has been attached; every full bind attaches its own
     * listener to the bound view.
     */
    private boolean layoutListenerAttached = false;
    /**
     * Items whose terms are currently expanded.
     */
    private final Set<MultiTypeCarListDetailItemBean> expandedItems =
            Collections.newSetFromMap(new WeakHashMap<MultiTypeCarListDetailItemBean, Boolean>());
    /**
     * Receives the follow and nickname clicks; when it is null those clicks do nothing.
     */
    private OnItemChildClickListener listener;

    public CarListDetailAdapter(Context context, OnItemChildClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_list_detail_item;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull MultiTypeCarListDetailItemBean bean) {

    }

    /**
     * Payloads separate a full rebind from a partial update, so follow-status changes can repaint
     * the button without rebuilding the tags.
     */
    @Override
    protected void bindItemWithPayloads(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull MultiTypeCarListDetailItemBean item, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            if (item != null && item.descriptionDetailResponseBean != null) {
                CarCommonUserBean user = item.descriptionDetailResponseBean.getUser();
                // Without a user object the item is treated as editor-authored: the author string,
                // or a fixed fallback nickname, is shown. The avatar is loaded from an empty URL
                // with a circle crop, and the follow view is hidden.
                if (user == null) {
                    String editUser = item.descriptionDetailResponseBean.getAuthor();
                    if (StringUtils.isEmpty(editUser))
                        ((TextView) helper.getView(R.id.carmodel_user_nick_name)).setText("示例网编辑");
                    else
                        ((TextView) helper.getView(R.id.carmodel_user_nick_name)).setText(editUser);

                    ImageLoader3.load("").circle(true).into((ImageView) helper.getView(R.id.carmodel_user_avatar));
                    helper.getView(R.id.carmodel_attention_content).setVisibility(View.GONE); // 编辑没有关注的口子，直接隐藏

                } else {
                    CarModelItemBinder.bindUser(helper, user, getContext());
                    // The follow view's visibility is only changed when dynamic data exists: it is
                    // shown as not followed when the user isn't followed, and hidden otherwise.
                    if (item.descriptionDetailResponseBean.getDynamicData() != null) {
                        boolean isAttentioned = item.descriptionDetailResponseBean.getDynamicData().isFollowed();
                        final CarModelAttentionView attentionView = (CarModelAttentionView) helper.getView(R.id.carmodel_attention_content);
                        if (isAttentioned) {
                            attentionView.setVisibility(View.GONE);
                        } else {
                            attentionView.setVisibility(View.VISIBLE);
                            attentionView.setAttentionStatus(0); //默认设置为未关注的状态
                            attentionView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (listener != null) {
                                        // Code 1 marks a follow click; the position is read from
                                        // the holder at click time, not at bind time.
                                        listener.onItemChildClick(1, item, view, getPosition(helper));
                                    }
                                }
                            });
                        }
                    }
                }

                //发布时间
                String publishTime = item.descriptionDetailResponseBean.getPublishTime();
                ((TextView) helper.getView(R.id.carmodel_user_publish_time)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.carmodel_user_publish_time)).setText(StrUtils.orEmpty(publishTime));

                //标题
                String title = item.descriptionDetailResponseBean.getTitle();
                ((TextView) helper.getView(R.id.car_text_title)).setText(StrUtils.orEmpty(title));

                //描述
                String summary = item.descriptionDetailResponseBean.getSummary();
                ((TextView) helper.getView(R.id.car_text_content)).setText(StrUtils.orEmpty(summary));

                final TagFlowLayout tagFlowLayout = (TagFlowLayout) helper.getView(R.id.car_tag_flow_layout);
                // The same terms list is captured by the layout, tag-click and toggle listeners,
                // and its show flags are changed in place.
                final List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms = item.descriptionDetailResponseBean.getContent().getTerms();

                if (terms != null && terms.size() > 0) {
                    tagFlowLayout.setVisibility(View.VISIBLE);
                    tagFlowLayout.setAdapter(createTagAdapter(terms));
                    layoutListenerAttached = true;
                    {
                        // Rows can only be counted after the flow layout has placed its children,
                        // so collapsing is deferred to this callback.
                        tagFlowLayout.setOnLayoutFinishListener(new TagFlowLayout.OnLayoutFinishListener() {
                            @Override
                            public void onLayoutFinish() {
                                Observable.timer(50L, TimeUnit.MILLISECONDS)
                                        .compose(SchedulerUtils.<Long>threadPoolTransformer())
                                        .subscribe(new ResultObserver<Long>() {
                                            @Override
                                            public void handleSuccess(Long aLong) {
                                                onDelayedLayout(aLong);
                                            }

                                            public void onDelayedLayout(Long aLong) {
                                                // The context is cast to Activity, and the work is
                                                // skipped once that Activity is finishing.
                                                if ((Activity) CarListDetailAdapter.this.getContext() != null
                                                        && !((Activity) CarListDetailAdapter.this.getContext()).isFinishing()) {
                                                    List<List<View>> allViews = tagFlowLayout.getAllViews();
                                                    // allViews holds one list of views per laid-out row.
                                                    // Two rows or fewer need no toggle. With three or
                                                    // more rows, the toggle is shown and the first two
                                                    // rows set the collapse size.
                                                    if (null == allViews || allViews.size() <= 2) {
                                                        //无数据或者不超过两行
                                                        helper.getView(R.id.car_show_more).setVisibility(View.GONE);
                                                    } else {
                                                        //超过两行
                                                        helper.getView(R.id.car_show_more).setVisibility(View.VISIBLE);
                                                        List<View> listOne = allViews.get(0);
                                                        List<View> listTwo = allViews.get(1);
                                                        if (null != listOne && null != listTwo) {
                                                            collapsedCount = listOne.size() + listTwo.size();
                                                            // An item the user has expanded keeps every term
                                                            // visible, so a later rebind does not collapse it
                                                            // again.
                                                            if (!expandedItems.contains(item)) {
                                                                limitVisibleTerms(terms);
                                                                // A new adapter is created so that the changed show
                                                                // flags are inflated again with their GONE or
                                                                // VISIBLE state.
                                                                tagFlowLayout.setAdapter(createTagAdapter(terms));
                                                            }
                                                        } else {
                                                            helper.getView(R.id.car_show_more).setVisibility(View.GONE);
                                                        }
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
                            CarDescriptionDetailResponseBean.ContentBean.TermsBean termsBean = terms.get(position);
                            // A term acts as a filter only when its value has the form key=value.
                            // For example, "level=suv" splits into ["level","suv"], sends a click
                            // event carrying the raw value, and opens the filter with key "level",
                            // value "suv", the term's text and 1.
                            if (!TextUtils.isEmpty(termsBean.getValue()) && termsBean.getValue().contains("=")) {
                                String[] params = termsBean.getValue().split("=");
                                // Values such as "a=b=c" (three parts) or "key=" (the trailing
                                // empty part is dropped, leaving one) are ignored.
                                if (params.length == 2) {
                                    HashMap<String, String> extraParams = new HashMap<String, String>();
                                    extraParams.put("carmodel_choose_params", termsBean.getValue());
                                    new EventorUtils2.EventorBuilder().setEventType(Eventor.Type.CLICK).setTitle("uerenxuanche").setExtraParams(extraParams).build().send();
                                    ConfigManager.selectAndOpenFilter(CarListDetailAdapter.this.getContext(), params[0], params[1], termsBean.getText(), 1);
                                }
                            }
                            return false;
                        }
                    });
                } else {
                    tagFlowLayout.setVisibility(View.GONE);
                    helper.getView(R.id.car_show_more).setVisibility(View.GONE);
                }

                // The button label reflects this item's expanded state before the click handler is
                // attached.
                expanded = expandedItems.contains(item);
                updateExpandButton(helper);
                helper.getView(R.id.car_show_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new state comes from set membership, not from the shared expanded
                        // field, because that field may describe a different item bound later.
                        expanded = !expandedItems.contains(item);
                        if (expanded) {
                            expandedItems.add(item);
                        } else {
                            expandedItems.remove(item);
                        }
                        updateExpandButton(helper);
                        List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms = item.descriptionDetailResponseBean.getContent().getTerms();
                        if (expanded) {
                            // Expanding marks every term as shown.
                            for (int i = 0; i < terms.size(); i++) {
                                terms.get(i).setShow(true);
                            }
                        } else {
                            // Collapsing hides indices at or above collapsedCount and leaves the
                            // earlier flags as they are. With 12 terms and a count of 7, indices 7
                            // to 11 are hidden. collapsedCount is the last value measured for any
                            // item.
                            for (int j = 0; j < terms.size(); j++) {
                                if (j >= collapsedCount) {
                                    terms.get(j).setShow(false);
                                }
                            }
                        }
                        tagFlowLayout.setAdapter(createTagAdapter(terms));
                    }
                });

                // Code 919 forwards the user bean; in the editor branch user is null, so the
                // listener receives null.
                helper.getView(R.id.carmodel_user_nick_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemChildClick(919, user, view, getPosition(helper));
                        }
                    }
                });
            }
        }else{
            if (payloads.size() > 0) {
                // Only the last payload counts, and only when it is a String; any other payload
                // type leaves the view unchanged.
                Object object = payloads.get(payloads.size() - 1);
                if (object instanceof String) {
                    //根据对象 携带的关注信息 更新关注状态
                    if (((String) object).equalsIgnoreCase("true")) {
                        //弹出关注成功信息
                        final CarModelAttentionView attentionView = (CarModelAttentionView) helper.getView(R.id.carmodel_attention_content);
                        if (attentionView != null) {
                            // A case-insensitive "true" sets status 1 immediately and status -1
                            // after 2000 ms. Any other string sets status 0.
                            attentionView.setAttentionStatus(1);
                            //延迟后再更新关注布局
                            attentionView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (attentionView != null) {
                                        attentionView.setAttentionStatus(-1);
                                    }
                                }
                            }, 2000L);
                        }
                    } else {
                        //未关注信息
                        CarModelAttentionView attentionView = (CarModelAttentionView) helper.getView(R.id.carmodel_attention_content);
                        if (attentionView != null) {
                            attentionView.setAttentionStatus(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaves the flags untouched when the list fits within collapsedCount. Otherwise indices below
     * the count are shown and the rest hidden; with 12 terms and a count of 7, indices 0 to 6 are
     * shown and 7 to 11 hidden.
     */
    private void limitVisibleTerms(List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms) {
        if (terms.size() > collapsedCount) {
            for (int i = 0; i < terms.size(); i++) {
                if (i >= collapsedCount) {
                    terms.get(i).setShow(false);
                } else {
                    terms.get(i).setShow(true);
                }
            }
        }
    }

    /**
     * Reads the shared expanded field, so callers set it for the current item first. Expanded
     * shows the collapse label with an up arrow; collapsed shows the expand label with a down
     * arrow.
     */
    private void updateExpandButton(@NonNull BaseWrapperMultiTypeViewHolder helper) {
        if (expanded) {
            ((TextView) helper.getView(R.id.car_show_more)).setText("收起");
            Drawable upArrow = getContext().getResources().getDrawable(R.drawable.carmodel_common_black_up_arrow_icon);
            ((TextView) helper.getView(R.id.car_show_more)).setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
        } else {
            Drawable downArrow = getContext().getResources().getDrawable(R.drawable.carmodel_common_black_down_arrow_icon);
            ((TextView) helper.getView(R.id.car_show_more)).setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
            ((TextView) helper.getView(R.id.car_show_more)).setText("展开");
        }
    }
    /**
     * Builds an adapter over the given list and inflates a fresh tag view for each position.
     * Callers create a new adapter whenever they change show flags.
     */
    public TagAdapter2 createTagAdapter(List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms) {
        return new TagAdapter2<CarDescriptionDetailResponseBean.ContentBean.TermsBean>(terms) {
            @Override
            public View getView(FlowLayout parent, int position, CarDescriptionDetailResponseBean.ContentBean.TermsBean termsBean) {
                View view = LayoutInflater.from(CarListDetailAdapter.this.getContext()).inflate(R.layout.carmodel_view_item_car_description_flowlayout_item, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.tv_car_city_item);
                textView.setText(termsBean.getText());
                // Hidden terms stay in the adapter with GONE visibility, so positions passed to
                // the tag-click listener still index the full terms list.
                if(termsBean.isShow()){
                    view.setVisibility(View.VISIBLE);
                }else{
                    view.setVisibility(View.GONE);
                }
                return view;
            }
        };
    }

}
