/*
 * Request body whose data field holds only a language type and a page id, with no token.
 */
package com.app.chiry.Request;

public class CMSRequest {
    Data data;

    public CMSRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String pageId;

        public Data(String langType, String pageId) {
            this.langType = langType;
            this.pageId = pageId;
        }
    }

}
