/*
 * Sends health issues as a list of plain Strings with the language type and token in a Data
 * payload, keeping the caller's list reference rather than a copy.
 */
package com.app.chiry.Request;

import java.util.List;

public class SaveHealthIssuesRequest {

    public SaveHealthIssuesRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        List<String> healthIssues;

        public Data(String langType, String token, List<String> healthIssues) {
            this.langType = langType;
            this.token = token;
            this.healthIssues = healthIssues;
        }
    }
}
