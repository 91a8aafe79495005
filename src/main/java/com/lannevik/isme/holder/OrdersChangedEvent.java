/*
 * Event object that EventBus matches by its type; MainActivity's subscriber reloads the index
 * whenever one arrives and ignores the boolean it carries.
 */
package com.lannevik.isme.holder;

/**
 * Posted when an order or its report changed: created, cancelled, deleted, or the report viewed.
 */
public class OrdersChangedEvent {
    private boolean value;

    public OrdersChangedEvent(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
