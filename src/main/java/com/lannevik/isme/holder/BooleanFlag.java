package com.lannevik.isme.holder;

/**
 * Same shape as BooleanHolder: stores and returns one boolean with no other logic.
 */
public class BooleanFlag {
    private boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
