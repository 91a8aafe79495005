/*
 * Request bean gathering the form's identity data, the chosen report product and the client's
 * address into one order request, every value as a string.
 */
package com.lannevik.isme.bean.request;

/**
 * Places a new report order and asks for WeChat prepay data (trade code 1011). imageId is the id the
 * photo upload (1018) returned.
 */
public class PayReqBean extends ReqBaseInfoBean {
    /**
     * The product, not a list tab: "1" 真我, "2" 真是我, "3" 真的是我, the same values as PriceReqBean.
     */
    private String reportType;// 报告类型
    private String name;// 姓名
    private String idCard;// 身份证号
    private String phone;// 手机号
    private String ip;// 客户端IP
    /**
     * It has to come from a finished upload, so the photo request must complete before this bean
     * is built.
     */
    private String imageId;// 照片ID

    /**
     * Six string arguments in a row: swapping name and idCard, or phone and ip, still compiles, so
     * keep the order.
     */
    public PayReqBean(String tradeCode, String reportType, String name, String idCard, String phone, String ip, String imageId) {
        super(tradeCode);
        this.reportType = reportType;
        this.name = name;
        this.idCard = idCard;
        this.phone = phone;
        this.ip = ip;
        this.imageId = imageId;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }
}
