/*
 * Drives the profile tab. On each resume it either loads the signed-in user's profile and sign
 * counts or resets every field to the signed-out look. One click handler serves every entry: the
 * version check works for anyone, and any other entry first sends a signed-out user to login.
 * WeChat unbinding, logout and account cancellation go through one confirmation dialog; the last
 * two share a handler that clears the saved login. A new avatar comes from the picture dialog, is
 * copied to the cache directory in onActivityResult, then uploaded and applied by a second call.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseFragment;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.AppVersionBean;
import com.zalterix.tenet.yuantenet.user.bean.UserBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.dialog.PicSelectorDialog;
import com.zalterix.tenet.yuantenet.user.dialog.ZingDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.AfteriSignedActivity;
import com.zalterix.tenet.yuantenet.user.ui.ChangePasswordActivity;
import com.zalterix.tenet.yuantenet.user.ui.ContractTemplateActivity;
import com.zalterix.tenet.yuantenet.user.ui.CreateEnterpriseActivity;
import com.zalterix.tenet.yuantenet.user.ui.FeedBackActivity;
import com.zalterix.tenet.yuantenet.user.ui.LegalLettersActivity;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.MyDraftsActivity;
import com.zalterix.tenet.yuantenet.user.ui.ToBeSignedActivity;
import com.zalterix.tenet.yuantenet.user.util.AppInfoUtils;
import com.zalterix.tenet.yuantenet.user.util.FileUtil;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.wxapi.WXLoginUtil;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 我的：用户信息、签署统计、功能入口、版本检查、退出登录
 */
public class FragmentFive extends BaseFragment implements PicSelectorDialog.PicSelectorDialogListener {

    /**
     * Request codes that onActivityResult uses to tell a camera shot from an album pick; any other
     * code is ignored there.
     */
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_ALBUM = 102;

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.tv_need_sign_count)
    TextView tvNeedSignCount;
    @BindView(R.id.tv_drafts_count)
    TextView tvDraftsCount;
    @BindView(R.id.tv_opposite_count)
    TextView tvOppositeCount;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.ll_account)
    View llAccount;

    /**
     * Null while signed out or until the profile request returns; the QR dialog and the WeChat row
     * check it before using it.
     */
    private UserBean userBean;
    private PicSelectorDialog picSelectorDialog;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        layoutID = R.layout.fragment_five;
        super.initView(inflater, container);
        ButterKnife.bind(this, rootView);
        ScreenUtil.setStatusView(getActivity(), actionBar);
        tvVersion.setText("v" + AppInfoUtils.getAppVersion(baseEvent.activity));
        // One selector dialog is built per view and reused; its callbacks are takePicture,
        // phoneAlbum and cancel below.
        picSelectorDialog = new PicSelectorDialog(baseEvent.activity);
        picSelectorDialog.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout done on another screen shows up when the user
        // returns to this tab.
        if (Constants.IS_LOGIN) {
            userInfo();
        } else {
            showLogout();
        }
    }

    //未登录状态
    private void showLogout() {
        // Clearing userBean also blocks the QR dialog and the WeChat row until a profile loads
        // again.
        userBean = null;
        ivHead.setImageResource(R.mipmap.icon_head_default);
        tvName.setText("登录/注册");
        tvPhone.setText("");
        tvCertification.setVisibility(View.GONE);
        tvNeedSignCount.setText("0");
        tvDraftsCount.setText("0");
        tvOppositeCount.setText("0");
        tvWechat.setText("");
        llAccount.setVisibility(View.GONE);
    }

    private void userInfo() {
        APIManagerUtils.getInstance().userInfo(new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // Success carries the profile JSON in msg.obj; any other code carries an error
                    // text, which is shown only when it is not null.
                    userBean = new Gson().fromJson((String) msg.obj, UserBean.class);
                    GlideUtil.loadImage(baseEvent.activity, userBean.userHead, ivHead, R.mipmap.icon_head_default);
                    tvName.setText(userBean.nickname);
                    tvPhone.setText(userBean.phone);
                    tvCertification.setVisibility(View.VISIBLE);
                    // Only the string "1" counts as verified; null or any other value shows as
                    // unverified.
                    tvCertification.setText("1".equals(userBean.perfect_information) ? "已实名认证" : "未实名认证");
                    // The counts are nullable boxed values, and null is shown as 0 instead of the
                    // text "null".
                    tvNeedSignCount.setText(String.valueOf(userBean.need2SignListCount == null ? 0 : userBean.need2SignListCount));
                    tvDraftsCount.setText(String.valueOf(userBean.draftsListCount == null ? 0 : userBean.draftsListCount));
                    tvOppositeCount.setText(String.valueOf(userBean.oppositeNeedToSignListCount == null ? 0 : userBean.oppositeNeedToSignListCount));
                    // An is_bind of 1 means bound; the same test later decides whether the WeChat
                    // row unbinds or starts authorization.
                    tvWechat.setText(userBean.is_bind == 1 ? "已绑定" : "未绑定");
                    llAccount.setVisibility(View.VISIBLE);
                } else if (msg.obj != null) {
                    SnackbarUtil.showShorCenter(rootView, (String) msg.obj);
                }
            }
        });
    }

    @OnClick({R.id.iv_head, R.id.tv_name, R.id.iv_zing, R.id.ll_need_sign, R.id.ll_drafts, R.id.ll_opposite_sign,
            R.id.ll_legal_letters, R.id.ll_contract_template, R.id.ll_enterprise, R.id.ll_change_password,
            R.id.ll_feedback, R.id.ll_unbind_wechat, R.id.ll_version, R.id.tv_logout, R.id.ll_write_off})
    public void onViewClicked(View v) {
        // The version check runs before the login gate, so it also works while signed out.
        if (v.getId() == R.id.ll_version) {
            getAppVersion();
            return;
        }
        // Any other entry, including the head image and the name, opens the login screen when
        // signed out.
        if (!Constants.IS_LOGIN) {
            baseEvent.goActivty(LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_head:
                picSelectorDialog.show();
                break;
            case R.id.iv_zing:
                if (userBean != null) {
                    new ZingDialog(baseEvent.activity, userBean).show();
                }
                break;
            case R.id.ll_need_sign:
                baseEvent.goActivty(AfteriSignedActivity.class);
                break;
            case R.id.ll_drafts:
                baseEvent.goActivty(MyDraftsActivity.class);
                break;
            case R.id.ll_opposite_sign:
                baseEvent.goActivty(ToBeSignedActivity.class);
                break;
            case R.id.ll_legal_letters:
                baseEvent.goActivty(LegalLettersActivity.class);
                break;
            case R.id.ll_contract_template:
                baseEvent.goActivty(ContractTemplateActivity.class);
                break;
            case R.id.ll_enterprise:
                baseEvent.goActivty(CreateEnterpriseActivity.class);
                break;
            case R.id.ll_change_password:
                baseEvent.goActivty(ChangePasswordActivity.class);
                break;
            case R.id.ll_feedback:
                baseEvent.goActivty(FeedBackActivity.class);
                break;
            case R.id.ll_unbind_wechat:
                //已绑定则解绑，未绑定则拉起微信授权（结果由 WXEntryActivity 绑定）
                if (userBean != null && userBean.is_bind == 1) {
                    confirm("确定解除微信绑定吗？", "解除绑定", 0);
                } else if (userBean != null) {
                    // Reached only with a loaded profile that is not bound; while userBean is null
                    // neither branch runs, so the tap does nothing.
                    WXLoginUtil.getInstance().wxLogin(v, baseEvent.activity);
                }
                break;
            case R.id.tv_logout:
                confirm("确定退出登录吗？", "退出登录", 1);
                break;
            case R.id.ll_write_off:
                confirm("注销后账号信息将无法恢复，确定注销账号吗？", "注销账号", 2);
                break;
        }
    }

    /**
     * action picks what confirming does: 0 unbinds WeChat, 1 logs out, and any other value (2
     * here) cancels the account; cancelling the dialog does nothing.
     */
    private void confirm(String content, String title, int action) {
        HintDialog hintDialog = new HintDialog(baseEvent.activity, content, title);
        hintDialog.setListener(new HintDialog.HintDialogListener() {
            @Override
            public void sure() {
                if (action == 0) {
                    unbindWechat();
                } else if (action == 1) {
                    logout();
                } else {
                    writeOff();
                }
            }

            @Override
            public void cancel() {
            }
        });
        hintDialog.show();
    }

    private void unbindWechat() {
        APIManagerUtils.getInstance().unbindWechat(new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // One snackbar shows either the success text or the server's error message.
                SnackbarUtil.showShorCenter(rootView, msg.what == 0 ? "解绑成功" : (String) msg.obj);
                if (msg.what == 0) {
                    // Reloads the profile so the binding label and the counts match the server's
                    // new state.
                    userInfo();
                }
            }
        });
    }

    private void logout() {
        // Logout and account cancellation share LogoutHandler, so both end in the same local
        // sign-out.
        APIManagerUtils.getInstance().logout(new LogoutHandler(getActivity()));
    }

    private void writeOff() {
        APIManagerUtils.getInstance().writeOff(new LogoutHandler(getActivity()));
    }

    //退出登录与注销账号成功后清除本地登录信息
    private class LogoutHandler extends BaseHandler.MyHandler {
        LogoutHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Emptying the saved login and clearing the flag makes the next resume take the
                // signed-out path.
                SharePreferenceUtil.put(baseEvent.activity, "LOGIN_INFO", "");
                Constants.IS_LOGIN = false;
                showLogout();
            } else {
                SnackbarUtil.showShorCenter(rootView, (String) msg.obj);
            }
        }
    }

    private void getAppVersion() {
        APIManagerUtils.getInstance().getAppVersion(new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what != 0) {
                    SnackbarUtil.showShorCenter(rootView, (String) msg.obj);
                    return;
                }
                AppVersionBean bean = new Gson().fromJson((String) msg.obj, AppVersionBean.class);
                // A null parse, or a server version not greater than the installed one, counts as
                // up to date; for example, server "1.2.9" against installed "1.2.10" gives -1, so
                // no dialog opens.
                if (bean == null || compareVersion(bean.version, AppInfoUtils.getAppVersion(baseEvent.activity)) <= 0) {
                    SnackbarUtil.showShorCenter(rootView, "已是最新版本");
                    return;
                }
                HintDialog hintDialog = new HintDialog(baseEvent.activity, bean.description, "发现新版本v" + bean.version);
                hintDialog.setSure("立即更新");
                hintDialog.setCancel("以后再说");
                hintDialog.setListener(new HintDialog.HintDialogListener() {
                    @Override
                    public void sure() {
                        // With an empty download address the update button opens nothing.
                        if (!TextUtils.isEmpty(bean.downloadUrl)) {
                            // Hands the download address to whichever app handles ACTION_VIEW for
                            // it.
                            baseEvent.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.downloadUrl)));
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                hintDialog.show();
            }
        });
    }

    //比较点分版本号，v1较新时返回正数
    private int compareVersion(String v1, String v2) {
        // An empty server version returns -1, which getAppVersion treats as not newer.
        if (TextUtils.isEmpty(v1)) {
            return -1;
        }
        String[] a = v1.split("\\.");
        // A null installed version becomes an empty array, so each part of v1 is compared with 0.
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        // Missing trailing parts count as 0: "1.2" against "1.2.0" returns 0, and "1.3" against
        // "1.2.9" stops at the second part with 3 - 2 = 1.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x - y;
            }
        }
        return 0;
    }

    private int parse(String s) {
        try {
            // Non-digits are removed first, so "2beta" reads as 2; a part with no digits left, or
            // one too large for an int, throws and becomes 0.
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 相机拍照
     */
    @Override
    public void takePicture() {
        // The capture intent starts only after camera permission is granted; when permission is
        // denied nothing happens.
        XXPermissions.with(baseEvent.activity).permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // No output file is given, so the camera returns a small bitmap in the
                        // intent's "data" extra, which onActivityResult reads.
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    /**
     * 手机相册
     */
    @Override
    public void phoneAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images in shared external storage; the chosen item's content Uri
        // comes back in data.getData().
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent returns here, before any file is written.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The timestamp in the name gives each pick its own file in the cache directory.
        File file = new File(FileUtil.getCacheDir(baseEvent.activity), "head_" + System.currentTimeMillis() + ".jpg");
        try {
            if (requestCode == REQUEST_CAMERA) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                try (OutputStream out = new FileOutputStream(file)) {
                    // Re-encodes the camera bitmap as JPEG at quality 90.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else if (requestCode == REQUEST_ALBUM) {
                try (InputStream in = baseEvent.activity.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    // Copies the picked image in 4096-byte chunks until read returns -1;
                    // try-with-resources closes both streams.
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            } else {
                return;
            }
        } catch (Exception e) {
            // Any read, write or missing-extra failure is logged and the upload is skipped.
            e.printStackTrace();
            return;
        }
        // Reached only after one of the two branches has written the file.
        uploadHead(file.getAbsolutePath());
    }

    //上传头像图片后修改头像
    private void uploadHead(String path) {
        // Passes "1" as the second argument; a failed upload shows its error and returns before
        // changeHead is called.
        APIManagerUtils.getInstance().uploadFile(path, "1", new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what != 0) {
                    SnackbarUtil.showShorCenter(rootView, (String) msg.obj);
                    return;
                }
                // On success the upload's msg.obj is the stored image URL, which is reused below
                // once changeHead succeeds.
                String url = (String) msg.obj;
                APIManagerUtils.getInstance().changeHead(url, new BaseHandler.MyHandler(getActivity()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 0) {
                            // The head image is updated locally from the same URL only after the
                            // server confirms the change.
                            GlideUtil.loadImage(baseEvent.activity, url, ivHead, R.mipmap.icon_head_default);
                        } else {
                            SnackbarUtil.showShorCenter(rootView, (String) msg.obj);
                        }
                    }
                });
            }
        });
    }
}
