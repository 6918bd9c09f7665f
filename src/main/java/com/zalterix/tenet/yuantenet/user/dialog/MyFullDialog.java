/*
 * Full-screen dialog that lists the user's contracts so one can be chosen and sent to a given
 * lawyer. When its view is created it fetches the contracts into a list that backs the adapter.
 * Tapping a row leaves exactly one entry selected. The send button passes that entry's order id to
 * a two-step request: a check call, then the actual send only if the check succeeds. Errors from
 * either call show on the dialog, while success closes it and reports on the hosting activity.
 */
package com.zalterix.tenet.yuantenet.user.dialog;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.SelectLawsuitAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.LegalLetterBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏对话框：选择我的一份合同发送给律师
 */
public class MyFullDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Rebuilt in onCreate from the host activity, so it is set even when the dialog is recreated
     * through the empty constructor.
     */
    private BaseEvent baseEvent;
    private String lawyerUserId;
    private View rootView;
    private ListView lvLawsuit;
    private SelectLawsuitAdapter adapter;
    private List<LegalLetterBean.HelpListBean> list = new ArrayList<>();

    /** 页面重建时 Android 用它重新创建对话框 */
    public MyFullDialog() {
    }

    /**
     * The lawyer id is also put into the arguments because those survive recreation, while fields
     * set in this constructor do not.
     */
    public MyFullDialog(BaseEvent baseEvent, String lawyerUserId) {
        this.baseEvent = baseEvent;
        this.lawyerUserId = lawyerUserId;
        Bundle args = new Bundle();
        args.putString("lawyerUserId", lawyerUserId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Overwrites the values the constructor set, so both constructors end in the same state;
        // the lawyer id is read back from the bundle stored by the two-argument constructor.
        baseEvent = new BaseEvent(getActivity());
        lawyerUserId = getArguments().getString("lawyerUserId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_my_full, container, false);
        rootView.findViewById(R.id.ll_back).setOnClickListener(this);
        rootView.findViewById(R.id.tv_send).setOnClickListener(this);
        lvLawsuit = rootView.findViewById(R.id.lv_lawsuit);
        // The adapter shares this list instance, so clearing or refilling the list and then
        // calling notifyDataSetChanged is enough to update the rows.
        adapter = new SelectLawsuitAdapter(baseEvent, list);
        lvLawsuit.setAdapter(adapter);
        lvLawsuit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //单选
                for (int i = 0; i < list.size(); i++) {
                    // Only the tapped position stays selected; for example, tapping row 1 of three
                    // rows gives false, true, false.
                    list.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The contract list is requested again each time the view is created.
        getHelpList();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, when the dialog window exists, so the window stretches over the whole
        // screen.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    //我的合同
    private void getHelpList() {
        // Requests with the fixed arguments "1" and "10"; the dialog makes no further requests, so
        // only what this one call returns is listed.
        APIManagerUtils.getInstance().getHelpList("1", "10", new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    try {
                        // Parsing runs before clear, so a malformed response throws into the catch
                        // and the rows already shown stay as they are.
                        LegalLetterBean legalLetterBean = new Gson().fromJson((String) msg.obj, LegalLetterBean.class);
                        list.clear();
                        // When the response has no help list, the list stays empty after the
                        // clear.
                        if (legalLetterBean.getHelpList() != null) {
                            list.addAll(legalLetterBean.getHelpList());
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    SnackbarUtil.showShorCenter(rootView, (String) msg.obj);
                }
            }
        });
    }

    //先检查能否发送，再发送给律师
    private void send(final String orderId) {
        // The send request is nested in the check's success branch, so nothing is sent when the
        // check fails and the check's error text is shown instead.
        APIManagerUtils.getInstance().checkCouldSend2Lawyer(lawyerUserId, orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    APIManagerUtils.getInstance().sendContraction2Lawyer(lawyerUserId, orderId, new BaseHandler.MyHandler(baseEvent.activity) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 0) {
                                dismiss();
                                // The dialog has just been dismissed, so the success message goes
                                // on the activity's content view instead of this dialog's
                                // rootView.
                                SnackbarUtil.showShorCenter(((ViewGroup) baseEvent.activity.findViewById(android.R.id.content))
                                        .getChildAt(0), "发送成功");
                            } else {
                                SnackbarUtil.showShorCenter(rootView, (String) msg.obj);
                            }
                        }
                    });
                } else {
                    SnackbarUtil.showShorCenter(rootView, (String) msg.obj);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                dismiss();
                break;
            case R.id.tv_send:
                // Sends the first selected entry; single choice allows at most one.
                for (LegalLetterBean.HelpListBean bean : list) {
                    if (bean.isSelect()) {
                        send(bean.getOrder_id());
                        return;
                    }
                }
                // Reached only when no entry is selected, which includes an empty list.
                SnackbarUtil.showShorCenter(rootView, "请选择要发送的合同");
                break;
        }
    }
}
