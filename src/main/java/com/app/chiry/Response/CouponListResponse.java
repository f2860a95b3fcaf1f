/*
 * Carries a page of discount coupons plus one referral coupon. The list holds typed Data items,
 * while referralCoupon stays a raw JsonElement whose expected fields are listed in ReferralCoupon.
 */
package com.app.chiry.Response;

import com.google.gson.JsonElement;

import java.util.List;

public class CouponListResponse {
    String status,message, totalPages;
    List<Data> data;
    /**
     * Public as well as exposed by a getter. Typed as JsonElement so Gson accepts any JSON value
     * here, including an empty object, an array or null, without failing the whole parse.
     */
    public JsonElement referralCoupon;

    public JsonElement getReferralCoupon() {
        return referralCoupon;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Shape of the referral coupon: like Data, but with no id and no start or end date.
     */
    public static class ReferralCoupon{
        String name,promocode,value,type,desc;

        public String getName() {
            return name;
        }

        public String getPromocode() {
            return promocode;
        }

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * One coupon with an id, code, value, type, description and a validity window. The dates and
     * the value are strings, so comparing or computing with them needs parsing first.
     */
    public static class Data{


        String discountCouponId, name, promocode, startDate, endDate, value, type, desc;

        public String getEndDate() {
            return endDate;
        }

        public String getDesc() {
            return desc;
        }

        public String getDiscountCouponId() {
            return discountCouponId;
        }

        public String getName() {
            return name;
        }

        public String getPromocode() {
            return promocode;
        }


        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getStartDate() {
            return startDate;
        }
    }


}
