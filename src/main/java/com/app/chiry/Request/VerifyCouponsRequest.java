/*
 * Sends one coupon code with the language type and token in a Data payload, which the outer
 * constructor stores as passed.
 */
package com.app.chiry.Request;

public class VerifyCouponsRequest {

    public VerifyCouponsRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String couponCode;

        public Data(String langType, String token, String couponCode) {
            this.langType = langType;
            this.token = token;
            this.couponCode = couponCode;
        }
    }
}
