/*
 * Single-method callback that passes one id string to its implementer.
 */
package com.app.chiry.Interface;

public interface DeleteChatClick {
    void onDeleteClick(String id);

}
