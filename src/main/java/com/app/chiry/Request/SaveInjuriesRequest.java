/*
 * Sends injuries as a list of Strings with the language type and token inside a Data payload; the
 * list reference passed in is kept as is.
 */
package com.app.chiry.Request;

import java.util.List;

public class SaveInjuriesRequest {

    public SaveInjuriesRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        List<String> injuries;

        public Data(String langType, String token, List<String> injuries) {
            this.langType = langType;
            this.token = token;
            this.injuries = injuries;
        }
    }
}
