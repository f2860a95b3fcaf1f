package com.app.chiry.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Ui.LoginOption;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

/**
 * Static helpers shared by the screens: progress, messages, session end, network and window.
 */
public class Utils {

    private static Dialog progressDialog;
    private static SnackRetryInterface snackRetryInterface;

    /**
     * Shows a spinner that the user cannot cancel, replacing one still showing.
     */
    public static void showProgress(Activity activity) {
        dismissProgress();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(new ProgressBar(activity));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            // The screen that showed it is already gone.
        }
        progressDialog = null;
    }

    /**
     * The screen whose onReTryClick receives the snackbar action taps.
     */
    public static void setRetryClickListener(SnackRetryInterface retryInterface) {
        snackRetryInterface = retryInterface;
    }

    /**
     * kind is one of Const.alert, error, success, noInternet. Only the noInternet snackbar has an
     * action, labelled R.string.setting, which calls the registered onReTryClick.
     */
    public static void showSnackBar(ViewGroup viewGroup, Activity activity, String message, Object kind, int duration) {
        Snackbar snackbar = Snackbar.make(viewGroup, message, duration);
        if (Const.success.equals(kind)) {
            snackbar.getView().setBackgroundColor(Color.parseColor("#2E7D32"));
        } else if (Const.noInternet.equals(kind)) {
            snackbar.getView().setBackgroundColor(Color.parseColor("#424242"));
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.setAction(activity.getString(R.string.setting), view -> {
                if (snackRetryInterface != null) {
                    snackRetryInterface.onReTryClick(view, (TextView) view);
                }
            });
        } else {
            snackbar.getView().setBackgroundColor(Color.parseColor("#C62828"));
        }
        snackbar.show();
    }

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A longer toast, for results the user should notice.
     */
    public static void customToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void showAlert(Activity activity, String message) {
        new MaterialAlertDialogBuilder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Ends the session: removes the stored user and token. The caller decides where to go.
     */
    public static void logOut(Activity activity) {
        Pref.removeValue(activity, Const.token);
        Pref.removeValue(activity, Const.id);
        Pref.removeValue(activity, Const.userData);
        Pref.removeValue(activity, Const.profileStatus);
        Pref.removeValue(activity, Const.Name);
        Pref.removeValue(activity, Const.socialName);
        Pref.removeValue(activity, Const.socialEmail);
        Pref.removeValue(activity, Const.socialId);
        Pref.removeValue(activity, Const.socialAuthProvider);
        Pref.removeValue(activity, Const.socialImage);
    }

    /**
     * Session refused by the server (expired or blocked): ends it, shows the server's message and
     * opens LoginOption as a new task.
     */
    public static void logOut(Activity activity, String message) {
        logOut(activity);
        customToast(activity, message);
        activity.startActivity(new Intent(activity, LoginOption.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finishAffinity();
    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void hideKeyBoardFromView(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Wraps server HTML in a page with the app's text style, for WebView.loadDataWithBaseURL.
     */
    public static String getStyledFont(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style type=\"text/css\">body{font-family:sans-serif;font-size:14px;color:#4A4A4A;margin:0;padding:0;}"
                + "img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html)
                + "</body></html>";
    }

    /**
     * Opens the point in a maps app.
     */
    public static void showMap(Context context, String latitude, String longitude) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Adapters pass a plain Context, which needs a new task to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void statusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Lays the screen out under a transparent status bar.
     */
    public static void FullScreenUIMode(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Inflates a dialog layout at nearly the full screen width.
     */
    public static View getScreenSizeDialog(Activity activity, int layout) {
        View view = activity.getLayoutInflater().inflate(layout, null);
        view.setMinimumWidth((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9f));
        return view;
    }
}
