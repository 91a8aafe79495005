/*
 * Mutable box for one String, which may be null; the getter and setter read and replace it.
 */
package com.lannevik.isme.holder;

public class StringHolder {
    private String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
