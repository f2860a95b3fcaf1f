/*
 * Shows one support ticket's conversation and lets the user reply with text or an image. onCreate
 * subscribes to the shared socket in Const.rxWebSocket, then sends the token and a message-list
 * request; each incoming message either replaces chatList with the full history or appends one
 * reply, and the adapter is then refreshed. Replies go out through sendMsg as socket messages,
 * with replyType "1" for text and "2" for an uploaded image's media name. Images come from the
 * camera or the gallery and pass through the crop screen. The cropped file is uploaded with
 * Retrofit, and the media name the server returns is sent as a reply. The camera file path is kept
 * in instance state, so a recreated activity can still decode the photo.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.TicketChattingAdapter;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Response.SupportChatDetailResponse;
import com.app.chiry.chatModule.ChatWebSocket;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.FileUtils;
import com.app.chiry.Utils.JsonUtils;
import com.app.chiry.Utils.PermissionUtils;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.theartofdev.edmodo.cropper.CropImage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketChatActivity extends AppCompatActivity implements SnackRetryInterface, PermissionUtils.PermissionSettingsListener {
    /*BindView
     * */
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recyclerChatting)
    RecyclerView recyclerChatting;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.etMsg)
    EditText etMsg;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.txtTicketTitle)
    TextView txtTicketTitle;
    /*
     * Class Objects
     * */
    Activity activity;
    /**
     * The adapter is built over this same list. Socket handlers therefore change it in place and
     * then call addMessage, rather than creating a new list.
     */
    List<SupportChatDetailResponse> chatList = new ArrayList<>();
    TicketChattingAdapter ticketChattingAdapter;
    /**
     * The file to upload. It is first set from the gallery or camera result, then replaced by the
     * cropped file before uploadGalleryMedia reads it.
     */
    File fileImage;
    PermissionUtils permissionUtils;
    /**
     * Kept so that onDestroy can end the socket subscription. Without that, the handler would keep
     * touching this activity's views after it is destroyed.
     */
    private Disposable socketDisposable;
    /**
     * Intent extra keys read in onCreate. ticketId goes into each socket request and reply that
     * this screen builds.
     */
    public static final String TICKET_ID = "ticketId";
    public static final String TICKET_TITLE = "ticketTitle";
    public static final String TICKET_DESC = "ticketDesc";
    String ticketId = "", ticketTitle = "", ticketDesc = "";
    /**
     * Request codes for startActivityForResult, which onActivityResult uses to tell camera and
     * gallery results apart. Code 123 is used for the system settings screen.
     */
    private int GALLERY = 1;
    private int CAMERA = 2;
    /**
     * path is the absolute path of the temp file the camera writes into. mediaName holds the
     * server name of the last uploaded image.
     */
    String path = "", mediaName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path. The activity can be recreated while the camera app is in
        // front, and the camera result would otherwise find an empty path.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path", "");
        }

        setContentView(R.layout.activity_ticket_chat);
        activity = this;
        // Views must be bound before txtTitle or any other bound field is touched below.
        ButterKnife.bind(this);
        Utils.setRetryClickListener(this);
        Utils.statusBarColor(activity, getResources().getColor(R.color.ticketChatStatusbar));
        txtTitle.setText(getResources().getString(R.string.ticketSupport));
        ticketId = getIntent().getStringExtra(TICKET_ID);
        ticketTitle = getIntent().getStringExtra(TICKET_TITLE);
        ticketDesc = getIntent().getStringExtra(TICKET_DESC);
        txtTicketTitle.setText(ticketTitle);
        txtDesc.setText(ticketDesc);

        permissionUtils = new PermissionUtils(TicketChatActivity.this);
        permissionUtils.setListener(this);
        // The adapter must exist before the subscription is made, because the message handler
        // calls ticketChattingAdapter.addMessage.
        setAdapter();
        try {
            // The socket is read on an io thread and handled on the main thread, because the
            // handler touches views. An exception thrown inside the handler is caught and logged
            // there, so the subscription stays open.
            socketDisposable = Const.rxWebSocket.onTextMessage()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            /* OnNext */ socketMessageEvent -> {
                                // Any socket message ends the progress started in connect,
                                // whatever its hook method is.
                                Utils.dismissProgress();
                                Log.e(" socketMessageEvent", "onCreate: " + socketMessageEvent.getText());
                                try {

                                JSONObject jsonRootObject = new JSONObject(socketMessageEvent.getText());
                                // The "group" object is only logged. When it is absent the
                                // exception is swallowed, so parsing goes on.
                                try {
                                    JSONObject lan = jsonRootObject.getJSONObject("group");
                                    Log.e("group--->", "connectChat: " + lan.toString());
                                } catch (Exception e) {

                                }
                                // hookMethod picks the case. The message-list hook carries an
                                // array and replaces the whole list; the reply hook carries one
                                // object and appends it. Any other hook leaves the list as it is.
                                // Example: after a history of 5 messages arrives, the view scrolls
                                // to position 4.
                                if (jsonRootObject.getString("hookMethod").equalsIgnoreCase(Const.userSupportTicketMessageList)) {

                                    JSONArray jsonArray = jsonRootObject.getJSONArray("data");
                                    chatList.clear();
                                    chatList.addAll(JsonUtils.fromJson(jsonArray.toString(), new TypeToken<List<SupportChatDetailResponse>>() {
                                    }));
                                    ticketChattingAdapter.addMessage();
                                    recyclerChatting.scrollToPosition(chatList.size() - 1);
                                } else if (jsonRootObject.getString("hookMethod").equalsIgnoreCase(Const.userSupportTicketReply)) {
                                    JSONObject jsonArray = jsonRootObject.getJSONObject("data");

                                    chatList.add(JsonUtils.fromJson(jsonArray.toString(), SupportChatDetailResponse.class));
                                    ticketChattingAdapter.addMessage();
                                    recyclerChatting.scrollToPosition(chatList.size() - 1);
                                    // Besides scrolling, setScrollBottom puts focus back on the
                                    // message input.
                                    setScrollBottom();
                                }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            },
                            /* OnError */ Throwable::printStackTrace
                    );
            ChatWebSocket.onFailure();
        } catch (Exception e) {
            // If setting up the subscription throws, progress is dismissed and onCreate still goes
            // on to connect.
            Utils.dismissProgress();
            e.printStackTrace();
        }
        // The token is sent first, then the message-list request, once the subscription above is in
        // place so that the reply is not missed. The progress shown in connect is dismissed by the
        // first incoming socket message.
        connect();
        connectChat();

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, which uses the same "path" key.
        outState.putString("path", path);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops further socket messages from reaching the views of a
        // destroyed activity.
        if (socketDisposable != null) {
            socketDisposable.dispose();
        }
        super.onDestroy();
    }

    public void setScrollBottom() {
        try {
            // Posting delays the scroll until the view's queued work has run, such as the layout
            // of a row just added.
            recyclerChatting.post(() -> recyclerChatting.scrollTo(0, recyclerChatting.getBottom()));
            etMsg.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /*
     * Set Adapter
     * */
    private void setAdapter() {

        ticketChattingAdapter = new TicketChattingAdapter(activity, chatList);
        recyclerChatting.setLayoutManager(new LinearLayoutManager(activity));
        recyclerChatting.setNestedScrollingEnabled(false);
        recyclerChatting.setAdapter(ticketChattingAdapter);

    }

    @OnClick({R.id.cardArrowBack, R.id.addImg, R.id.imgSend})
    protected void OnClick(View view) {
        // Back, the image dialog and send all share this one handler.
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.addImg:
                selectImage();
                break;
            case R.id.imgSend:
                // Empty or whitespace-only text sends nothing. Otherwise the trimmed text is
                // Java-escaped, so a line break travels as backslash-n, and it is sent as
                // replyType "1". The input is cleared only when the socket send succeeds, inside
                // sendMsg.
                if (!etMsg.getText().toString().trim().equalsIgnoreCase("")) {
                    sendMsg(StringEscapeUtils.escapeJava(etMsg.getText().toString().trim()), "1");
                    // The guard avoids scrolling to position -1 when the list is empty.
                    if (chatList.size() > 0) {
                        recyclerChatting.scrollToPosition(chatList.size() - 1);
                    }
                }
                break;
            default:
        }
    }

    /*
     * Connect Socket
     * */
    public void connect() {
        // Sends the stored token as a socket message. The progress shown here stays until a socket
        // message, or an error in connectChat, dismisses it.
        try {
            Utils.showProgress(TicketChatActivity.this);
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("token", Pref.getStringValue(TicketChatActivity.this, Const.token, ""));
                ChatWebSocket.sendMyMsg(jsonObject, TicketChatActivity.this);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Request the ticket's messages over the socket
     * */
    public void connectChat() {
        try {
            // The answer to this request comes back through the subscription in onCreate under the
            // message-list hook, which replaces the whole chatList.
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("hookMethod", Const.userSupportTicketMessageList);
                jsonObject.put("ticket_id", ticketId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ChatWebSocket.sendMyMsg(jsonObject, TicketChatActivity.this);
        } catch (Exception e) {
            // No socket reply will dismiss the progress from connect after a failure here, so it
            // is dismissed here.
            Utils.dismissProgress();
            Log.e("chattingActivity--->", "connectChat: " + e.toString());
        }

    }

    /*
     * Send a ticket reply over the socket
     * */
    public void sendMsg(String msg, String replyType) {
        // The reply is not added to chatList here. The list grows only when a message under the
        // reply hook arrives on the socket.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("hookMethod", Const.userSupportTicketReply);
            jsonObject.put("ticket_id", ticketId);
            jsonObject.put("description", msg);
            jsonObject.put("replyType", replyType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            String msgg = JsonUtils.toJson(jsonObject);
            Const.rxWebSocket.sendMessage(msgg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            /* OnSubscribe */ result -> {
                                // Runs on success for image replies too, clearing the input and
                                // hiding the keyboard. On error, a toast is shown instead.
                                etMsg.setText("");
                                Utils.hideKeyBoardFromView(TicketChatActivity.this);
                            },
                            /* OnError */ throwable -> {
                                throwable.printStackTrace();
                                Utils.showToast(TicketChatActivity.this, getString(R.string.serverNotResponding));
                            }
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * Interface for Retry button
     * */
    @Override
    public void onReTryClick(View view, TextView txtRetry) {
        // Acts only when the snackbar button shows the Settings label. Code 123 brings the user
        // back to onActivityResult, which shows the connected snackbar once the network is back.
        if (txtRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }

    /*
     *Add Image From Gallery and Camera
     * */
    private void selectImage() {
        // The labels double as keys, because onClick compares options[item] against these same
        // strings. Changing a label here without changing its comparison disables that branch.
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (options[item].equals("Take Photo")) {
                    dialog.dismiss();
                    // Codes 2 and 4 go through PermissionUtils and come back in
                    // onPermissionGranted, which maps 2 to the camera and 4 to the gallery.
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

    @Override
    public void onPermissionGranted(int requestCode) {
        // Codes other than 2 and 4 are ignored.
        switch (requestCode) {
            case 2:
                takePhotoFromCamera();
                break;
            case 4:
                choosePhotoFromGallery();
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    private void takePhotoFromCamera() {
        // An IOException from creating the file on the pre-Marshmallow path ends up here as a
        // toast.
        try {

            checkCameraHardware(this);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(this, "Unable to open camera");
        }

    }

    private void checkCameraHardware(Context context) throws IOException {

        // On a device with no camera feature, nothing happens and no message is shown.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // this device has a camera

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below Marshmallow, a plain file URI is passed to the camera app.
                dispatchTakePictureIntent();
            } else {
                dispatchTakePictureNIntent();
            }
        }
    }

    public void dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // createTempFile either returns a file or throws, and the exception propagates to
            // takePhotoFromCamera.
            File photoFile = createImageFile();
            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            }
            startActivityForResult(takePictureIntent, CAMERA);
        }
    }

    private void dispatchTakePictureNIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Utils.showToast(this, "Unable to open camera");
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Above Marshmallow, the file is shared as a FileProvider content URI under the
                // authority package name plus ".provider". That authority must match a provider
                // the app declares, or getUriForFile throws. On Marshmallow itself, a file URI is
                // still used.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                } else {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                }

                startActivityForResult(cameraIntent, CAMERA);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "PhotoEditor_";
        // createTempFile inserts a random part between the prefix and the suffix. Each call
        // therefore makes a new empty .jpg in the app's external pictures directory.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)     /* directory */
        );

        // Setting path is a side effect that onActivityResult relies on to decode the photo, and
        // that onSaveInstanceState preserves.
        path = image.getAbsolutePath();
        return image;
    }

    /*
     * Get Image from Gallery
     * */
    public void choosePhotoFromGallery() {
        // The result arrives under GALLERY, with the picked item's content URI in data.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, GALLERY);
    }

    /*
     * Images return
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is ignored.
        if (requestCode == 0) {
            return;
        }
        /*
         * Back from settings
         * */
        if (requestCode == 123) {
            // Back from settings, the connected snackbar appears only if the network is now
            // available.
            if (Utils.isNetworkAvailable(TicketChatActivity.this)) {
                Utils.showSnackBar(relative, TicketChatActivity.this, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
        /*
         * IMAGE from GALLERY
         * */
        if (requestCode == GALLERY && resultCode == RESULT_OK) {
            // Both the gallery and camera branches end in beginCrop. fileImage is replaced after
            // cropping, so the upload always uses the cropped file.
            if (data != null) {
                Uri contentURI = data.getData();
                fileImage = new File(FileUtils.getPath(this, contentURI));
                beginCrop(contentURI);

            }
        } else if (requestCode == CAMERA && resultCode == RESULT_OK) {
            // The camera wrote into the file at path, so data is not read here. The photo is
            // decoded, stored in the media store by getImageUri, and that content URI goes to the
            // cropper.
            File imgFile = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bmp = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            Uri tempUri = getImageUri(getApplicationContext(), bmp);
            fileImage = new File(FileUtils.getPath(this, tempUri));
            beginCrop(tempUri);
        }
        // This check is not chained with else. The crop result comes in a later call, under its
        // own request code.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                fileImage = new File(resultUri.getPath());
                uploadGalleryMedia();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Utils.showToast(TicketChatActivity.this, result.getError().getLocalizedMessage());

            }
        }
    }

    /*
     * Crop Image
     * */
    private void beginCrop(Uri source) {
        // The cropper returns to onActivityResult under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(source)
                .start(TicketChatActivity.this);
    }

    /**
     * Get Uri from Bitmap
     *
     * @param inContext : Context used to reach the content resolver
     * @param inImage   : bitmap to store in the media store
     * @return uri of the stored image
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap in the shared media store with the title "avtar" and
        // returns its content URI as a string.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "avtar", null);
        return Uri.parse(path);
    }

    /*
     * Hit Upload Image Api
     * */
    public void uploadGalleryMedia() {
        // Nothing happens when no file is set.
        if (fileImage != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), fileImage);
            Log.e("file name", "uploadMedia: " + fileImage);
            // The file goes as the multipart part "files" under its own file name, with a text
            // part "1" sent as the media type.
            MultipartBody.Part body = MultipartBody.Part.createFormData("files", fileImage.getName(), requestFile);
            RequestBody mediaType = RequestBody.create(MediaType.parse("text/plain"), "1");

            try {
                Utils.showProgress(activity);
                Call<Object> call = RetrofitClient.getInstance().getApi().mediaUpload(mediaType, body);

                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                        Utils.dismissProgress();
                        try {

                            // Only HTTP 200 is read. The body is re-serialised with Gson so that
                            // org.json can parse it.
                            if (response.code() == 200) {
                                String strResponse = new Gson().toJson(response.body());
                                JSONObject object = new JSONObject(strResponse);
                                String status = object.getString("status");
                                // With status "1", the first entry of the data array gives
                                // mediaName, which is sent as a replyType "2" message. With status
                                // "0", the server's message is shown as a toast.
                                if (status.equalsIgnoreCase("1")) {
                                    JSONArray array = object.getJSONArray("data");
                                    JSONObject object1 = new JSONObject(array.get(0).toString());

                                    mediaName = object1.getString("mediaName");
                                    String name = object1.getString("mediaName");
                                    String mediaBaseUrl = object1.getString("mediaBaseUrl");
                                    String medialThumUrl = object1.getString("medialThumUrl");
                                    String basee_url = object.getString("base_url");


                                    mediaName = object1.getString("mediaName");
                                    Log.e("image:", mediaName);
                                    // The image appears in the chat only once the server sends
                                    // this reply back over the socket.
                                    sendMsg(mediaName, "2");
                                } else if (status.equalsIgnoreCase("0")) {
                                    Utils.showToast(activity, object.getString("message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                        // On failure, progress is dismissed and no message is shown.
                        Utils.dismissProgress();

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
