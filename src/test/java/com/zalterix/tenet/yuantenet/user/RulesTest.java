package com.zalterix.tenet.yuantenet.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;

import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.ContactsBean;
import com.zalterix.tenet.yuantenet.user.util.EncryptionUtil;
import com.zalterix.tenet.yuantenet.user.util.PinyinComparator;
import com.zalterix.tenet.yxtlibrary.utils.UnicodeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules the jobs rest on: the QR/URL encryption, the signatures, the contact order, the server's escapes, the reply thread. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void encryptionRoundTripsAndIsSafeInUrlsAndQrCodes() {
        // The card mixes non-ASCII text with &, /, +, = and ?, which all have a meaning in URLs,
        // so the check on the next lines sees whether the sealed form escapes them.
        String card = "{\"type\":\"user_info\",\"userId\":\"10001\",\"name\":\"张三 & 李四/+=?\"}";
        String sealed = EncryptionUtil.setEncryption(card);
        // Only letters, digits, underscore and hyphen may appear, and at least one character is
        // required. The sealed string doubles as the failure message.
        assertTrue(sealed, sealed.matches("[A-Za-z0-9_-]+"));
        // Without this, a `setEncryption` that returned its input unchanged would still pass the
        // round trip on the next line.
        assertNotEquals(card, sealed);
        assertEquals(card, EncryptionUtil.setDecrypt(sealed));
    }

    @Test
    public void hmacIsLowercaseHexOfSha256() {
        // RFC 4231 test case 2
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                EncryptionUtil.sha256_HMAC("what do ya want for nothing?", "Jefe"));
    }

    @Test
    public void contactsSortByPinyinWithHashLast() {
        List<ContactsBean> list = new ArrayList<>();
        // Each pair is a name and its index letter. The '#' entry starts second, so the sort must
        // move it to the end even though '#' (0x23) is below 'A' (0x41).
        String[][] contacts = {{"赵六", "Z"}, {"123", "#"}, {"阿明", "A"}, {"钱七", "Q"}};
        for (String[] contact : contacts) {
            ContactsBean bean = new ContactsBean();
            bean.setName(contact[0]);
            bean.setLetters(contact[1]);
            list.add(bean);
        }
        Collections.sort(list, new PinyinComparator());
        List<String> names = new ArrayList<>();
        for (ContactsBean bean : list) {
            names.add(bean.getName());
        }
        // The expected order is A, Q, Z, then #.
        assertEquals(java.util.Arrays.asList("阿明", "钱七", "赵六", "123"), names);
    }

    @Test
    public void unicodeEscapesFromTheServerBecomeText() {
        assertEquals("{\"errorMsg\":\"验证码错误\"}", UnicodeUtil.decodeUnicode("{\"errorMsg\":\"\\u9a8c\\u8bc1\\u7801\\u9519\\u8bef\"}"));
        // Text without escapes must pass through unchanged.
        assertEquals("plain text", UnicodeUtil.decodeUnicode("plain text"));
    }

    @Test
    public void handlerDeliversWorkerRepliesOnTheMainThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This is a one-element array because the anonymous handler can only capture effectively
        // final locals but still has to record the thread.
        final Thread[] ranOn = new Thread[1];
        BaseHandler.MyHandler handler = new BaseHandler.MyHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                // The base handling still runs before the thread is recorded.
                super.handleMessage(msg);
                ranOn[0] = Thread.currentThread();
            }
        };
        // The message is sent from a worker thread, while the handler was built on the test
        // thread, which Robolectric treats as the main thread.
        Thread worker = new Thread(() -> handler.sendMessage(Message.obtain()));
        worker.start();
        // Joining first ensures the message is queued before the main looper is idled.
        worker.join();
        // Queued main-looper work runs only here. Without this step `ranOn[0]` stays null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), ranOn[0]);
    }
}
