package com.lannevik.isme.holder;

/**
 * Same shape as BooleanHolder; after construction the value changes only through setValue.
 */
public class BooleanState {
    private boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
