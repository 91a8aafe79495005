/*
 * Holds the price reply: a first-order flag and three price strings, where the flag chooses which
 * price is charged.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to the price request (1023). isFirstApply holds until the user's first paid order; while it
 * holds, fristPrice (spelled so) is the price to pay, otherwise price.
 */
public class PriceRespBean {
    /**
     * A primitive, so it is false when absent, which selects price; with isFirstApply false the
     * charge is price even if fristPrice is filled.
     */
    private boolean isFirstApply;// 是否首单
    private String fristPrice;// 首单价格
    private String price;// 会员价格
    private String originalPrice;// 原价

    /**
     * The accessors are isFirstApply() and setFirstApply(), so the property they expose is named
     * firstApply, not isFirstApply.
     */
    public boolean isFirstApply() {
        return isFirstApply;
    }

    public void setFirstApply(boolean firstApply) {
        isFirstApply = firstApply;
    }

    public String getFristPrice() {
        return fristPrice;
    }

    public void setFristPrice(String fristPrice) {
        this.fristPrice = fristPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
}
