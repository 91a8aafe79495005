/*
 * Plain holder for the real-name check reply: the verdict, plus the name and ID number it was
 * checked against, all strings filled through the setters.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to the real-name check (1027). result "01" means the photo matches the name and number.
 */
public class AuthNameRespBean {
    /**
     * Compare it with the string "01"; the leading zero is part of the value, so parsing it to a
     * number would also accept "1".
     */
    private String result;// 实名结果 01:通过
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
