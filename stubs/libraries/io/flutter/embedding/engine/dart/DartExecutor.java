// Stand-in for the Flutter embedding (io.flutter), not served here: the Dart module is not in this project, so the engine only routes channel calls.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine's messenger. With no Dart code here, calls the app sends to Dart are kept (the last
 * MAX_CALLS, with their channel) for a test driver to read with getCallsToDart, and a driver plays
 * a call from Dart with callFromDart, which reaches the handler the app set on that channel, on
 * the main thread.
 */
public class DartExecutor implements BinaryMessenger {

    public static final int MAX_CALLS = 50;

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    /** A call the app sent to Dart, with its channel. */
    private record CallToDart(String channel, MethodCall call) { }

    private final List<CallToDart> callsToDart = new ArrayList<>();

    /** Nothing runs: the Dart module is not here, so only the channels work. */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public synchronized void send(String channel, MethodCall call) {
        if (callsToDart.size() == MAX_CALLS) {
            callsToDart.remove(0);
        }
        callsToDart.add(new CallToDart(channel, call));
    }

    /** The calls the app sent to Dart on this channel, oldest first. */
    public synchronized List<MethodCall> getCallsToDart(String channel) {
        List<MethodCall> calls = new ArrayList<>();
        for (CallToDart sent : callsToDart) {
            if (sent.channel().equals(channel)) {
                calls.add(sent.call());
            }
        }
        return calls;
    }

    /**
     * Plays a call from the Dart side into the app's handler for the channel. Returns false when
     * the app has set no handler there (the call is dropped, as Flutter drops it).
     */
    public boolean callFromDart(String channel, String method, Object arguments) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            return false;
        }
        MethodCall call = new MethodCall(method, arguments);
        MethodChannel.Result result = new MethodChannel.Result() {
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handler.onMethodCall(call, result);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> handler.onMethodCall(call, result));
        }
        return true;
    }

    /** Which Dart function to run; only the default one ("main") is used. */
    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        private DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
