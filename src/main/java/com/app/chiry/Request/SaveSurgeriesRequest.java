/*
 * Sends surgeries as a list of Strings with the language type and token in a Data payload; the
 * list reference given is stored without copying.
 */
package com.app.chiry.Request;

import java.util.List;

public class SaveSurgeriesRequest {

    public SaveSurgeriesRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        List<String> surgeries;

        public Data(String langType, String token, List<String> surgeries) {
            this.langType = langType;
            this.token = token;
            this.surgeries = surgeries;
        }
    }
}
