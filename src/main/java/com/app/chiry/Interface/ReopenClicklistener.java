/*
 * Callback that passes an int position together with an id string.
 */
package com.app.chiry.Interface;

public interface ReopenClicklistener {
    void onReopenClick(int position,String id);
}
