/*
 * Bottom sheet offering the contract types that can be started. Three choices open WebviewActivity
 * at a launch page address built from the H5 base URL plus a route ending in '?'. The fourth opens
 * ContractTemplateActivity, and cancel does nothing beyond closing. Every click that reaches
 * onClick dismisses the dialog afterwards.
 */
package com.zalterix.tenet.yuantenet.user.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.ui.ContractTemplateActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;

/**
 * 发起：选择要发起的合同类型
 */
public class NewLaunchDialog extends Dialog implements View.OnClickListener {

    /** 发起合同的H5页面 */
    public static final String LAUNCH_URL = Constants.H5_URL + "launch/#/";
    /**
     * Each route ends in '?', the start of an empty query string.
     */
    public static final String LAUNCH_LINQIAN_URL = LAUNCH_URL + "linqian?";
    public static final String LAUNCH_YUEJIE_URL = LAUNCH_URL + "yuejie?";
    public static final String LAUNCH_DAILI_URL = LAUNCH_URL + "daili?";

    private BaseEvent baseEvent;

    public NewLaunchDialog(BaseEvent baseEvent) {
        // Uses the activity held by the event helper as the dialog's context, so baseEvent must
        // already hold a live activity.
        super(baseEvent.activity, R.style.dialog);
        this.baseEvent = baseEvent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_launch, null);
        setContentView(view);
        // The back key and taps outside close the dialog without a choice.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        view.findViewById(R.id.ll_linqian).setOnClickListener(this);
        view.findViewById(R.id.ll_yuejie).setOnClickListener(this);
        view.findViewById(R.id.ll_daili).setOnClickListener(this);
        view.findViewById(R.id.ll_other).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // tv_cancel matches no case and only reaches the dismiss below.
        switch (v.getId()) {
            case R.id.ll_linqian://临欠合同（借款）
                baseEvent.goActivty(WebviewActivity.class, LAUNCH_LINQIAN_URL);
                break;
            case R.id.ll_yuejie://月结合同（供方/需方）
                baseEvent.goActivty(WebviewActivity.class, LAUNCH_YUEJIE_URL);
                break;
            case R.id.ll_daili://代理合同
                baseEvent.goActivty(WebviewActivity.class, LAUNCH_DAILI_URL);
                break;
            case R.id.ll_other://其他合同：从合同模板发起
                baseEvent.goActivty(ContractTemplateActivity.class);
                break;
        }
        // Runs after the target screen has been started, and also for cancel.
        dismiss();
    }
}
