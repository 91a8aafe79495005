/*
 * Mutable wrapper around one int that callers can share and update in place.
 */
package com.lannevik.isme.holder;

public class IntHolder {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
