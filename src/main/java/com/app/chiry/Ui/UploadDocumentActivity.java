/*
 * Shows the documents attached to a booked appointment and lets the user add more from a file
 * picker, the camera or the gallery. Picked images go through a crop screen first. Each chosen
 * file is uploaded as multipart, and the media name the server returns is then registered against
 * the appointment with a user-typed document type. After that the list is reloaded. The steps run
 * asynchronously in a fixed order (pick, uploadMedia, addTypePopup, uploadAppointmentDocumentApi,
 * getDocumentListApi), and they hand data to each other only through the fields fileName,
 * originalName, strUploadName, fileType and the static mCurrentResumePath. Removing a document
 * goes through the adapter's callback to the remove API, which also reloads the list on success.
 */
package com.app.chiry.Ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.UploadDocAdapter;
import com.app.chiry.Interface.RemoveDocumentClick;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.GetDocumentListRequest;
import com.app.chiry.Request.RemoveDocRequest;
import com.app.chiry.Request.UploadDocumentRequest;
import com.app.chiry.Response.GetDocumentListResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.FileUtils;
import com.app.chiry.Utils.PermissionUtils;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadDocumentActivity extends AppCompatActivity implements SnackRetryInterface, PermissionUtils.PermissionSettingsListener, RemoveDocumentClick {
    /**
     * The activity itself, used as the Context for dialogs, toasts, preferences and the API
     * helpers.
     */
    Activity activity=this;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.txtFinish)
    TextView txtFinish;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.relativeAddDocument)
    RelativeLayout relativeAddDocument;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    @BindView(R.id.recyclerDocument)
    RecyclerView recyclerDocument;
    /**
     * The document type typed in addTypePopup, sent by uploadAppointmentDocumentApi.
     */
    String fileType;
    /**
     * The file handed to uploadMedia. It is overwritten by the gallery, crop and document branches
     * of onActivityResult, so it always holds the most recent pick.
     */
    File fileName;
    /**
     * The name recorded for the document. For images it is taken before cropping, so it keeps the
     * source file's name rather than the cropped file's name.
     */
    String originalName;
    private Uri mDocUri;
    /**
     * checkPermission skips CAMERA in all cases, and it skips WRITE_EXTERNAL_STORAGE on Android Q
     * and later, so on those versions it requests nothing.
     */
    public static String[] permissionList = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
    public static String BOOKAPOINTMENTID ="bookAppointmentId";
    public static String DOCTORID ="doctorId";
    public static String FROM ="from";
    /**
     * Static, so its value outlives this activity instance. createImageFile sets it for camera
     * shots and the document branch sets it for picked files. The CAMERA result and setFile read
     * it back.
     */
    public static String mCurrentResumePath = "";
    String strUploadName;
    /**
     * Rebuilt on every checkPermission call to collect the permissions still missing.
     */
    ArrayList<String> stringArrayList = new ArrayList<>();
    PermissionUtils permissionUtils;
    /**
     * Request code for the runtime permission request in checkPermission. It travels through the
     * permission-result channel, not onActivityResult, so it does not clash with GALLERY's equal
     * value.
     */
    final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * Must differ from GALLERY, CAMERA, the crop request code and 123, because onActivityResult
     * tells results apart by this code alone.
     */
    public int PDF_REQ_CODE = 1234;
    UploadDocAdapter uploadDocAdapter;
    /**
     * Holds at most one file, since setFile clears it before adding.
     */
    private ArrayList<File> mFile = new ArrayList<>();
    /**
     * Request codes for the gallery pick and the camera capture, matched again in
     * onActivityResult.
     */
    private int GALLERY = 1, CAMERA = 2;
    String strUploadThumbName;
    /**
     * Overwritten from the launching Intent in onCreate. That makes it null if the extra was not
     * supplied.
     */
    String bookAppointmentId="";
    String from="from";
    /**
     * Filled from Const.doctorId only when not in "userDocument" mode, and left as "" otherwise.
     */
    String doctorId="";
    /**
     * The same list instance is handed to the adapter, so it must be changed in place
     * (clear/addAll) rather than reassigned, or the adapter would keep showing the old list.
     */
    List<GetDocumentListResponse.Data> documentList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_document);
        // Binding must happen before any @BindView field below is used.
        ButterKnife.bind(activity);
        permissionUtils = new PermissionUtils(this);
        permissionUtils.setListener(this);
        bookAppointmentId = getIntent().getStringExtra(BOOKAPOINTMENTID);
        from = getIntent().getStringExtra(FROM);
        txtTitle.setText(getResources().getString(R.string.uploadDocument));
        // "userDocument" mode is view-only: the Finish button and the add-document row are hidden.
        if (from.equalsIgnoreCase("userDocument")){
            txtFinish.setVisibility(View.GONE);
            relativeAddDocument.setVisibility(View.GONE);
        }else{
            txtFinish.setVisibility(View.VISIBLE);
            relativeAddDocument.setVisibility(View.VISIBLE);
        }
        // The adapter must exist before the list request is sent, because that request's callback
        // calls notifyDataSetChanged on it.
        setAdapter();
        getDocumentListApi();
    }

    private void setAdapter() {
        // Passing this as the RemoveDocumentClick routes delete taps in a row to OnRemoveClick.
        uploadDocAdapter=new UploadDocAdapter(activity, documentList, this);
        recyclerDocument.setLayoutManager(new LinearLayoutManager(activity));
        recyclerDocument.setAdapter(uploadDocAdapter);
    }
    @OnClick({R.id.cardArrowBack, R.id.txtFinish,R.id.relativeAddDocument})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.relativeAddDocument:
                showDialog();
                break;
            case R.id.txtFinish:
                // Each send sits in its own try, so an exception from one screen's handler does
                // not skip the others or the navigation below.
                try {
                    SubjectiveActivity.finishActivity.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    DoctorProfileActivity.finishActivity.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    MedicalHistoryActivity.finishActivity.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After the other screens are told to close, the success screen opens and this one
                // finishes.
                startActivity(new Intent(activity,SubjectiveSuccessActivity.class));
                finish();
                break;
        }
    }

    private void showDialog() {

        View view = getLayoutInflater().inflate(R.layout.add_doc_bottomsheet, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(activity,R.style.MyDialog);
        dialog.setCancelable(true);
        // The sheet can be dismissed with Back but not by tapping outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        ImageView close=view.findViewById(R.id.close);
        RelativeLayout txtFile=view.findViewById(R.id.txtFile);
        RelativeLayout relativeTakePhoto=view.findViewById(R.id.relativeTakePhoto);
        RelativeLayout relativeGallery=view.findViewById(R.id.relativeGallery);

        close.setOnClickListener(v -> dialog.dismiss());
        // The file option goes straight to selectDocument. The two photo options go through
        // PermissionUtils with codes 2 and 4, which come back in onPermissionGranted.
        txtFile.setOnClickListener(v -> {
            selectDocument();
            dialog.dismiss();
        });
        relativeTakePhoto.setOnClickListener(v -> {
            permissionUtils.requestPermission(2);
            dialog.dismiss();
        });
        relativeGallery.setOnClickListener(v -> {
           permissionUtils.requestPermission(4);
            dialog.dismiss();
        });
        dialog.show();
    }
    private void selectDocument() {
        // The picker opens only when no permission is missing. Otherwise a permission request is
        // fired and the user must tap the option again.
        if (checkPermission()) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            String[] mimeTypes = {"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"}; // .pdf, .doc & .docx
            // ACTION_GET_CONTENT takes a single type, so the wildcard is set here and the real
            // restriction to PDF, DOC and DOCX comes from EXTRA_MIME_TYPES.
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            startActivityForResult(Intent.createChooser(intent, "Select File"), PDF_REQ_CODE);
        }
    }
    /**
     * Returns true only when nothing needs requesting. For example, on API 30 CAMERA and
     * WRITE_EXTERNAL_STORAGE are both skipped, the list stays empty and the result is true. On API
     * 26 without storage granted, the list holds WRITE_EXTERNAL_STORAGE, a request is made and the
     * result is false. Below M the result is always true, and an exception gives false.
     */
    boolean checkPermission() {
        boolean value = false;
        stringArrayList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                for (String s : permissionList) {
                    if (s.equals(android.Manifest.permission.CAMERA) || (s.equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                        continue;
                    }
                    int result = activity.checkSelfPermission(s);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        stringArrayList.add(s);
                    }
                }
                if (stringArrayList.size() > 0) {
                    requestPermissions(stringArrayList.toArray(new String[stringArrayList.size()]), REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
                } else {
                    value = true;
                }
            } catch (Exception e) {
                Log.e("error-->>", e.toString());
            }
        } else {
            value = true;
        }
        return value;
    }
    /**
     * API calling
     */
    private void getDocumentListApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                GetDocumentListRequest.Data data;
                // Outside "userDocument" mode the doctor id comes from Const.doctorId. Because the
                // field keeps that value, later reloads send the same id.
                if (!from.equalsIgnoreCase("userDocument")){
                    doctorId=Const.doctorId;
                }
                data = new GetDocumentListRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""),"",bookAppointmentId,doctorId,"","","25");
                GetDocumentListRequest request = new GetDocumentListRequest(data);
                RetrofitClient.getInstance().getApi().getDocumentList(request).enqueue(new Callback<GetDocumentListResponse>() {
                    @Override
                    public void onResponse(Call<GetDocumentListResponse> call, Response<GetDocumentListResponse> response) {
                        Utils.dismissProgress();
                        // A null response is treated as a failed fetch and only a toast is shown.
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            GetDocumentListResponse response1 = response.body();
                            // Status "0" shows the server message and keeps the current list, "1"
                            // replaces the list, "2" or "5" logs the user out, and "6" shows an
                            // empty state. Any other status changes nothing.
                            if (response1.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative,activity,response1.getMessage(), Const.alert, Const.successDuration);
                            } else if (response1.getStatus().equalsIgnoreCase("1")) {
                                txtDataNotFound.setVisibility(View.GONE);
                                recyclerDocument.setVisibility(View.VISIBLE);
                                // The list is cleared and refilled in place, so the adapter sees
                                // the new rows after notifyDataSetChanged.
                                documentList.clear();
                                documentList.addAll(response1.getData());
                                uploadDocAdapter.notifyDataSetChanged();
                            } else if (response1.getStatus().equalsIgnoreCase("2")||response1.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity,response.body().getMessage());
                            } else if (response1.getStatus().equalsIgnoreCase("6")) {
                                Utils.dismissProgress();
                                // The list is emptied while the recycler is hidden, and the
                                // server's message is shown in place of the rows.
                                documentList.clear();
                                txtDataNotFound.setVisibility(View.VISIBLE);
                                recyclerDocument.setVisibility(View.GONE);
                                txtDataNotFound.setText(response1.getMessage());
                            }
                        } else{
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetDocumentListResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // Offline, no request is sent and a snackbar reports the lack of connection.
                Utils.showSnackBar(relative,activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads mCurrentResumePath, so that path must already be set. mFile ends up with exactly one
     * entry.
     */
    void setFile() {
        mFile.clear();
        mFile.add(new File(mCurrentResumePath));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is returned early, before any branch below runs.
        if (requestCode == 0) {
            return;
        }
        // The gallery result is a content Uri. FileUtils resolves it to a path only to record the
        // original name, while the crop screen is started on the Uri itself.
        if (requestCode == GALLERY) {
            if (resultCode==RESULT_OK){
                if (data != null) {
                    Uri uri = data.getData();
                    fileName=new File(FileUtils.getPath(this,uri));
                    originalName=fileName.getName();
                    beginCrop(uri);
                }
            }
        }else if (requestCode == CAMERA) {
            if (resultCode==RESULT_OK) {
                File f = new File(mCurrentResumePath);
                originalName=f.getName();
                beginCrop(Uri.fromFile(f));
            }
        }
        // On a successful crop, fileName is replaced by the cropped output while originalName
        // keeps the pre-crop name, and the cropped file is then uploaded.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                fileName= new File(resultUri.getPath());
                uploadMedia();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Utils.showToast(this, result.getError().getLocalizedMessage());
            }
        }
        // Cancelling the picker gives null data, which skips this branch. Any exception while
        // resolving the path is logged and nothing is uploaded.
        if (requestCode == PDF_REQ_CODE && data != null) {
            Uri fileUri = data.getData();
            try {
                mDocUri = data.getData();
                mCurrentResumePath = FileUtils.getPath(activity, fileUri);
                Log.d("", "Chosen path = " + mCurrentResumePath);
                mFile.clear();
                File file = new File(mCurrentResumePath);
                fileName =file;
                originalName=file.getName();
                // endsWith checks only the extension, so ".docx" needs its own test.
                if (file.getName().endsWith(".pdf")||file.getName().endsWith(".doc")||file.getName().endsWith(".docx")) {
                    // For an accepted extension, mFile and fileName both point at the chosen file
                    // before the upload starts. Any other file only shows a validation alert.
                    setFile();
                    uploadMedia();
                } else {
                    Utils.showAlert(activity,getResources().getString(R.string.file_Validation));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("catch", "catch  " + e);
            }
        }
        // 123 is the return from the system Settings screen opened by onReTryClick.
        if (requestCode == 123) {
            Utils.showSnackBar(relative,activity, getString(R.string.connected), Const.success, Const.successDuration);
        }
    }

    /**
     * Does nothing while fileName is null. The file is sent as a form part named "files", using
     * the file's own name, alongside a plain-text "type" part. Only HTTP 200, 404 and 500 are
     * acted on.
     */
    public void uploadMedia() {
        if (fileName!=null) {
            RequestBody requestFile =RequestBody.create(MediaType.parse("*/*"), fileName);
            Log.e("file thumbImage", "uploadMedia: " + fileName);
            MultipartBody.Part body = MultipartBody.Part.createFormData("files", fileName.getName(), requestFile);
            RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "1");
            try {
                Utils.showProgress(this);
                RetrofitClient.getInstance().getApi().mediaUpload(type, body).enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Utils.dismissProgress();
                        try {
                            switch (response.code()) {
                                case 200:
                                    // The body is typed as Object, so Gson turns it back into JSON
                                    // text before org.json reads fields by name.
                                    String dataResponse = new Gson().toJson(response.body());
                                    JSONObject obj = new JSONObject(dataResponse);
                                    String status = obj.getString("status");
                                    if (status.equalsIgnoreCase("1")) {
                                        Utils.dismissProgress();
                                        JSONArray mJsonArray = obj.getJSONArray("data");
                                        // Only the first element of "data" is read. An empty array
                                        // throws JSONException, which the catch below turns into a
                                        // toast.
                                        JSONObject jsonObject1 = new JSONObject(mJsonArray.get(0).toString());
                                        // strUploadName is the server-side media name that
                                        // uploadAppointmentDocumentApi later sends with the
                                        // document record.
                                        strUploadName = jsonObject1.getString("mediaName");
                                        String mediaName = jsonObject1.getString("mediaName");
                                        String mediaUrl=jsonObject1.getString("mediaBaseUrl");
                                        strUploadThumbName = jsonObject1.getString("medialThumUrl");
                                        String mediaBaseUrl = obj.getString("base_url");
                                        strUploadName = jsonObject1.getString("mediaName");
                                        Log.e("imageName:", ""+strUploadName);
                                        // A successful upload moves on to asking for the document
                                        // type, and the document is registered only after that.
                                        addTypePopup();
                                    } else if (status.equalsIgnoreCase("0")) {
                                        Utils.dismissProgress();
                                        Utils.showToast(activity, obj.getString("message"));
                                    }
                                    break;
                                case 404:
                                // 404 and 500 both show the server-not-responding toast.
                                case 500:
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
                Utils.showSnackBar(relative,this, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is a non-blank type. Tapping OK with
     * blank input does nothing.
     */
    private void addTypePopup() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.add_file_type);
        EditText etDocumentType=dialog.findViewById(R.id.etDocumentType);
        TextView txtOK=dialog.findViewById(R.id.txtOk);

        txtOK.setOnClickListener(view -> {
            if (!etDocumentType.getText().toString().trim().equalsIgnoreCase("")){
                // The trimmed type is stored before the request reads it, so it must be assigned
                // ahead of the call.
                fileType=etDocumentType.getText().toString().trim();
                uploadAppointmentDocumentApi();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Registers the uploaded media against the appointment using the type, originalName and
     * strUploadName collected by the earlier steps.
     */
    private void uploadAppointmentDocumentApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                UploadDocumentRequest.Data data = new UploadDocumentRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), bookAppointmentId, fileType,originalName,  strUploadName);
                UploadDocumentRequest request = new UploadDocumentRequest(data);
                RetrofitClient.getInstance().getApi().uploadAppointmentDocument(request).enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // Status "1" reloads the list, so the new document appears. "2" or "5"
                            // logs out, and every other status just shows the server message.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showToast(activity, response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                getDocumentListApi();
                            } else if (response.body().getStatus().equalsIgnoreCase("2")||response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity,response.body().getMessage());
                            }else{
                                Utils.showToast(activity, response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(relative,activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the document with the given id, then reloads the list on status "1". All other
     * statuses are handled the same way as in uploadAppointmentDocumentApi.
     */
    private void removeDocApiTask(String docId) {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                RemoveDocRequest.Data data = new RemoveDocRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), docId);
                RemoveDocRequest request = new RemoveDocRequest(data);
                RetrofitClient.getInstance().getApi().removeDocument(request).enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {

                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showToast(activity, response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                getDocumentListApi();
                            } else if (response.body().getStatus().equalsIgnoreCase("2")||response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity,response.body().getMessage());
                            }else{
                                Utils.showToast(activity, response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(relative,activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts the crop screen with default options. Its result returns to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void beginCrop(Uri source) {
        CropImage.activity(source).start(this);
    }
    /**
     * Any IOException from creating the photo file is turned into a toast instead of a crash.
     */
    private void takePhotoFromCamera() {
        try {
            checkCameraHardware(this);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(this, "Unable to open camera");
        }
    }
    /**
     * On a device with no camera feature nothing happens at all. Below M a plain file Uri is used,
     * and from M on the method below is used.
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
    /**
     * An IOException from createImageFile propagates to takePhotoFromCamera, which shows the
     * toast.
     */
    public void dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File file = createImageFile();
            if (file != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            startActivityForResult(takePictureIntent, CAMERA);
        }
    }

    /**
     * The capture starts only when a temp file could be created. At SDK above M the output Uri
     * comes from FileProvider under the package name plus ".provider", which must match a provider
     * declared in the manifest or getUriForFile throws. At exactly M a file Uri is used.
     */
    private void dispatchTakePictureNIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ignored) {
                Utils.showToast(this, "Unable to open camera");
            }
            if (photoFile != null) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    Uri photoURI = FileProvider.getUriForFile(this.getApplicationContext(), getApplicationContext().getPackageName() + ".provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                } else {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                }
                startActivityForResult(takePictureIntent, CAMERA);
            }
        }
    }
    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "CameraImg_";
        // The photo goes into the app's own external Pictures folder. createTempFile inserts a
        // generated part between the prefix and the suffix, giving names like
        // CameraImg_<generated>.jpg.
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // The path is saved so the CAMERA branch of onActivityResult can find the photo after the
        // camera returns.
        mCurrentResumePath = image.getAbsolutePath();
        return image;
    }
    public void choosePhotoFromGallery() {
        // Lets the user pick from the shared image store. The result comes back under GALLERY.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }
    @Override
    public void onReTryClick(View view, TextView txtRetry) {
        if (txtRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intent, 123);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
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

    @Override
    public void OnRemoveClick(String docId) {
        removeDocApiTask(docId);
    }
}
