/*
 * Declares only the nested ChatListBean, one chat entry holding its message text and the sender's
 * logo path.
 */
package com.ralvadex.carmodel.bean.summarize;

public class SummarizeHeadChatInfoBean {
    public static class ChatListBean {
        private String msg;
        private String userLogoPath;

        public String getMsg() {
            return msg;
        }

        public String getUserLogoPath() {
            return userLogoPath;
        }
    }
}
