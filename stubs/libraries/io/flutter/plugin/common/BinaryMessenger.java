// Stand-in for the Flutter embedding (io.flutter), not served here: the Dart module is not in this project, so the engine only routes channel calls.
package io.flutter.plugin.common;

/**
 * Carries method calls between the app and the Dart side, by channel name. This stand-in has no
 * byte codec, so calls travel as MethodCall objects.
 */
public interface BinaryMessenger {

    /** Sets (or, with null, removes) the app's handler for calls coming from Dart on this channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a call from the app to the Dart side on this channel. */
    void send(String channel, MethodCall call);
}
