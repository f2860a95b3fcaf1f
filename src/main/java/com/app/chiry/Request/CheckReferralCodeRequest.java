/*
 * Request body whose data field carries only a language type and a referral code, with no token.
 */
package com.app.chiry.Request;

public class CheckReferralCodeRequest {
    Data data;

    public CheckReferralCodeRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String referralCode;

        public Data(String langType, String referralCode) {
            this.langType = langType;
            this.referralCode = referralCode;
        }
    }
}
