/*
 * Holds a single sendResult string, set at construction and changeable through the setter.
 */
package com.lannevik.isme.bean.response;

/**
 * The only constructor takes sendResult, so there is no no-argument form.
 */
public class ValidCodeRespBean {
    private String sendResult;    //请求是否成功

    public ValidCodeRespBean(String sendResult) {
        this.sendResult = sendResult;
    }

    public String getSendResult() {
        return sendResult;
    }

    public void setSendResult(String sendResult) {
        this.sendResult = sendResult;
    }
}
