/*
 * Single-method callback that passes one string to its implementer.
 */
package com.app.chiry.Interface;

public interface CategoryClick {
    void onCategoryClickListener(String data);
}
