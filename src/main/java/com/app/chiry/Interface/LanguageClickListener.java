/*
 * Callback that passes a whole list of strings at once, not a single item.
 */
package com.app.chiry.Interface;

import java.util.List;

public interface LanguageClickListener {
    void onLanguageClick(List<String> data);
}
