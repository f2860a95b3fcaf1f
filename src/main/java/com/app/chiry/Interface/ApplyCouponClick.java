/*
 * Single-method callback that passes one string to its implementer.
 */
package com.app.chiry.Interface;

public interface ApplyCouponClick {
    void onApplyCouponClick(String data);
}
