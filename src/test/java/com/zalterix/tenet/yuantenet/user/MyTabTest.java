package com.zalterix.tenet.yuantenet.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.ui.AddFriendActivity;
import com.zalterix.tenet.yuantenet.user.ui.AfteriSignedActivity;
import com.zalterix.tenet.yuantenet.user.ui.CustomerServiceShowActivity;
import com.zalterix.tenet.yuantenet.user.ui.FeedBackActivity;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yuantenet.user.ui.MyDraftsActivity;
import com.zalterix.tenet.yuantenet.user.ui.ToBeSignedActivity;
import com.zalterix.tenet.yuantenet.user.util.EncryptionUtil;
import com.zalterix.tenet.yxtlibrary.widget.zing.MipcaActivityCapture;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Set;

/** My tab: user and counts, QR card, head picture, feedback and version check, against the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTabTest extends JobTest {

    /**
     * Login record of user 10002, the one who scans the QR card in the add-friend test.
     */
    private static final String LI_SI = "{\"token\":\"seed-token-10002\",\"userId\":\"10002\",\"phone\":\"13800000002\",\"nickname\":\"李四\",\"perfect_information\":\"1\"}";
    /**
     * A perfect_information of "0" is the login this file expects to be shown as not certified,
     * while user 10002 has "1".
     */
    private static final String WANG_WU = "{\"token\":\"seed-token-10003\",\"userId\":\"10003\",\"phone\":\"13800000003\",\"nickname\":\"王五\",\"perfect_information\":\"0\"}";
    /**
     * Incremented before each pick, so each picture gets its own URI (…/media/1, …/media/2, …);
     * being static, the count carries on across tests in the same JVM.
     */
    private static int picked;

    @Test
    public void myTabShowsUserAndCountsAndEachCountOpensItsList() throws Exception {
        MainActivity main = myTab(AppHost.ZHANG_SAN, "张三");
        assertEquals("13800000001", text(main, R.id.tv_phone));
        assertEquals("已实名认证", text(main, R.id.tv_certification));
        assertEquals("1", text(main, R.id.tv_need_sign_count));
        assertEquals("1", text(main, R.id.tv_drafts_count));
        assertEquals("2", text(main, R.id.tv_opposite_count));
        // Each click is followed by next, so the started intents are checked in the order the
        // clicks made them.
        AppHost.click(main, R.id.ll_need_sign);
        next(AfteriSignedActivity.class);
        AppHost.click(main, R.id.ll_drafts);
        next(MyDraftsActivity.class);
        AppHost.click(main, R.id.ll_opposite_sign);
        next(ToBeSignedActivity.class);
    }

    @Test
    public void myTabLoggedOutAsksToLogIn() throws Exception {
        MainActivity main = host.startMain();
        // No login is restored here, so tab 4 shows its logged-out state.
        main.mTabHost.setCurrentTab(4);
        AppHost.waitUntil(1000, () -> true);
        assertEquals("登录/注册", text(main, R.id.tv_name));
        assertEquals("0", text(main, R.id.tv_need_sign_count));
        assertEquals(View.GONE, main.findViewById(R.id.ll_account).getVisibility());
        AppHost.click(main, R.id.ll_need_sign);
        next(LoginActivity.class);
        // Both the count row and the QR icon send a logged-out user to LoginActivity.
        AppHost.click(main, R.id.iv_zing);
        next(LoginActivity.class);
    }

    @Test
    public void myQrCardIsReadBackByTheAddFriendScanner() throws Exception {
        MainActivity main = myTab(WANG_WU, "王五");
        assertEquals("未实名认证", text(main, R.id.tv_certification));
        AppHost.click(main, R.id.iv_zing);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals("王五", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // The QR image is taken as its bitmap and encoded to PNG, so the scanner can later be
        // given the very same picture through the album.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.my_zing_zing)).getDrawable()).getBitmap();
        byte[] picture = png(qr);

        // 李四 scans the card from the add-friend screen (camera allowed), picking the picture from the album
        AppHost.restoreLogin(LI_SI);
        // Without the permission the add-friend screen would not start the scanner.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<AddFriendActivity> addFriend = Robolectric.buildActivity(AddFriendActivity.class).setup();
        AppHost.click(addFriend.get(), R.id.webView_rl_points);
        // Pausing before follow mirrors the scanner coming on top; the resume further down lets
        // the screen pick up the scan result.
        addFriend.pause();
        assertTrue(host.follow());
        Activity scanner = host.current;
        assertTrue(scanner instanceof MipcaActivityCapture);
        AppHost.click(scanner, R.id.capture_album);
        // pick also asserts that the album button started an ACTION_PICK intent.
        pick(scanner, picture);
        assertTrue(scanner.isFinishing());
        String scanned = MipcaActivityCapture.SCAN_RESULT;
        assertTrue(scanned.startsWith(Constants.APP_SCHEME));
        // Stripping APP_SCHEME leaves an encrypted payload; once decrypted it must be JSON naming
        // type user_info and the card owner's id 10003, not the scanner's.
        JSONObject user = new JSONObject(EncryptionUtil.setDecrypt(scanned.substring(Constants.APP_SCHEME.length())));
        assertEquals("user_info", user.getString("type"));
        assertEquals(10003, user.getInt("userId"));

        addFriend.resume();
        AppHost.waitUntil(5000, () -> AppHost.visibleTexts(addFriend.get()).contains("添加成功"));
        // The server keeps friendships as "requester|target" keys, here user 10002 adding 10003.
        assertTrue(((Set<?>) field(api(), "friends")).contains("10002|10003"));
    }

    @Test
    public void changeHeadFromTheAlbumUploadsItAndShowsTheNewHead() throws Exception {
        MainActivity main = myTab(AppHost.ZHANG_SAN, "张三");
        AppHost.click(main, R.id.iv_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_album).performClick();
        pick(main, png(Color.RED));

        JsonObject me = user("10001");
        // Polls the live user record until userHead has become an uploaded-file URL, which marks
        // the upload as done.
        AppHost.waitUntil(10000, () -> me.get("userHead").getAsString().startsWith("https://app-d.service.example/files/1-"));
        String url = me.get("userHead").getAsString();
        assertArrayEquals(png(Color.RED), file(url));
        ImageView head = main.findViewById(R.id.iv_head);
        // Reads the centre pixel of what the ImageView draws, so the test passes only once the new
        // head is really displayed.
        AppHost.waitUntil(10000, () -> centerColor(head) == Color.RED);
    }

    @Test
    public void feedbackSendsTheTextAndThePicturesInTheirOrder() throws Exception {
        FeedBackActivity feedback = feedback();
        RecyclerView rv = feedback.findViewById(R.id.rv_picture);
        addPicture(feedback, Color.RED);
        addPicture(feedback, Color.BLUE);
        addPicture(feedback, Color.GREEN);
        // Three pictures plus the trailing add slot make 4 items.
        assertEquals(4, rv.getAdapter().getItemCount());

        // enlarge the first, delete the third, drag the blue one before the red one
        item(rv, 0).findViewById(R.id.item_feedback_icon).performClick();
        // Tapping a picture opens the enlarged view with the path of the saved file, which ends in
        // .jpg even though a PNG was picked.
        assertTrue(next(CustomerServiceShowActivity.class).getStringExtra("EXTRA_STRING").endsWith(".jpg"));
        // Position 2 is the green picture; after it goes the list is red, blue, add slot.
        item(rv, 2).findViewById(R.id.item_feedback_delete).performClick();
        AppHost.waitUntil(1000, () -> rv.getAdapter().getItemCount() == 3);
        // Moves blue (position 1) before red (position 0), so the expected upload order is blue,
        // red.
        drag(rv, 1, 0);

        ((EditText) feedback.findViewById(R.id.et_content)).setText("签署页面偶尔卡顿");
        AppHost.click(feedback, R.id.tv_submit);
        // The screen finishing is the sign that the submit round trip completed.
        AppHost.waitUntil(10000, feedback::isFinishing);
        List<?> sent = (List<?>) field(api(), "feedbacks");
        JsonObject last = (JsonObject) sent.get(sent.size() - 1);
        assertEquals("10001", last.get("user_id").getAsString());
        assertEquals("签署页面偶尔卡顿", last.get("feedbackInfo").getAsString());
        // Comma-separated URLs in list order; two entries with blue first show that the deletion
        // and the drag both took effect.
        String[] urls = last.get("imageUrlString").getAsString().split(",");
        assertEquals(2, urls.length);
        assertArrayEquals(png(Color.BLUE), file(urls[0]));
        assertArrayEquals(png(Color.RED), file(urls[1]));
    }

    @Test
    public void feedbackKeepsAPhotoTakenWhileTheSystemRecreatedTheScreen() throws Exception {
        AppHost.click(myTab(AppHost.ZHANG_SAN, "张三"), R.id.ll_feedback);
        // Built from the popped intent with its own controller, so the test can recreate this
        // exact screen.
        ActivityController<FeedBackActivity> screen = Robolectric.buildActivity(FeedBackActivity.class, next(FeedBackActivity.class)).setup();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        item(screen.get().findViewById(R.id.rv_picture), 0).findViewById(R.id.item_feedback_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_picture).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen.get()).getNextStartedActivityForResult();
        // The app tells the camera where to write through EXTRA_OUTPUT; the test plays the camera
        // by writing that file itself.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Recreating before the photo arrives means the new instance must still remember where the
        // pending photo was to go.
        screen.recreate();
        // Writes the photo into the cache's photos folder under the URI's last segment, the place
        // the test expects that URI to resolve to.
        Files.write(new File(new File(screen.get().getCacheDir(), "photos"), photo.getLastPathSegment()).toPath(), png(Color.RED));
        // Null data matches a camera that saved to EXTRA_OUTPUT rather than returning the picture
        // in the intent.
        shadowOf(screen.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        RecyclerView rv = screen.get().findViewById(R.id.rv_picture);
        // Two items means the photo plus the add slot.
        AppHost.waitUntil(1000, () -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void feedbackRefusesEmptyTextAndASeventhPicture() throws Exception {
        FeedBackActivity feedback = feedback();
        // The count before; the assertion at the end shows nothing was sent.
        int before = ((List<?>) field(api(), "feedbacks")).size();
        AppHost.click(feedback, R.id.tv_submit);
        assertTrue(AppHost.visibleTexts(feedback).contains("请输入反馈内容"));
        // Six distinct colours, red values 0, 10, …, 50, fill every allowed slot.
        for (int i = 0; i < 6; i++) {
            addPicture(feedback, Color.rgb(10 * i, 0, 0));
        }
        RecyclerView rv = feedback.findViewById(R.id.rv_picture);
        // Remembered so the test can show that the seventh tap opened no new picker dialog.
        Dialog lastDialog = ShadowDialog.getLatestDialog();
        // After six pictures, position 6 is the add slot.
        item(rv, 6).findViewById(R.id.item_feedback_icon).performClick();
        AppHost.waitUntil(1000, () -> true);
        assertTrue(AppHost.visibleTexts(feedback).contains("最多只能上传六张图片"));
        assertEquals(lastDialog, ShadowDialog.getLatestDialog());
        assertEquals(before, ((List<?>) field(api(), "feedbacks")).size());
    }

    @Test
    public void versionCheckSaysUpToDateForTheSameAndOffersANewerOne() throws Exception {
        MainActivity main = myTab(AppHost.ZHANG_SAN, "张三");
        assertEquals("v1.3.0", text(main, R.id.tv_version));
        AppHost.click(main, R.id.ll_version);
        AppHost.waitUntil(5000, () -> AppHost.visibleTexts(main).contains("已是最新版本"));
        // An up-to-date check shows only a message, never a dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // The server's release record is edited in place, so the next check sees the new values.
        JsonObject release = (JsonObject) field(api(), "appVersion");
        // "1.10.0" is newer than 1.3.0 only when compared part by part (10 > 3); compared as plain
        // strings it would sort lower, so this value tells the two apart.
        release.addProperty("version", "1.10.0");
        release.addProperty("description", "修复已知问题");
        AppHost.click(main, R.id.ll_version);
        AppHost.waitUntil(5000, () -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本v1.10.0", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        offer.findViewById(R.id.tv_sure).performClick();
        // Confirming opens the release's downloadUrl with ACTION_VIEW.
        Intent download = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(release.get("downloadUrl").getAsString(), download.getDataString());
    }

    /**
     * Returns only after tv_name shows the expected nickname, i.e. once the user info has loaded
     * into the tab.
     */
    private MainActivity myTab(String login, String name) throws Exception {
        AppHost.restoreLogin(login);
        MainActivity main = host.startMain();
        main.mTabHost.setCurrentTab(4);
        AppHost.waitUntil(5000, () -> name.equals(text(main, R.id.tv_name)));
        return main;
    }

    /**
     * Opens feedback from the my tab of user 10001 and hands the started intent to host.open to
     * bring the screen up.
     */
    private FeedBackActivity feedback() throws Exception {
        MainActivity main = myTab(AppHost.ZHANG_SAN, "张三");
        AppHost.click(main, R.id.ll_feedback);
        return (FeedBackActivity) host.open(next(FeedBackActivity.class));
    }

    /** Taps the add-picture slot, chooses the album and picks a picture of that colour. */
    private void addPicture(FeedBackActivity feedback, int color) throws Exception {
        // The last adapter item is always the add slot, so its position is count - 1.
        RecyclerView rv = feedback.findViewById(R.id.rv_picture);
        int count = rv.getAdapter().getItemCount();
        item(rv, count - 1).findViewById(R.id.item_feedback_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_album).performClick();
        pick(feedback, png(color));
        AppHost.waitUntil(1000, () -> rv.getAdapter().getItemCount() == count + 1);
    }

    /**
     * Scrolling and idling the main looper lay the item out, so findViewHolderForAdapterPosition
     * finds a bound holder for it.
     */
    private static View item(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The album hands the picture back as a content:// picture, as the system picker does. */
    private static void pick(Activity activity, byte[] picture) {
        // Takes the next intent started on the application, so it must be called right after the
        // album tap with no other start in between.
        Intent request = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/" + (++picked));
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        // Delivers the result as the reply to that request, which reaches the activity's
        // onActivityResult with the picked URI.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses the item at one position and drags it onto another. */
    private static void drag(RecyclerView rv, int from, int to) {
        // The target point overshoots b's centre by three quarters of a's size in the direction of
        // travel, so the dragged item clearly crosses b; for a at left 100, b at left 0 and width
        // 100, tx = 50 - 75 = -25.
        View a = item(rv, from);
        View b = item(rv, to);
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        float tx = b.getLeft() + b.getWidth() / 2f + Math.signum(b.getLeft() - a.getLeft()) * a.getWidth() * 3 / 4f;
        float ty = b.getTop() + b.getHeight() / 2f + Math.signum(b.getTop() - a.getTop()) * a.getHeight() * 3 / 4f;
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for three long-press timeouts makes the press count as a long press, so the drag
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 3));
        // Ten evenly spaced moves, each step 1/10 of the way, with 20 ms of looper time between
        // them so the list can follow.
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, ty, 0));
        // Gives the item's settle animation time to finish before the list is read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Descends into the top layer of any LayerDrawable, such as a cross-fade, so the newest image
     * is measured.
     */
    private static int centerColor(ImageView view) {
        Drawable d = view.getDrawable();
        while (d instanceof LayerDrawable) {
            d = ((LayerDrawable) d).getDrawable(((LayerDrawable) d).getNumberOfLayers() - 1);
        }
        // Returns 0 when there is nothing to measure; 0 never equals Color.RED, so a waiting
        // caller keeps polling.
        if (d == null || d.getIntrinsicWidth() <= 0) {
            return 0;
        }
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * 64×64 of one colour; the tests rely on the same colour encoding to identical bytes each
     * time, so a fresh PNG can be compared with an uploaded file.
     */
    private static byte[] png(int color) {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return png(b);
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument does not alter the pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next intent started on the application and fails unless it targets cls; each
     * started intent can be popped only once.
     */
    private static Intent next(Class<? extends Activity> cls) {
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // What the stand-in server now holds.

    private static Object api() throws Exception {
        // The server's api object, whose private state the tests read and change.
        return field(server, "api");
    }

    private static JsonObject user(String id) throws Exception {
        // Calls api's private user(String) by reflection to get that user's record.
        Method user = api().getClass().getDeclaredMethod("user", String.class);
        user.setAccessible(true);
        return (JsonObject) user.invoke(api(), id);
    }

    private static byte[] file(String url) throws Exception {
        Method file = api().getClass().getDeclaredMethod("file", String.class);
        file.setAccessible(true);
        // The api stores files by name, so only the part of the URL after the last slash is
        // passed.
        return (byte[]) file.invoke(api(), url.substring(url.lastIndexOf('/') + 1));
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so the field must be declared
        // there and not in a superclass.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
