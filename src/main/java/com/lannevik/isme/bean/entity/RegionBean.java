/*
 * Plain id-and-name pair; the fields keep their defaults, 0 and null, until the setters fill them.
 */
package com.lannevik.isme.bean.entity;

/**
 * One row of a region table (province, city or district) of the bundled dictionary database.
 */
public class RegionBean {
    private int id;// 地区ID
    private String name;// 地区名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
