/*
 * onDraw rebuilds a circular path on every draw from the current size and padding, clips the
 * canvas to it, and lets the normal image drawing run inside that clip.
 */
package com.app.chiry.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that draws its picture clipped to the largest circle fitting inside its padding.
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * Reused across draws so that onDraw allocates nothing.
     */
    private final Path circle = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Reset first because addCircle appends; without it, circles from earlier sizes would stay
        // in the clip.
        circle.reset();
        // Centre of the padded area with a radius of half its shorter side: a 100 by 60 view with
        // padding 10 gives 80 by 40, centre (50, 30) and radius 20.
        circle.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        // Restoring removes the clip, so drawing after this view's image is not cut to the circle.
        canvas.restoreToCount(save);
    }
}
