/*
 * Close code and reason reported while the socket is still closing; unlike a closed or failure
 * event, RxWebSocket keeps its send target when this one passes through.
 */
package com.app.chiry.chatModule.entities;

import com.app.chiry.chatModule.SocketEventTypeEnum;

public class SocketClosingEvent extends SocketEvent {

    private final int code;
    private final String reason;

    public SocketClosingEvent(int code, String reason) {
        super(SocketEventTypeEnum.CLOSING);
        this.code = code;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "SocketClosingEvent{" +
                "code=" + code +
                ", reason='" + reason + '\'' +
                '}';
    }
}
