/*
 * Two string fields of the delete reply with plain accessors; nothing here checks or converts
 * them.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to deleting an unpaid order (1016). The getters carry "refund" names although this is the
 * delete reply: refundResult "1" is success, otherwise refundMessage is for the user.
 */
public class DeleteOrderRespBean {
    /**
     * Test it with "1".equals(...); a null result, as before any set, is not success.
     */
    private String refundResult;// 1:成功
    private String refundMessage;// 提示信息

    public String getRefundResult() {
        return refundResult;
    }

    public void setRefundResult(String refundResult) {
        this.refundResult = refundResult;
    }

    public String getRefundMessage() {
        return refundMessage;
    }

    public void setRefundMessage(String refundMessage) {
        this.refundMessage = refundMessage;
    }
}
