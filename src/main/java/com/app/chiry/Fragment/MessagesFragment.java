/*
 * Shows the user's chat inbox in a list, filtered by a search term, and keeps it in sync through a
 * shared web socket. Every request is a JSON object with a hookMethod, sent through
 * ChatWebSocket.sendMyMsg. Replies arrive later on Const.rxWebSocket, which onCreateView
 * subscribes to. A chatinbox reply replaces the list contents, and a removechatmessagelist reply
 * triggers a new inbox request. searchText holds the current filter and is reused on every reload,
 * including onResume and after deletions. The subscription lasts from onCreateView to
 * onDestroyView.
 */
package com.app.chiry.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.ChatListAdapter;
import com.app.chiry.Interface.DeleteChatClick;
import com.app.chiry.R;
import com.app.chiry.Response.ChatInboxResponse;
import com.app.chiry.Ui.FindHealthProfessionActivity;
import com.app.chiry.chatModule.ChatWebSocket;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.JsonUtils;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;

import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessagesFragment extends Fragment implements DeleteChatClick {

    Activity activity;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.recyclerChatList)
    RecyclerView recyclerChatList;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    ChatListAdapter chatListAdapter;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;
    /**
     * Stays null until the user searches or clears the field, so the first onResume request is
     * sent with a null search.
     */
    String searchText;
    /**
     * Holds the current inbox rows. The same list instance is cleared, refilled and handed to the
     * adapter on every chatinbox reply.
     */
    List<ChatInboxResponse> privateChat = new ArrayList<>();
    /**
     * Kept so onDestroyView can stop socket callbacks from updating views that no longer exist.
     */
    private Disposable socketDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();

        // The adapter must exist before the socket subscription below, because its chatinbox
        // branch calls chatListAdapter.
        setAdapter();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int i, int i1) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int i, int i1) {

            }

            // Only a field that is empty after trimming sends a request, which restores the
            // unfiltered inbox. Typed text sends nothing until the keyboard search action or the
            // search icon is used.
            @Override
            public void afterTextChanged(Editable p) {
                String text = p.toString().trim();
                if (TextUtils.isEmpty(text)){
                    privateChat.clear();
                    searchText = "";
                    getMyChatInBox(searchText);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key so the editor skips its default handling;
                // any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    privateChat.clear();
                    searchText = etSearch.getText().toString().trim();
                    getMyChatInBox(searchText);
                    Utils.hideKeyBoardFromView(getActivity());

                    return true;
                }
                return false;
            }
        });
        try{
            // Messages are received on an IO thread but observed on the main thread, because the
            // handler changes view visibility and notifies the adapter.
            socketDisposable = Const.rxWebSocket.onTextMessage().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(socketMessageEvent -> {
                        Log.e(" socketMessageEvent", "onCreate: " + socketMessageEvent.getText());

                        // Invalid JSON or a missing hookMethod throws here. It is caught and logged,
                        // so later socket messages are still handled.
                        try {
                        JSONObject obj = new JSONObject(socketMessageEvent.getText());

                        if (((obj.getString("hookMethod")).equalsIgnoreCase(Const.chatinbox))) {

                            JSONArray jsonArray = obj.getJSONArray("data");
                            // An empty array shows the no-data panel. In both branches the list
                            // itself ends up visible and the progress dialog is dismissed.
                            if (jsonArray.length() == 0){
                                linearNoData.setVisibility(View.VISIBLE);
                                Utils.dismissProgress();
                            }
                            else{
                                linearNoData.setVisibility(View.GONE);
                                Utils.dismissProgress();
                                recyclerChatList.setVisibility(View.VISIBLE);
                            }

                            recyclerChatList.setVisibility(View.VISIBLE);

                            // Clearing and then calling addAll replaces the rows instead of
                            // appending to them, so repeated replies never duplicate rows. For
                            // example, a reply with 3 rows that follows one with 5 leaves exactly
                            // 3.
                            privateChat.clear();
                            privateChat.addAll(JsonUtils.fromJson(jsonArray.toString(), new TypeToken<List<ChatInboxResponse>>() {
                            }));
                            chatListAdapter.setAdapterChat(privateChat);
                            chatListAdapter.notifyDataSetChanged();

                            Utils.dismissProgress();

                        }
                        else if ((obj.getString("hookMethod")).equalsIgnoreCase(Const.message)) {

                        }else if ((obj.getString("hookMethod")).equalsIgnoreCase(Const.removechatmessagelist)) {
                            // A removal reply reloads the inbox with the last search term, so the
                            // deleted chat disappears while the same filter stays in place.
                            getMyChatInBox(searchText);
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }, Throwable::printStackTrace);

            ChatWebSocket.onFailure();
        }catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on each resume refreshes the inbox after the user returns from other screens,
        // using the last filter applied.
        getMyChatInBox(searchText);
    }

    @Override
    public void onDestroyView() {
        // onCreateView subscribes again each time the view is recreated. Without disposing here,
        // messages would be handled by several subscriptions, and some could reach views of a
        // destroyed layout.
        if (socketDisposable != null) {
            socketDisposable.dispose();
            socketDisposable = null;
        }
        super.onDestroyView();
    }

    private void setAdapter() {
        chatListAdapter = new ChatListAdapter(activity,this);
        recyclerChatList.setLayoutManager(new LinearLayoutManager(activity));
        recyclerChatList.setNestedScrollingEnabled(false);
        recyclerChatList.setAdapter(chatListAdapter);
    }

    @OnClick({R.id.imgSearch, R.id.cardFreeConsultation})
    protected void OnClick(View view) {
        // Both ids come from the @OnClick annotation. The search icon does the same as the
        // keyboard search action.
        switch (view.getId()) {
            case R.id.cardFreeConsultation:
                startActivity(new Intent(getActivity(), FindHealthProfessionActivity.class));
                break;
            case R.id.imgSearch:
                privateChat.clear();

                searchText = etSearch.getText().toString().trim();
                getMyChatInBox(searchText);

                Utils.hideKeyBoardFromView(getActivity());

                break;
        }
    }

    public void connect() {
        try {
            // The progress dialog shown here is dismissed by the chatinbox branch of the socket
            // handler. The token falls back to an empty value when none is stored.
            Utils.showProgress(getActivity());
            JSONObject object = new JSONObject();

            try {
                object.put("token", Pref.getStringValue(getActivity(), Const.token, ""));

                ChatWebSocket.sendMyMsg(object,getActivity());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only sends the request; the rows arrive later through the socket subscription. When
     * searchText is null, Android's JSONObject.put removes the search key instead of storing null.
     * type is always sent as 1.
     */
    private void getMyChatInBox(String searchText){
        try{
            JSONObject object = new JSONObject();

            try {
                object.put("hookMethod", Const.chatinbox);

                object.put("search", searchText);

                object.put("type", 1);

                ChatWebSocket.sendMyMsg(object,getActivity());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletion is confirmed later: when the socket replies with removechatmessagelist, the handler
     * in onCreateView reloads the inbox.
     */
    private void removeChat(String id){
        try{
            JSONObject object = new JSONObject();

            try {
                object.put("hookMethod", Const.removechatmessagelist);

                object.put("id", id);

                ChatWebSocket.sendMyMsg(object,getActivity());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Receives delete requests through DeleteChatClick; setAdapter passes this fragment to
     * ChatListAdapter as that callback.
     */
    @Override
    public void onDeleteClick(String id) {
        removeChat(id);
    }
}
