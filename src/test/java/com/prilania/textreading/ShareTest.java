/*
 * Saves and shares the picture card of a sentence and of a digest sentence. A detail's right bar
 * button opens the card, and 分享 asks for the storage permissions through a popup. The card is then
 * written as a PNG into the app's dearxy folder and offered through a chooser by a FileProvider
 * URI. share drives one card through these steps, and assertSavedAndShared checks the file, the
 * toast and the intents. A denied result must write nothing.
 */
package com.prilania.textreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.lxdyanshenge.tsdwsdagcd.R;
import com.prilania.textreading.ui.mime.digest.DigestSentenceShareActivity;
import com.prilania.textreading.ui.mime.sentence.SentenceShareActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

public class ShareTest extends AppTestBase {
    /**
     * The two storage permissions that the card's share step needs, granted or denied together.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** FileProvider keeps its roots across tests, each of which has its own folders. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        // sCache is FileProvider's private static map of path strategies by authority; clearing it
        // makes the next test's provider read its roots under its own app's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static File[] savedCards() {
        File[] files = RuntimeEnvironment.getApplication().getExternalFilesDir("dearxy").listFiles();
        // listFiles gives null when the folder does not exist, which counts here as no saved card.
        return files == null ? new File[0] : files;
    }

    /** Opens the detail's share screen, taps 分享 and confirms the permission popup. */
    private static <T extends Activity> T share(Activity detail, Class<T> screen) {
        detail.findViewById(R.id.iv_bt_right).performClick();
        T card = next(detail, screen);
        card.findViewById(R.id.tv_share).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the save and share that the confirmed popup lets go ahead.
        shadowOf(Looper.getMainLooper()).idle();
        return card;
    }

    private static void assertSavedAndShared(Activity card) {
        File[] saved = savedCards();
        assertEquals(1, saved.length);
        // The name must be image_ followed by digits and .png, and the file must not be empty.
        assertTrue(saved[0].getName().matches("image_\\d+\\.png") && saved[0].length() > 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared URI must be the one that the provider gives for the saved file under this
        // authority.
        Uri expected = FileProvider.getUriForFile(card, "com.lxdyanshenge.tsdwsdagcd.fileProvider", saved[0]);
        assertEquals(expected, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sentenceCardIsSavedAndShared() throws InterruptedException {
        // Granting before the tap lets the card save without waiting for a request result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        assertSavedAndShared(share(SentenceTest.openDetail(), SentenceShareActivity.class));
    }

    @Test
    public void digestCardIsSavedAndShared() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        DigestSentenceShareActivity card = share(DigestTest.openDetail(), DigestSentenceShareActivity.class);
        assertEquals("水洼里住着一小块天空。", text(card, R.id.tv_content));
        assertSavedAndShared(card);
    }

    @Test
    public void refusedPermissionsWriteNothing() throws InterruptedException {
        // Nothing is granted here, so confirming the popup ends in a permission request.
        SentenceShareActivity card = share(SentenceTest.openDetail(), SentenceShareActivity.class);
        int requestCode = shadowOf(card).getLastRequestedPermission().requestCode;
        // The denial is delivered by hand with the request's own code, because Robolectric does
        // not answer permission requests.
        card.onRequestPermissionsResult(requestCode, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请授予存储权限", ShadowToast.getTextOfLatestToast());
        // The folder stays empty.
        assertEquals(0, savedCards().length);
    }
}
