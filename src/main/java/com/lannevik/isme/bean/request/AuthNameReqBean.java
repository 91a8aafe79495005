/*
 * Request carrying a name and ID card number along with the trade code kept by the base class.
 */
package com.lannevik.isme.bean.request;

public class AuthNameReqBean extends ReqBaseInfoBean {
    private String name;
    private String idCard;

    public AuthNameReqBean(String tradeCode, String name, String idCard) {
        super(tradeCode);
        this.name = name;
        this.idCard = idCard;
    }
}
