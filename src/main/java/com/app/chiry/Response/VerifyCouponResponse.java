package com.app.chiry.Response;

/**
 * Coupon check reply. value is a whole number as text; type "1" means a flat amount, anything
 * else a percentage.
 */
public class VerifyCouponResponse {

    String status;
    String message;
    Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        String value;
        String type;

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }
    }
}
