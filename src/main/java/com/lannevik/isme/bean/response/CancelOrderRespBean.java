/*
 * Holds the two text fields of the cancel or refund reply, with no logic of its own.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to cancelling an order or asking its refund (1014). cancelOrderResult "1" is success; any
 * other value comes with cancelOrderMessage for the user.
 */
public class CancelOrderRespBean {
    /**
     * A string, so test it with "1".equals(...) rather than ==; it is null until set.
     */
    private String cancelOrderResult;// 1:成功
    /**
     * Only of use when the result is not "1".
     */
    private String cancelOrderMessage;// 提示信息

    public String getCancelOrderResult() {
        return cancelOrderResult;
    }

    public void setCancelOrderResult(String cancelOrderResult) {
        this.cancelOrderResult = cancelOrderResult;
    }

    public String getCancelOrderMessage() {
        return cancelOrderMessage;
    }

    public void setCancelOrderMessage(String cancelOrderMessage) {
        this.cancelOrderMessage = cancelOrderMessage;
    }
}
