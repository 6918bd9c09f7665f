/*
 * Static helpers that show a message bar at a chosen position and duration from any view in the
 * hierarchy. The short and long variants call setView with type 0 or 2 and an optional status-bar
 * spacer, or setViewCenter with type 1. Each helper inflates a layout, fills in its text and calls
 * EasySnackBar.make(...).show(). showForeverCenter instead starts EmptySnackbarPage, which
 * publishes its bar in easySnackBar; while that field is non-null, the other helpers show nothing.
 */
package com.zalterix.tenet.yxtlibrary.easysnackbar;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.tenet.yxtlibrary.OnclickObject;
import com.zalterix.tenet.yxtlibrary.R;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

public class SnackbarUtil {

    /**
     * Spacer params are taken from the first spacer view and reused for later ones, with the
     * height set once to the status bar height.
     */
    private static ViewGroup.LayoutParams layoutParams;

    //Private constructor to prevent instantiation of the class
    private SnackbarUtil() {
    }




    public static void showShorTop(View view, CharSequence text) {
        setView(view, text, EasySnackBar.LENGTH_SHORT, 0, true);
    }

    public static void showShorTopNoneBar(View view, CharSequence text) {
        setView(view, text, EasySnackBar.LENGTH_SHORT, 0, false);
    }

    public static void showShorCenter(View view, CharSequence text) {
        setViewCenter(view, text, EasySnackBar.LENGTH_SHORT);
    }

    public static void showLongCenter(View view, CharSequence text) {
        setViewCenter(view, text, EasySnackBar.LENGTH_LONG);
    }

    public static void showShorBottom(View view, CharSequence text) {
        setView(view, text, EasySnackBar.LENGTH_SHORT, 2, false);
    }

    public static void showLongTop(View view, CharSequence text) {
        setView(view, text, EasySnackBar.LENGTH_LONG, 0, true);
    }

    public static void showLongTopNoneBar(View view, CharSequence text) {
        setView(view, text, EasySnackBar.LENGTH_LONG, 0, false);
    }

    public static void showLongBottom(View view, CharSequence text) {
        setView(view, text, EasySnackBar.LENGTH_LONG, 2, false);
    }

    /**
     * Failures during inflation or make are caught and printed, so a view with no suitable parent
     * shows nothing instead of throwing to the caller. Below Android M the spacer is always
     * hidden; from M on, isShowStatusBar decides whether layout_custom_view is shown at the status
     * bar height.
     */
    private static void setView(View view, CharSequence text, int time, int type, boolean isShowStatusBar) {
        try {
            // Nothing is shown while a bar from showForeverCenter is stored; the bars made here
            // are never stored.
            if (null == easySnackBar) {
                // Resets the listener that showForeverCenter stores.
                listener = null;
                View layout = EasySnackBar.convertToContentView(view, R.layout.layout_custom);
                TextView textView = (TextView) layout.findViewById(R.id.layout_custom_content);
                textView.setText(text);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    isShowStatusBar = false;
                }
                View barView = layout.findViewById(R.id.layout_custom_view);
                if (isShowStatusBar) {
                    // Only the first call reads and sizes the params, and later calls reuse that
                    // object, so the status height is computed once for the life of the static
                    // field.
                    if (null == layoutParams) {
                        layoutParams = barView.getLayoutParams();
                        layoutParams.height = ScreenUtil.getStatusHeight(view.getContext());
                    }
                    barView.setLayoutParams(layoutParams);
                    barView.setVisibility(View.VISIBLE);
                } else {
                    barView.setVisibility(View.GONE);
                }
                EasySnackBar.make(view, layout, time, type).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same guard, listener reset and error handling as setView, but with the centre
     * layout, no spacer and layout type 1.
     */
    private static void setViewCenter(View view, CharSequence text, int time) {
        try {
            if (null == easySnackBar) {
                listener = null;
                View layout = EasySnackBar.convertToContentView(view, R.layout.layout_custom_center);
                TextView textView = (TextView) layout.findViewById(R.id.layout_custom_content);
                textView.setText(text);
                EasySnackBar.make(view, layout, time, 1).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lock that showForeverCenter holds for its second null check.
     */
    private static Object key = new Object();
    public static EasySnackBar easySnackBar = null;
    public static View.OnClickListener listener;

    /**
     * 一直显示，且有按钮点击事件的中心主件本类，且点击后自动dismiss
     *
     * @param activity
     * @param text
     * @param onClickListener
     */
    public static void showForeverCenter(final Activity activity, final CharSequence text, final View.OnClickListener onClickListener) {
        // The click listener is wrapped in an OnclickObject so it can travel to EmptySnackbarPage
        // in the intent extras under "onclick".
        Bundle bundle = new Bundle();
        bundle.putParcelable("onclick", new OnclickObject(new OnclickObject.OnClick() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        }));
        // easySnackBar is checked before taking the lock on key and again inside it; the page is
        // started only when no bar is stored.
        if (null == easySnackBar) {
            synchronized (key) {
                if (null == easySnackBar) {
                    listener = onClickListener;
                    Intent intent = new Intent(activity, EmptySnackbarPage.class);
                    intent.putExtra("message", text);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
