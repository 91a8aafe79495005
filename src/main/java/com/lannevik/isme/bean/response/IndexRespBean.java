/*
 * Response for the index screen that gathers report counts, three pairs of original and member
 * prices, message and query counts, and user identity fields into one object. The constructor
 * takes all fifteen fields by position, so callers must match its order exactly. Every field also
 * has a getter and setter, so any value can be replaced after construction.
 */
package com.lannevik.isme.bean.response;

public class IndexRespBean {
    /**
     * The report counts and all six prices are Strings, so no numeric format or range is enforced
     * here, while messageNum and myQuery are plain ints.
     */
    private String generatedReports; //已生成报告
    private String disGeneratedReports; //未生成报告
    private String dueGeneratedReports; //即将到期报告
    private String originalPrice1; //原始字价格---1
    private String vipPrice1; //会员价格---1
    private String originalPrice2; //原始字价格---2
    private String vipPrice2; //会员价格---2
    private String originalPrice3; //原始字价格---3
    private String vipPrice3; //会员价格---3
    /**
     * The getter is isFirstApply() and the setter setFirstApply, the JavaBeans boolean naming, so
     * bean tools see this property as firstApply.
     */
    private boolean isFirstApply; //是否是第一次
    private int messageNum;//消息数量
    private String idCard;//身份证号
    private String result;//初审结果
    private int myQuery;//查询报告的次数
    private String name; //用户名

    /**
     * Arguments follow the field order; the six price strings alternate original then member for
     * tiers 1 to 3, as originalPrice1, vipPrice1, originalPrice2, so swapping two adjacent String
     * arguments still compiles and silently stores wrong values.
     */
    public IndexRespBean(String generatedReports, String disGeneratedReports, String dueGeneratedReports, String originalPrice1, String vipPrice1, String originalPrice2
            , String vipPrice2, String originalPrice3, String vipPrice3, boolean isFirstApply, int messageNum, String idCard, String result, int myQuery, String name) {
        this.generatedReports = generatedReports;
        this.disGeneratedReports = disGeneratedReports;
        this.dueGeneratedReports = dueGeneratedReports;
        this.originalPrice1 = originalPrice1;
        this.vipPrice1 = vipPrice1;
        this.originalPrice2 = originalPrice2;
        this.vipPrice2 = vipPrice2;
        this.originalPrice3 = originalPrice3;
        this.vipPrice3 = vipPrice3;
        this.isFirstApply = isFirstApply;
        this.messageNum = messageNum;
        this.idCard = idCard;
        this.result = result;
        this.myQuery = myQuery;
        this.name = name;
    }

    public String getGeneratedReports() {
        return generatedReports;
    }

    public void setGeneratedReports(String generatedReports) {
        this.generatedReports = generatedReports;
    }

    public String getDisGeneratedReports() {
        return disGeneratedReports;
    }

    public void setDisGeneratedReports(String disGeneratedReports) {
        this.disGeneratedReports = disGeneratedReports;
    }

    public String getDueGeneratedReports() {
        return dueGeneratedReports;
    }

    public void setDueGeneratedReports(String dueGeneratedReports) {
        this.dueGeneratedReports = dueGeneratedReports;
    }

    public String getOriginalPrice1() {
        return originalPrice1;
    }

    public void setOriginalPrice1(String originalPrice1) {
        this.originalPrice1 = originalPrice1;
    }

    public String getVipPrice1() {
        return vipPrice1;
    }

    public void setVipPrice1(String vipPrice1) {
        this.vipPrice1 = vipPrice1;
    }

    public String getOriginalPrice2() {
        return originalPrice2;
    }

    public void setOriginalPrice2(String originalPrice2) {
        this.originalPrice2 = originalPrice2;
    }

    public String getVipPrice2() {
        return vipPrice2;
    }

    public void setVipPrice2(String vipPrice2) {
        this.vipPrice2 = vipPrice2;
    }

    public String getOriginalPrice3() {
        return originalPrice3;
    }

    public void setOriginalPrice3(String originalPrice3) {
        this.originalPrice3 = originalPrice3;
    }

    public String getVipPrice3() {
        return vipPrice3;
    }

    public void setVipPrice3(String vipPrice3) {
        this.vipPrice3 = vipPrice3;
    }

    public boolean isFirstApply() {
        return isFirstApply;
    }

    /**
     * Assigns without a this prefix because the parameter name firstApply differs from the field
     * name isFirstApply.
     */
    public void setFirstApply(boolean firstApply) {
        isFirstApply = firstApply;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getMyQuery() {
        return myQuery;
    }

    public void setMyQuery(int myQuery) {
        this.myQuery = myQuery;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
