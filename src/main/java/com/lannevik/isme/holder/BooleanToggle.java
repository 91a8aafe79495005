package com.lannevik.isme.holder;

public class BooleanToggle {
    private boolean value;

    public BooleanToggle(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    /**
     * Stores the given value as is; nothing here flips the current one.
     */
    public void setValue(boolean value) {
        this.value = value;
    }
}
