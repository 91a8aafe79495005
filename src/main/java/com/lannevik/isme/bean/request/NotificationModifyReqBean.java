/*
 * Request that adds a single massageId string to the trade code held by the base class.
 */
package com.lannevik.isme.bean.request;

public class NotificationModifyReqBean extends ReqBaseInfoBean {
    private String massageId;

    public NotificationModifyReqBean(String tradeCode, String massageId) {
        super(tradeCode);
        this.massageId = massageId;
    }
}
