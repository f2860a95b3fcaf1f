/*
 * Single-method callback that passes one document id string to its implementer.
 */
package com.app.chiry.Interface;

public interface RemoveDocumentClick {
    void OnRemoveClick(String docId);

}
