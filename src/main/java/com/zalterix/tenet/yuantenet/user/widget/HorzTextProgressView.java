/*
 * Draws a rounded grey track, a red fill in proportion to currentNum, and the value as percentage
 * text to the right. setCurrentNum stores the value and requests a redraw. onDraw clamps only the
 * bar to 0..100, so the text shows the value as given.
 */
package com.zalterix.tenet.yuantenet.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.DecimalFormat;

/**
 * 带百分比文字的水平进度条（0-100）
 */
public class HorzTextProgressView extends View {

    /**
     * Percentage value; it is not clamped when set, so the text can read "120%" or "-5%" while the
     * bar is full or empty.
     */
    private double currentNum;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final DecimalFormat format = new DecimalFormat("#.##");

    public HorzTextProgressView(Context context) {
        this(context, null);
    }

    public HorzTextProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorzTextProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setColor(Color.parseColor("#C4232A"));
        textPaint.setColor(Color.parseColor("#C4232A"));
        textPaint.setTextSize(dp(11));
    }

    /**
     * 设置当前进度（百分比）
     */
    public void setCurrentNum(double currentNum) {
        this.currentNum = currentNum;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The wanted height is one line of text plus vertical padding.
        int wantHeight = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        // The width is the spec's size whatever its mode, so wrap_content takes the whole
        // available width.
        setMeasuredDimension(width, resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double percent = Math.max(0, Math.min(100, currentNum));
        // "#.##" keeps at most two decimals and drops trailing zeros: 50.0 shows "50%" and 33.333
        // shows "33.33%".
        String text = format.format(currentNum) + "%";
        // Space is always reserved for "100%", so the bar length stays the same as the value
        // changes.
        float textWidth = textPaint.measureText(format.format(100) + "%");
        float gap = dp(6);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight() - textWidth - gap;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float barHeight = dp(6);
        float radius = barHeight / 2f;
        // On a view narrower than the text, the bar shrinks to zero length instead of its right
        // edge falling left of its left edge.
        if (right < left) {
            right = left;
        }

        rect.set(left, centerY - radius, right, centerY + radius);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // For example, a 200px bar at 25% ends at left+50.
        float progressRight = left + (float) ((right - left) * percent / 100d);
        // At 0% no fill is drawn, so no zero-width rounded rect is drawn.
        if (progressRight > left) {
            rect.set(left, centerY - radius, progressRight, centerY + radius);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting the midpoint of ascent and descent centres the text vertically on the bar's
        // centre line.
        float baseline = centerY - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, right + gap, baseline, textPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
