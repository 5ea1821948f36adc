package com.ralvadex.msgcenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import listener.ItemLongClickListener;
import listener.ItemClickListener;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.msgcenter.MsgCenterBundle;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.model.NoRcMsg;
import com.ralvadex.msgcenter.model.UserUnreadMsg;
import com.ralvadex.msgcenter.view.msg.CircleImageView;
import com.ralvadex.rongyun.model.ConversationModel;
import com.ralvadex.rongyun.model.MsgChatWrapper;
import com.ralvadex.interaction_evaluation.utils.NumberUtils;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter {

    private List<MsgChatWrapper> items = new ArrayList<>();

    private List<UserUnreadMsg> unreadMsgs;
    private List<ConversationModel> conversations;
    private boolean shareMode;

    private ItemClickListener itemClickListener;

    private ItemLongClickListener itemLongClickListener;

    private NoRcMsg noRcMsg;


    public void setShareMode(boolean shareMode) {
        this.shareMode = shareMode;
    }

    public List<MsgChatWrapper> getItems() {
        return items;
    }

    public List<UserUnreadMsg> getUnreadMsgs() {
        return unreadMsgs;
    }

    public void setUnreadMsgs(List<UserUnreadMsg> unreadMsgs) {
        this.unreadMsgs = unreadMsgs;
        if (CollectionUtils.isEmpty(items) || items.get(0).viewtype() != 0) {
            items.addAll(0, unreadMsgs);
            notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < unreadMsgs.size(); i++) {
            // 已包含未读消息
            if (items.get(i).viewtype() == 0) {
                items.set(i, unreadMsgs.get(i));
            } else {
                items.add(i, unreadMsgs.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public void setConversations(List<ConversationModel> conversations) {
        if (this.conversations != null) {
            items.removeAll(this.conversations);
        }
        if (conversations != null) {
            // 如果是分享模式, 去除userName为空的项目
            if (shareMode) {
                Iterator<ConversationModel> itr = conversations.iterator();
                while (itr.hasNext()) {
                    ConversationModel conv = itr.next();
                    if (TextUtils.isEmpty(conv.userName)) {
                        itr.remove();
                    }
                }
            }
        }
        this.conversations = conversations;
        items.addAll(conversations);
        notifyDataSetChanged();
    }

    public void removeConversation(ConversationModel model) {
        items.remove(model);
        conversations.remove(model);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return CollectionUtils.isEmpty(items) || items.get(position) == null ? -1 : items.get(position).viewtype();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HomeMsgViewHolder(ResourceUtils.inflate(R.layout.msg_view_item_home_msg, parent, false), itemClickListener);
        } else if (viewType == 1) {
            if (shareMode) {
                return new ShareImViewHolder(ResourceUtils.inflate(R.layout.msg_view_item_share_home_im_msg, parent, false), itemClickListener);
            } else {
                return new ImMsgViewHolder(ResourceUtils.inflate(R.layout.msg_view_item_home_im_msg, parent, false), itemClickListener, itemLongClickListener);
            }
        } else if (viewType == 3) {
            return new NoRcMsgViewHolder(ResourceUtils.inflate(R.layout.msg_view_item_home_no_rc_msg, parent, false), itemClickListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShareImViewHolder && shareMode) {
            ShareImViewHolder vh = (ShareImViewHolder) holder;
            vh.bind(position, items.get(position).data());
        } else if (holder instanceof HomeMsgViewHolder) {
            HomeMsgViewHolder vh = (HomeMsgViewHolder) holder;
            vh.bind(position, items.get(position).data());
        } else if (holder instanceof ImMsgViewHolder) {
            ImMsgViewHolder vh = (ImMsgViewHolder) holder;
            vh.bind(position, items.get(position).data());
        } else if (holder instanceof NoRcMsgViewHolder) {
            ((NoRcMsgViewHolder) holder).bind(position, items.get(position).data());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public int getConversationCount() {
        return conversations == null ? 0 : conversations.size();
    }

    public MsgChatWrapper getItem(int position) {
        if (position < getItemCount()) {
            return items.get(position);
        }
        return null;
    }

    public void clearAll() {
        if (!CollectionUtils.isEmpty(items)) {
            items.clear();
        }
        if (!CollectionUtils.isEmpty(conversations)) {
            conversations.clear();
        }
        notifyDataSetChanged();
    }


    public void addNoRcMsg(com.ralvadex.msgcenter.model.NoRcMsg noRcMsg) {
        if (this.noRcMsg != null) return;
        this.noRcMsg = noRcMsg;
        if (items != null) {
            items.add(this.noRcMsg);
            notifyItemInserted(items.size());
        }
    }

    public void removeNoRcMsg() {
        if (items != null && noRcMsg != null) {
            items.remove(noRcMsg);
            notifyItemRemoved(items.size());
            noRcMsg = null;
        }
    }

    static class NoRcMsgViewHolder extends RecyclerView.ViewHolder {
        private int position;

        public NoRcMsgViewHolder(View itemView, final ItemClickListener itemClickListener) {
            super(itemView);
            itemView.findViewById(R.id.msg_tv_find_group).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, v);
                    }
                }
            });

        }

        public void bind(int position, Object data) {
            this.position = position;
        }
    }


    static class HomeMsgViewHolder extends RecyclerView.ViewHolder {

        private UserUnreadMsg msg;

        private CircleImageView avatar;
        private TextView desc, time, username, unreadCount;
        private ImageView unreadDot;

        private int position;

        public HomeMsgViewHolder(View itemView, final ItemClickListener itemClickListener) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            unreadCount = (TextView) itemView.findViewById(R.id.tv_unread_count);
            unreadDot = (ImageView) itemView.findViewById(R.id.msg_unread_count_iv);
            desc = (TextView) itemView.findViewById(R.id.tv_desc);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            username = (TextView) itemView.findViewById(R.id.tv_username);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position, view);
                }
            });
        }

        public void bind(int position, Object data) {
            this.position = position;
            this.msg = (UserUnreadMsg) data;
            username.setText(msg.msgGroupName);
            if (msg.topMsg != null) {
                desc.setText(msg.topMsg.content);
                time.setText(com.ralvadex.libcommon.widgets.ptr.PtrUtils.formatRelativeTime(new Date(msg.topMsg.createTime)));
            } else {
                if (msg.msgGroup == 2) {
                    desc.setText("暂无互动消息");
                    time.setText("");
                } else if (msg.msgGroup == 3) {
                    desc.setText("暂无订阅通知");
                    time.setText("");
                } else if (msg.msgGroup == 4) {
                    desc.setText("暂无活动通知");
                    time.setText("");
                } else {
                    desc.setText("暂无系统消息");
                    time.setText("");
                }
            }
            int unreadCount = msg.unreadCount;
            if (msg.msgGroup == 1) {
                this.unreadCount.setVisibility(View.GONE);
                if (unreadCount == 0) {
                    unreadDot.setVisibility(View.GONE);
                } else {
                    unreadDot.setVisibility(View.VISIBLE);
                }
            } else {
                if (msg.msgGroup == 2) {
                    updateBadge(unreadCount, BundleStore.of(MsgCenterBundle.class).getBoolean("msg_group_not_disturb_2", false));
                } else if (msg.msgGroup == 3) {
                    updateBadge(unreadCount, BundleStore.of(MsgCenterBundle.class).getBoolean("msg_group_not_disturb_3", false));
                } else if (msg.msgGroup == 4) {
                    updateBadge(unreadCount, BundleStore.of(MsgCenterBundle.class).getBoolean("msg_group_not_disturb_4", false));
                } else {
                    unreadDot.setVisibility(View.GONE);
                    this.unreadCount.setVisibility(View.GONE);
                }

            }

            if (msg.msgGroup == 1) {
                ImageLoader.load("")
                        .placeholder(R.drawable.msg_ico_xiaoxi_xtxx)
                        .asCircle(true)
                        .into(avatar);
            } else if (msg.msgGroup == 2) {
                ImageLoader.load("")
                        .placeholder(R.drawable.msg_ico_xiaoxi_hdxx)
                        .asCircle(true)
                        .into(avatar);
            } else if (msg.msgGroup == 3) {
                ImageLoader.load("")
                        .placeholder(R.drawable.msg_ico_xiaoxi_dytz)
                        .asCircle(true)
                        .into(avatar);
            } else if (msg.msgGroup == 4) {
                ImageLoader.load("")
                        .placeholder(R.drawable.msg_ico_xiaoxi_gdtz)
                        .asCircle(true)
                        .into(avatar);
            } else {
                ImageLoader.load("")
                        .placeholder(R.drawable.msg_ico_xiaoxi_xtxx)
                        .asCircle(true)
                        .into(avatar);
            }

        }

        private void updateBadge(int unreadCount, boolean notDisturb) {
            if (unreadCount == 0) {
                unreadDot.setVisibility(View.GONE);
                this.unreadCount.setVisibility(View.GONE);
            } else {
                if (notDisturb) {
                    unreadDot.setVisibility(View.VISIBLE);
                    this.unreadCount.setVisibility(View.GONE);
                } else {
                    unreadDot.setVisibility(View.GONE);
                    this.unreadCount.setVisibility(View.VISIBLE);
                    String countText = String.valueOf(unreadCount);
                    ViewGroup.LayoutParams lp = this.unreadCount.getLayoutParams();
                    if (unreadCount > 99) {
                        countText = "99+";
                        lp.width = ResourceUtils.dp2px(32.0F);
                    } else {
                        lp.width = ResourceUtils.dp2px(20.0F);
                    }
                    this.unreadCount.setText(countText);
                }
            }
        }
    }

    static class ImMsgViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView avatar;
        private TextView desc, time, username, unreadCount;
        private ImageView tipShield;

        private int position;

        public ImMsgViewHolder(final View itemView, final ItemClickListener itemClickListener, final ItemLongClickListener itemLongClickListener) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            desc = (TextView) itemView.findViewById(R.id.tv_desc);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            username = (TextView) itemView.findViewById(R.id.tv_username);
            unreadCount = (TextView) itemView.findViewById(R.id.tv_unread_count);
            tipShield = (ImageView) itemView.findViewById(R.id.msgTipShieldIv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position, view);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onItemLongClick(position, v);
                    }
                    return true;
                }
            });
        }

        public void bind(int position, Object data) {
            this.position = position;
            if (data == null || !(data instanceof ConversationModel)) {
                return;
            }
            ConversationModel conv = (ConversationModel) data;
            username.setText(conv.userName);
            time.setText(conv.lastTime);
            desc.setText(conv.lastMessage);
            if(!TextUtils.isEmpty(conv.userPic) && conv.userPic.contains("{0}")){
                conv.userPic=conv.userPic.replace("{0}","60");
            }
            ImageLoader.load(conv.userPic).asCircle(true).into(avatar);
            if (conv.isGroup && !BundleStore.getInstance().getBoolean("KEY_GROUP_CHAT", false)) {
                tipShield.setVisibility(View.VISIBLE);
            } else {
                tipShield.setVisibility(View.GONE);
            }

            String countText = conv.unreadMessageCount;
            if (TextUtils.isEmpty(countText) || "0".equals(countText)) {
                unreadCount.setVisibility(View.GONE);
            } else {
                unreadCount.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp = unreadCount.getLayoutParams();
                if (NumberUtils.toInt(countText) > 99) {
                    countText = "99+";
                    lp.width = ResourceUtils.dp2px(32.0F);
                } else {
                    lp.width = ResourceUtils.dp2px(20.0F);
                }
                unreadCount.setText(countText);
            }
        }
    }

    static class ShareImViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView username;

        private int position;

        public ShareImViewHolder(final View itemView, final ItemClickListener itemClickListener) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_share_avatar);
            username = (TextView) itemView.findViewById(R.id.tv_share_username);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position, view);
                }
            });
        }

        public void bind(int position, Object data) {
            this.position = position;
            if (data == null || !(data instanceof ConversationModel)) {
                return;
            }
            ConversationModel conv = (ConversationModel) data;
            ImageLoader.load(conv.userPic).asCircle(true).into(avatar);
            username.setText(conv.userName);
        }
    }
}
