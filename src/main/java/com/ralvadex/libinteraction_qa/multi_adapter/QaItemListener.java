/*
 * Declares the callbacks the answer detail adapter raises: edit and delete from the reader's own
 * answer row, follow from the head row, and a login request when a logged-out reader taps follow.
 */
package com.ralvadex.libinteraction_qa.multi_adapter;

import com.ralvadex.libinteraction_qa.model.InteractionMutilRepleyDetailFooterBean;
import com.ralvadex.libinteraction_qa.model.InteractionMutilRepleyDetailTopBean;

/**
 * 回答详情各行的操作
 */
public class QaItemListener {

    public interface ActionListener {
        /** 编辑自己的回答 */
        void onEditAnswer(InteractionMutilRepleyDetailFooterBean bean);

        /** 删除自己的回答 */
        void onDeleteAnswer(InteractionMutilRepleyDetailFooterBean bean);

        /** 关注回答者 */
        void onFollow(InteractionMutilRepleyDetailTopBean bean);

        /** 需要登录才能进行的操作;flag 为操作 */
        void onLoginRequest(int flag);
    }
}
