/*
 * Holds a status, a message and an unpaged list of a user's saved payment cards, exposed through
 * getters. Unlike the paged list responses, it has no totalPages field.
 */
package com.app.chiry.Response;

import java.util.List;

public class GetUserCardResponse {
    String status;
    String message;
    List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * isDefault is a String, not a boolean, so a caller must compare its text to decide which
         * card is the default.
         */
        String userCardId,isDefault;
        /**
         * Only the brand, holder name, last four digits and expiry month and year are held. Month
         * and year are separate strings with no check that they form a valid date.
         */
        String userId,customerId,cardId,cardBrand,holderName,last4,month,year;

        public String getIsDefault() {
            return isDefault;
        }

        public String getUserCardId() {
            return userCardId;
        }

        public String getUserId() {
            return userId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCardBrand() {
            return cardBrand;
        }

        public String getHolderName() {
            return holderName;
        }

        public String getLast4() {
            return last4;
        }

        public String getMonth() {
            return month;
        }

        public String getYear() {
            return year;
        }
    }
}
