// Stand-in for com.eightbitlab.supportrenderscriptblur.SupportRenderScriptBlur (BlurView's
// RenderScript blur), which no package registry serves. A plain stand-in: it blurs nothing.
package com.eightbitlab.supportrenderscriptblur;

import android.content.Context;

import eightbitlab.com.blurview.BlurAlgorithm;

public class SupportRenderScriptBlur implements BlurAlgorithm {

    public SupportRenderScriptBlur(Context context) {
    }
}
