/*
 * Request bean for one page of the authorisation-code list, with the phone naming whose codes are
 * listed.
 */
package com.lannevik.isme.bean.request;

/**
 * One page of the user's authorisation codes (trade code 1004).
 */
public class AuthCodeListReqBean extends ReqBaseInfoBean {
    private String phone;// 手机号
    private String pageNo;// 页码, 从1开始

    /**
     * Both values go out as strings, so the caller converts the page number itself; page 2 is
     * passed as "2".
     */
    public AuthCodeListReqBean(String tradeCode, String phone, String pageNo) {
        super(tradeCode);
        this.phone = phone;
        this.pageNo = pageNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
