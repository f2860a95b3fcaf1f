package com.app.chiry.apiCalling;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope: status "0".."6" as a string, a message to show, and the data of type T.
 */
public class Response<T> {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
