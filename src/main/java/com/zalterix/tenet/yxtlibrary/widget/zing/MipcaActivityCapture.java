/*
 * Reads a QR code from a photo the user takes or picks. The buttons start the camera and album
 * flows of BasePhotosActivity. After super.dealImageResult, the inherited bitmap is decoded.
 * decode turns pixels into luminance and tries ZXing's QR reader twice, first with a hybrid
 * binarizer, then with a global histogram one. A found text goes into static SCAN_RESULT and the
 * screen closes. Otherwise a short hint shows and the screen stays open for another try.
 */
package com.zalterix.tenet.yxtlibrary.widget.zing;

import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalterix.tenet.yxtlibrary.R;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.ui.BasePhotosActivity;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：拍下或从相册选一张含二维码的图片，用 ZXing 识别。
 * 识别结果放在 {@link #SCAN_RESULT} 后关闭页面，由打开它的页面在 onResume 里读取并清空。
 */
public class MipcaActivityCapture extends BasePhotosActivity {
    /** 最近一次扫出的内容 */
    public static String SCAN_RESULT;
    /** 最近一次拍照或选取的图片文件路径 */
    public static String FILE_PATH;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_mipca_capture);
        ScreenUtil.setStatusView(this, findViewById(R.id.capture_status_bar));
        findViewById(R.id.capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.capture_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        findViewById(R.id.capture_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneAlbum();
            }
        });
    }

    @Override
    public void dealImageResult() {
        super.dealImageResult();
        // A null bitmap is treated like an image with no code.
        String result = bitmap == null ? null : decode(bitmap);
        if (result == null) {
            SnackbarUtil.showShorCenter(findViewById(R.id.capture_hint), getString(R.string.lib_scan_no_code));
            return;
        }
        // Static so the opening screen can read it after this one finishes; the next successful
        // scan overwrites it.
        SCAN_RESULT = result;
        finish();
    }

    /**
     * 识别图片里的二维码，没有识别到时返回 null
     */
    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 1000 × 1000 image needs a million ints, about 4 MB.
        int[] pixels = new int[width * height];
        // A stride equal to width packs rows without gaps, the layout RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy; CHARACTER_SET makes byte-mode text decode as UTF-8
        // unless the code says otherwise.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        QRCodeReader reader = new QRCodeReader();
        try {
            // HybridBinarizer uses local thresholds and copes with uneven light. On failure, reset
            // clears the reader before the second try with one global threshold.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            reader.reset();
        }
        try {
            Result result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            // Any failure of the second pass, not found, checksum or format, ends in null.
            return null;
        }
    }
}
