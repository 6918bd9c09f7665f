/*
 * Collects feedback text plus photos and submits them in two stages. Photos are kept in list,
 * whose last entry is always a fixed "add picture" item; new photos are inserted just before it.
 * The list feeds a three-column grid that supports dragging. On submit, the text is checked and a
 * login is required. Then uploadNext uploads the photo paths one at a time and collects the
 * returned URLs in order. Once all uploads succeed, sendFeedback posts the text with the
 * comma-joined URLs. The loading dialog stays up from the first upload until the final reply or
 * the first failure.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.FeedbackAdapter;
import com.zalterix.tenet.yuantenet.user.adapter.ItemDragCallback;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.FeedbackBean;
import com.zalterix.tenet.yuantenet.user.dialog.LoadingDialog;
import com.zalterix.tenet.yuantenet.user.dialog.PicSelectorDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.ui.BasePhotosActivity;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;
import com.zalterix.tenet.yxtlibrary.widget.zing.MipcaActivityCapture;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：文字 + 最多六张图片
 */
public class FeedBackActivity extends BasePhotosActivity implements PicSelectorDialog.PicSelectorDialogListener {

    /** 上传图片的业务类型 */
    private static final String UPLOAD_TYPE = "feedback";

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    /**
     * Grid items. The last element is always the add-picture item, so real photos sit at indices 0
     * to size-2.
     */
    private List<FeedbackBean> list = new ArrayList<>();
    private FeedbackAdapter feedbackAdapter;
    private PicSelectorDialog picSelectorDialog;
    private LoadingDialog loadingDialog;

    /**
     * Photo paths captured at submit time; uploadNext walks this list by index.
     */
    private List<String> uploadPaths = new ArrayList<>();
    /**
     * URLs returned by successful uploads, appended in the same order as uploadPaths.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        isDark = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_feed_back);
        // Binding must come after setContentView, because the binding looks up views in the
        // window's decor view.
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText("意见反馈");

        picSelectorDialog = new PicSelectorDialog(this);
        picSelectorDialog.setListener(this);
        // The dialog can be dismissed neither by back nor by an outside tap, so only the upload or
        // feedback callbacks close it.
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage("提交中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();

        // 最后一项固定为"添加图片"
        FeedbackBean addItem = new FeedbackBean();
        addItem.isLock = true;
        // Seeds the list with the add-picture item before the adapter is created, so the grid
        // never starts empty.
        list.add(addItem);
        feedbackAdapter = new FeedbackAdapter(rvPicture, this, list, picSelectorDialog);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        rvPicture.setAdapter(feedbackAdapter);
        // Drag handling goes through ItemDragCallback, which is given the same adapter that
        // renders list.
        new ItemTouchHelper(new ItemDragCallback(feedbackAdapter)).attachToRecyclerView(rvPicture);
    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 相机拍照
     */
    @Override
    public void takePicture() {
        takePhoto();
    }

    /**
     * Nothing is added to list when the picker is cancelled, so this callback has no work.
     */
    public void cancel() {
    }

    @Override
    public void dealImageResult() {
        super.dealImageResult();
        FeedbackBean bean = new FeedbackBean();
        // The new photo's path is read from the static MipcaActivityCapture.FILE_PATH after
        // super.dealImageResult has run.
        bean.url = MipcaActivityCapture.FILE_PATH;
        bean.isLock = true;
        // Inserting at size-1 keeps the add-picture item last. From [add] the photo goes to index
        // 0, giving [photo, add]; from [p1, add] the result is [p1, p2, add].
        list.add(list.size() - 1, bean);
        feedbackAdapter.notifyDataSetChanged();
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as empty and nothing is
        // sent.
        if (TextUtils.isEmpty(content)) {
            SnackbarUtil.showShorCenter(etContent, "请输入反馈内容");
            return;
        }
        // When not logged in, the code opens LoginActivity and stops without uploading; the user
        // has to tap submit again after logging in.
        if (!Constants.IS_LOGIN) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Both lists are cleared on each submit, so a retry after a failed upload starts again
        // from the first photo with no stale URLs.
        uploadPaths.clear();
        // 最后一项是"添加图片"
        for (int i = 0; i < list.size() - 1; i++) {
            uploadPaths.add(list.get(i).url);
        }
        imageUrls.clear();
        loadingDialog.show();
        // Starts the upload chain at index 0. The loading dialog is dismissed by whichever
        // callback ends the chain.
        uploadNext(content, 0);
    }

    /**
     * 依次上传图片，全部成功后提交反馈
     */
    private void uploadNext(final String content, final int index) {
        // When index reaches the size of uploadPaths, every upload has succeeded and the feedback
        // itself is sent. With zero photos this happens on the first call.
        if (index >= uploadPaths.size()) {
            sendFeedback(content);
            return;
        }
        // Each upload starts only from the previous upload's success reply. Uploads therefore
        // never overlap, and imageUrls matches the grid order.
        APIManagerUtils.getInstance().uploadFile(uploadPaths.get(index), UPLOAD_TYPE, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A what of 0 means success, with the returned URL in obj. Any other value carries
                // an error text in obj.
                if (msg.what == 0) {
                    imageUrls.add((String) msg.obj);
                    uploadNext(content, index + 1);
                } else {
                    // The first failure ends the chain: the dialog closes, the error is shown, and
                    // the remaining photos are not uploaded.
                    loadingDialog.dismiss();
                    SnackbarUtil.showShorCenter(etContent, (String) msg.obj);
                }
            }
        });
    }

    private void sendFeedback(String content) {
        // The URLs are joined with commas; for example, two uploads returning a and b are sent as
        // "a,b".
        APIManagerUtils.getInstance().feedback(content, TextUtils.join(",", imageUrls), new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                loadingDialog.dismiss();
                if (msg.what == 0) {
                    SnackbarUtil.showShorCenter(etContent, "提交成功，感谢您的反馈");
                    // The screen closes only on success. On failure it stays open with the text
                    // and photos intact, so the user can submit again.
                    finish();
                } else {
                    SnackbarUtil.showShorCenter(etContent, (String) msg.obj);
                }
            }
        });
    }
}
