/*
 * Runs a chat screen whose messages travel over the shared web socket in Const.rxWebSocket. On
 * creation it reads the conversation id and title from the launching intent and subscribes to
 * incoming socket text. It then asks for page one of the history. A reply with hookMethod
 * chatmessagelist fills or prepends to arrayChatList, and a reply with hookMethod message appends
 * one entry if its group id matches the one learned from a reply's group object. Pulling down the
 * refresh layout asks for the next page. Pictures from the camera or gallery are cropped, uploaded
 * through Retrofit, and their media name is sent as a type "2" message.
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
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.MessageListAdapter;
import com.app.chiry.Interface.OnKeyboardVisibilityListener;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Response.PersonalChatResponse;
import com.app.chiry.chatModule.ChatWebSocket;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.FileUtils;
import com.app.chiry.Utils.JsonUtils;
import com.app.chiry.Utils.PermissionUtils;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.android.material.snackbar.Snackbar;
import com.theartofdev.edmodo.cropper.CropImage;
import com.vanniktech.emoji.EmojiPopup;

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

/**
 * Acts as its own retry-snackbar handler, as the keyboard-visibility listener fed by the layout
 * watcher it installs, and as the permission callback that starts the camera or gallery.
 */
public class ChattingActivity extends AppCompatActivity implements SnackRetryInterface, OnKeyboardVisibilityListener, PermissionUtils.PermissionSettingsListener {
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.recyclerMessageList)
    RecyclerView recyclerMessageList;
    @BindView(R.id.etMsg)
    EditText etMsg;
    @BindView(R.id.emojiIconImage)
    ImageView emojiIconImage;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    EmojiPopup emojiPopup;

    MessageListAdapter messageListAdapter;

    /**
     * Intent extra keys. The first two give the conversation id and the header title.
     * ISUSERMESSAGE (default true) picks the usermessagelist history request over chatmessagelist.
     * FROMDETAIL (default false) makes each reply with a group object trigger a type "5" message
     * carrying the user id.
     */
    public static String USERID = "userId", USERNAME = "userName", ISUSERMESSAGE = "isUserMessage", FROMDETAIL = "fromDetail";
    Activity activity;
    /**
     * Page count from the last reply that carried total_page; it stays 0 until then. It is only
     * compared for equality with pageNum, so on page 1 with no value yet, 1 != 0 still allows a
     * refresh.
     */
    private int totalPage;
    /**
     * File handed to uploadGalleryMedia. The gallery and camera branches set it first, and a
     * successful crop replaces it with the cropped file before the upload.
     */
    File fileImage;
    PopupWindow popupWindow;
    Boolean isUserMessage = true;
    String userId, userName;
    /**
     * Empty until a socket reply carries a group object. It is sent as recipient_id by sendMsg and
     * used to filter incoming single messages, so anything sent before it is known goes out with
     * an empty recipient.
     */
    String groupId = "";
    /**
     * Tracks whether the emoji panel was opened from the icon, so onVisibilityChanged knows to
     * close it and restore the icon.
     */
    private boolean isEmojiOpen = false;
    boolean fromDetail = false;
    /**
     * Media name from the most recent successful upload, which is sent on as a type "2" message.
     */
    String mediaName = "";
    /**
     * Subscription to incoming socket text; it is disposed in onDestroy.
     */
    Disposable socketDisposable;

    /**
     * itemno has two jobs. The scroll listener sets it to the first visible row, the refresh
     * handler sets it to 1 while a page request is pending, and a history reply resets it to 0. A
     * refresh only loads more when it is 0.
     */
    int firstVisibleInListview, itemno;


    /**
     * One-based page requested by connectUserMessageList; page 1 means replace the list, and
     * higher pages mean prepend older messages.
     */
    int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera temp-file path, so a camera result can still find its file if the
        // activity was recreated while the camera app was open.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path", "");
        }
        setContentView(R.layout.activity_chatting);
        activity = ChattingActivity.this;
        ButterKnife.bind(ChattingActivity.this);
        Utils.statusBarColor(activity, getResources().getColor(R.color.ticketChatStatusbar));
        Utils.setRetryClickListener(this);
        // Attaches the emoji panel to the root layout and routes chosen emoji into the message
        // box.
        emojiPopup = EmojiPopup.Builder.fromRootView(relative).build(etMsg);
        permissionUtils = new PermissionUtils(this);
        permissionUtils.setListener(this);

        // Conversation id used in the history request and, when opened from detail, as the body of
        // the type "5" message.
        userId = getIntent().getStringExtra(USERID);
        userName = getIntent().getStringExtra(USERNAME);
        isUserMessage = getIntent().getBooleanExtra(ISUSERMESSAGE, true);
        fromDetail = getIntent().getBooleanExtra(FROMDETAIL, false);

        setAdapter();

        txtTitle.setText(userName);

        try {
            // Socket text is received on an IO thread and handled on the main thread, because the
            // handler changes the list and the views.
            socketDisposable = Const.rxWebSocket
                    .onTextMessage()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(socketMessageEvent -> {
                        // Any incoming socket text hides the progress dialog, whatever its
                        // hookMethod.
                        Utils.dismissProgress();
                        Log.e(" socketMessageEvent", "onCreate: " + socketMessageEvent.getText());
                        // An exception thrown anywhere in this handler, such as text that is not
                        // JSON or a missing "hookMethod", is caught and logged here, so later
                        // socket messages are still handled.
                        try {
                        JSONObject jsonObject = new JSONObject(socketMessageEvent.getText());
                        try {
                            // The group object is optional and its absence is caught. Each reply
                            // that carries it resets groupId, and with fromDetail each such reply,
                            // including later history pages, sends another type "5" message.
                            JSONObject groupObject = jsonObject.getJSONObject("group");
                            groupId = groupObject.getString("id");
                            if (fromDetail) {
                                sendMsg(userId, "5");
                            }
                            Log.e("group--->", "connectChat: " + groupObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // total_page is optional; if it is missing, the previous value is
                            // kept.
                            totalPage = jsonObject.getInt("total_page");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // hookMethod is required. getString throws if it is missing, the outer
                        // catch logs it, and the message is dropped.
                        if (jsonObject.getString("hookMethod").equalsIgnoreCase(Const.chatmessagelist)) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            // A page-1 reply replaces the whole list, so reloading the first page
                            // does not duplicate messages.
                            if (pageNum == 1) {
                                arrayChatList.clear();
                            }

                            // Clears the pending-request flag so the next pull-to-refresh can ask
                            // for another page.
                            itemno = 0;

                            // older pages are inserted at the top of the list
                            ArrayList<PersonalChatResponse.Data> dataArrayList = new ArrayList<>();
                            dataArrayList.addAll(JsonUtils.fromJson(jsonArray.toString(), new TypeToken<List<PersonalChatResponse.Data>>() {
                            }));
                            // Inserting each item at index i puts the page ahead of the existing
                            // messages in its own order. For example, existing [c,d] with page
                            // [a,b] gives [a,c,d] and then [a,b,c,d].
                            for (int i = 0; i < dataArrayList.size(); i++)
                                arrayChatList.add(i, dataArrayList.get(i));
                            Log.e("log------->", String.valueOf(arrayChatList.size()));

                            messageListAdapter.notifyDataSetChanged();

                            // Page 1 jumps to the newest message. A later page jumps to the new
                            // item count plus 3: with 20 older messages loaded, position 23 is the
                            // fourth previously shown message, close to where the reader was.
                            if (pageNum == 1) {
                                if (arrayChatList.size() > 0) {
                                    recyclerMessageList.scrollToPosition(arrayChatList.size() - 1);
                                    setScrollBottom();
                                }
                            } else {
                                if (arrayChatList.size() > 0) {
                                    recyclerMessageList.scrollToPosition(dataArrayList.size() + 3);
                                }
                            }

                        } else if (jsonObject.getString("hookMethod").equalsIgnoreCase(Const.message)) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            PersonalChatResponse.Data data = JsonUtils.fromJson(jsonObject1.toString(), PersonalChatResponse.Data.class);
                            // Single messages for another group are ignored. The comparison
                            // ignores case, and a null group id in the message never matches.
                            if (groupId.equalsIgnoreCase(data.getGroupId())) {
                                arrayChatList.add(JsonUtils.fromJson(jsonObject1.toString(), PersonalChatResponse.Data.class));
                                messageListAdapter.addMessage();
                                if (arrayChatList.size() > 0) {
                                    recyclerMessageList.scrollToPosition(arrayChatList.size() - 1);
                                }
                            }
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        // An error raised by the socket stream itself ends this subscription, so
                        // later socket text is no longer received here.
                        throwable.printStackTrace();
                    });
            ChatWebSocket.onFailure();
        } catch (Exception e) {
            Utils.dismissProgress();
            e.printStackTrace();
        }

        // Asked once the socket subscription above is in place, so the reply is not missed.
        connectUserMessageList();

        // Installs the layout watcher and makes this activity the receiver of its shown/hidden
        // changes.
        setKeyboardVisibilityListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera temp-file path across recreation; onCreate reads it back.
        outState.putString("path", path);
    }

    @Override
    protected void onDestroy() {
        // Stops the socket handler so it no longer touches the list and views of a destroyed
        // screen.
        if (socketDisposable != null) {
            socketDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Used after the first page loads. The scroll is posted so it runs after the pending layout,
     * and the message box gets focus.
     */
    public void setScrollBottom() {
        try {
            recyclerMessageList.post(new Runnable() {
                @Override
                public void run() {
                    recyclerMessageList.scrollTo(0, recyclerMessageList.getBottom());
                }
            });
            etMsg.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared with the adapter and ordered oldest first. Older pages go in at the front, and new
     * single messages are appended at the end. Only the socket handler adds to it, so a sent
     * message appears once the server sends it back.
     */
    ArrayList<PersonalChatResponse.Data> arrayChatList = new ArrayList<>();

    /**
     * Binds arrayChatList to a vertical list, sets the refresh colours, and wires pull-to-refresh
     * and the scroll tracker that drive paging.
     */
    private void setAdapter() {
        messageListAdapter = new MessageListAdapter(activity, arrayChatList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(ChattingActivity.this);
        recyclerMessageList.setLayoutManager(layoutManager);
        recyclerMessageList.setNestedScrollingEnabled(false);

        recyclerMessageList.setAdapter(messageListAdapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.primary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        firstVisibleInListview = layoutManager.findFirstVisibleItemPosition();
        // The spinner stops at once. A request is made only when itemno is 0 (top row visible and
        // nothing pending) and the current page is not the last. For example, with totalPage 3 and
        // pageNum 3, nothing is requested.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            if (itemno == 0 && pageNum != totalPage) {
                itemno = 1;
                pageNum++;
                connectUserMessageList();
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        recyclerMessageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Any position other than 0 means the top isn't visible, which blocks paging in
                // the refresh handler.
                itemno = mLayoutManager.findFirstVisibleItemPosition();
            }
        });

    }

    @OnClick({R.id.cardArrowBack, R.id.imgSend, R.id.imgAdd, R.id.emojiIconImage})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.imgAdd:
                selectImage();
                break;
            case R.id.imgSend:

                // Blank or whitespace-only input is ignored. Trimmed text is Java-escaped, which
                // escapes quotes, backslashes and non-ASCII characters such as emoji, and is sent
                // as type "1". The box is cleared only after the socket reports the send
                // succeeded.
                if (!etMsg.getText().toString().trim().equalsIgnoreCase("")) {
                    sendMsg(StringEscapeUtils.escapeJava(etMsg.getText().toString().trim()), "1");
                    // Scrolls to the newest message already in the list.
                    if (arrayChatList.size() > 0) {
                        recyclerMessageList.scrollToPosition(arrayChatList.size() - 1);
                    }
                }
                break;
            case R.id.emojiIconImage:
                // Opening the panel swaps the icon to a keyboard glyph, and closing it swaps it
                // back to the emoji glyph.
                if (!emojiPopup.isShowing()) {
                    emojiPopup.toggle();
                    emojiIconImage.setImageResource(R.drawable.keyboard);
                    isEmojiOpen = true;
                } else {
                    emojiPopup.dismiss();
                    emojiIconImage.setImageResource(R.drawable.emoji);
                    isEmojiOpen = false;
                }
                break;
        }
    }


    /**
     * Watches every global layout of the content root and reports only changes between keyboard
     * shown and hidden to the given listener.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {

        try {
            final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private boolean alreadyOpen;
                private final int defaultKeyboardHeightDP = 100;
                // Threshold in dp: 100, plus 48 on Lollipop and later, giving 148.
                private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
                private final Rect rect = new Rect();

                @Override
                public void onGlobalLayout() {
                    int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                    parentView.getWindowVisibleDisplayFrame(rect);
                    // The keyboard counts as shown when the root height minus the visible frame
                    // height reaches the threshold. For example, a 2000px root with a 1200px frame
                    // at density 2.75 gives 800 ≥ 407, which counts as shown.
                    boolean isShown = (parentView.getRootView().getHeight() - (rect.bottom - rect.top)) >= estimatedKeyboardHeight;

                    // Repeated layouts with the same state are skipped, so the listener sees only
                    // transitions.
                    if (isShown == alreadyOpen) {
                        Log.i("Keyboard state", "Ignoring global layout change...");
                        return;
                    }
                    alreadyOpen = isShown;
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // When the keyboard hides while the emoji panel was opened from the icon, the panel is
        // closed and the emoji icon is restored.
        if (!visible) {
            try {
                if (isEmojiOpen) {
                    emojiPopup.dismiss();
                    emojiIconImage.setImageResource(R.drawable.emoji);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("closed", "onVisibilityChanged: " + visible);
        }
    }

    /**
     * Builds a full-screen, focusable popup from chat_add_popup. Tapping its background or the
     * refer option closes it, and the picture option closes it and opens the photo source chooser.
     */
    private void setPopupAdd(View view) {
        try {
            Context mContext = view.getContext();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                    LAYOUT_INFLATER_SERVICE);
            // Inflate the custom layout/view
            View customView = inflater.inflate(R.layout.chat_add_popup, null);
            popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            RelativeLayout relative = customView.findViewById(R.id.relative);
            LinearLayout linearAddPicture = customView.findViewById(R.id.linearAddPicture);
            LinearLayout linearReferAProvider = customView.findViewById(R.id.linearReferAProvider);

            relative.setOnClickListener(v -> popupWindow.dismiss());

            linearAddPicture.setOnClickListener(v -> {
                popupWindow.dismiss();
                selectImage();
            });

            linearReferAProvider.setOnClickListener(v -> popupWindow.dismiss());

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("dbhaaadd", "filterDialog: " + e);

        }
    }

    /**
     * Sends one chat message over the socket to the current groupId. Callers use type "1" for
     * text, "2" for an uploaded media name and "5" for the user id. On success the input box is
     * cleared whatever the type; on failure the socket is reopened through ChatWebSocket.
     */
    public void sendMsg(String Msg, String Type) {
        JSONObject msgObject = new JSONObject();
        try {
            msgObject.put("hookMethod", Const.message);
            msgObject.put("message", Msg);
            msgObject.put("type", Type);
            msgObject.put("recipient_id", groupId);

        } catch (JSONException e) {
            Log.e("TAG,", "sendMsg: " + e.toString());

            e.printStackTrace();
        }

        try {
            final String msg = JsonUtils.toJson(msgObject);
            Const.rxWebSocket
                    .sendMessage(msg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> etMsg.setText(""), throwable -> ChatWebSocket.OpenWebSocket(ChattingActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for page pageNum of the conversation userId. The hookMethod depends on isUserMessage,
     * and limit is sent empty. The reply comes back through the socket handler in onCreate, not
     * from this call.
     */
    public void connectUserMessageList() {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                if (isUserMessage) {
                    jsonObject.put("hookMethod", Const.usermessagelist);
                } else {
                    jsonObject.put("hookMethod", Const.chatmessagelist);
                }
                jsonObject.put("id", userId);
                jsonObject.put("limit", "");
                jsonObject.put("page", pageNum);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ChatWebSocket.sendMyMsg(jsonObject, ChattingActivity.this);
        } catch (Exception e) {
            Utils.dismissProgress();
            Log.e("chattingActivity--->", "connectChat: " + e.toString());

        }
    }

    /**
     * Reacts only when the snackbar action reads the settings label. It opens system settings with
     * request code 123, which onActivityResult checks on return.
     */
    @Override
    public void onReTryClick(View v, TextView textView) {
        if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            Intent setting = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(setting, 123);
        }
    }

    PermissionUtils permissionUtils;

    /**
     * Options are matched by their label text, so renaming one means changing both the array and
     * the checks. Camera maps to permission code 2 and gallery to 4, and onPermissionGranted
     * receives those codes.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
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
     * Starts the source that matches the code from selectImage: 2 for the camera, 4 for the
     * gallery.
     */
    @Override
    public void onPermissionGranted(int permissionCode) {
        //permission granted now open other activity.
        switch (permissionCode) {
            case 2:
                takePhotoFromCamera();
                break;
            case 4:
                choosePhotoFromGallery();
                break;
        }
    }

    /**
     * A denied permission does nothing, so the chooser simply closes.
     */
    @Override
    public void onPermissionDenied(int permissionCode) {
    }

    /**
     * Any failure while preparing the camera shows a toast instead of crashing.
     */
    private void takePhotoFromCamera() {
        try {
            checkCameraHardware(ChattingActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(ChattingActivity.this, "Unable to open camera");
        }
    }

    private void checkCameraHardware(Context context) throws IOException {
        // Without a camera feature, nothing happens. Below Marshmallow the plain file-Uri path is
        // used; otherwise the provider-aware path is used.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                dispatchTakePictureIntent();
            } else {
                dispatchTakePictureNIntent();
            }
        }
    }

    /**
     * Request codes for startActivityForResult; onActivityResult routes on them. CAMERA is also 2,
     * like the camera permission code, but the two codes are never compared with each other.
     */
    private int GALLERY = 1, CAMERA = 2;

    /**
     * An IOException from createImageFile propagates to takePhotoFromCamera, which shows a toast.
     * The camera app is started even if no output file could be set.
     */
    public void dispatchTakePictureIntent() throws IOException {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            photoFile = createImageFile();
            // Continue only if the File was successfully created
            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
            }
            startActivityForResult(takePictureIntent, CAMERA);
        }

    }

    /**
     * A file error shows a toast and the camera is not started.
     */
    private void dispatchTakePictureNIntent() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Utils.showToast(ChattingActivity.this, "Unable to open camera");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {

                // After Marshmallow the photo location is shared through FileProvider. Its
                // authority is the package name plus ".provider", which must match a provider
                // declared for the app; exactly Marshmallow still uses a file Uri.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    Uri photoUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                } else {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                }
                startActivityForResult(takePictureIntent, CAMERA);
            }
        }
    }

    /**
     * Absolute path of the latest camera temp file; the camera branch of onActivityResult decodes
     * from it.
     */
    String path = "";

    /**
     * Creates an empty uniquely named .jpg with prefix "PhotoEditor_" in the app's external
     * Pictures folder for the camera to write into.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "PhotoEditor_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        String mCurrentPhotoPath = image.getAbsolutePath();

        // This side effect is what lets the camera result find the photo, since the camera intent
        // returns no path of its own.
        path = mCurrentPhotoPath;
        return image;
    }

    /**
     * Lets the user pick an image from the shared media store; the result arrives under GALLERY.
     */
    public void choosePhotoFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is ignored entirely.
        if (requestCode == 0) {
            return;
        }
        // Returning from system settings shows the connected snackbar when the network is back.
        if (requestCode == 123) {
            if (Utils.isNetworkAvailable(ChattingActivity.this)) {
                Utils.showSnackBar(relative, ChattingActivity.this, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
        // The gallery pick is turned into a file path through FileUtils, then the content Uri is
        // sent to the crop screen; fileImage is replaced when the crop succeeds.
        if (requestCode == GALLERY && resultCode == RESULT_OK) {
            if (data != null) {
                Uri contentURI = data.getData();
                fileImage = new File(FileUtils.getPath(ChattingActivity.this, contentURI));

                beginCrop(contentURI);
            }
        } else if (requestCode == CAMERA && resultCode == RESULT_OK) {
            // Decodes the full-size photo from the saved path and inserts it into the media store
            // to get a content Uri, which is then cropped. This means each camera photo is also
            // added to the device gallery.
            File sd = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(sd.getAbsolutePath(), options);
            Uri uri = getImageUri(getApplicationContext(), bitmap);

            fileImage = new File(FileUtils.getPath(ChattingActivity.this, uri));

            beginCrop(uri);
        }

        // A successful crop uploads the cropped file. A crop error shows its message, and a
        // cancelled crop does nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();

                fileImage = new File(resultUri.getPath());

                uploadGalleryMedia();

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Utils.showToast(this, error.getLocalizedMessage());
            }
        }
    }

    private void beginCrop(Uri source) {
        CropImage.activity(source).start(this);
    }

    /**
     * Saves the bitmap to the media store under the title "avtar" and returns the content Uri
     * string it gives back as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "avtar", null);
        return Uri.parse(path);
    }

    /**
     * Uploads fileImage as multipart part "files" with a user_id part fixed to "1". On a reported
     * success, it sends the returned media name into the chat as a type "2" message. A null
     * fileImage skips the upload.
     */
    private void uploadGalleryMedia() {

        if (fileImage != null) {

            RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), fileImage);
            Log.e("file name", "uploadMedia: " + fileImage);
            MultipartBody.Part registrationImage = MultipartBody.Part.createFormData("files", fileImage.getName(), requestFile);
            RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), "1");
            try {
                Utils.showProgress(activity);
                RetrofitClient.getInstance().getApi().mediaUpload(user_id, registrationImage).enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {

                        Utils.dismissProgress();
                        try {

                            // A 200 reply is handled by body status. A 500 or 404 reply shows a
                            // server-error snackbar. Any other code only hides the progress
                            // dialog.
                            int mStatusCode = response.code();
                            switch (mStatusCode) {
                                case 200:
                                    //success code here
                                    String body = new Gson().toJson(response.body());
                                    // The parsed body is turned back into JSON text with Gson so
                                    // org.json can read it. A status of "1" means success, "0"
                                    // shows the server's message, and any other value does
                                    // nothing.
                                    JSONObject object = new JSONObject(body);
                                    String statusCode = object.getString("status");
                                    if (statusCode.equalsIgnoreCase("1")) {
                                        Utils.dismissProgress();

                                        // The first data entry supplies mediaName. Missing keys,
                                        // including mediaBaseUrl and base_url, throw and fall into
                                        // the catch, which shows the exception text.
                                        JSONArray jsonArray = object.getJSONArray("data");
                                        JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());

                                        mediaName = jsonObject.getString("mediaName");

                                        String name = jsonObject.getString("mediaName");
                                        String baseUrl = jsonObject.getString("mediaBaseUrl");
                                        String url = object.getString("base_url");

                                        mediaName = jsonObject.getString("mediaName");
                                        Log.e("imageName:", "" + mediaName);

                                        sendMsg(mediaName, "2");
                                    } else if (statusCode.equalsIgnoreCase("0")) {
                                        Utils.dismissProgress();
                                        Utils.showToast(activity, object.getString("message"));
                                    }
                                    break;
                                case 500:
                                    //Server Side error here
                                    Utils.dismissProgress();
                                    Utils.showSnackBar(relative, activity, getString(R.string.server_error), Const.error, Snackbar.LENGTH_SHORT);
                                    break;
                                case 404:
                                    //server not found error here
                                    Utils.dismissProgress();
                                    Utils.showSnackBar(relative, activity, getString(R.string.server_error), Const.error, Snackbar.LENGTH_SHORT);
                                    break;
                            }
                        } catch (Exception e) {
                            Utils.dismissProgress();
                            Utils.showSnackBar(relative, activity, e.getMessage(), Const.error, Snackbar.LENGTH_SHORT);
                            e.printStackTrace();
                        }

                    }

                    // A network-level failure hides the progress dialog and shows an error
                    // snackbar with empty text.
                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showSnackBar(relative, activity, "", Const.error, Snackbar.LENGTH_SHORT);
                    }
                });
            } catch (Exception e) {
                // An exception while building or queueing the call is reported as no internet.
                Utils.dismissProgress();
                Utils.showSnackBar(relative, ChattingActivity.this, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
                e.printStackTrace();
            }
        }
    }
}
