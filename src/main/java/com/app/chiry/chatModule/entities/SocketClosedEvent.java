/*
 * Close code and reason reported once the socket has closed; RxWebSocket clears its send target on
 * this event, and the two values are exposed only through toString.
 */
package com.app.chiry.chatModule.entities;

import com.app.chiry.chatModule.SocketEventTypeEnum;

public class SocketClosedEvent extends SocketEvent {

    private final int code;
    private final String reason;

    public SocketClosedEvent(int code, String reason) {
        super(SocketEventTypeEnum.CLOSED);
        this.code = code;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "SocketClosedEvent{" +
                "code=" + code +
                ", reason='" + reason + '\'' +
                '}';
    }
}
