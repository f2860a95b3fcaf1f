/*
 * Callback that receives a View and a TextView, so the implementer can act on both.
 */
package com.app.chiry.Interface;

import android.view.View;
import android.widget.TextView;

public interface SnackRetryInterface {
    void onReTryClick(View view, TextView textView);
}
