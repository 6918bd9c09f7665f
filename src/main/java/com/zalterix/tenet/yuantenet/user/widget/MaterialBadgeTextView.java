/*
 * A TextView styled as a badge. It adds a red background with 10dp corners, white centred text,
 * 4dp side padding and a 16dp minimum width. setBadgeCount caps the number shown at "99+".
 */
package com.zalterix.tenet.yuantenet.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 红色圆角底的未读数角标
 */
public class MaterialBadgeTextView extends TextView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public MaterialBadgeTextView(Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A background from XML or a style is kept; the red shape is only a default.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#FF3B30"));
            background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
            setBackground(background);
        }
        // Only an android:textColor written directly in the layout XML is detected here. A colour
        // that comes from a style is replaced by white.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) {
            setTextColor(Color.WHITE);
        }
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setMinWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
    }

    /**
     * 显示未读数，超过99显示99+
     */
    public void setBadgeCount(int count) {
        // Values of 100 and above show "99+". Zero and negative values are shown as they are, and
        // the view is not hidden.
        setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
