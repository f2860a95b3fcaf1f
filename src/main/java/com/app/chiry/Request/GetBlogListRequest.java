/*
 * Request body with a private data field holding a language type, a token, search, a category id,
 * page and limit, all as strings.
 */
package com.app.chiry.Request;

public class GetBlogListRequest {
    private GetBlogListRequest.Data data;
    public GetBlogListRequest(GetBlogListRequest.Data data) {
        this.data = data;
    }

    public static class Data {
        String langType;
        String token;
        String search;
        String categoryId;
        String page;
        String limit;

        /**
         * Arguments map one-to-one to fields in declaration order, and search comes before
         * categoryId.
         */
        public Data(String langType, String token, String search, String categoryId, String page, String limit) {
            this.langType = langType;
            this.token = token;
            this.search = search;
            this.categoryId = categoryId;
            this.page = page;
            this.limit = limit;
        }
    }
}
