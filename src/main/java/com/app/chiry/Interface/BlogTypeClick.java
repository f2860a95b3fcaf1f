/*
 * Single-method callback that passes one string to its implementer.
 */
package com.app.chiry.Interface;

public interface BlogTypeClick {
    void onBlogTypeClick(String data);
}
