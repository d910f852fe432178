package com.example.android.lib_common.event;

/**
 * Event posted on the bus: a message key and optional data.
 */
public class EventMessage {

    private String message;
    private Object data;

    public EventMessage(String message) {
        this.message = message;
    }

    public EventMessage(String message, Object data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
