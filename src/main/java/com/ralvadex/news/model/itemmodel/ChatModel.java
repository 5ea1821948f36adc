package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import java.util.List;

/** The group chats shown under an article. */
public class ChatModel implements INewDetailData {
    public Chat chat;

    /** A group chat: its id, how many are chatting and the latest messages. */
    public static class Chat {
        public String groupId;
        public String cookedNumber;
        public List<NewsDynamicModel.Msg> chatList;
    }

    @Override
    public int getViewType() {
        return 20;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
