package im.crisp.client.internal.model;

import app.annotation.o0ooOOo_2;

public abstract class BaseEvent extends EventModel {
    /**
     * The error reported with the event, if any.
     */
    @o0ooOOo_2("error")
    protected String error;

    /**
     * Null when the event reports no error.
     */
    public String getError() {
        return error;
    }
}
