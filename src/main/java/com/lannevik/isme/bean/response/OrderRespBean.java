/*
 * Holds one page of orders. Each item is a set of strings that sum up an order for a list row: its
 * number, report type, prices, status and validity.
 */
package com.lannevik.isme.bean.response;

import java.util.ArrayList;

/**
 * One page of the order list (1009).
 */
public class OrderRespBean {
    /**
     * An ArrayList that is null until set; a missing list (null) and an empty page (size 0) look
     * different to a reader.
     */
    private ArrayList<OrderItem> orderList;// 订单列表

    public ArrayList<OrderItem> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderItem> orderList) {
        this.orderList = orderList;
    }

    /**
     * orderStatus 1 待付款, 2 已完成, 3 退款中, 4 已退款, 5 订单异常. validate reads "有效期至 …" or
     * "已过期" once the report exists; overDate is its last valid day.
     */
    public static class OrderItem {
        private String orderNo;// 订单号
        private String type;// 报告类型
        private String vipPrice;// 会员价格
        private String originalPrice;// 原价
        /**
         * Text codes "1" to "5", compared as strings; null or any other value matches none of the
         * known states.
         */
        private String orderStatus;// 订单状态
        /**
         * Display text rather than a date; use overDate for any comparison by day.
         */
        private String validate;// 有效期
        /**
         * A date string, so comparing it with today needs parsing in the reply's format.
         */
        private String overDate;// 过期日期

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getValidate() {
            return validate;
        }

        public void setValidate(String validate) {
            this.validate = validate;
        }

        public String getOverDate() {
            return overDate;
        }

        public void setOverDate(String overDate) {
            this.overDate = overDate;
        }
    }
}
