/*
 * Event object that EventBus matches by its type; on arrival MainActivity overwrites the stored
 * token and restarts at login, ignoring the boolean.
 */
package com.lannevik.isme.holder;

/**
 * Posted when a reply says the token is missing or unknown ("000021"): the session has ended.
 */
public class SessionEndedEvent {
    private boolean value;

    public SessionEndedEvent(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
