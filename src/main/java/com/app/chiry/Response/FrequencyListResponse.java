/*
 * Holds one page of frequency options, laid out like the dosage and allergy list responses:
 * status, message, totalPages and a data list of id and name pairs. The fields have no setters and
 * are never assigned here, so they stay null until filled from outside.
 */
package com.app.chiry.Response;

import java.util.List;

public class FrequencyListResponse {

        String status, message, totalPages;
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

        public static class Data{
            String frequencyId, frequencyName;

            public String getFrequencyId() {
                return frequencyId;
            }

            public String getFrequencyName() {
                return frequencyName;
            }
        }

}
