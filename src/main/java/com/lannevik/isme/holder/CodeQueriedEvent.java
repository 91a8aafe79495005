/*
 * Event object that EventBus matches by type; MainActivity reloads its index whenever one arrives
 * and never reads the boolean.
 */
package com.lannevik.isme.holder;

/**
 * Posted when a query by authorisation code has been answered.
 */
public class CodeQueriedEvent {
    private boolean value;

    public CodeQueriedEvent(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
