/*
 * Marks the socket as open and holds it with the handshake response. RxWebSocket reads
 * getWebSocket to set where sendMessage writes, and replays the latest one to late subscribers of
 * onOpen. toString prints only the response.
 */
package com.app.chiry.chatModule.entities;

import com.app.chiry.chatModule.SocketEventTypeEnum;

import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * The only event that carries the open WebSocket, which RxWebSocket keeps for sending.
 */
public class SocketOpenEvent extends SocketEvent {

    private final WebSocket webSocket;
    private final Response response;

    public SocketOpenEvent(WebSocket webSocket, Response response) {
        super(SocketEventTypeEnum.OPEN);
        this.webSocket = webSocket;
        this.response = response;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    @Override
    public String toString() {
        return "SocketOpenEvent{" +
                "response=" + response +
                '}';
    }
}
