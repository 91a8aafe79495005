/*
 * Holds five strings from the info reply: three sample-report addresses, the user-agreement
 * address and the share text. Each has a plain getter and setter, and none is checked.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to the info request (1007). The main screen keeps each field under the preference key it
 * is named for: isMeUrl → "is_me_url", isRealMeUrl → "is_real_me_url", isRealRealMeUrl →
 * "is_real_real_me_url", protocol → "protocol", shareContent → "share_content".
 */
public class InfoRespBean {
    /**
     * The getter is getIsMeUrl and not a boolean isX form, because the field is a String whose
     * name happens to start with "is".
     */
    private String isMeUrl;// 真我样例报告地址
    private String isRealMeUrl;// 真是我样例报告地址
    private String isRealRealMeUrl;// 真的是我样例报告地址
    /**
     * An address, not the agreement text itself; like the other fields it is null until the reply
     * sets it.
     */
    private String protocol;// 用户协议地址
    private String shareContent;// 分享文案

    public String getIsMeUrl() {
        return isMeUrl;
    }

    public void setIsMeUrl(String isMeUrl) {
        this.isMeUrl = isMeUrl;
    }

    public String getIsRealMeUrl() {
        return isRealMeUrl;
    }

    public void setIsRealMeUrl(String isRealMeUrl) {
        this.isRealMeUrl = isRealMeUrl;
    }

    public String getIsRealRealMeUrl() {
        return isRealRealMeUrl;
    }

    public void setIsRealRealMeUrl(String isRealRealMeUrl) {
        this.isRealRealMeUrl = isRealRealMeUrl;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
