/*
 * Builds a transient bar from any caller view or layout resource. The bar is hosted in a custom
 * snack bar container, attached to a parent found by walking up from a given view. make finds that
 * parent, wraps the content and hands both to BaseTransientBar with the duration and layout type.
 * convertToContentView runs the same parent search, so inflated views get matching layout params.
 * The action and colour setters reach into the first child of mView. setCallback keeps one
 * replaceable listener beside any added through addCallback.
 */
package com.zalterix.tenet.yxtlibrary.easysnackbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalterix.tenet.yxtlibrary.R;

public final class EasySnackBar extends BaseTransientBar<EasySnackBar> {
    /**
     * Duration codes, passed unchanged to setDuration by make.
     */
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_LONG = 0;
    public static final int LENGTH_SHORT = -1;
    /**
     * Callback installed through setCallback, kept only so the next setCallback call can remove it
     * before adding its replacement.
     */
    private BaseTransientBar.BaseCallback<EasySnackBar> mCallback;

    private EasySnackBar(ViewGroup parent, View content, ContentViewCallback contentViewCallback, int layType) {
        super(parent, content, contentViewCallback, layType);
    }

    public static EasySnackBar make(View view, int layId, int duration, int layType) {
        return make(view, convertToContentView(view, layId), duration, layType);
    }

    /**
     * Throws IllegalArgumentException when no CoordinatorLayout or FrameLayout lies on the view's
     * ancestor chain. The wrapper is inflated against parent only for layout params (attach false)
     * and receives layoutView as a child. It is passed twice because it serves both as the bar
     * view and as its ContentViewCallback.
     */
    public static EasySnackBar make(View view, View layoutView, int duration, int layType) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        } else {
            CustomContentLayout content = (CustomContentLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_custom_snack_bar, parent, false);
            content.addView(layoutView);
            EasySnackBar snackBar = new EasySnackBar(parent, content, content, layType);
            snackBar.setDuration(duration);
            return snackBar;
        }
    }

    /**
     * Inflation errors from layId are caught and printed, and R.layout.layout_custom is inflated
     * instead, so a bad layId still yields the default layout.
     */
    public static View convertToContentView(View view, int layId) {
        ViewGroup parent = findSuitableParent(view);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View layoutView = null;
        try {
            layoutView = inflater.inflate(layId, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == layoutView) {
            layoutView = inflater.inflate(R.layout.layout_custom, parent, false);
        }
        return layoutView;
    }

    /**
     * Walks from view up through its parents and returns the first CoordinatorLayout, or the
     * FrameLayout whose id is android.R.id.content. Failing both, it returns the last FrameLayout
     * met, which is the outermost one, or null if there is none. For a button inside a FrameLayout
     * inside a LinearLayout inside the content frame, the content frame is returned.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;

        do {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }

            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }

                fallback = (ViewGroup) view;
            }

            // A parent that is not a View, such as the view root at the top, ends the walk by
            // setting view to null.
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        return fallback;
    }

    public EasySnackBar setAction(int resId, final View.OnClickListener listener) {
        return this.setAction(this.getContext().getText(resId), listener);
    }

    public EasySnackBar setAction(CharSequence text, final View.OnClickListener listener) {
        // Requires the first child of mView to be a SnackbarContentLayout, or the cast throws
        // ClassCastException; both setActionTextColor overloads have the same requirement.
        TextView actionView = ((SnackbarContentLayout) this.mView.getChildAt(0)).getActionView();
        // Empty or null text, or a null listener, hides the action and clears its click handler.
        if (!TextUtils.isEmpty(text) && listener != null) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            actionView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    listener.onClick(view);
                    // The caller's listener runs first, then the bar is dismissed with the action
                    // event so callbacks can tell why it closed.
                    EasySnackBar.this.dispatchDismiss(BaseCallback.DISMISS_EVENT_ACTION);
                }
            });
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        }
        return this;
    }

    public EasySnackBar setActionTextColor(ColorStateList colors) {
        TextView tv = ((SnackbarContentLayout) this.mView.getChildAt(0)).getActionView();
        tv.setTextColor(colors);
        return this;
    }

    public EasySnackBar setActionTextColor(int color) {
        TextView tv = ((SnackbarContentLayout) this.mView.getChildAt(0)).getActionView();
        tv.setTextColor(color);
        return this;
    }

    /** @deprecated */
    @Deprecated
    public EasySnackBar setCallback(Callback callback) {
        // Removing the previous callback first keeps at most one callback registered through this
        // method; passing null only removes it.
        if (this.mCallback != null) {
            this.removeCallback(this.mCallback);
        }

        if (callback != null) {
            this.addCallback(callback);
        }

        this.mCallback = callback;
        return this;
    }

    public static final class SnackBarLayout extends SnackbarBaseLayout {
        public SnackBarLayout(Context context) {
            super(context);
        }

        public SnackBarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * After the normal pass, each child whose width is MATCH_PARENT is measured again at
         * exactly the inner width, keeping its measured height. With a measured width of 400 and
         * padding of 16 on each side, such children become 368 wide.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int childCount = this.getChildCount();
            int availableWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();

            for (int i = 0; i < childCount; ++i) {
                View child = this.getChildAt(i);
                if (child.getLayoutParams().width == LayoutParams.MATCH_PARENT) {
                    child.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
                }
            }

        }
    }

    /**
     * Hooks are empty, so subclasses override only what they need; the DISMISS_EVENT codes are for
     * comparing with the event argument of onDismissed.
     */
    public static class Callback extends BaseCallback<EasySnackBar> {
        public static final int DISMISS_EVENT_SWIPE = 0;
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public Callback() {
        }

        public void onDismissed(EasySnackBar transientBar, int event) {
        }

        public void onShown(EasySnackBar transientBar) {
        }
    }
}
