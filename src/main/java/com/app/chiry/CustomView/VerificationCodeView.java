package com.app.chiry.CustomView;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry field for the emailed verification code: digits only, at most CODE_LENGTH of them.
 */
public class VerificationCodeView extends AppCompatEditText {
    /**
     * Number of digits in the codes the server sends.
     */
    public static final int CODE_LENGTH = 4;

    public VerificationCodeView(Context context) {
        super(context);
        init();
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setSingleLine(true);
    }

    /**
     * The digits typed so far.
     */
    public String getContent() {
        return getText() == null ? "" : getText().toString().trim();
    }

    /**
     * True once every digit of the code has been typed.
     */
    public boolean isFinish() {
        return getContent().length() == CODE_LENGTH;
    }

    public void clear() {
        setText("");
    }
}
