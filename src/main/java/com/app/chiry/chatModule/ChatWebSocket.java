package com.app.chiry.chatModule;

import android.content.Context;
import android.util.Log;

import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.JsonUtils;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatWebSocket {

    // the socket whose failures already reconnect it
    private static RxWebSocket watched;

    /**
     * Each call reconnects the shared Const.rxWebSocket, so screens already subscribed to it keep
     * receiving. It is made and wired on the first call: each time the socket opens, a
     * registration message carrying the stored token is sent.
     */
    public static void OpenWebSocket(Context context) {
        if (Const.rxWebSocket == null) {
            Const.rxWebSocket = new RxWebSocket(RetrofitClient.webSocketUrl);
            register(context.getApplicationContext());
        }
        Const.rxWebSocket.connect();
    }

    private static void register(Context context) {
        //onConnect
        Const.rxWebSocket.onOpen().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(rxWebSocketEvent -> {
            JSONObject jsonObject = new JSONObject();
            try {
                // A missing token is sent as an empty string, not left out.
                String token = Pref.getStringValue(context, Const.token, "");
                jsonObject.put("token", token);
                jsonObject.put("hookMethod", Const.registration);
                Log.e("jsonObject", "OpenWebSocket: ");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // If a put failed, the object is still serialized and may lack the token or
            // hookMethod.
            String sendStr = JsonUtils.toJson(jsonObject);
            Const.rxWebSocket.sendMessage(sendStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                Log.e("OnOpen", "connect: ");
            }, throwable -> {
            });

        }, Throwable::printStackTrace);

    }

    /**
     * On a send error the progress indicator is dismissed and the socket is reopened, which
     * registers again. The failed message is not resent.
     */
    public static void sendMyMsg(JSONObject jsonObject, Context context) {
        try {
            String sendStr = JsonUtils.toJson(jsonObject);
            Const.rxWebSocket.sendMessage(sendStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                Log.e("dataCall", "sendMyMsg: " + sendStr);
            }, throwable -> {
                Utils.dismissProgress();
                OpenWebSocket(context);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads Const.rxWebSocket, so call it only after OpenWebSocket. Each failure event reconnects
     * that same instance; later calls for the same instance add nothing.
     */
    public static void onFailure() {
        if (watched == Const.rxWebSocket) {
            return;
        }
        watched = Const.rxWebSocket;
        Const.rxWebSocket.onFailure()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxWebSocketException -> {
                    Const.rxWebSocket.connect();
                    Log.e("onFailure", "onFailure: " + rxWebSocketException.getException().getMessage());
                }, Throwable::printStackTrace);
    }


}
