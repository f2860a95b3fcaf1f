// Stand-in for the Flutter embedding (io.flutter), not served here: the Dart module is not in this project, so the engine only routes channel calls.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

/** Holds the DartExecutor through which method channels reach the (absent) Dart side. */
public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** Nothing runs, so there is nothing to stop. */
    public void destroy() {
    }
}
