/*
 * Robolectric tests of the SDK's small utilities. They cover FileStorage's value in the cache dir
 * and its device id, which depends on storage permissions. They also cover ToastUtil's single
 * reused toast, Md5Util's hashing and text helpers, and DelayedPoller's repeated checks on the
 * main looper.
 */
package com.uu.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void randomValueIsKeptInTheCacheDir() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing saved yet reads as empty. A second save replaces the first. Saving an empty
        // string is refused and leaves the stored value as it was.
        assertEquals("", FileStorage.loadRandomFromCache(app));
        assertTrue(FileStorage.saveRandomToCache("first-value", app));
        assertTrue(FileStorage.saveRandomToCache("2nd", app));
        assertEquals("2nd", FileStorage.loadRandomFromCache(app));
        assertFalse(FileStorage.saveRandomToCache("", app));
        assertEquals("2nd", FileStorage.loadRandomFromCache(app));
    }

    @Test
    public void deviceIdNeedsTheStoragePermission() {
        Application app = RuntimeEnvironment.getApplication();
        String read = Manifest.permission.READ_EXTERNAL_STORAGE;
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        shadowOf(app).grantPermissions(read);
        // The read permission alone is not enough to save; write is needed as well.
        assertFalse(FileStorage.saveDeviceId("device-42", app));

        shadowOf(app).grantPermissions(write);
        assertTrue(FileStorage.saveDeviceId("device-42", app));
        assertEquals("device-42", FileStorage.loadDeviceId(app));

        shadowOf(app).denyPermissions(write);
        // Once write is denied again, loading returns empty, so loading depends on the permissions
        // too, not only saving.
        assertEquals("", FileStorage.loadDeviceId(app));
    }

    @Test
    public void toastShowsTheMessageOnOneReusedToast() {
        ToastUtil.showToast("hello");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("hello", ((TextView) toast.getView()).getText().toString());
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // The expected offset is 80 dp in pixels at the test display's density, for example 80 at
        // density 1.0 or 120 at 1.5.
        assertEquals(Math.round(80 * density), toast.getYOffset());

        ToastUtil.showToast("world");
        // The second call must reuse the same Toast and only change its text, while the shadow
        // still counts two shows.
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals("world", ((TextView) toast.getView()).getText().toString());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void md5AndTextHelpers() throws Exception {
        String abc = "900150983cd24fb0d6963f7d28e17f72";
        assertEquals(abc, Md5Util.md5Hex("abc"));
        assertEquals(abc, Md5Util.md5Lower("abc"));
        // The digest of the empty string shows that empty input is hashed, not rejected.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.md5Hex(""));

        // A temp file holds the bytes of "abc" so that the file digest can be compared with the
        // string digest.
        File file = File.createTempFile("md5", ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("abc".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(abc, Md5Util.md5OfFile(file));
        // A second call on the same file must give the same digest.
        assertEquals(abc, Md5Util.md5OfFile(file));

        assertEquals("abc", Md5Util.stripWhitespace(" a b\tc\r\n"));
        // Starting at offset 1 and taking 3 bytes gives "bc1", which comes back upper-cased with
        // the digit unchanged.
        assertEquals("BC1", Md5Util.toUpperAscii("abc1d".getBytes(StandardCharsets.UTF_8), 1, 3));
    }

    @Test
    public void pollerChecksUntilTrueThenStops() {
        final int[] checks = {0};
        new DelayedPoller(new DelayedPoller.PollCondition() {
            @Override
            public boolean run() {
                // The condition counts its runs and turns true on the third.
                return ++checks[0] == 3;
            }
        }, 100);
        // Nothing runs before 100 ms, so the first check waits one period. By 300 ms in total (99
        // + 201), checks have run at 100, 200 and 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertEquals(0, checks[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(201));
        assertEquals(3, checks[0]);
        // Once the condition has returned true, no further checks run in the next second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, checks[0]);
    }
}
