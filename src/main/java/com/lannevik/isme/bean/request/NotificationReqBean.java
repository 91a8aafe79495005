/*
 * Request bean for one page of notifications of a single message type.
 */
package com.lannevik.isme.bean.request;

/**
 * One page of messages of one kind (trade code 1024). Both numbers go out as JSON numbers.
 */
public class NotificationReqBean extends ReqBaseInfoBean {
    private int type;// 消息类型 1:系统消息 2:活动消息
    private int pageIndex;// 页码, 从1开始

    /**
     * Unlike the beans that send their page as a string, this one takes plain ints: type 2 and
     * page 1 ask the first page of activity messages.
     */
    public NotificationReqBean(String tradeCode, int type, int pageIndex) {
        super(tradeCode);
        this.type = type;
        this.pageIndex = pageIndex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
