/*
 * Tags socket events with one of five WebSocket lifecycle kinds.
 */
package com.app.chiry.chatModule;

public enum SocketEventTypeEnum {
    OPEN, CLOSING, CLOSED, FAILURE, MESSAGE
}
