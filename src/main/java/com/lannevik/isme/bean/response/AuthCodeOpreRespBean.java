/*
 * Response holding a single string result, read and replaced through its getter and setter.
 */
package com.lannevik.isme.bean.response;

public class AuthCodeOpreRespBean {
    private String sendResult;    //请求是否成功

    public String getSendResult() {
        return sendResult;
    }

    public void setSendResult(String sendResult) {
        this.sendResult = sendResult;
    }
}
