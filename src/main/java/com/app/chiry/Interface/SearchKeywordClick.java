/*
 * Single-method callback that passes one keyword string to its implementer.
 */
package com.app.chiry.Interface;

public interface SearchKeywordClick {
    void onSearchClick(String keyword);
}
