/*
 * Holds the trade code every request needs and an optional client id; subclasses add their own
 * fields and pass the code through super(tradeCode).
 */
package com.lannevik.isme.bean.request;

/**
 * Base of every request bean. The first constructor argument is the four-digit trade code
 * ("1001" to "1033") that tells the one search.do endpoint what to do; the session token travels
 * in the envelope (SecretRequestBean or ImageRequestEntity), not here. A request that carries
 * only its trade code may use this class directly.
 */
public class ReqBaseInfoBean {
    private String tradeCode;// 交易码
    /**
     * Only the two-argument constructor sets it; after the one-argument constructor it stays null.
     */
    private String clientId;// 客户端标识

    /**
     * Every subclass shown uses this constructor, so none of them sets clientId unless setClientId
     * is called.
     */
    public ReqBaseInfoBean(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public ReqBaseInfoBean(String tradeCode, String clientId) {
        this.tradeCode = tradeCode;
        this.clientId = clientId;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
