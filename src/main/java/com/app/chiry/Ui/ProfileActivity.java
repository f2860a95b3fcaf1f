/*
 * Runs the user profile screen: avatar header, four tabs backed by a ViewPager, logout, and
 * changing the profile photo. On start it fetches the user record, keeps it in the static
 * loginResponse and in preferences, and only then attaches the pager adapter. A photo change
 * passes through several steps: selectImage asks PermissionUtils for code 2 or 4,
 * onPermissionGranted launches the camera or gallery, onActivityResult sends the picked image to
 * the cropper, uploadMedia posts the cropped file, and CompleteProfileAPITask saves the returned
 * media name on the profile. The fields path, fileImage and imageName carry data between these
 * steps.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.ProfilePagerAdapter;
import com.app.chiry.CustomView.SharedFragTransition;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.LogoutRequest;
import com.app.chiry.Request.SaveUserProfileRequest;
import com.app.chiry.Response.LoginResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.FileUtils;
import com.app.chiry.Utils.PermissionUtils;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements PermissionUtils.PermissionSettingsListener so permission results for the photo flow
 * come back to onPermissionGranted/onPermissionDenied. Implements SnackRetryInterface so taps on a
 * snackbar's retry text reach onReTryClick, once onCreate registers this activity with
 * Utils.setRetryClickListener.
 */
public class ProfileActivity extends AppCompatActivity implements PermissionUtils.PermissionSettingsListener, SnackRetryInterface {
    Activity activity;
    Api api;
    /**
     * Static, so one value is shared by every instance of this activity and lasts beyond it. It
     * stays null until the first successful user-info fetch and is overwritten by each later fetch
     * or profile save.
     */
    public static LoginResponse loginResponse;
    String role;
    PermissionUtils permissionUtils;
    /**
     * Created in onCreate but only set on viewPager once user info has loaded.
     */
    ProfilePagerAdapter profilePagerAdapter;

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.relativeHeader)
    RelativeLayout relativeHeader;
    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtPersonalInfo)
    TextView txtPersonalInfo;
    @BindView(R.id.txtContactInfo)
    TextView txtContactInfo;
    @BindView(R.id.txtSecurity)
    TextView txtSecurity;
    @BindView(R.id.txtIntegration)
    TextView txtIntegration;
    @BindView(R.id.linePersonal)
    TextView linePersonal;
    @BindView(R.id.lineContactInfo)
    TextView lineContactInfo;
    @BindView(R.id.lineSecurity)
    TextView lineSecurity;
    @BindView(R.id.lineIntegration)
    TextView lineIntegration;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.relativeFragment)
    RelativeLayout relativeFragment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.horizontalScroll)
    HorizontalScrollView horizontalScroll;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult. They are separate
     * from the permission codes 2 and 4 that go through PermissionUtils, even though CAMERA is
     * also 2.
     */
    private int GALLERY = 1, CAMERA = 2;

    /**
     * path is the absolute camera output file written by createImageFile and read when the camera
     * returns. imageName is the server media name from the upload response, later sent by
     * CompleteProfileAPITask. mediaThumb is the thumbnail URL shown in userImg.
     */
    String path = "", imageName = "", mediaThumb = "";
    /**
     * The file to upload. It is first set from the gallery pick, then replaced by the cropped
     * result before uploadMedia reads it.
     */
    File fileImage;
    /**
     * True while the header is visible, so setVisibility runs only when the state flips and not on
     * every scroll event.
     */
    boolean check_ScrollingUp = true;
    String strAdd, lat, lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        activity = ProfileActivity.this;
        Utils.statusBarColor(this, this.getResources().getColor(R.color.profileStatusbar));

        txtTitle.setText(getResources().getString(R.string.profile));

        // Without this registration, retry taps on snackbars shown here would not reach
        // onReTryClick.
        Utils.setRetryClickListener(this);
        permissionUtils = new PermissionUtils(this);
        permissionUtils.setListener(this);
        api = RetrofitClient.getInstance().getApi();

        // Hides the header as soon as the content leaves the top and shows it again only at
        // scrollY 0. For example, scrolling to 10 sets GONE and clears the flag, scrolling to 40
        // does nothing, and returning to 0 sets VISIBLE.
        nestedScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 0) {
                    if (check_ScrollingUp) {
                        relativeHeader.setVisibility(View.GONE);
                        check_ScrollingUp = false;
                    }
                } else {
                    if (!check_ScrollingUp) {
                        relativeHeader.setVisibility(View.VISIBLE);
                        check_ScrollingUp = true;
                    }
                }
            }
        });

        // The request is asynchronous, so the adapter created just below is not attached yet. The
        // pages appear only after the fetch succeeds and loginResponse is filled.
        GetUserInfoAPITask();

        profilePagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());
        // Marks the first tab as selected at start, so one underline and one blue label are shown
        // from the beginning.
        selectedTab(linePersonal, txtPersonalInfo, 0);

        // Keeps the tab strip in step with swipes. Pages 0 and 1 scroll the horizontal strip to
        // its left end and pages 2 and 3 to its right end, so the selected label stays in view.
        // Positions outside 0 to 3 change nothing.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if(i == 0){
                    selectedTab(linePersonal,txtPersonalInfo,0);
                    horizontalScroll.fullScroll(View.FOCUS_LEFT);
                } else if(i == 1){
                    selectedTab(lineContactInfo,txtContactInfo,1);
                    horizontalScroll.fullScroll(View.FOCUS_LEFT);

                }else if(i == 2){
                    selectedTab(lineSecurity,txtSecurity,2);
                    horizontalScroll.fullScroll(View.FOCUS_RIGHT);

                }else if(i == 3){
                    selectedTab(lineIntegration,txtIntegration,3);
                    horizontalScroll.fullScroll(View.FOCUS_RIGHT);

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * ButterKnife routes every listed view id to this method. The tab cases use the same index and
     * scroll direction as onPageSelected. When the page actually changes, that listener then
     * repeats the same tab styling.
     */
    @OnClick({R.id.cardArrowBack, R.id.linearPersonal, R.id.linearContactInfo, R.id.linearSecurity, R.id.linearIntegration, R.id.txtLogout, R.id.cameraImg, R.id.userImg, R.id.linearMyPlan})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.linearPersonal:
                selectedTab(linePersonal, txtPersonalInfo, 0);
                horizontalScroll.fullScroll(View.FOCUS_LEFT);
                break;
            case R.id.linearContactInfo:
                selectedTab(lineContactInfo, txtContactInfo, 1);
                horizontalScroll.fullScroll(View.FOCUS_LEFT);
                break;
            case R.id.linearSecurity:
                selectedTab(lineSecurity, txtSecurity, 2);
                horizontalScroll.fullScroll(View.FOCUS_RIGHT);
                break;
            case R.id.linearIntegration:
                selectedTab(lineIntegration, txtIntegration, 3);
                horizontalScroll.fullScroll(View.FOCUS_RIGHT);
                break;
            case R.id.txtLogout:
                logOutPopup();
                break;
            // The camera icon and the avatar image both open the same photo source chooser.
            case R.id.cameraImg:
            case R.id.userImg:
                selectImage();
                break;
            case R.id.linearMyPlan:
                startActivity(new Intent(activity, PlanActivity.class));
                break;

        }
    }

    /**
     * Not cancelable, so the dialog closes only through Yes or No. Only Yes calls logoutAPITask.
     */
    public void logOutPopup() {
        new MaterialAlertDialogBuilder(ProfileActivity.this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(getString(R.string.app_name))
                .setCancelable(false)
                .setMessage("Are you sure want to logout?")
                .setPositiveButton("Yes", (dialog, id) -> logoutAPITask())
                .setNegativeButton("No", (dialog, id) -> dialog.dismiss())
                .show();
    }

    /**
     * Posts the language type and the stored token (empty string if none is saved) to the logout
     * endpoint. Status "0" shows the server message, "1" ends the session and returns to
     * LoginOption, and "2" or "5" go to Utils.logOut with the message. Any other status only
     * dismisses the progress dialog.
     */
    private void logoutAPITask() {
        try {
            if (Utils.isNetworkAvailable(ProfileActivity.this)) {
                Utils.showProgress(ProfileActivity.this);
                LogoutRequest.Data data = new LogoutRequest.Data(Const.langType, Pref.getStringValue(ProfileActivity.this, Const.token, ""));
                LogoutRequest logout = new LogoutRequest(data);
                Api api = RetrofitClient.getInstance().getApi();
                Call<Response<JsonElement>> call = api.logout(logout);
                call.enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (null == response) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus().equalsIgnoreCase("0")) {
                                    Utils.showToast(activity, response.body().getMessage());
                                } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                    Utils.logOut(activity);
                                    Utils.customToast(activity, response.body().getMessage());
                                    // NEW_TASK together with CLEAR_TASK starts LoginOption in a
                                    // fresh task with an empty back stack. finishAffinity also
                                    // closes the activities below this one, so Back cannot return
                                    // to the profile.
                                    startActivity(new Intent(activity, LoginOption.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    ProfileActivity.this.finish();
                                    finishAffinity();
                                } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                    Utils.logOut(activity, response.body().getMessage());
                                }
                            } else {
                                Utils.showToast(activity, getString(R.string.invalid_data_response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // Offline, nothing is sent. The snackbar's retry handling goes through
                // onReTryClick.
                Utils.showSnackBar(rootView, this, getString(R.string.check_your_internet_connection), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the current user by sending the same language-and-token body that logout uses,
     * wrapped in LogoutRequest. This runs from onCreate and again when the user returns from
     * Settings (code 123) or request 2899, so its success path may run several times.
     */
    public void GetUserInfoAPITask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                LogoutRequest.Data data = new LogoutRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""));
                LogoutRequest logout = new LogoutRequest(data);
                Call<Response<LoginResponse>> call = api.getUserInfo(logout);
                call.enqueue(new Callback<Response<LoginResponse>>() {
                    @Override
                    public void onResponse(Call<Response<LoginResponse>> call, retrofit2.Response<Response<LoginResponse>> response) {
                        Utils.dismissProgress();
                        if (null == response) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus().equalsIgnoreCase("0")) {
                                    Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                                } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                    // The data is kept in memory, saved as JSON under
                                    // Const.userData, and its profile image URL is loaded into
                                    // userImg with a placeholder while it loads.
                                    loginResponse = response.body().getData();

                                    // Login Data Save
                                    Pref.setStringValue(activity, Const.userData, new Gson().toJson(loginResponse));
                                    Glide.with(activity).load(loginResponse.getProfileimage()).placeholder(R.drawable.placeholder).into(userImg);
                                   // Attaching the adapter here means the pages exist only after
                                   // the user data has arrived. Each repeated successful fetch
                                   // sets the adapter again.
                                   viewPager.setAdapter(profilePagerAdapter);
                                } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                    Utils.logOut(activity, response.body().getMessage());
                                } else {
                                    // Any status other than 0, 1, 2 or 5 falls here and shows the
                                    // server message.
                                    Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                                }
                            } else {
                                Utils.showToast(activity, getString(R.string.invalid_data_response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<LoginResponse>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(rootView, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The chooser matches the tapped item by its text, so a changed label in options must also
     * change in the comparisons below. Code 2 asks for camera access and code 4 for gallery
     * access. onPermissionGranted maps these same numbers to the camera and gallery actions.
     */
    public void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Select Photo");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    dialog.dismiss();
                    permissionUtils.requestPermission(2);
                } else if (options[item].equals("Choose from Gallery")) {
                    permissionUtils.requestPermission(4);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Runs once PermissionUtils reports the permission for a code from selectImage. Codes other
     * than 2 and 4 are ignored.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case 2://Show CAMERA
                takePhotoFromCamera();
                break;
            case 4://Show Gallery
                choosePhotoFromGallery();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    /**
     * An IOException from creating the output file on the pre-M path is caught here and shown as a
     * toast.
     */
    private void takePhotoFromCamera() {
        try {
            checkCameraHardware(this);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(activity, "Unable to open camera");
        }
    }

    /**
     * On a device without any camera, nothing happens and no message is shown. Below Android M the
     * output target is a plain file Uri; from M on, the other dispatcher picks the Uri type
     * itself.
     */
    private void checkCameraHardware(Context context) throws IOException {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                dispatchTakePictureIntent();
            } else {
                dispatchTakePictureNIntent();
            }
        }
    }

    public void dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = createImageFile();
            if (photoFile != null) {
                Uri photoURI = Uri.fromFile(photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
            startActivityForResult(takePictureIntent, CAMERA);
        }
    }


    /**
     * If the temp file cannot be created, a toast is shown and the camera is not launched. Without
     * a camera app the method does nothing.
     */
    private void dispatchTakePictureNIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Utils.showToast(activity, "Unable to open camera");

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    // FileProvider needs this authority (package name plus ".provider") to match a
                    // provider declared in the app manifest, or getUriForFile throws.
                    photoURI = FileProvider.getUriForFile(getApplicationContext(),
                            getApplicationContext().getPackageName() + ".provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                }
                startActivityForResult(takePictureIntent, CAMERA);
            }
        }
    }

    /**
     * Creates an empty JPEG in the app's external Pictures directory, with a name that starts with
     * "CameraImg_" followed by generated digits. Its absolute path goes into the path field
     * because a camera result that writes to EXTRA_OUTPUT returns no data Uri. If
     * getExternalFilesDir returns null, createTempFile falls back to the default temp directory.
     */
    private File createImageFile() throws IOException {
        new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "CameraImg_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        path = image.getAbsolutePath();
        return image;
    }

    /**
     * Opens a picker over the shared external image store. The chosen image comes back under the
     * GALLERY request code.
     */
    public void choosePhotoFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * Dispatch by request code. 0 is ignored. 123 is the return from system settings: it shows
     * "connected" when the network is back and refetches the profile, as 2899 does. Gallery and
     * camera results go to the cropper, and a successful crop is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == 0) {
            return;
        }
        if (requestCode == 123) {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showSnackBar(rootView, this, getString(R.string.connected), Const.success, Const.successDuration);
            }
            GetUserInfoAPITask();
        }
        if (requestCode == 2899) {
            GetUserInfoAPITask();
        }
        // Each photo change passes through this method twice: first with GALLERY or CAMERA, then
        // with the cropper's request code. A cancelled pick or crop leaves the state unchanged.
        if (requestCode == GALLERY) {
            if (result != null && resultCode == Activity.RESULT_OK) {
                Uri uri1 = result.getData();
                // FileUtils.getPath turns the picked content Uri into a file path. The crop itself
                // starts from the original Uri.
                fileImage = new File(FileUtils.getPath(this, uri1));
                beginCrop(uri1);
            }
        } else if (requestCode == CAMERA && resultCode == Activity.RESULT_OK) {
            // Uses the path saved by createImageFile, because the returned Intent carries no image
            // when an output Uri was supplied.
            Uri uri1 = Uri.fromFile(new File(this.path));
            beginCrop(uri1);
        }
        // Only a successful crop replaces fileImage and starts the upload. A crop error shows its
        // message, and any other result code is ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult resultCrop = CropImage.getActivityResult(result);
            if (resultCode == RESULT_OK) {
                Uri resultUri = resultCrop.getUri();
                fileImage = new File(resultUri.getPath());
                uploadMedia();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Utils.showToast(this, resultCrop.getError().getLocalizedMessage());
            }
        }
    }

    /**
     * Opens the cropper with default options for the given Uri. Its result returns to
     * onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void beginCrop(Uri source) {
        CropImage.activity(source)
                .start(this);
    }

    /**
     * Inserts the bitmap into the shared image store with the title "avtar" and returns the
     * content Uri string that insertImage gives back.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "avtar", null);
        return Uri.parse(path);
    }

    public void uploadMedia() {
        if (fileImage != null) {
            RequestBody filePart = RequestBody.create(MediaType.parse("*/*"), fileImage);
            Log.e("file thumbImage", "uploadMedia: " + fileImage);
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("files", fileImage.getName(), filePart);

            RequestBody uplProfile = RequestBody.create(MediaType.parse("text/plain"), "1");
            try {
                Utils.showProgress(ProfileActivity.this);
                // Unlike the other requests, this one checks for no network first. The outer catch
                // covers only exceptions thrown while building or enqueuing the call, and shows an
                // indefinite no-internet snackbar.
                Call<Object> call = api.mediaUpload(uplProfile, fileToUpload);
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                        Utils.dismissProgress();
                        try {
                            // Only 200, 404 and 500 are handled. Any other HTTP code just closes
                            // the progress dialog.
                            switch (response.code()) {
                                case 200://Success
                                    Gson gson = new Gson();
                                    String myJson = gson.toJson(response.body());
                                    JSONObject object = new JSONObject(myJson);
                                    String strStatus = object.getString("status");
                                    if (strStatus.equalsIgnoreCase("1")) {
                                        Utils.dismissProgress();
                                        JSONArray fileobj = object.getJSONArray("data");
                                        // Only the first element of data is read. An empty array
                                        // throws JSONException, which the catch below shows as a
                                        // toast.
                                        JSONObject imgJson = new JSONObject(fileobj.get(0).toString());
                                        imageName = imgJson.getString("mediaName");
                                        String mediaThumbName = imgJson.getString("mediaName");
                                        String mediaBaseUrl = imgJson.getString("mediaBaseUrl");
                                        mediaThumb = imgJson.getString("medialThumUrl");
                                        String base_url = object.getString("base_url");
                                        imageName = imgJson.getString("mediaName");
                                        Log.e("imageName:", imageName + "");
                                        String fullPath = imageName;
                                        // Shows the new thumbnail right away, before the profile
                                        // save below has finished.
                                        Glide.with(activity).load(mediaThumb).centerCrop().placeholder(R.drawable.placeholder).into(userImg);
                                        CompleteProfileAPITask();

                                    } else if (strStatus.equalsIgnoreCase("0")) {
                                        Utils.dismissProgress();
                                        String message = object.getString("message");
                                        Utils.showToast(activity, message);
                                    }
                                    break;
                                case 404://Not found
                                case 500://servre Error
                                    Utils.dismissProgress();
                                    Utils.showToast(activity, getString(R.string.serverNotResponding));
                                    break;
                            }
                        } catch (Exception e) {
                            Utils.dismissProgress();
                            Utils.showToast(activity, e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } catch (Exception e) {
                Utils.dismissProgress();
                Utils.showSnackBar(rootView, this, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the uploaded media name on the user's profile, sending language, token and the
     * imageName set by uploadMedia. It must run after a successful upload, or it sends the empty
     * initial name. On status "1" it refreshes loginResponse, but unlike GetUserInfoAPITask it
     * does not rewrite Const.userData or reattach the adapter.
     */
    void CompleteProfileAPITask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                SaveUserProfileRequest.Data data = new SaveUserProfileRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), imageName);
                SaveUserProfileRequest saveUserProfile = new SaveUserProfileRequest(data);
                Call<Response<LoginResponse>> call = api.saveUserProfile(saveUserProfile);
                call.enqueue(new Callback<Response<LoginResponse>>() {
                    @Override
                    public void onResponse(Call<Response<LoginResponse>> call, retrofit2.Response<Response<LoginResponse>> response) {
                        Utils.dismissProgress();
                        if (null == response) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus().equalsIgnoreCase("0")) {
                                    Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                                } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                    // Converts the response data into a new LoginResponse through
                                    // a JSON round trip with Gson.
                                    String myJson = new Gson().toJson(response.body().getData());
                                    loginResponse = new Gson().fromJson(myJson, LoginResponse.class);
                                } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                    Utils.logOut(activity, response.body().getMessage());
                                }
                            } else {
                                Utils.showToast(activity, getString(R.string.invalid_data_response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<LoginResponse>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(rootView, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }


    /**
     * Resets all four underlines to INVISIBLE and all labels to the hint color, then highlights
     * the chosen pair and moves the pager. INVISIBLE keeps the space of the hidden lines, so the
     * tab labels do not shift. The position must be a pager index from 0 to 3 that matches the
     * chosen tab.
     */
    private void selectedTab(TextView tabLine, TextView tabText,int position) {
        linePersonal.setVisibility(View.INVISIBLE);
        lineContactInfo.setVisibility(View.INVISIBLE);
        lineSecurity.setVisibility(View.INVISIBLE);
        lineIntegration.setVisibility(View.INVISIBLE);

        txtPersonalInfo.setTextColor(getResources().getColor(R.color.txtHint));
        txtContactInfo.setTextColor(getResources().getColor(R.color.txtHint));
        txtSecurity.setTextColor(getResources().getColor(R.color.txtHint));
        txtIntegration.setTextColor(getResources().getColor(R.color.txtHint));

        tabLine.setVisibility(View.VISIBLE);
        tabText.setTextColor(getResources().getColor(R.color.txtBlue));

        setCurrentItem(position);
    }

    /**
     * From Lollipop on, gives the fragment shared-element transitions and fade enter and exit
     * transitions, then places it in relativeFragment. commit schedules the transaction, so the
     * fragment appears asynchronously and not when this method returns.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.setSharedElementEnterTransition(new SharedFragTransition());
                fragment.setEnterTransition(new Fade());
                fragment.setExitTransition(new Fade());
                fragment.setSharedElementReturnTransition(new SharedFragTransition());
            }
            ft.add(R.id.relativeFragment, fragment);
            ft.replace(R.id.relativeFragment, fragment);
            ft.commit();

    }

    /**
     * Reacts only when the retry label reads R.string.setting, ignoring case and outer spaces. It
     * opens system Settings under code 123, which onActivityResult uses to check the connection
     * and fetch the profile again. Other labels do nothing here.
     */
    @Override
    public void onReTryClick(View view, TextView tvRetry) {
        if (tvRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
