package com.app.chiry.chatModule;

import com.app.chiry.chatModule.entities.SocketClosedEvent;
import com.app.chiry.chatModule.entities.SocketEvent;
import com.app.chiry.chatModule.entities.SocketFailureEvent;
import com.app.chiry.chatModule.entities.SocketMessageEvent;
import com.app.chiry.chatModule.entities.SocketOpenEvent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import okhttp3.WebSocket;

/**
 * One chat socket as Rx streams. connect() may be called again (after a failure): the streams
 * stay the same, so subscribers keep receiving from the new socket.
 */
public class RxWebSocket {

    private final String url;
    private final FlowableProcessor<SocketEvent> events = PublishProcessor.<SocketEvent>create().toSerialized();
    // Keeps the latest open, so a subscriber that comes after the socket opened still gets it.
    private final FlowableProcessor<SocketOpenEvent> opens = BehaviorProcessor.<SocketOpenEvent>create().toSerialized();
    private volatile WebSocket webSocket;
    private Disposable connection;

    public RxWebSocket(String url) {
        this.url = url;
    }

    /**
     * Opens a new socket, dropping the previous one of this instance if there is one.
     */
    public synchronized void connect() {
        if (connection != null) {
            connection.dispose();
        }
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
        connection = Flowable.create(new WebSocketOnSubscribe(url), BackpressureStrategy.BUFFER)
                .subscribe(event -> {
                    if (event instanceof SocketOpenEvent) {
                        webSocket = ((SocketOpenEvent) event).getWebSocket();
                        opens.onNext((SocketOpenEvent) event);
                    } else if (event instanceof SocketClosedEvent || event instanceof SocketFailureEvent) {
                        webSocket = null;
                    }
                    events.onNext(event);
                });
    }

    public Flowable<SocketOpenEvent> onOpen() {
        return opens.onBackpressureBuffer();
    }

    public Flowable<SocketMessageEvent> onTextMessage() {
        return events.ofType(SocketMessageEvent.class).filter(SocketMessageEvent::isText).onBackpressureBuffer();
    }

    public Flowable<SocketFailureEvent> onFailure() {
        return events.ofType(SocketFailureEvent.class).onBackpressureBuffer();
    }

    /**
     * Fails when the socket is not open, so callers can reconnect; otherwise emits whether OkHttp
     * queued the text.
     */
    public Single<Boolean> sendMessage(String message) {
        return Single.fromCallable(() -> {
            WebSocket socket = webSocket;
            if (socket == null) {
                throw new IllegalStateException("WebSocket is not open");
            }
            return socket.send(message);
        });
    }
}
