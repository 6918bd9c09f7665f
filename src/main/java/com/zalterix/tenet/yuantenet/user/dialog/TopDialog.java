package com.zalterix.tenet.yuantenet.user.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.eightbitlab.supportrenderscriptblur.SupportRenderScriptBlur;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.MyInfoEvent;
import com.zalterix.tenet.yuantenet.user.event.MainEvent;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.ClassifiedStatisticActivity;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yuantenet.user.ui.MessageCenterActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.widget.MaterialBadgeTextView;

import eightbitlab.com.blurview.BlurView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TopDialog extends DialogFragment implements View.OnClickListener {

    private Activity mActivity;

    private boolean shareflag = false;

    private ShareSelectorDialog shareSelectorDialog;

    /** 页面重建时 Android 用它重新创建对话框 */
    public TopDialog() {
    }

    public TopDialog(Activity mActivity,boolean shareflag,ShareSelectorDialog shareSelectorDialog) {
        this.mActivity  = mActivity;
        this.shareflag = shareflag;
        this.shareSelectorDialog = shareSelectorDialog;
        Bundle args = new Bundle();
        args.putBoolean("shareflag", shareflag);
        setArguments(args);
    }

    public TopDialog(Activity mActivity) {
        this.mActivity  = mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.top_dialog, container);
        BlurView blurView = view.findViewById(R.id.blurring_view);
        LinearLayout llShare = view.findViewById(R.id.ll_share);
        RelativeLayout llBack = view.findViewById(R.id.rl_back);
        LinearLayout ll_bottom = view.findViewById(R.id.ll_bottom);
        RelativeLayout llMessage = view.findViewById(R.id.ll_message);
        LinearLayout llHome = view.findViewById(R.id.ll_home);
        LinearLayout llMy = view.findViewById(R.id.ll_my);
        LinearLayout llClassify = view.findViewById(R.id.ll_classify);
        item_systemmsg_layout_num = (MaterialBadgeTextView)view.findViewById(R.id.item_systemmsg_layout_num);
        getUnReadNum();
        if(shareflag){
            ll_bottom.setVisibility(View.VISIBLE);
        }else{
            ll_bottom.setVisibility(View.GONE);
        }
        llShare.setOnClickListener(this);
        llBack.setOnClickListener(this);
        llMessage.setOnClickListener(this);
        llHome.setOnClickListener(this);
        llMy.setOnClickListener(this);
        llClassify.setOnClickListener(this);
        view_close = view.findViewById(R.id.view_close);
        view_close.setOnClickListener(this);
        View decorView = mActivity.getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new SupportRenderScriptBlur(mActivity))
                .setBlurRadius(25f)
                .setHasFixedTransformationMatrix(true);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
        mActivity = getActivity();
        shareflag = getArguments() != null && getArguments().getBoolean("shareflag");
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        params.windowAnimations = R.style.TopDialogAnimation;
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(params);
        dimBackground(1, 0.6f);
    }

    @Override
    public void onStop() {
        super.onStop();
        dimBackground(0.5f, 1);
    }

    private void dimBackground(final float from, final float to) {
        final Window window = mActivity.getWindow();
        ValueAnimator alpha = ValueAnimator.ofFloat(from, to);
        alpha.setDuration(500);
        alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = (float) animation.getAnimatedValue();
                window.setAttributes(params);
            }
        });
        alpha.start();
    }

    @Override
    public void onClick(View view) {
        if (Constants.IS_LOGIN){
            switch (view.getId()){
                case R.id.ll_message:
                    mIntent = new Intent(mActivity,MessageCenterActivity.class);
                    startActivity(mIntent);
                    mActivity.finish();
                    break;
                case R.id.ll_share:
                    if (shareSelectorDialog == null) { // 重建后用所在页面的分享框
                        shareSelectorDialog = ((WebviewActivity) mActivity).shareSelectorNewsDialog;
                    }
                    shareSelectorDialog.show();
                    break;
                case R.id.ll_home:
                    mIntent = new Intent(mActivity,MainActivity.class);
                    startActivity(mIntent);
                    mActivity.finish();
                    EventBus.getDefault().post(new MainEvent());
                    break;
                case R.id.ll_my:
                    mActivity.finish();
                    mIntent = new Intent(mActivity,MainActivity.class);
                    startActivity(mIntent);
                    EventBus.getDefault().post(new MyInfoEvent());
                    break;
                case R.id.ll_classify:
                    mIntent = new Intent(mActivity,ClassifiedStatisticActivity.class);
                    startActivity(mIntent);
                    mActivity.finish();
                    break;
            }
        }else{
            mIntent = new Intent(mActivity,LoginActivity.class);
            startActivity(mIntent);
        }
        dismiss();
        dimBackground(0.5f, 1);
    }

    View view_close;
    MaterialBadgeTextView item_systemmsg_layout_num;
    private Intent mIntent;
    /**
     * 未读消息数
     */
    private void getUnReadNum(){
        APIManagerUtils.getInstance().unreadMessageCount(new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == 0){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject((String) msg.obj);
                        int unReadCount = jsonObject.optInt("unReadCount");
                        item_systemmsg_layout_num.setVisibility( unReadCount > 0 ? View.VISIBLE : View.INVISIBLE);
                        item_systemmsg_layout_num.setBadgeCount(unReadCount);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }


}
