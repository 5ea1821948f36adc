/*
 * Renders the answer detail rows on top of a comment adapter through three delegates, each
 * claiming rows by the class of the bean: the head row with author and follow button, photo rows
 * sized to the screen width, and the edit and delete row. No click is acted on here; each goes to
 * the ActionListener given to the constructor. Binding the head row also refreshes headerHolder,
 * from which the page reads that row's height.
 */
package com.ralvadex.libinteraction_qa.multi_adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.comment.adapter.CommentBaseAdapter;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.InteractionMutilRepleyDetailFooterBean;
import com.ralvadex.libinteraction_qa.model.InteractionMutilRepleyDetailImageBean;
import com.ralvadex.libinteraction_qa.model.InteractionMutilRepleyDetailTopBean;
import com.ralvadex.libinteraction_qa.utils.ImageUrlUtils;

import carmodel.presenter.ImageLoader;
import common.ShareRequestFactory;

/**
 * 回答详情的列表:头部(问题、回答与回答者,1701)、回答的图片(1702)、自己回答的编辑删除行(1703),其后是评论
 */
public class InteractionQaDetailAdapter extends CommentBaseAdapter {

    /**
     * Null until the head row is first bound, then replaced on each bind, so readers must expect
     * null.
     */
    public HeaderHeightHolder headerHolder;
    /**
     * May be null; every click handler checks it and then does nothing.
     */
    private final QaItemListener.ActionListener actionListener;

    public InteractionQaDetailAdapter(Context context, QaItemListener.ActionListener actionListener,
                                      HeaderHeightHolder.HeightListener heightListener) {
        super(context);
        this.actionListener = actionListener;
        // Each delegate matches a different bean class, so every row of these three types is
        // claimed by exactly one delegate.
        addItemViewDelegate(new TopDelegate());
        addItemViewDelegate(new ImageDelegate(context));
        addItemViewDelegate(new FooterDelegate());
    }

    /**
     * Inner, not static, because binding writes the adapter's headerHolder and its click handler
     * uses actionListener.
     */
    private class TopDelegate implements IRecycleItemView<IBaseBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.interaction_qa_repley_detail_top_item;
        }

        @Override
        public View getItemView() {
            return null;
        }

        @Override
        public boolean isForViewType(IBaseBean item, int position) {
            return item instanceof InteractionMutilRepleyDetailTopBean;
        }

        @Override
        public void convert(RecycleViewHolder holder, IBaseBean item, int position) {
            final InteractionMutilRepleyDetailTopBean bean = (InteractionMutilRepleyDetailTopBean) item;
            // A new holder is made on each bind, so headerHolder wraps the most recently bound
            // head view, also after recycling.
            headerHolder = new HeaderHeightHolder(holder.itemView);
            ((TextView) holder.getView(R.id.interaction_qa_detail_question_tv)).setText(bean.topName);
            ((TextView) holder.getView(R.id.interaction_qa_detail_count_tv)).setText(bean.anserCount > 0 ? bean.anserCount + "回答" : "");
            ((TextView) holder.getView(R.id.interaction_qa_detail_content_tv)).setText(bean.content);
            ((TextView) holder.getView(R.id.interaction_qa_detail_name_tv)).setText(bean.userName);
            ((TextView) holder.getView(R.id.interaction_qa_detail_time_tv)).setText(bean.time);
            // Author's car name; GONE when empty so the row takes no space.
            TextView carTv = holder.getView(R.id.interaction_qa_detail_car_tv);
            carTv.setVisibility(TextUtils.isEmpty(bean.carname) ? View.GONE : View.VISIBLE);
            carTv.setText(bean.carname);
            // Best-answer badge follows hasBestAnswer alone.
            holder.getView(R.id.interaction_qa_detail_best_tv).setVisibility(bean.hasBestAnswer ? View.VISIBLE : View.GONE);
            TextView verifyTv = holder.getView(R.id.interaction_qa_detail_verify_tv);
            // Review state: 0 shows the under-review note, -1 shows veryfyMessage or a default
            // text when that is empty, any other value hides the label.
            if (bean.veryfyStatus == 0) {
                verifyTv.setVisibility(View.VISIBLE);
                verifyTv.setText("回答审核中");
            } else if (bean.veryfyStatus == -1) {
                verifyTv.setVisibility(View.VISIBLE);
                verifyTv.setText(TextUtils.isEmpty(bean.veryfyMessage) ? "审核未通过" : bean.veryfyMessage);
            } else {
                verifyTv.setVisibility(View.GONE);
            }
            // The {0} size template in the avatar URL becomes 180 before loading; an empty URL
            // loads an empty string.
            ImageLoader.load(ImageUrlUtils.toAvatarUrl(bean.userImage)).circleCrop(true)
                    .into((ImageView) holder.getView(R.id.interaction_qa_detail_avatar_iv));
            // 0 not following: the button follows; 1 or 100 following; -1 the request is under way
            TextView followTv = holder.getView(R.id.interaction_qa_detail_follow_tv);
            // Any value other than 0 and -1, not only 1 or 100, shows the followed label.
            followTv.setText(bean.isAttion == 0 ? "+关注" : bean.isAttion == -1 ? "关注中" : "已关注");
            // Only 0 enables the button, so taps during a pending request or after following are
            // ignored.
            followTv.setEnabled(bean.isAttion == 0);
            followTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        // Logged-out readers get a login request with flag 1 instead of a follow;
                        // logged-in ones pass the row bean to onFollow.
                        if (com.ralvadex.libinteraction_qa.utils.LoginChecker.check(v.getContext())) {
                            actionListener.onFollow(bean);
                        } else {
                            actionListener.onLoginRequest(1);
                        }
                    }
                }
            });
        }
    }

    /**
     * Static and given its own Context because it uses no adapter state; the context serves only
     * to open the photo preview.
     */
    private static class ImageDelegate implements IRecycleItemView<IBaseBean> {
        private final Context context;

        ImageDelegate(Context context) {
            this.context = context;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.interaction_qa_repley_detail_image_item;
        }

        @Override
        public View getItemView() {
            return null;
        }

        @Override
        public boolean isForViewType(IBaseBean item, int position) {
            return item instanceof InteractionMutilRepleyDetailImageBean;
        }

        @Override
        public void convert(RecycleViewHolder holder, IBaseBean item, int position) {
            final InteractionMutilRepleyDetailImageBean bean = (InteractionMutilRepleyDetailImageBean) item;
            ImageView imageView = holder.getView(R.id.interaction_qa_detail_image_iv);
            int width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(32);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = width;
            // Height keeps the photo's aspect ratio, multiplying before dividing to keep integer
            // precision. Example: width 1000, photo 800 by 600 gives 1000*600/800 = 750; a missing
            // or non-positive size falls back to 3:4, also 750.
            params.height = bean.wight > 0 && bean.hight > 0 ? width * bean.hight / bean.wight : width * 3 / 4;
            imageView.setLayoutParams(params);
            ImageLoader.load(bean.pic).corner(ResourceUtils.dp2px(4)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preview opens only when the context is an Activity and the full photo list
                    // is set, starting at picPos; otherwise the tap does nothing.
                    if (context instanceof Activity && bean.bigPicList != null) {
                        ShareRequestFactory.previewImages((Activity) context, bean.bigPicList, bean.picPos, true);
                    }
                }
            });
        }
    }

    /**
     * Inner so its click handlers can reach actionListener.
     */
    private class FooterDelegate implements IRecycleItemView<IBaseBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.interaction_qa_repley_detail_footer_item;
        }

        @Override
        public View getItemView() {
            return null;
        }

        @Override
        public boolean isForViewType(IBaseBean item, int position) {
            return item instanceof InteractionMutilRepleyDetailFooterBean;
        }

        @Override
        public void convert(RecycleViewHolder holder, IBaseBean item, int position) {
            final InteractionMutilRepleyDetailFooterBean bean = (InteractionMutilRepleyDetailFooterBean) item;
            // Edit and delete both pass the row bean with answer and question ids, title and
            // review state to the listener; no confirmation or request is made here.
            holder.getView(R.id.interaction_qa_detail_edit_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onEditAnswer(bean);
                    }
                }
            });
            holder.getView(R.id.interaction_qa_detail_delete_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onDeleteAnswer(bean);
                    }
                }
            });
        }
    }
}
