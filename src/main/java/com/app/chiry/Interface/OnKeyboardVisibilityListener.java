/*
 * Single-method callback that receives a true or false visibility value.
 */
package com.app.chiry.Interface;

public interface OnKeyboardVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
