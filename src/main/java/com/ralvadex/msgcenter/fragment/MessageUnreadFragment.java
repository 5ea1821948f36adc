package com.ralvadex.msgcenter.fragment;

import com.ralvadex.msgcenter.model.UserMessagesModel;

import java.util.List;

/**
 * The messages of a group the user has not answered yet; tells its count listener how many there
 * are after each load.
 */
public class MessageUnreadFragment extends MessageFragment {

    public interface CountListener {
        void onCount(int count);
    }

    private CountListener countListener;

    public static MessageUnreadFragment newInstance(int msgGroup) {
        MessageUnreadFragment fragment = new MessageUnreadFragment();
        fragment.setArguments(groupArgs(msgGroup));
        return fragment;
    }

    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }

    @Override
    protected int unrepliedOnly() {
        return 1;
    }

    @Override
    protected void onLoaded(boolean reset, List<UserMessagesModel> messages) {
        super.onLoaded(reset, messages);
        if (countListener != null && adapter != null) {
            countListener.onCount(adapter.getItemCount());
        }
    }
}
