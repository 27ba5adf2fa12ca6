package com.calberel.smy_comlibrary.eventbus;

/**
 * An EventBus message: an id saying what happened and an optional payload.
 */
public class MessageEvent {
    private final int eventId;
    /**
     * Null when the event is built with the id alone.
     */
    private Object eventObj;

    public MessageEvent(int eventId) {
        this.eventId = eventId;
    }

    public MessageEvent(int eventId, Object eventObj) {
        this.eventId = eventId;
        this.eventObj = eventObj;
    }

    public int getEventId() {
        return eventId;
    }

    public Object getEventObj() {
        return eventObj;
    }

    /**
     * The payload when it is a String, else null.
     */
    public String getStr() {
        // A payload of another type also gives null, so null does not mean there is no payload.
        return eventObj instanceof String ? (String) eventObj : null;
    }
}
