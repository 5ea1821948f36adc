/*
 * Binds one article row of a multi-type list. The header shows either the user, with a follow
 * button, or an author name. Below it come the title, the first cover image, a comment count and a
 * praise icon with its count, while the share area is hidden. Taps on the follow button and the
 * praise area go to the OnItemChildClickListener given at construction as type codes: 3 for
 * follow, and 1 or 2 for praise. Taps on the comment area and the whole row open the detail
 * activity. convertPayload handles partial refreshes that carry one of the four integer constants.
 * It touches only the follow view or the praise views, and reads the praise state from the bean,
 * so the bean has to be updated before the payload is sent.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionListItemBean;
import com.ralvadex.carmodel.utils.CarModelCommentUtils;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.CarDescriptionListDetailActivity;
import com.ralvadex.carmodel.widget.CarModelAttentionView;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.List;

public class CarDescriptionListAdapter extends BaseLayoutBinder<MultiTypeCarDescriptionListItemBean, BaseWrapperMultiTypeViewHolder> implements View.OnClickListener{
    /**
     * Payload codes that convertPayload recognises; a payload of 0, a non-Integer payload or any
     * other number changes nothing.
     */
    public static int ATTENTION_SUCCESS = 0x1;
    public static int ATTENTION_CANCEL = 0x2;
    public static int PRAISE_UPDATE = 0x3;
    public static int PRAISE_RESET = 0x4;
    /**
     * The listener may be null, in which case every dispatch below is dropped without error.
     */
    public CarDescriptionListAdapter(Context context,OnItemChildClickListener itemChildClickListener){
        super(context);
        this.itemChildClickListener = itemChildClickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_list_common;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.carmodel_not_attention){
            ToastUtils.show("关注了");
        }else if (id == R.id.carmodel_has_attention){
            ToastUtils.show("取消关注了");
        }else if (id == R.id.carmodel_comment_content){
            ToastUtils.show("评论");
        }else if (id == R.id.carmodel_praise_content){
            ToastUtils.show("点赞");
        }else if (id == R.id.carmodel_share_content){
            ToastUtils.show("分享");
        }else if (id == R.id.carmodel_container){
            ToastUtils.show("跳转");
        }
    }

    /**
     * Receives every child click that this adapter forwards, tagged with a type code, the row
     * bean, the clicked view and the row position.
     */
    private OnItemChildClickListener<MultiTypeCarDescriptionListItemBean> itemChildClickListener;
    /**
     * Null-safe forwarder used by the praise handlers, which pass type 1 when the row is not yet
     * praised and type 2 otherwise.
     */
    public void onItemChildClick(int type, MultiTypeCarDescriptionListItemBean bean, View view, int position){
        if (null != itemChildClickListener){
            itemChildClickListener.onItemChildClick(type, bean, view, position);
        }
    }

    private void dispatchItemChildClick(int type, MultiTypeCarDescriptionListItemBean bean, View view, int position){
        if (null != itemChildClickListener){
            itemChildClickListener.onItemChildClick(type, bean, view, position);
        }
    }

    @Override
    protected void convert(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeCarDescriptionListItemBean bean) {
        /**
         * 头部用户
         */
        CarCommonUserBean user = bean.getUser();
        // Without a user object, the nickname view shows the article's author, or a fixed
        // placeholder text when the author is null or empty.
        if (null == user){
            String author = bean.getAuthor();
            CarModelItemBinder.bindUser(holder,user,getContext());
            if (StringUtils.isEmpty(author)){
                ((TextView)holder.getView(R.id.carmodel_user_nick_name)).setText("官方编辑");
            }else{
                ((TextView)holder.getView(R.id.carmodel_user_nick_name)).setText(author);
            }
        }else{
            CarModelItemBinder.bindUser(holder,user,getContext());
            // An already-followed row hides the follow view entirely. Otherwise the view is reset
            // to status 0 and gets a fresh listener on every bind.
            boolean isFollow = bean.isFollowed();
            final CarModelAttentionView attentionView = (CarModelAttentionView) holder.getView(R.id.carmodel_attention_content);
            if (isFollow){
                attentionView.setVisibility(View.GONE);
            }else{
                attentionView.setVisibility(View.VISIBLE);
                attentionView.setAttentionStatus(0);
                attentionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != itemChildClickListener){
                            // The position is read when the tap happens, not at bind time, so it
                            // reflects where the holder sits at that moment.
                            itemChildClickListener.onItemChildClick(3,bean,view,getPosition(holder));
                        }
                    }
                });
            }
        }
        /**
         * 内容和图片
         */
        ((TextView)holder.getView(R.id.carmodel_item_content)).setText(StrUtils.orEmpty(bean.getTitle()));
        // Only the first cover URL is shown. The image frame is hidden when the list is null or
        // empty, so a recycled row never keeps an old picture's frame visible.
        List<String> imageUrls = bean.getCover();
        if (null != imageUrls && imageUrls.size() > 0){
            ((FrameLayout)holder.getView(R.id.carmodel_image_content)).setVisibility(View.VISIBLE);
            // getDimension returns pixels as a float; the cast truncates toward zero, so 16.75 px
            // becomes 16.
            int radius = (int)getContext().getResources().getDimension(R.dimen.x16);
            ImageLoader3.load(imageUrls.get(0)).roundCorner(radius).into((ImageView) holder.getView(R.id.carmodel_image));
        }else{
            ((FrameLayout)holder.getView(R.id.carmodel_image_content)).setVisibility(View.GONE);
        }

        /**
         * 跳转评论详情页
         */
        int num = bean.getCommentCount();
        ((TextView)holder.getView(R.id.carmodel_comment_text)).setText(CarModelCommentUtils.getCommentCountText(num));
        // Both taps open the same detail activity with the news id turned into a string. The
        // comment area passes 1 and the whole row passes 0 as the last argument.
        holder.getView(R.id.carmodel_comment_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(CarDescriptionListDetailActivity.createIntent(getContext(),bean.getNewsId()+"",1));
            }
        });

        /**
         * 点赞
         */
        final int supportStatus = bean.getSupportStatus();
        // Only status 1 shows the pressed icon; 0 and any other value show the unpressed one.
        if (supportStatus == 1){
            ((ImageView)holder.getView(R.id.carmodel_praise_icon)).setImageResource(R.drawable.carmodel_common_praise_pressed);
        }else{
            ((ImageView)holder.getView(R.id.carmodel_praise_icon)).setImageResource(R.drawable.carmodel_common_praise_unpress);
        }
        final int likeCount = bean.getSupportCount();
        String displayLikeCountText = CarModelCommentUtils.getLikeCountText(likeCount);
        ((TextView)holder.getView(R.id.carmodel_praise_text)).setText(displayLikeCountText);

        holder.getView(R.id.carmodel_praise_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // supportStatus is captured when the row is bound. For example, a row bound with
                // status 0 dispatches type 1 on every tap until it is rebound or a praise payload
                // replaces this listener.
                if (supportStatus == 0){
                    CarDescriptionListAdapter.this.onItemChildClick(1,bean,v,getPosition(holder));
                }else{
                    CarDescriptionListAdapter.this.onItemChildClick(2,bean,v,getPosition(holder));
                }
            }
        });

        /**
         * 分享
         */
        holder.getView(R.id.carmodel_share_content).setVisibility(View.GONE);

        /**
         * 跳转详情页
         */
        holder.getView(R.id.carmodel_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(CarDescriptionListDetailActivity.createIntent(getContext(),bean.getNewsId()+"",0));
            }
        });
    }

    /**
     * Handles partial updates without a full rebind. Each recognised code returns right after its
     * own branch, so at most one branch runs.
     */
    @Override
    public void convertPayload(Object payload, @NonNull final MultiTypeCarDescriptionListItemBean bean, @NonNull final BaseWrapperMultiTypeViewHolder holder) {
        if (payload instanceof Integer){
            int paload = ((Integer)payload).intValue();
            if (paload == 0){
                return;
            }
            // Sets the follow view to status 1, then sets it to -1 on the same view object 2000 ms
            // later.
            if (paload == ATTENTION_SUCCESS){
                final CarModelAttentionView attentionView = (CarModelAttentionView) holder.getView(R.id.carmodel_attention_content);
                if (null != attentionView){
                    attentionView.setAttentionStatus(1);
                    attentionView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != attentionView){
                                attentionView.setAttentionStatus(-1);
                            }
                        }
                    },2000);
                }
                return;
            }
            // Puts the follow view back to status 0 without touching its visibility.
            if (paload == ATTENTION_CANCEL){
                CarModelAttentionView attentionView = (CarModelAttentionView) holder.getView(R.id.carmodel_attention_content);
                if (null != attentionView){
                    attentionView.setAttentionStatus(0);
                }
                return;
            }
            // Forces the pressed icon whatever the bean's status is. It then takes the count from
            // the bean and re-captures supportStatus in a new listener. For example, if the caller
            // set the status to 1 before notifying, the next tap dispatches type 2.
            if (paload == PRAISE_UPDATE){
                int likeCount = bean.getSupportCount();
                String displayLikeCountText = CarModelCommentUtils.getLikeCountText(likeCount);
                ((TextView)holder.getView(R.id.carmodel_praise_text)).setText(displayLikeCountText);
                ((ImageView)holder.getView(R.id.carmodel_praise_icon)).setImageResource(R.drawable.carmodel_common_praise_pressed);
                final int supportStatus = bean.getSupportStatus();
                holder.getView(R.id.carmodel_praise_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (supportStatus == 0){
                            CarDescriptionListAdapter.this.onItemChildClick(1,bean,v,getPosition(holder));
                        }else{
                            CarDescriptionListAdapter.this.onItemChildClick(2,bean,v,getPosition(holder));
                        }
                    }
                });
                return;
            }
            // Mirror of PRAISE_UPDATE with the unpressed icon. If the bean's status is already 0,
            // the next tap dispatches type 1 again.
            if (paload == PRAISE_RESET){
                ((ImageView)holder.getView(R.id.carmodel_praise_icon)).setImageResource(R.drawable.carmodel_common_praise_unpress);
                int likeCount = bean.getSupportCount();
                String displayLikeCountText = CarModelCommentUtils.getLikeCountText(likeCount);
                ((TextView)holder.getView(R.id.carmodel_praise_text)).setText(displayLikeCountText);
                final int supportStatus = bean.getSupportStatus();
                holder.getView(R.id.carmodel_praise_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (supportStatus == 0){
                            CarDescriptionListAdapter.this.onItemChildClick(1,bean,v,getPosition(holder));
                        }else{
                            CarDescriptionListAdapter.this.onItemChildClick(2,bean,v,getPosition(holder));
                        }
                    }
                });
                return;
            }
        }
    }
}
