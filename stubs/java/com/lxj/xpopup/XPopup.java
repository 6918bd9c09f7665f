// Stand-in for XPopup 2.x (com.lxj.xpopup.XPopup), which no package registry serves.
// Only the builder calls this app makes: an attach list shown next to a view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {

        private final Context context;
        private boolean isClickThrough;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether a translucent layer darkens the screen behind the popup (this stand-in draws none). */
        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        /** true: a touch outside the popup reaches the views below it (and closes the popup). */
        public Builder isClickThrough(boolean isClickThrough) {
            this.isClickThrough = isClickThrough;
            return this;
        }

        /** The view the popup is shown next to. */
        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /**
         * A list of texts next to the atView; the one picked is reported to the listener.
         * iconIds may be null; bindLayoutId / bindItemLayoutId 0 mean the built-in look.
         */
        public AttachPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener,
                                            int bindLayoutId, int bindItemLayoutId) {
            return new AttachPopupView(context, atView, data, iconIds, selectListener, isClickThrough);
        }
    }
}
