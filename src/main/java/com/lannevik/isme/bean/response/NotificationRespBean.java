/*
 * Holds one page of pushed messages: an outer list and, per item, the message text, its read state
 * and where a tap should lead. Which of url and targetId applies depends on pushType, so a reader
 * should switch on pushType before using either field. All dates and ids are strings as sent,
 * while the two type fields are ints.
 */
package com.lannevik.isme.bean.response;

import java.util.ArrayList;

/**
 * One page of messages of one kind (1024).
 */
public class NotificationRespBean {
    /**
     * An ArrayList rather than a List, so callers can use ArrayList methods on it; it is null
     * until set.
     */
    private ArrayList<NotificationItem> messageList;// 消息列表

    public ArrayList<NotificationItem> getMessageList() {
        return messageList;
    }

    public void setMessageList(ArrayList<NotificationItem> messageList) {
        this.messageList = messageList;
    }

    /**
     * pushStatus 1 unread, 2 read. pushType 1 opens url, 2 the report of targetId, 3 the order
     * targetId; comboType is the report type.
     */
    public static class NotificationItem {
        /**
         * A text id that tells one message apart from the others in the page.
         */
        private String pushId;// 消息ID
        /**
         * An int, so it is 0 when absent, and 0 is none of the jump types 1 to 3.
         */
        private int pushType;// 跳转类型
        /**
         * Also an int that defaults to 0, which is neither unread (1) nor read (2).
         */
        private int pushStatus;// 阅读状态
        /**
         * A string and not a parsed time, so ordering by it is only as good as the reply's format.
         */
        private String pushDate;// 推送时间
        private String pushTitle;// 标题
        private String pushContent;// 内容
        /**
         * Null until set, so a view that shows the picture should allow for it being absent.
         */
        private String imagePath;// 图片地址
        /**
         * The target for pushType 1.
         */
        private String url;// 网页地址
        private String targetId;// 订单号
        private String comboType;// 报告类型

        public String getPushId() {
            return pushId;
        }

        public void setPushId(String pushId) {
            this.pushId = pushId;
        }

        public int getPushType() {
            return pushType;
        }

        public void setPushType(int pushType) {
            this.pushType = pushType;
        }

        public int getPushStatus() {
            return pushStatus;
        }

        public void setPushStatus(int pushStatus) {
            this.pushStatus = pushStatus;
        }

        public String getPushDate() {
            return pushDate;
        }

        public void setPushDate(String pushDate) {
            this.pushDate = pushDate;
        }

        public String getPushTitle() {
            return pushTitle;
        }

        public void setPushTitle(String pushTitle) {
            this.pushTitle = pushTitle;
        }

        public String getPushContent() {
            return pushContent;
        }

        public void setPushContent(String pushContent) {
            this.pushContent = pushContent;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getComboType() {
            return comboType;
        }

        public void setComboType(String comboType) {
            this.comboType = comboType;
        }
    }
}
