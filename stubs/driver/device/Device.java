// Stand-in for the device the app runs on: under Robolectric it keeps the activity stack (starts
// what the app starts, hands results back), answers permission and pick requests, sets the GPS
// fix, delivers pushes and links, and prints the current screen (activity, visible texts, ids).
package device;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.chiry.apiCalling.RetrofitClient;
import com.app.chiry.firbase_notification.MyGcmListenerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

public class Device {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The activity stack, top last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** What the app started that is not one of its own screens (browser, gallery, settings, ...). */
    private final List<String> outside = new ArrayList<>();
    private ShadowActivity.IntentForResult pendingPick;
    private ShadowActivity.PermissionsRequest pendingPermission;
    private Activity pendingPermissionFrom;
    private Activity pendingPickFrom;
    private int toasts;
    private int notifications;

    /** Starts the app from its launcher, as a tap on its icon does. */
    public void launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            intent.setComponent(app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.getComponentName());
        }
        open(intent, null);
        settle();
    }

    /** Opens a link (an intent with data), as a tap on it in another app does. */
    public void link(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setPackage(app.getPackageName());
        if (!open(intent, null)) {
            outside.add("no screen of the app opens " + url);
        }
        settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper and the clock for that many milliseconds, letting network replies in. */
    public void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            settle();
            sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    public void tap(String id) {
        View view = find(id);
        if (view instanceof CompoundButton && !view.hasOnClickListeners()) {
            ((CompoundButton) view).toggle();
        } else if (!view.performClick() && view.getParent() instanceof View && ((View) view.getParent()).isClickable()) {
            ((View) view.getParent()).performClick();
        }
        settle();
    }

    public void type(String id, String text) {
        View view = find(id);
        if (!(view instanceof TextView)) {
            throw new IllegalArgumentException(id + " takes no text");
        }
        view.requestFocus();
        ((TextView) view).setText(text);
        if (view instanceof EditText) {
            ((EditText) view).setSelection(((EditText) view).getText().length());
        }
        settle();
    }

    /** Taps row n (from 0) of a list. */
    public void row(String id, int n) {
        View view = find(id);
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(n);
            settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
            if (holder == null) {
                throw new IllegalArgumentException(id + " has no row " + n);
            }
            holder.itemView.performClick();
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
        } else {
            throw new IllegalArgumentException(id + " is not a list");
        }
        settle();
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
        settle();
    }

    /** Sets the GPS fix (location on, GPS provider on, last known position). */
    public void gps(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        for (String provider : Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).setLastKnownLocation(provider, location);
            shadowOf(manager).simulateLocation(location);
        }
        settle();
    }

    /** Grants or refuses what the app asked for last. */
    public void permission(boolean grant) {
        Activity activity = pendingPermissionFrom;
        ShadowActivity.PermissionsRequest request = pendingPermission;
        if (request == null) {
            throw new IllegalStateException("no permission was asked for");
        }
        pendingPermission = null;
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** Answers the pending pick (gallery, camera, documents) with that file. */
    public void pick(File file) {
        if (pendingPick == null) {
            throw new IllegalStateException("nothing waits for a picked file");
        }
        Intent data = new Intent().setData(Uri.fromFile(file.getAbsoluteFile()));
        Activity from = pendingPickFrom;
        int requestCode = pendingPick.requestCode;
        pendingPick = null;
        shadowOf(from).callOnActivityResult(requestCode, Activity.RESULT_OK, data);
        settle();
    }

    /** Delivers a push message (the FCM data payload) to the app's messaging service. */
    public void push(String payload) {
        MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class).create().get();
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("payload", payload));
        settle();
    }

    /** Taps the newest notification the app posted. */
    public void tapNotification() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        if (posted.isEmpty()) {
            throw new IllegalStateException("no notification");
        }
        Intent intent = shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent();
        open(intent, null);
        settle();
    }

    /** A line for the server stand-in's console (the provider's or support's side). */
    public String server(String line) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(RetrofitClient.SERVER + "console").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /** Saves the current screen (top window) as a PNG. */
    public void shot(File file) throws IOException {
        View root = topWindow();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The current screen: activity, then each visible view with an id or a text, windows on top last. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        out.append("== ").append(activity == null ? "(no screen)" : activity.getClass().getSimpleName()).append(" ==\n");
        for (View root : windows()) {
            if (activity == null || root != activity.getWindow().getDecorView()) {
                out.append("-- window --\n");
            }
            describe(root, out, "", false);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        if (posted.size() != notifications) {
            notifications = posted.size();
            for (Notification notification : posted) {
                out.append("notification: ").append(notification.extras.getCharSequence(Notification.EXTRA_TITLE))
                        .append(" - ").append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
            }
        }
        for (String line : outside) {
            out.append("outside the app: ").append(line).append('\n');
        }
        outside.clear();
        if (pendingPick != null) {
            out.append("waiting for a picked file (pick <file>)\n");
        }
        if (pendingPermission != null) {
            out.append("asks for ").append(String.join(", ", pendingPermission.requestedPermissions)).append(" (grant | refuse)\n");
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out, String indent, boolean labelled) {
        if (!view.isShown() || view.getWidth() > 0 && !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        String id = idName(view);
        String text = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            text = textView.getText().toString().trim();
            if (text.isEmpty() && textView.getHint() != null) {
                text = "(" + textView.getHint() + ")";
            }
            if (view instanceof CompoundButton) {
                text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
            }
        }
        boolean list = view instanceof RecyclerView || view instanceof AdapterView;
        boolean button = id != null && view.isClickable() && view instanceof ViewGroup && !list;
        if (button) {
            // a tappable group (card, row) is labelled with the texts inside it
            StringBuilder inner = new StringBuilder();
            collectTexts(view, inner);
            text = inner.length() == 0 ? null : "[" + inner + "]";
        }
        if (labelled && id == null) {
            text = null;
        }
        if ((text != null && !text.isEmpty()) || (id != null && (view.isClickable() || list || view instanceof TextView))) {
            out.append(indent);
            if (id != null) {
                out.append(id).append(": ");
            }
            if (list) {
                int count = view instanceof RecyclerView
                        ? (((RecyclerView) view).getAdapter() == null ? 0 : ((RecyclerView) view).getAdapter().getItemCount())
                        : ((AdapterView<?>) view).getCount();
                out.append("list of ").append(count);
            } else {
                out.append(text == null || text.isEmpty() ? "(tap)" : text.replace('\n', ' '));
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            String inner = list ? indent + "  " : indent;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (list) {
                    out.append(inner).append("row ").append(i).append(":\n");
                }
                describe(group.getChildAt(i), out, list ? inner + "  " : inner, button || labelled && !list);
            }
        }
    }

    private void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.append(out.length() == 0 ? "" : " / ").append(((TextView) view).getText().toString().trim().replace('\n', ' '));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() < 0x01000000) {
            return null;
        }
        try {
            String name = view.getResources().getResourceEntryName(view.getId());
            return view.getId() >>> 24 == 0x01 ? "android:" + name : name;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Finds a visible view by id name ("android:button1" for a framework id), top window first. */
    public View find(String id) {
        int resId = id.startsWith("android:")
                ? app.getResources().getIdentifier(id.substring(8), "id", "android")
                : app.getResources().getIdentifier(id, "id", app.getPackageName());
        if (resId == 0) {
            throw new IllegalArgumentException("no id " + id);
        }
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = findShown(roots.get(i), resId);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException(id + " is not on the screen");
    }

    private View findShown(View view, int resId) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == resId) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), resId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown window roots: the current activity's, then dialogs and popups above it. */
    @SuppressWarnings("unchecked")
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Activity activity = current();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View view : new ArrayList<>((List<View>) views.get(instance))) {
                boolean activityWindow = false;
                for (ActivityController<? extends Activity> controller : stack) {
                    activityWindow |= controller.get().getWindow().peekDecorView() == view;
                }
                if (view.isShown() && (!activityWindow || activity != null && view == activity.getWindow().peekDecorView())) {
                    roots.add(view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (roots.isEmpty() && activity != null) {
            roots.add(activity.getWindow().getDecorView());
        }
        return roots;
    }

    private View topWindow() {
        List<View> roots = windows();
        return roots.get(roots.size() - 1);
    }

    /**
     * Lets the looper run, then does what the system does after it: opens the screens the app
     * started (keeping the ones started for a result to hand the result back), and drops finished
     * screens, resuming the one below.
     */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            // a moment passes, as after a touch: animations and short delays run
            for (int frame = 0; frame < 20; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            boolean changed = false;
            Activity top = current();
            while (true) {
                Intent intent;
                int requestCode = -1;
                if (top != null) {
                    ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
                    if (started == null) {
                        break;
                    }
                    shadowOf(app).getNextStartedActivity();
                    intent = started.intent;
                    requestCode = started.requestCode;
                } else if ((intent = shadowOf(app).getNextStartedActivity()) == null) {
                    break;
                }
                changed = true;
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    pendingPermission = new ShadowActivity.PermissionsRequest(
                            intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"), requestCode);
                    pendingPermissionFrom = top;
                } else if (!open(intent, requestCode >= 0 ? top : null)) {
                    if (requestCode >= 0 && top != null) {
                        pendingPick = new ShadowActivity.IntentForResult(intent, requestCode);
                        pendingPickFrom = top;
                    }
                    outside.add(describe(intent));
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    changed = true;
                    finish(i);
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    private final List<Object[]> resultTargets = new ArrayList<>();

    /** Opens one of the app's screens for the intent; false when none of them takes it. */
    private boolean open(Intent intent, Activity resultTarget) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                return false;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (!app.getPackageName().equals(component.getPackageName())) {
            return false;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return false;
        }
        int from = -1;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            from = 0;
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = 0; i < stack.size() && from < 0; i++) {
                from = stack.get(i).get().getClass() == type ? i : -1;
            }
        }
        if (from >= 0) {
            while (stack.size() > from) {
                Activity activity = stack.get(stack.size() - 1).get();
                activity.finish();
                finish(stack.size() - 1, false);
            }
        } else if (!stack.isEmpty() && !paused.contains(current())) {
            paused.add(current());
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        resultTargets.add(new Object[]{controller.get(), resultTarget, intent});
        controller.setup();
        return true;
    }

    private final java.util.Set<Activity> paused = new java.util.HashSet<>();

    private void finish(int i) {
        finish(i, true);
    }

    /** Drops the finished screen i, hands its result back and (when asked) resumes the screen below. */
    private void finish(int i, boolean resumeBelow) {
        ActivityController<? extends Activity> controller = stack.remove(i);
        Activity finished = controller.get();
        if (!finished.isDestroyed()) {
            if (!paused.remove(finished)) {
                controller.pause();
            }
            controller.stop().destroy();
        }
        for (Object[] target : new ArrayList<>(resultTargets)) {
            if (target[0] == finished) {
                resultTargets.remove(target);
                Activity to = (Activity) target[1];
                if (to != null && !to.isDestroyed()) {
                    shadowOf(to).receiveResult((Intent) target[2], shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
            }
        }
        if (resumeBelow && i == stack.size() && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (!below.get().isFinishing() && paused.remove(below.get())) {
                below.resume();
            }
        }
    }

    private static String describe(Intent intent) {
        String text = intent.getAction() == null ? "" : intent.getAction();
        if (intent.getData() != null) {
            text += " " + intent.getData();
        }
        if (intent.getType() != null) {
            text += " " + intent.getType();
        }
        return text.trim();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs one command line; answers what it printed besides the screen (server output). */
    public String run(String line) throws Exception {
        String[] words = line.trim().split("\\s+", 3);
        String rest = line.trim().contains(" ") ? line.trim().substring(words[0].length()).trim() : "";
        switch (words[0]) {
            case "tap":
                if (rest.equals("notification")) {
                    tapNotification();
                } else {
                    tap(rest);
                }
                return "";
            case "type":
                type(words[1], words.length > 2 ? words[2] : "");
                return "";
            case "row":
                row(words[1], Integer.parseInt(words[2]));
                return "";
            case "back":
                back();
                return "";
            case "wait":
                waitFor(rest.isEmpty() ? 1000 : Long.parseLong(rest));
                return "";
            case "gps":
                gps(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                return "";
            case "grant":
                permission(true);
                return "";
            case "refuse":
                permission(false);
                return "";
            case "pick":
                pick(new File(rest));
                return "";
            case "push":
                push(rest);
                return "";
            case "link":
                link(rest);
                return "";
            case "shot":
                shot(new File(rest));
                return "saved " + rest;
            case "server":
                return server(rest);
            default:
                throw new IllegalArgumentException("unknown command " + words[0]
                        + " (tap ID | tap notification | type ID TEXT | row ID N | back | wait [MS] | gps LAT LNG | grant | refuse"
                        + " | pick FILE | push JSON | link URL | shot FILE.png | server LINE)");
        }
    }
}
