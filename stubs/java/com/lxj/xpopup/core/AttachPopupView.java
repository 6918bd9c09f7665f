// Stand-in for XPopup 2.x (com.lxj.xpopup.core.AttachPopupView), which no package registry
// serves. Written from this app's callers: the view holds a vertical list of texts and show()
// puts it in a PopupWindow next to the anchor view; a tap on an item closes the popup and
// reports the item to OnSelectListener.onSelect(position, text). No darkening layer is drawn
// (the app always asks for none).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachPopupView extends FrameLayout {

    private final View atView;
    private final boolean isClickThrough;
    private PopupWindow popupWindow;

    public AttachPopupView(Context context, View atView, final String[] data, int[] iconIds,
                           final OnSelectListener selectListener, boolean isClickThrough) {
        super(context);
        this.atView = atView;
        this.isClickThrough = isClickThrough;

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        list.setBackground(background);
        int paddingH = (int) dp(16);
        int paddingV = (int) dp(10);
        for (int i = 0; i < data.length; i++) {
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(paddingH, paddingV, paddingH, paddingV);
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding((int) dp(8));
            }
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (selectListener != null) {
                        selectListener.onSelect(position, data[position]);
                    }
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addView(list, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public AttachPopupView show() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setElevation(dp(4));
            popupWindow.setOutsideTouchable(true);
            // not click-through: the popup takes the focus and eats the touch that closes it
            popupWindow.setFocusable(!isClickThrough);
        }
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(atView);
        }
        return this;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
