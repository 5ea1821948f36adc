/*
 * Plain event payloads with public fields and no validation. NewsEvent carries a newsId, and the
 * praise-change and comment-change events extend it with counts. The other nested classes are
 * static, do not extend NewsEvent and stand alone. MessageCountUpdate can split a "userMsg;sysMsg"
 * string into two counts.
 */
package com.ralvadex.news.model.event;

import java.util.List;

public class NewsEvent {
    public String newsId;

    public NewsEvent(String newsId) {
        this.newsId = newsId;
    }

    public static class NewsPraiseChangeEvent extends NewsEvent {
        public int state;
        public int count;

        /**
         * The argument order is state, newsId, count. NewsCommentChangeEvent takes count before
         * newsId, so the two are not interchangeable.
         */
        public NewsPraiseChangeEvent(int state, String newsId, int count) {
            super(newsId);
            this.state = state;
            this.count = count;
        }
    }

    public static class NewsCommentChangeEvent extends NewsEvent {
        public int count;

        public NewsCommentChangeEvent(int count, String newsId) {
            super(newsId);
            this.count = count;
        }
    }

    /**
     * 活动截止
     */
    public static class ActivityExpireEvent {

    }

    public static class SignEvent {
        public boolean isRefresh;

        public SignEvent() {
        }

        public SignEvent(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }
    }

    public static class NewsFocusChangeEvent {
        public int state;
        public int userId;
        public int position;
        public boolean isFocusIng;
        public boolean isClick;

        /**
         * None of the constructors sets isFocusIng, so it stays false. Fields a constructor omits
         * keep their defaults, such as position 0 and isClick false.
         */
        public NewsFocusChangeEvent(int state, int userId) {
            this.state = state;
            this.userId = userId;
        }

        public NewsFocusChangeEvent(int state, int userId, int position) {
            this.state = state;
            this.userId = userId;
            this.position = position;
        }

        public NewsFocusChangeEvent(int state, int userId, int position, boolean isClick) {
            this.state = state;
            this.userId = userId;
            this.position = position;
            this.isClick = isClick;
        }

        public NewsFocusChangeEvent(int state, int userId, boolean isClick) {
            this.state = state;
            this.userId = userId;
            // position is not a parameter of this constructor, so this line assigns the field to
            // itself and position stays 0.
            this.position = position;
            this.isClick = isClick;
        }
    }


    public static class UpdateAction {
        public String id;
        public int type;
        public int mCommentCount;
        public int mPraiseCount;
        public boolean praiseStatus;
    }

    /**
     * 格式: userMsg;sysMsg
     */
    public static class MessageCountUpdate {
        public int userMsgCount;
        public int sysMsgCount;
        public String msgCount;

        public MessageCountUpdate() {

        }

        /**
         * Only stores the raw string. userMsgCount and sysMsgCount stay 0 until parese is called.
         */
        public MessageCountUpdate(String msgCount) {
            this.msgCount = msgCount;
        }


        /**
         * Parses the argument, not the msgCount field. For "3;7" it sets 3 and 7 and returns true,
         * and "1;2;9" also returns true because extra parts are ignored. For "3", userMsgCount is
         * set to 3, then reading msg[1] throws, and the method returns false. A non-numeric part
         * returns false, and a null argument throws before the try block.
         */
        public boolean parese(String msgCount) {
            String[] msg = msgCount.split(";");
            try {
                userMsgCount = Integer.parseInt(msg[0]);
                sysMsgCount = Integer.parseInt(msg[1]);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public static class DynamicInfo {
        public String id;
        public String title;
        public List<String> list;
    }

    public static class InquirySuccessEvent {

    }
}
