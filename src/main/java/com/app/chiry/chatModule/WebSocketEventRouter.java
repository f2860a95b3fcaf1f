/*
 * Turns each OkHttp WebSocket callback into a SocketEvent pushed into an RxJava Flowable emitter,
 * so socket activity is read as one event stream. Opening, closing, closed and failure each get
 * their own event class, while text and binary messages both become SocketMessageEvent.
 */
package com.app.chiry.chatModule;

import com.app.chiry.chatModule.entities.SocketClosedEvent;
import com.app.chiry.chatModule.entities.SocketClosingEvent;
import com.app.chiry.chatModule.entities.SocketEvent;
import com.app.chiry.chatModule.entities.SocketFailureEvent;
import com.app.chiry.chatModule.entities.SocketMessageEvent;
import com.app.chiry.chatModule.entities.SocketOpenEvent;

import io.reactivex.FlowableEmitter;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketEventRouter extends WebSocketListener {

    /**
     * Belongs to the subscription that opened this socket; every callback writes into it.
     */
    private final FlowableEmitter<SocketEvent> emitter;

    public WebSocketEventRouter(FlowableEmitter<SocketEvent> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // After the subscriber cancels, events are dropped rather than emitted; each callback
        // below makes the same check.
        if (!emitter.isCancelled())
            emitter.onNext(new SocketOpenEvent(webSocket, response));
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (!emitter.isCancelled())
            emitter.onNext(new SocketMessageEvent(text));
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (!emitter.isCancelled())
            emitter.onNext(new SocketMessageEvent(bytes));
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        if (!emitter.isCancelled())
            emitter.onNext(new SocketClosingEvent(code, reason));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (!emitter.isCancelled())
            emitter.onNext(new SocketClosedEvent(code, reason));
    }

    /**
     * A failure is sent as an ordinary event, not onError, so subscribers read it without the
     * stream terminating.
     */
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if (!emitter.isCancelled())
            emitter.onNext(new SocketFailureEvent(t, response));
    }
}
