/*
 * Clips the image to a rounded rectangle the size of the view. The corner radius is 5 dp,
 * converted to pixels once at construction. Each onDraw rebuilds the path from the current width
 * and height, so a resized view needs no extra handling.
 */
package com.zalterix.tenet.yxtlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 四角为圆角的 ImageView（圆角半径 5dp）
 */
public class RoundAngleImageView extends AppCompatImageView {
    private static final float RADIUS_DP = 5f;

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundAngleImageView(Context context) {
        super(context);
        init(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // For example, on a screen with density 3 the radius is 5 × 3 = 15 pixels.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip is saved and restored around super.onDraw, so only the image drawing is rounded
        // and later drawing on this canvas is not.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
