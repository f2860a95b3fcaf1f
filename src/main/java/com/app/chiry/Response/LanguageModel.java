/*
 * Holds one language's ids and name together with a selection flag that callers can toggle.
 */
package com.app.chiry.Response;

public class LanguageModel {
    /**
     * isSelect is the only field with a setter. It starts false for each new instance unless
     * something sets it, so a selection is kept on the entry itself.
     */
    boolean isSelect = false;
    String languageId, languageName;
    String userLanguageId,userId;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getUserLanguageId() {
        return userLanguageId;
    }

    public String getUserId() {
        return userId;
    }
}
