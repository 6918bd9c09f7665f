/*
 * Base for snackbars shown inside a given parent. The constructor wraps the content in a container
 * inflated from one of three layouts, show() attaches it and starts a main-thread timer, and
 * dispatchDismiss detaches it and notifies callbacks. One static slot, shared by all instances,
 * remembers the bar shown last, so that showing a new bar on the same parent can dismiss the old
 * one first. The self-typed B lets chained setters and callbacks return and receive the concrete
 * subclass.
 */
package com.zalterix.tenet.yxtlibrary.easysnackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.zalterix.tenet.yxtlibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示条的基类：把内容放进一个按 layType（0 顶部 / 1 居中 / 2 底部）摆放的容器，
 * show() 时加到父布局上，到时（或 dismiss()）后移除。LENGTH_INDEFINITE 时一直显示。
 */
public abstract class BaseTransientBar<B extends BaseTransientBar<B>> {

    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;
    private static final int ANIMATION_DURATION = 250;

    /**
     * One main-looper handler serves all bars, so timeouts always run on the main thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /** 当前显示中的提示条：同一父布局上新的提示条会顶掉旧的 */
    private static BaseTransientBar<?> sCurrent;

    private final ViewGroup mTargetParent;
    private final Context mContext;
    final SnackbarBaseLayout mView;
    private final ContentViewCallback mContentViewCallback;
    private int mDuration;
    private List<BaseCallback<B>> mCallbacks;

    private final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            dispatchDismiss(BaseCallback.DISMISS_EVENT_TIMEOUT);
        }
    };

    /**
     * Any layType other than 0 or 1 falls back to the bottom layout. The inflated root must be a
     * SnackbarBaseLayout or the cast fails, and inflating against the parent without attaching
     * gives it that parent's layout params.
     */
    protected BaseTransientBar(ViewGroup parent, View content, ContentViewCallback contentViewCallback, int layType) {
        mTargetParent = parent;
        mContentViewCallback = contentViewCallback;
        mContext = parent.getContext();
        int layoutId;
        if (layType == 0) {
            layoutId = R.layout.layout_snackbar_top;
        } else if (layType == 1) {
            layoutId = R.layout.layout_snackbar_center;
        } else {
            layoutId = R.layout.layout_snackbar_bottom;
        }
        mView = (SnackbarBaseLayout) LayoutInflater.from(mContext).inflate(layoutId, mTargetParent, false);
        mView.addView(content);
    }

    @SuppressWarnings("unchecked")
    public B setDuration(int duration) {
        mDuration = duration;
        return (B) this;
    }

    public Context getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    public void show() {
        // Clears any timer left from an earlier show of this same bar, so calling show again
        // restarts the countdown.
        sHandler.removeCallbacks(mTimeoutRunnable);
        BaseTransientBar<?> current = sCurrent;
        // An older bar on the same parent is replaced unless it was shown as indefinite, in which
        // case it stays attached alongside the new one.
        if (current != null && current != this && current.mTargetParent == mTargetParent
                && current.mDuration != EasySnackBar.LENGTH_INDEFINITE) {
            current.dispatchDismiss(BaseCallback.DISMISS_EVENT_CONSECUTIVE);
        }
        // The view is attached only once; calling show on a bar already in the layout just reruns
        // the remaining steps.
        if (mView.getParent() == null) {
            mTargetParent.addView(mView);
        }
        sCurrent = this;
        mContentViewCallback.animateContentIn(0, ANIMATION_DURATION);
        if (mCallbacks != null) {
            // Callbacks are called newest first.
            for (int i = mCallbacks.size() - 1; i >= 0; i--) {
                mCallbacks.get(i).onShown((B) this);
            }
        }
        // LENGTH_SHORT and LENGTH_LONG map to 1500 and 2750 ms, and any other value except
        // LENGTH_INDEFINITE is taken as milliseconds.
        if (mDuration != EasySnackBar.LENGTH_INDEFINITE) {
            int time;
            if (mDuration == EasySnackBar.LENGTH_SHORT) {
                time = SHORT_DURATION_MS;
            } else if (mDuration == EasySnackBar.LENGTH_LONG) {
                time = LONG_DURATION_MS;
            } else {
                time = mDuration;
            }
            sHandler.postDelayed(mTimeoutRunnable, time);
        }
    }

    public void dismiss() {
        dispatchDismiss(BaseCallback.DISMISS_EVENT_MANUAL);
    }

    @SuppressWarnings("unchecked")
    void dispatchDismiss(int event) {
        // A second call finds no parent and stops before notifying, so callbacks see each
        // dismissal only once.
        sHandler.removeCallbacks(mTimeoutRunnable);
        // The slot is cleared only if this bar still holds it, because a newer bar may already
        // have taken it.
        if (sCurrent == this) {
            sCurrent = null;
        }
        ViewParent parent = mView.getParent();
        if (parent == null) {
            return;
        }
        mContentViewCallback.animateContentOut(0, ANIMATION_DURATION);
        ((ViewGroup) parent).removeView(mView);
        if (mCallbacks != null) {
            for (int i = mCallbacks.size() - 1; i >= 0; i--) {
                mCallbacks.get(i).onDismissed((B) this, event);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public B addCallback(BaseCallback<B> callback) {
        // A null callback is ignored. The same callback added twice is called twice, and
        // removeCallback drops one copy at a time.
        if (callback == null) {
            return (B) this;
        }
        if (mCallbacks == null) {
            mCallbacks = new ArrayList<>();
        }
        mCallbacks.add(callback);
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B removeCallback(BaseCallback<B> callback) {
        if (callback != null && mCallbacks != null) {
            mCallbacks.remove(callback);
        }
        return (B) this;
    }

    /**
     * The event codes say why a bar went away; this class itself sends only timeout, manual and
     * consecutive.
     */
    public abstract static class BaseCallback<B> {
        static final int DISMISS_EVENT_SWIPE = 0;
        static final int DISMISS_EVENT_ACTION = 1;
        static final int DISMISS_EVENT_TIMEOUT = 2;
        static final int DISMISS_EVENT_MANUAL = 3;
        static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public void onDismissed(B transientBottomBar, int event) {
        }

        public void onShown(B transientBottomBar) {
        }
    }

    /**
     * Implemented by the content view so the bar can ask it to animate in on show and out on
     * dismiss; this class always passes a delay of 0.
     */
    public interface ContentViewCallback {
        void animateContentIn(int delay, int duration);

        void animateContentOut(int delay, int duration);
    }

    /**
     * Every snackbar layout must use this as its root; inflation from XML calls the two-argument
     * constructor.
     */
    static class SnackbarBaseLayout extends FrameLayout {
        SnackbarBaseLayout(Context context) {
            super(context);
        }

        SnackbarBaseLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
