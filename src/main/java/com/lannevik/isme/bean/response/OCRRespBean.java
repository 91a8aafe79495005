/*
 * Holds the ID-card recognition reply: a text verdict, plus the name and number read from the
 * card.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to the ID-card recognition (1030). result "01" means the name and number were read.
 */
public class OCRRespBean {
    /**
     * Compare it as text; name and idCard are null until set, whatever the result.
     */
    private String result;// 识别结果 01:成功
    private String name;// 姓名
    private String idCard;// 身份证号

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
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
}
