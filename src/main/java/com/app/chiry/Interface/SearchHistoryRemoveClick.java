/*
 * Callback that passes a keyword string together with its int position.
 */
package com.app.chiry.Interface;

public interface SearchHistoryRemoveClick {
    void onRemoveClick(String deleteKeyword,int position);
}
