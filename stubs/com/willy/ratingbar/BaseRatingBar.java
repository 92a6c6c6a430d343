/*
 * Small working replacement for the SimpleRatingBar library's view (not served by the registries
 * here): a row of five stars, drawn from the empty and filled drawables when set and as plain
 * shapes otherwise; a touch or setRating changes the rating in whole stars.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

public class BaseRatingBar extends View {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    /**
     * XML attributes reach only View here; the library's srb_ attributes (star count, rating,
     * drawables, step size) are not read, and the count stays fixed at five.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.LTGRAY);
        filledPaint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
        setClickable(true);
    }

    public void setEmptyDrawableRes(int resId) {
        emptyDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setFilledDrawableRes(int resId) {
        filledDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        rating = Math.max(0, Math.min(NUM_STARS, value));
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float starWidth = (float) getWidth() / NUM_STARS;
            setRating((float) Math.ceil(event.getX() / starWidth), true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * NUM_STARS, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min((float) getWidth() / NUM_STARS, getHeight());
        for (int i = 0; i < NUM_STARS; i++) {
            // A star is lit only when its index is below the rounded rating, so 2.5 shows three
            // full stars, where the library can fill a star partly.
            boolean filled = i < Math.round(rating);
            int left = Math.round(i * size);
            Drawable drawable = filled ? filledDrawable : emptyDrawable;
            if (drawable != null) {
                drawable.setBounds(left, 0, Math.round(left + size), Math.round(size));
                drawable.draw(canvas);
            } else {
                canvas.drawCircle(left + size / 2, size / 2, size * 0.4f, filled ? filledPaint : emptyPaint);
            }
        }
    }
}
