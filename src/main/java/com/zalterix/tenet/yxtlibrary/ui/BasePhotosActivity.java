/*
 * A base activity for getting a picture from the camera or the gallery. takePhoto checks the
 * camera permission, makes an empty file in the cache and gives the camera a FileProvider URI to
 * write to. phoneAlbum opens the gallery picker. onActivityResult turns either result into a file
 * path: the camera's own file, or a cache copy of the picked image. It then decodes a downsampled
 * bitmap and calls dealImageResult, or calls dealCancelResult when any step fails. photoFile is
 * kept across recreation so a camera result still finds its file.
 */
package com.zalterix.tenet.yxtlibrary.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zalterix.tenet.yxtlibrary.utils.StatusBarUtil;
import com.zalterix.tenet.yxtlibrary.widget.zing.MipcaActivityCapture;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * 能拍照、从相册选图的页面基类。
 * <p>
 * 子类在 super.onCreate 之前设置 {@link #isDark}（状态栏深色字），在 {@link #initView()} 里 setContentView。
 * 拿到图片后，图片文件的路径放在 {@link MipcaActivityCapture#FILE_PATH}，图片放在 {@link #bitmap}，
 * 然后调用 {@link #dealImageResult()}；取消时调用 {@link #dealCancelResult()}。
 * 拍照用 FileProvider，authority 为 包名 + ".fileprovider"（res/xml/lib_file_paths.xml）。
 */
public class BasePhotosActivity extends AppCompatActivity {
    /**
     * These request codes tell this class's own results apart from a subclass's.
     */
    private static final int REQUEST_TAKE_PHOTO = 0x1101;
    private static final int REQUEST_PHONE_ALBUM = 0x1102;
    private static final int REQUEST_CAMERA_PERMISSION = 0x1103;
    /** 解出的 bitmap 的最长边不超过这个像素数 */
    private static final int MAX_BITMAP_SIDE = 1600;

    /**
     * This field is read in onCreate, so a subclass must assign it before calling super.onCreate.
     */
    protected boolean isDark;
    /**
     * The bitmap is null when decoding fails, so dealImageResult must handle a null bitmap.
     */
    protected Bitmap bitmap;
    /**
     * This is the file the camera writes into. It must survive recreation, because the result
     * arrives in a new instance.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) { // 相机在前台时本页可能被系统重建
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
        }
        StatusBarUtil.setTranslucentStatus(this);
        // When the status bar icons cannot be switched to dark, the bar is instead filled with a
        // solid colour: near-black when isDark is set, white otherwise.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, isDark)) {
            StatusBarUtil.setStatusBarColor(this, isDark ? 0xFF030303 : 0xFFFFFFFF);
        }
        // initView runs last, after the status bar is set up, so a subclass can set its content
        // view there.
        initView();
    }

    protected void initView() {
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, so it can go into the Bundle directly.
        outState.putSerializable("photoFile", photoFile);
    }

    /**
     * 相机拍照
     */
    public void takePhoto() {
        // Android refuses the capture intent when the app declares CAMERA but has not been granted
        // it. The runtime request is therefore made only when the manifest declares the
        // permission.
        if (declaresPermission(Manifest.permission.CAMERA)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Control continues in onRequestPermissionsResult, which calls takePhoto again once
            // the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        // This directory must be covered by the provider's path configuration, or getUriForFile
        // throws.
        File dir = new File(getCacheDir(), "photos");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The current time makes each photo name new, so an earlier capture is not overwritten.
        photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // This can throw when the path is outside the provider's configured paths. The catch
            // below turns that into a cancel.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The grant lets the camera app write through the URI without holding a storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // This throws when no app handles image capture, and that also ends in
            // dealCancelResult.
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (Exception e) {
            e.printStackTrace();
            dealCancelResult();
        }
    }

    /**
     * 手机相册
     */
    public void phoneAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_PHONE_ALBUM);
        } catch (Exception e) {
            e.printStackTrace();
            dealCancelResult();
        }
    }

    /**
     * 拿到图片后调用：路径在 MipcaActivityCapture.FILE_PATH，图片在 bitmap
     */
    public void dealImageResult() {
    }

    /**
     * 没拿到图片（取消或失败）时调用
     */
    public void dealCancelResult() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Only one permission was requested, so only the first result is checked. An empty
            // array, as after an interrupted request, counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                dealCancelResult();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to subclasses.
        if (requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_PHONE_ALBUM) {
            return;
        }
        if (resultCode != RESULT_OK) {
            dealCancelResult();
            return;
        }
        String path = null;
        if (requestCode == REQUEST_TAKE_PHOTO) {
            // The camera can report success without writing anything, so an empty file is treated
            // as no image.
            if (photoFile != null && photoFile.length() > 0) {
                path = photoFile.getAbsolutePath();
            }
        } else if (data != null && data.getData() != null) {
            // A picked image arrives as a content URI, which is copied into a file so that a path
            // can be reported.
            path = copyToCache(data.getData());
        }
        if (path == null) {
            dealCancelResult();
            return;
        }
        // The path is published before decoding, so it is set even when the bitmap turns out to be
        // null.
        MipcaActivityCapture.FILE_PATH = path;
        bitmap = decodeBitmap(path);
        dealImageResult();
    }

    /**
     * 相册返回的 content:// 图片拷到缓存目录，得到一个可以上传的文件路径
     */
    private String copyToCache(Uri uri) {
        // A file URI already names a readable path, so no copy is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(getCacheDir(), "photos");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "PICK_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // The content resolver can return null for a provider with no stream, and that is
            // reported as no image.
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            // The path is returned only after both streams have closed, so the copy is complete.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image size into outWidth and outHeight, without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        decodeFile(path, options);
        int sampleSize = 1;
        // The sample size doubles until both sides fit. For example, a 4000x3000 image fails at 1
        // and at 2 (2000 is still over 1600), so it decodes at 4, giving 1000x750. If the size
        // could not be read, outWidth is -1, the loop stops at 1, and the second decode returns
        // null.
        while (options.outWidth / sampleSize > MAX_BITMAP_SIDE || options.outHeight / sampleSize > MAX_BITMAP_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return decodeFile(path, options);
    }

    private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            // decodeStream returns null for data it cannot decode, so callers get null for both a
            // bad image and an I/O error.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean declaresPermission(String permission) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares no permissions, and that
            // counts as not declared.
            return info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
