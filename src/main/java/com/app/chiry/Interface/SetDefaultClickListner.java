/*
 * Single-method callback that passes one card id string to its implementer.
 */
package com.app.chiry.Interface;

public interface SetDefaultClickListner {
    void OnDefaultClickClick(String cardId);
}
