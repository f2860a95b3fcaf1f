package com.app.chiry.chatModule.entities;

import com.app.chiry.chatModule.SocketEventTypeEnum;

/**
 * Base of every item on the socket stream; the type says which listener callback made it.
 */
public class SocketEvent {

    private final SocketEventTypeEnum type;

    public SocketEvent(SocketEventTypeEnum type) {
        this.type = type;
    }

    public SocketEventTypeEnum getType() {
        return type;
    }
}
