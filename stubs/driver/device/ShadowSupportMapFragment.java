// Stand-in for map rendering (Google Play services' map engine, a host service that can't run
// here): the real SupportMapFragment stays, and getMapAsync hands over a GoogleMap whose drawing
// calls (camera, markers, settings, listeners) are accepted and do nothing.
package device;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {

    /** The map is ready at once (after the caller's current work, as the engine answers). */
    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        // the camera and marker-icon factories the app calls, which the engine would set up
        CameraUpdateFactory.zza(nothing(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(nothing(zze.class));
        GoogleMap map = new GoogleMap(nothing(IGoogleMapDelegate.class));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** An engine object of that interface: each call does nothing and answers an empty value. */
    @SuppressWarnings("unchecked")
    static <T> T nothing(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> result = method.getReturnType();
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return "map stand-in " + type.getSimpleName();
                default:
                    if (result.isInterface()) {
                        return nothing(result);
                    }
                    if (result == boolean.class) {
                        return false;
                    }
                    if (result.isPrimitive() && result != void.class) {
                        return result == float.class ? (Object) 0f : result == double.class ? (Object) 0d : result == long.class ? (Object) 0L : (Object) 0;
                    }
                    return null;
            }
        });
    }
}
