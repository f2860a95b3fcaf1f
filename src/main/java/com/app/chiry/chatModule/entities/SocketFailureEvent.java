package com.app.chiry.chatModule.entities;

import com.app.chiry.chatModule.SocketEventTypeEnum;

import okhttp3.Response;

/**
 * A failed connect or a broken socket. The response is null when the server was never reached.
 */
public class SocketFailureEvent extends SocketEvent {

    private final Throwable exception;
    private final Response response;

    public SocketFailureEvent(Throwable exception, Response response) {
        super(SocketEventTypeEnum.FAILURE);
        this.exception = exception;
        this.response = response;
    }

    public Throwable getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "SocketFailureEvent{" +
                "exception=" + exception +
                ", response=" + response +
                '}';
    }
}
