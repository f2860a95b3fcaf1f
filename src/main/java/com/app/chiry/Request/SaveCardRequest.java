/*
 * Collects the card holder name, number, expiry month and year, cvv and an isDefault flag with the
 * language type and token into a Data payload held by the outer object.
 */
package com.app.chiry.Request;

public class SaveCardRequest {

    public SaveCardRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String holderName;
        String number;
        String expMonth;
        String expYear;
        String cvv;
        /**
         * Every card value, including the isDefault flag and the expiry parts, is a String kept
         * exactly as given.
         */
        String isDefault;

        public Data(String langType, String token, String holderName, String number, String expMonth, String expYear, String cvv, String isDefault) {
            this.langType = langType;
            this.token = token;
            this.holderName = holderName;
            this.number = number;
            this.expMonth = expMonth;
            this.expYear = expYear;
            this.cvv = cvv;
            this.isDefault = isDefault;
        }
    }
}
