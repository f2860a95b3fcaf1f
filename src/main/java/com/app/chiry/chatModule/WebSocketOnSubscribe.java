/*
 * Opens a new OkHttp WebSocket to one fixed URL each time the Flowable is subscribed, routing that
 * socket's callbacks into the subscriber's emitter.
 */
package com.app.chiry.chatModule;

import com.app.chiry.chatModule.entities.SocketEvent;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WebSocketOnSubscribe implements FlowableOnSubscribe<SocketEvent> {

    private final OkHttpClient client;
    private final Request request;

    public WebSocketOnSubscribe(String url) {
        // A zero read timeout disables it, so an idle socket is not dropped while waiting for
        // messages.
        client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
        request = new Request.Builder().url(url).build();
    }

    public WebSocketOnSubscribe(OkHttpClient client, String url) {
        this.client = client;
        this.request = new Request.Builder().url(url).build();
    }

    @Override
    public void subscribe(FlowableEmitter<SocketEvent> emitter) throws Exception {
        client.newWebSocket(request, new WebSocketEventRouter(emitter));
    }
}
