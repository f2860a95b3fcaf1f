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
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.chiry.apiCalling.RetrofitClient;
import com.app.chiry.firbase_notification.MyGcmListenerService;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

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
    /** The last web link the app handed to the browser (see browse). */
    private String lastLink;
    private ShadowActivity.IntentForResult pendingPick;
    private ShadowActivity.PermissionsRequest pendingPermission;
    private Activity pendingPermissionFrom;
    private Activity pendingPickFrom;
    private int toasts;
    private int notifications;

    /** The device has a camera, and its camera app answers picture captures (see pick). */
    public Device() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * Starts the app from its launcher, as a tap on its icon does. Screens still open from an
     * earlier launch close first: the app starts anew with what it has stored.
     */
    public void launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            intent.setComponent(app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.getComponentName());
        }
        open(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK), null);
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
        // a seek bar or a number picker is set to the number, as a drag or a swipe leaves it;
        // a rating bar to that many stars, as a tap on the star leaves it
        if (view instanceof android.widget.SeekBar) {
            ((android.widget.SeekBar) view).setProgress(Integer.parseInt(text.trim()));
        } else if (view instanceof com.shawnlin.numberpicker.NumberPicker) {
            ((com.shawnlin.numberpicker.NumberPicker) view).setValue(Integer.parseInt(text.trim()));
        } else if (view instanceof android.widget.RatingBar) {
            ((android.widget.RatingBar) view).setRating(Float.parseFloat(text.trim()));
        } else if (!(view instanceof TextView)) {
            throw new IllegalArgumentException(id + " takes no text");
        } else {
            view.requestFocus();
            if (current() != null && view.getRootView() == current().getWindow().getDecorView()) {
                shadowOf(current()).setCurrentFocus(view);
            }
            ((TextView) view).setText(text);
            if (view instanceof EditText) {
                ((EditText) view).setSelection(((EditText) view).getText().length());
            }
        }
        settle();
    }

    /** Presses the keyboard's action key (search, done, ...) while in that field. */
    public void enter(String id) {
        TextView view = (TextView) find(id);
        int action = view.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        view.onEditorAction(action == android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED
                ? android.view.inputmethod.EditorInfo.IME_ACTION_DONE : action);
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
        } else if (view instanceof android.widget.Spinner) {
            // a drop-down: picking row n selects it
            ((android.widget.Spinner) view).setSelection(n);
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
        } else if (view instanceof android.widget.AutoCompleteTextView) {
            // a suggestion in the text field's dropdown
            AdapterView<?> list = null;
            for (View root : windows()) {
                list = list != null ? list : listOf(root, ((android.widget.AutoCompleteTextView) view).getAdapter());
            }
            if (list == null) {
                throw new IllegalArgumentException(id + " shows no suggestions");
            }
            list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getAdapter().getItemId(n));
        } else {
            throw new IllegalArgumentException(id + " is not a list");
        }
        settle();
    }

    /** The list in that view's tree showing the adapter's rows, or null. */
    private static AdapterView<?> listOf(View view, android.widget.Adapter adapter) {
        return (AdapterView<?>) search(view, v -> v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() == adapter);
    }

    /** The first view of that view's tree (depth first, the view itself first) that matches, or null. */
    private static View search(View view, java.util.function.Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = search(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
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
        // the system's answer ends the request, so the screen may ask again
        org.robolectric.util.ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /**
     * Answers the pending pick (gallery, camera, documents) with that file; a capture as a camera
     * app does: the picture is written where the request asks (EXTRA_OUTPUT), with no data back.
     */
    public void pick(File file) throws IOException {
        if (pendingPick == null) {
            throw new IllegalStateException("nothing waits for a picked file");
        }
        Uri output = pendingPick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(pendingPick.intent.getAction()) && output != null) {
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                java.nio.file.Files.copy(file.toPath(), out);
            }
            answerPick(Activity.RESULT_OK, null);
        } else {
            answerPick(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file.getAbsoluteFile())));
        }
        settle();
    }

    /** Hands the result of the pending pick back to the screen that asked for it. */
    private void answerPick(int resultCode, Intent data) {
        Activity from = pendingPickFrom;
        int requestCode = pendingPick.requestCode;
        pendingPick = null;
        shadowOf(from).callOnActivityResult(requestCode, resultCode, data);
    }

    /** Delivers a push message (the FCM data payload) to the app's messaging service. */
    public void push(String payload) {
        // the app's process counts as in the foreground while one of its screens is resumed
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = topResumed()
                ? android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND : android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(java.util.Collections.singletonList(process));
        MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class).create().get();
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("payload", payload));
        settle();
    }

    /** The notifications on show: from API 26 the system drops those posted without a channel. */
    private List<Notification> posted() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (notification.getChannelId() != null) {
                posted.add(notification);
            }
        }
        return posted;
    }

    /** Taps the newest notification the app posted. */
    public void tapNotification() throws Exception {
        List<Notification> posted = posted();
        if (posted.isEmpty()) {
            throw new IllegalStateException("no notification");
        }
        // a notification with no screen in its intent opens nothing
        android.app.PendingIntent content = posted.get(posted.size() - 1).contentIntent;
        if (content != null && shadowOf(content).getSavedIntents().length > 0) {
            open(shadowOf(content).getSavedIntent(), null);
        }
        settle();
    }

    /** Taps the button of that title (ANSWER, DECLINE, ...) on the newest notification the app posted. */
    public void tapNotification(String action) throws Exception {
        List<Notification> posted = posted();
        Notification newest = posted.isEmpty() ? null : posted.get(posted.size() - 1);
        for (Notification.Action button : newest == null || newest.actions == null ? new Notification.Action[0] : newest.actions) {
            if (action.equalsIgnoreCase(String.valueOf(button.title))) {
                button.actionIntent.send();
                settle();
                return;
            }
        }
        throw new IllegalStateException("no notification with a button " + action);
    }

    /** Leaves the app with the home button: its screen pauses (a tapped notification brings it back). */
    public void home() {
        pauseTop();
        settle();
    }

    /** Whether the top screen is resumed (there is one and it is not paused). */
    private boolean topResumed() {
        return current() != null && !paused.contains(current());
    }

    /** Pauses the top screen unless it is paused already. */
    private void pauseTop() {
        if (topResumed()) {
            paused.add(current());
            stack.get(stack.size() - 1).pause();
        }
    }

    /** Pulls a list down from its top (pull to refresh): the list scrolls to its first row, then refreshes. */
    public void pull(String id) throws Exception {
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) find(id);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) layout.getChildAt(i)).scrollToPosition(0);
            }
        }
        settle();
        Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        settle();
    }

    /** Scrolls a scroll view (or the one holding that view) to its end, as a swipe up does; the app's scroll listeners hear of it. */
    public void scroll(String id) {
        View view = find(id);
        while (!(view instanceof android.widget.ScrollView || view instanceof androidx.core.widget.NestedScrollView
                || view instanceof RecyclerView || view instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.scrollTo(0, Integer.MAX_VALUE / 2);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(view.getViewTreeObserver(), "dispatchOnScrollChanged");
        settle();
    }

    /** A line for the server stand-in's console (the provider's or support's side). */
    public String server(String line) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(RetrofitClient.SERVER + "console").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /**
     * Plays the Flutter module's call of that method into the app (channel com.app.Chiry/result of
     * the cached engine "my flutter engine"); answers the calls the app sent to the module.
     */
    public String flutter(String method) {
        io.flutter.embedding.engine.FlutterEngine engine = io.flutter.embedding.engine.FlutterEngineCache.getInstance().get("my flutter engine");
        if (engine == null) {
            throw new IllegalStateException("the app has started no Flutter engine");
        }
        String sent = "app sent to Flutter: " + engine.getDartExecutor().getCallsToDart("com.app.Chiry/result");
        if (!engine.getDartExecutor().callFromDart("com.app.Chiry/result", method, null)) {
            sent += "\nno handler for " + method;
        }
        settle();
        return sent;
    }

    /**
     * Plays the browser: opens (GET) the last web link the app handed to it, answers the page's
     * text, then comes back to the app (a screen waiting for the browser gets its result).
     */
    public String browse() throws IOException {
        if (lastLink == null) {
            throw new IllegalStateException("the app opened no web link");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(lastLink).openConnection();
        String page;
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            page = in.hasNext() ? in.next().replaceAll("<[^>]*>", " ").trim() : "";
        }
        String link = lastLink;
        lastLink = null;
        if (pendingPick != null && Intent.ACTION_VIEW.equals(pendingPick.intent.getAction())) {
            answerPick(Activity.RESULT_CANCELED, null);
        }
        settle();
        return "browser opened " + link + ": " + page;
    }

    /**
     * Plays the sign-in service (Google's, in Play services, or the Facebook app) answering the
     * app's pending sign-in with that account: name, email (null: the account gives none), id and
     * picture (null, a URL, or a file, which is first put on the server stand-in to have a URL).
     */
    public void account(String name, String email, String id, String picture) throws Exception {
        String action = pendingPick == null ? null : pendingPick.intent.getAction();
        if (!isSignIn(action)) {
            throw new IllegalStateException("no sign-in waits for an account");
        }
        Intent data = new Intent();
        if (GOOGLE_SIGN_IN.equals(action)) {
            JSONObject json = new JSONObject().put("id", id).put("displayName", name).put("obfuscatedIdentifier", id)
                    .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                    .put("grantedScopes", new JSONArray().put("profile").put("email"));
            if (email != null) {
                json.put("email", email);
            }
            if (picture != null) {
                json.put("photoUrl", pictureUrl(picture));
            }
            // the account as Play services hands it to its sign-in client (SignInHubActivity)
            java.lang.reflect.Constructor<SignInAccount> signIn =
                    SignInAccount.class.getDeclaredConstructor(String.class, GoogleSignInAccount.class, String.class);
            signIn.setAccessible(true);
            data.putExtra("signInAccount", signIn.newInstance(email == null ? "" : email, GoogleSignInAccount.zaa(json.toString()), id));
        } else {
            data.putExtra("id", id).putExtra("name", name).putExtra("email", email);
        }
        answerPick(Activity.RESULT_OK, data);
        settle();
    }

    /** The actions of the sign-in screens the app starts: Play services' Google sign-in and the Facebook app's login. */
    private static final String GOOGLE_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String FACEBOOK_LOGIN = "com.facebook.login.LOGIN";

    private static boolean isSignIn(String action) {
        return GOOGLE_SIGN_IN.equals(action) || FACEBOOK_LOGIN.equals(action);
    }

    private static String pictureUrl(String picture) throws IOException {
        if (picture.startsWith("http")) {
            return picture;
        }
        File file = new File(picture);
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("langType", "1")
                .addFormDataPart("files", file.getName(), okhttp3.RequestBody.create(okhttp3.MediaType.parse("*/*"), file))
                .build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(RetrofitClient.BASE_URL + "common/mediaUpload").post(body).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return RetrofitClient.imgBaseUrl + JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonArray("data").get(0).getAsJsonObject().get("mediaName").getAsString();
        }
    }

    /** Saves the current screen (top window) as a PNG. */
    public void shot(File file) throws IOException {
        List<View> roots = windows();
        View screen = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (View window : roots.subList(1, roots.size())) {
            // a window above the screen (dialog, popup): the screen dims behind it, it sits where it was placed or centred
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            if (at[0] == 0 && at[1] == 0) {
                at[0] = (bitmap.getWidth() - window.getWidth()) / 2;
                at[1] = (bitmap.getHeight() - window.getHeight()) / 2;
            }
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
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
        List<Notification> posted = posted();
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
            String action = String.valueOf(pendingPick.intent.getAction());
            out.append(Intent.ACTION_VIEW.equals(action) ? "in the browser (browse)\n"
                    : isSignIn(action) ? "waiting for the sign-in account (account NAME EMAIL|- ID [PICTURE])\n"
                    : "waiting for a picked file (pick <file>)\n");
        }
        if (pendingPermission != null) {
            out.append("asks for ").append(String.join(", ", pendingPermission.requestedPermissions)).append(" (grant | refuse)\n");
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out, String indent, boolean labelled) {
        if (!view.isShown() || outOfSight(view)) {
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
            // the one in sight first (a pager keeps its pages beside each other, the same ids in each)
            View view = findShown(roots.get(i), resId, true);
            if (view == null) {
                view = findShown(roots.get(i), resId, false);
            }
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException(id + " is not on the screen");
    }

    /** The first shown view of that id in the tree (when inSight, only one laid out in sight). */
    private static View findShown(View view, int resId, boolean inSight) {
        // a view inside a hidden one is hidden too: no match below a hidden view
        return search(view, v -> v.getId() == resId && v.isShown() && !(inSight && outOfSight(v)));
    }

    /** Laid out, yet wholly out of sight (scrolled or paged away). */
    private static boolean outOfSight(View view) {
        return view.getWidth() > 0 && !view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** WindowManagerGlobal.getInstance() and its list of window roots (mViews), looked up once. */
    private static final java.lang.reflect.Method GLOBAL_INSTANCE;
    private static final Field GLOBAL_VIEWS;

    static {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            GLOBAL_INSTANCE = global.getMethod("getInstance");
            GLOBAL_VIEWS = global.getDeclaredField("mViews");
            GLOBAL_VIEWS.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown window roots: the current activity's, then dialogs and popups above it. */
    @SuppressWarnings("unchecked")
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Activity activity = current();
        View decor = activity == null ? null : activity.getWindow().peekDecorView();
        android.os.IBinder activityToken = activity == null ? null : activity.getWindow().getAttributes().token;
        java.util.Set<View> activityWindows = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        for (ActivityController<? extends Activity> controller : stack) {
            activityWindows.add(controller.get().getWindow().peekDecorView());
        }
        try {
            Object instance = GLOBAL_INSTANCE.invoke(null);
            for (View view : new ArrayList<>((List<View>) GLOBAL_VIEWS.get(instance))) {
                boolean activityWindow = activityWindows.contains(view);
                // a dialog or popup shows only over the screen it belongs to (its window token)
                android.os.IBinder token = view.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                        ? ((android.view.WindowManager.LayoutParams) view.getLayoutParams()).token : null;
                boolean belongs = activity == null || view == decor || !activityWindow && (token == null
                        || token == activityToken || decor != null && token == decor.getWindowToken());
                if (view.isShown() && belongs) {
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

    /**
     * Lets the looper run, then does what the system does after it: opens the screens the app
     * started (keeping the ones started for a result to hand the result back), and drops finished
     * screens, resuming the one below.
     */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            keyboard();
            // a moment passes, as after a touch: frames are drawn, animations and short delays run
            for (int frame = 0; frame < 20; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                drawFrame();
            }
            boolean changed = false;
            Activity top = current();
            // Robolectric hands the started intents back newest first: take them all, open oldest first
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            while (true) {
                if (top != null) {
                    ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
                    if (next == null) {
                        break;
                    }
                    shadowOf(app).getNextStartedActivity();
                    started.add(0, next);
                } else {
                    Intent intent = shadowOf(app).getNextStartedActivity();
                    if (intent == null) {
                        break;
                    }
                    started.add(0, new ShadowActivity.IntentForResult(intent, -1));
                }
            }
            // Several screens started together (startActivities) are created from the top down,
            // the lower ones when the user comes back to them.
            List<Intent> together = new ArrayList<>();
            for (ShadowActivity.IntentForResult next : started) {
                if (next.requestCode < 0 && component(next.intent) != null) {
                    together.add(next.intent);
                }
            }
            if (together.size() > 1) {
                started.removeIf(next -> together.contains(next.intent) && next.intent != together.get(together.size() - 1));
                together.remove(together.size() - 1);
            } else {
                together.clear();
            }
            for (ShadowActivity.IntentForResult next : started) {
                Intent intent = next.intent;
                int requestCode = next.requestCode;
                changed = true;
                if (!together.isEmpty() && open(intent, null)) {
                    below.put(current(), new ArrayList<>(together));
                    together.clear();
                } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    pendingPermission = new ShadowActivity.PermissionsRequest(
                            intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"), requestCode);
                    pendingPermissionFrom = top;
                } else if (!open(intent, requestCode >= 0 ? top : null)) {
                    if (requestCode >= 0 && top != null) {
                        pendingPick = new ShadowActivity.IntentForResult(intent, requestCode);
                        pendingPickFrom = top;
                    }
                    outside.add(describe(intent));
                    if (intent.getData() != null && intent.getData().toString().startsWith("http")) {
                        lastLink = intent.getData().toString();
                    }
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

    private View keyboardOn;

    /** Plays the soft keyboard: while the app has it shown, the screen's window is inset at the bottom by its height. */
    private void keyboard() {
        boolean shown = shadowOf((android.view.inputmethod.InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
        View decor = shown && current() != null ? current().getWindow().getDecorView() : null;
        if (decor != keyboardOn) {
            if (keyboardOn != null) {
                keyboardOn.dispatchApplyWindowInsets(new android.view.WindowInsets.Builder().build());
            }
            if (decor != null) {
                int height = (int) (260 * app.getResources().getDisplayMetrics().density);
                decor.dispatchApplyWindowInsets(new android.view.WindowInsets.Builder()
                        .setSystemWindowInsets(android.graphics.Insets.of(0, 0, 0, height)).build());
            }
            keyboardOn = decor;
        }
    }

    private Bitmap frame;

    /** Draws each window as the display does every frame (scrolling views move on while drawn). */
    private void drawFrame() {
        for (View root : windows()) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                    frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(frame));
            }
        }
    }

    /** A screen opened for a result: the one to hand the result to and the intent that asked for it. */
    private record ResultTarget(Activity to, Intent intent) { }

    /** Each opened screen's result target (to is null when nobody waits for its result). */
    private final java.util.Map<Activity, ResultTarget> resultTargets = new java.util.HashMap<>();

    /** Screens started together with a created one, to create below it when it finishes (lowest first). */
    private final java.util.Map<Activity, List<Intent>> below = new java.util.HashMap<>();

    /** The app's own screen an intent opens, or null. */
    private ComponentName component(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null) {
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return app.getPackageName().equals(component.getPackageName()) ? component : null;
    }

    /** Opens one of the app's screens for the intent; false when none of them takes it. */
    private boolean open(Intent intent, Activity resultTarget) {
        ComponentName component = component(intent);
        if (component == null) {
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
        } else {
            pauseTop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        resultTargets.put(controller.get(), new ResultTarget(resultTarget, intent));
        controller.setup();
        // the screen on top has the window focus (text fields' suggestion lists need it)
        controller.windowFocusChanged(true);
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
        ResultTarget target = resultTargets.remove(finished);
        if (target != null && target.to() != null && !target.to().isDestroyed()) {
            shadowOf(target.to()).receiveResult(target.intent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        List<Intent> waiting = below.remove(finished);
        if (resumeBelow && waiting != null && i == stack.size()) {
            Intent next = waiting.remove(waiting.size() - 1);
            if (open(next, null) && !waiting.isEmpty()) {
                below.put(current(), waiting);
            }
            return;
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
        // what a share carries: the chooser's intent and its text
        if (intent.getParcelableExtra(Intent.EXTRA_INTENT) instanceof Intent) {
            text += " of " + describe((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT));
        }
        if (intent.getCharSequenceExtra(Intent.EXTRA_TEXT) != null) {
            text += " \"" + intent.getCharSequenceExtra(Intent.EXTRA_TEXT) + "\"";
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
                } else if (rest.startsWith("notification ")) {
                    tapNotification(words[2]);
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
            case "enter":
                enter(rest);
                return "";
            case "back":
                back();
                return "";
            case "home":
                home();
                return "";
            case "pull":
                pull(rest);
                return "";
            case "scroll":
                scroll(rest);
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
            case "account": {
                // account NAME... EMAIL|- ID [PICTURE]
                String[] parts = rest.split("\\s+");
                int at = 0;
                while (at < parts.length - 1 && !parts[at].contains("@") && !parts[at].equals("-")) {
                    at++;
                }
                account(String.join(" ", Arrays.copyOfRange(parts, 0, at)), parts[at].equals("-") ? null : parts[at],
                        parts[at + 1], parts.length > at + 2 ? parts[at + 2] : null);
                return "";
            }
            case "launch":
                launch();
                return "";
            case "browse":
                return browse();
            case "flutter":
                return flutter(rest);
            default:
                throw new IllegalArgumentException("unknown command " + words[0]
                        + " (launch | tap ID | tap notification [BUTTON] | type ID TEXT | enter ID | row ID N | back | home | pull ID | scroll ID | wait [MS] | gps LAT LNG | grant | refuse"
                        + " | pick FILE | push JSON | link URL | shot FILE.png | server LINE | account NAME EMAIL|- ID [PICTURE] | browse | flutter METHOD)");
        }
    }
}
