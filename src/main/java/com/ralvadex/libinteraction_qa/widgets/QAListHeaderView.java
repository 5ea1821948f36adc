/*
 * Fills the header of the question list: a RingIndicateView with a hint text, a card that opens
 * the logged-in user's page, that user's avatar and VIP badge, and a single-choice row of tags.
 * The constructor inflates the layout and wires the card; setData then shows or hides each part
 * from a QASummaryHeadResp. Tag selection reaches the outside through OnQATagListener, both for
 * taps on a tag and for selections made from a ring click, and isTouchTag tells the two apart.
 */
package com.ralvadex.libinteraction_qa.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.LoginHelper;

import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.event.InteractionEvent;
import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.QATag;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout.TagView;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class QAListHeaderView {

    private View itemView;
    private ImageView ivAvatar;
    private final RingIndicateView ringIndicateView;
    public OnQATagListener mListener;
    private ImageView ivAvatarSign;
    private RelativeLayout llMyAskCard;
    private TagFlowLayout tagFlowLayout;
    private TextView dataHintTv;
    /**
     * True except between a ring click and the selection callback it leads to; the select listener
     * passes it on and then sets it back to true.
     */
    private boolean isTouchTag = true;

    public void setTagListener(OnQATagListener listener) {
        this.mListener = listener;
    }


    public interface OnQATagListener {
        /**
         * isToucheTag is false when the selection came from a ring click rather than a tap on a
         * tag.
         */
        void onCallBack(QATag qa, int position, boolean isToucheTag);
    }

    public void setCurrentIndex(int index) {
        // Indexes at or past the child count are ignored, and doSelect runs only when the child is
        // a TagView.
        if (tagFlowLayout != null && tagFlowLayout.getChildCount() > index) {
            View tagView = tagFlowLayout.getChildAt(index);
            if (tagView instanceof TagView) {
                TagView tagView1 = (TagView) tagView;
                tagFlowLayout.doSelect(tagView1, index);
            }

        }
    }

    public int getCurrentIndex() {
        if (tagFlowLayout != null) {
            return tagFlowLayout.getCurrentIndex();
        }
        // Falls back to 0, the same index as the first tag.
        return 0;
    }

    public QAListHeaderView(Context context, ViewGroup layoutManager) {
        // attachToRoot is false, so the inflated view is only returned, not added to
        // layoutManager.
        itemView = ResourceUtils.inflate(context, R.layout.interaction_qa_item_ask_header_layout, layoutManager,
                false);
        ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        ringIndicateView = (RingIndicateView) itemView.findViewById(R.id.interaction_qa_ring_view);
        ivAvatarSign = (ImageView) itemView.findViewById(R.id.interaction_qa_my_header_icon_iv);
        llMyAskCard = (RelativeLayout) itemView.findViewById(R.id.ll_my_ask_card);
        tagFlowLayout = (TagFlowLayout) itemView.findViewById(R.id.id_flowlayout);
        dataHintTv = (TextView) itemView.findViewById(R.id.interaction_qa_data_hint_tv);
        // At most one tag can be selected at a time.
        tagFlowLayout.setMaxSelectCount(1);
        tagFlowLayout.setCantInvert(true);
        llMyAskCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user page only when an account service and a logged-in user are both
                // present; otherwise the tap does nothing.
                if (AccountServices.getAccountService() != null && AccountServices.getCurrentUser() != null) {
                    int userId = LoginHelper.getUserId();
                    LoginHelper.openUserPage(context, 2, userId);
                }
            }
        });
    }

    public View getView() {
        return itemView;
    }

    public void setData(final QASummaryHeadResp data, final int serialId) {
        // A null response returns early and leaves every part as it was.
        if (data == null) {
            return;
        }
        final List<RingDataBean> ringDataBeanList = data.ringDataBeanList;
        if (ringDataBeanList != null && ringDataBeanList.size() > 0) {
            ringIndicateView.setVisibility(View.VISIBLE);
            dataHintTv.setVisibility(View.VISIBLE);
            ringIndicateView.setItems(ringDataBeanList);
            ringIndicateView.setListener(new RingIndicateView.OnRingClickListener() {
                @Override
                public void onRingClick(int pos) {
                    // Selects the tag whose id equals the tapped ring item's id; with no match no
                    // tag changes, but the event is still posted with serialId.
                    int count = data.tagList == null ? 0 : data.tagList.size();
                    for (int i = 0; i < count; i++) {
                        if (ringDataBeanList.get(pos).id == data.tagList.get(i).id) {
                            // Cleared before the programmatic selection so a callback it triggers
                            // reports a non-touch selection.
                            isTouchTag = false;
                            setCurrentIndex(i);
                            break;
                        }
                    }
                    InteractionEvent.post(serialId);
                }
            });

        } else {
            dataHintTv.setVisibility(View.GONE);
            ringIndicateView.setVisibility(View.GONE);
        }
        if (data.hasQA) {
            llMyAskCard.setVisibility(View.VISIBLE);
        } else {
            llMyAskCard.setVisibility(View.GONE);
        }
        final List<QATag> tagFlowList = data.tagList;
        // An empty tag list hides the tags and returns, so the avatar, VIP badge and tag adapter
        // stay as they were.
        if (CollectionUtils.isEmpty(tagFlowList)) {
            tagFlowLayout.setVisibility(View.GONE);
            return;
        } else {
            tagFlowLayout.setVisibility(View.VISIBLE);
        }
        // The avatar loads only for a logged-in user and is cropped to a circle.
        if (AccountServices.getCurrentUser() != null) {
            ImageLoader.load(LoginHelper.getAvatarUrl())
                    .circleCrop(true)
                    .into(ivAvatar);
        }


        // Each of the three recognized VIP levels shows its own badge; any other level hides it.
        UserAccountService.BigVip vipBgLevel = LoginHelper.getBigVip();
        if (vipBgLevel == UserAccountService.BigVip.AUTHOR) {
            ivAvatarSign.setVisibility(View.VISIBLE);
            ivAvatarSign.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo);
        } else if (vipBgLevel == UserAccountService.BigVip.BLUE) {
            ivAvatarSign.setVisibility(View.VISIBLE);
            ivAvatarSign.setImageResource(R.drawable.interaction_base_user_blue_vip_icon);
        } else if (vipBgLevel == UserAccountService.BigVip.GOLD) {
            ivAvatarSign.setVisibility(View.VISIBLE);
            ivAvatarSign.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon);
        } else {
            ivAvatarSign.setVisibility(View.GONE);
        }
        // Each tag is a freshly inflated TextView showing its name; selecting or deselecting only
        // swaps the text color between two color resources.
        TagAdapter<QATag> mAdapter = new TagAdapter<QATag>(tagFlowList) {
            @Override
            public View getView(FlowLayout parent, int position, QATag qaTag) {
                TextView tvSimpleTag1 = (TextView) View.inflate(itemView.getContext(), R.layout
                        .interaction_qa_kobei_layout_select_flow_tag, null);
                tvSimpleTag1.setText(qaTag.name);
                return tvSimpleTag1;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), R.color
                        .interaction_c_FE4b3a));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), R.color
                        .interaction_c_222222));
            }
        };
        // Preselects the first tag before the adapter is set.
        mAdapter.setSelectedList(0);
        tagFlowLayout.setAdapter(mAdapter);
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int pos) {
                if (mListener != null) {
                    // Passes the tag at the selected position and the current flag, then restores
                    // the flag for the next tap.
                    mListener.onCallBack(tagFlowList.get(pos), pos, isTouchTag);
                    isTouchTag = true;
                }
            }
        });
    }
}
