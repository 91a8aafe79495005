/*
 * Mutable box for one boolean, so a value can be changed and read back through a shared reference.
 */
package com.lannevik.isme.holder;

public class BooleanHolder {
    private boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
