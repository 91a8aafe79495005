/*
 * Holds one string, the send result, which is compared as text rather than parsed.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to the report form's SMS code request (1012).
 */
public class MsgRespBean {
    private String sendResult;// 1:已发送

    public String getSendResult() {
        return sendResult;
    }

    public void setSendResult(String sendResult) {
        this.sendResult = sendResult;
    }
}
