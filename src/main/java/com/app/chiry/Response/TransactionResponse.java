/*
 * Wraps one page of transaction history: status, message, total page count and a list of entries.
 * Each entry pairs an amount, its type and payment type, and two dates with the doctor involved
 * and that doctor's image and thumbnail. Every value is a string and none is assigned here, so
 * unfilled fields read as null.
 */
package com.app.chiry.Response;

import java.util.List;

public class TransactionResponse {

    String status;
    String message;
    String totalPages;
    List<Data> data;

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

    public static class Data {

        String transactionId;
        String type;
        String payType;
        /**
         * amount and amountFormatted are separate fields that both arrive ready-made; nothing here
         * derives the display form from the raw value.
         */
        String amount;
        String createdDate;
        String userTransactionDate;
        String doctorName;
        String doctorProfileImage;
        String thumbDoctorProfileImage;
        String amountFormatted;

        public String getTransactionId() {
            return transactionId;
        }

        public String getType() {
            return type;
        }

        public String getPayType() {
            return payType;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getUserTransactionDate() {
            return userTransactionDate;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorProfileImage() {
            return doctorProfileImage;
        }

        public String getThumbDoctorProfileImage() {
            return thumbDoctorProfileImage;
        }

        public String getAmountFormatted() {
            return amountFormatted;
        }
    }


}
