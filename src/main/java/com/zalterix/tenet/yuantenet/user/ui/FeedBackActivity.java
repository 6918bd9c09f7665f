package com.zalterix.tenet.yuantenet.user.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.FeedbackAdapter;
import com.zalterix.tenet.yuantenet.user.adapter.ItemDragCallback;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.FeedbackBean;
import com.zalterix.tenet.yuantenet.user.dialog.LoadingDialog;
import com.zalterix.tenet.yuantenet.user.dialog.PicSelectorDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：文字 + 最多六张图片
 */
public class FeedBackActivity extends BaseActivity implements PicSelectorDialog.PicSelectorDialogListener {

    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_ALBUM = 102;
    /** 上传图片的业务类型 */
    private static final String UPLOAD_TYPE = "feedback";

    private EditText etContent;
    private RecyclerView rvPicture;

    private List<FeedbackBean> list = new ArrayList<>();
    private FeedbackAdapter feedbackAdapter;
    private PicSelectorDialog picSelectorDialog;
    private LoadingDialog loadingDialog;

    private Uri cameraUri;
    private List<String> uploadPaths = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ScreenUtil.setStatusView(this, findViewById(R.id.action_bar));
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        etContent = findViewById(R.id.et_content);
        rvPicture = findViewById(R.id.rv_picture);

        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        picSelectorDialog = new PicSelectorDialog(this);
        picSelectorDialog.setListener(this);
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage("提交中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();

        // 最后一项固定为"添加图片"
        FeedbackBean addItem = new FeedbackBean();
        addItem.isLock = true;
        list.add(addItem);
        feedbackAdapter = new FeedbackAdapter(rvPicture, this, list, picSelectorDialog);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        rvPicture.setAdapter(feedbackAdapter);
        new ItemTouchHelper(new ItemDragCallback(feedbackAdapter)).attachToRecyclerView(rvPicture);
    }

    /**
     * 相机拍照
     */
    @Override
    public void takePicture() {
        XXPermissions.with(this).permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        try {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DISPLAY_NAME, "feedback_" + System.currentTimeMillis() + ".jpg");
                            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        } catch (Exception e) {
                            cameraUri = null;
                        }
                        if (cameraUri != null) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                        }
                        try {
                            startActivityForResult(intent, REQUEST_CAMERA);
                        } catch (Exception e) {
                            SnackbarUtil.showShorCenter(rvPicture, "无法打开相机");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        SnackbarUtil.showShorCenter(rvPicture, "未获得相机权限");
                    }
                });
    }

    /**
     * 手机相册
     */
    @Override
    public void phoneAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            startActivityForResult(intent, REQUEST_ALBUM);
        } catch (Exception e) {
            SnackbarUtil.showShorCenter(rvPicture, "无法打开相册");
        }
    }

    public void cancel() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) {
            return;
        }
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CAMERA && cameraUri != null) {
                getContentResolver().delete(cameraUri, null, null);
                cameraUri = null;
            }
            return;
        }
        String path = null;
        if (requestCode == REQUEST_CAMERA) {
            if (cameraUri != null) {
                path = copyToCache(cameraUri);
                cameraUri = null;
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                path = saveToCache((Bitmap) data.getExtras().get("data"));
            }
        } else if (data != null && data.getData() != null) {
            path = copyToCache(data.getData());
        }
        if (path == null) {
            SnackbarUtil.showShorCenter(rvPicture, "图片读取失败");
            return;
        }
        FeedbackBean bean = new FeedbackBean();
        bean.url = path;
        bean.isLock = true;
        list.add(list.size() - 1, bean);
        feedbackAdapter.notifyDataSetChanged();
    }

    private File newCacheFile() {
        return new File(getCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
    }

    private String copyToCache(Uri uri) {
        File file = newCacheFile();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String saveToCache(Bitmap bitmap) {
        File file = newCacheFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            SnackbarUtil.showShorCenter(etContent, "请输入反馈内容");
            return;
        }
        if (!Constants.IS_LOGIN) {
            baseEvent.goActivty(LoginActivity.class);
            return;
        }
        uploadPaths.clear();
        // 最后一项是"添加图片"
        for (int i = 0; i < list.size() - 1; i++) {
            uploadPaths.add(list.get(i).url);
        }
        imageUrls.clear();
        loadingDialog.show();
        uploadNext(content, 0);
    }

    /**
     * 依次上传图片，全部成功后提交反馈
     */
    private void uploadNext(final String content, final int index) {
        if (index >= uploadPaths.size()) {
            sendFeedback(content);
            return;
        }
        APIManagerUtils.getInstance().uploadFile(uploadPaths.get(index), UPLOAD_TYPE, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    imageUrls.add((String) msg.obj);
                    uploadNext(content, index + 1);
                } else {
                    loadingDialog.dismiss();
                    SnackbarUtil.showShorCenter(etContent, (String) msg.obj);
                }
            }
        });
    }

    private void sendFeedback(String content) {
        APIManagerUtils.getInstance().feedback(content, TextUtils.join(",", imageUrls), new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                loadingDialog.dismiss();
                if (msg.what == 0) {
                    SnackbarUtil.showShorCenter(etContent, "提交成功，感谢您的反馈");
                    finish();
                } else {
                    SnackbarUtil.showShorCenter(etContent, (String) msg.obj);
                }
            }
        });
    }
}
