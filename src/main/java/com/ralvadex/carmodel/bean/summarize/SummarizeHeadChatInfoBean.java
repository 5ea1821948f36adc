package com.ralvadex.carmodel.bean.summarize;

public class SummarizeHeadChatInfoBean {
    public static class ChatListBean {
        private Object msg;
        private String userLogoPath;

        public Object getMsg() {
            return msg;
        }

        public String getUserLogoPath() {
            return userLogoPath;
        }
    }
}
