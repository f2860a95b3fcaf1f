// Stand-in for swipe-button (com.ebanx:swipe-button), not served here: only the members PaymentActivity and QuickAppointmentActivity use.
package com.ebanx.swipebtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A bar with a text (android:text or setText) and a thumb at its start. Dragging the thumb to
 * the end makes the button active and calls onStateChange(true); a swipe on an active button, or
 * toggleState(), puts it back and calls onStateChange(false). performClick() (accessibility, a
 * test driver) counts as a completed swipe. Blue bar when inactive, green when active.
 */
public class SwipeButton extends RelativeLayout {

    private static final int COLOR_INACTIVE = 0xFF1565C0;
    private static final int COLOR_ACTIVE = 0xFF2E7D32;
    private static final int COLOR_THUMB = 0xFFFFFFFF;
    private static final float COMPLETE_FRACTION = 0.85f;

    private final TextView textView;
    private final View thumb;
    private final GradientDrawable background = new GradientDrawable();
    private boolean active;
    private float downX;
    private OnStateChangeListener onStateChangeListener;

    public SwipeButton(Context context) {
        this(context, null);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));
        background.setCornerRadius(24 * density);
        setBackground(background);
        setClickable(true);

        textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * density);
        textView.setPadding((int) (56 * density), pad, (int) (56 * density), pad);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(CENTER_IN_PARENT);
        addView(textView, textParams);
        // Only android:text is read here. The library's own styling attributes, such as its
        // colours and thumb images, have no effect in this stub, which always uses the fixed
        // colours above.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = a.getText(0);
            a.recycle();
            if (text != null) {
                textView.setText(text);
            }
        }

        thumb = new View(context);
        GradientDrawable thumbShape = new GradientDrawable();
        thumbShape.setShape(GradientDrawable.OVAL);
        thumbShape.setColor(COLOR_THUMB);
        thumb.setBackground(thumbShape);
        int size = (int) (40 * density);
        LayoutParams thumbParams = new LayoutParams(size, size);
        thumbParams.addRule(ALIGN_PARENT_START);
        thumbParams.addRule(CENTER_VERTICAL);
        thumbParams.setMarginStart((int) (4 * density));
        addView(thumb, thumbParams);

        showState();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public boolean isActive() {
        return active;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        onStateChangeListener = listener;
    }

    /** Flips between active and inactive and tells the listener the new state. */
    public void toggleState() {
        active = !active;
        showState();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChange(active);
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        toggleState();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float travel = maxTravel();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = event.getX() - downX;
                float x = active ? travel + moved : moved;
                thumb.setTranslationX(Math.max(0, Math.min(travel, x)));
                return true;
            case MotionEvent.ACTION_UP:
                boolean done = active
                        ? thumb.getTranslationX() < travel * (1 - COMPLETE_FRACTION)
                        : thumb.getTranslationX() > travel * COMPLETE_FRACTION;
                if (done) {
                    toggleState();
                } else {
                    showState();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                showState();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        showState();
    }

    private float maxTravel() {
        LayoutParams params = (LayoutParams) thumb.getLayoutParams();
        return Math.max(0, getWidth() - params.width - 2 * params.getMarginStart());
    }

    private void showState() {
        background.setColor(active ? COLOR_ACTIVE : COLOR_INACTIVE);
        // The thumb jumps straight to its end position here, whereas the library animates this
        // move.
        thumb.setTranslationX(active ? maxTravel() : 0);
    }
}
