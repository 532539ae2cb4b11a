/*
 * Checks the privacy consent dialog that the launcher shows before anything else. Agreeing opens
 * the main screen and is remembered. Declining ends the launcher, and the dialog returns on the
 * next start. The dialog's two links open their documents. Each test starts from a fresh app, so
 * the first launcher in a test finds no stored consent.
 */
package com.prilania.textreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilania.textreading.common.App;
import com.prilania.textreading.ui.mime.launcher.LauncherActivity;
import com.prilania.textreading.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LauncherTest extends AppTestBase {
    private static Dialog consentDialogOnStart(LauncherActivity launcher) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // Nothing may start while the dialog is waiting for an answer.
        assertTrue(shadowOf(launcher).getNextStartedActivity() == null);
        return dialog;
    }

    @Test
    public void agreeingOpensMainAndLaterStartsSkipTheDialog() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // The button is found by its text inside the dialog's content view.
        click(consentDialogOnStart(launcher).findViewById(android.R.id.content), "同意");
        next(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());

        // Clearing the recorded dialogs means a null from getLatestDialog shows that the later
        // start opened none.
        ShadowDialog.reset();
        LauncherActivity later = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
        next(later, MainActivity.class);
    }

    @Test
    public void decliningEndsTheAppAndTheDialogComesBack() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        click(consentDialogOnStart(launcher).findViewById(android.R.id.content), "不同意");
        assertTrue(launcher.isFinishing());
        // Declining starts no other screen.
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());

        // Declining stored no consent, so a new launcher asks again.
        consentDialogOnStart(Robolectric.setupActivity(LauncherActivity.class));
    }

    @Test
    public void dialogLinksOpenTheirDocuments() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        View dialog = consentDialogOnStart(launcher).findViewById(android.R.id.content);
        click(dialog, "《隐私政策》");
        // The document screen shows a heading line, a second line, a blank line and then the text
        // held in App.privacy, all in the first child of its content view.
        assertEquals("隐私政策\n示例企业 · 盐神阁\n\n" + App.privacy, documentText(next(launcher, UserPrivacyOrAgreementActivity.class)));
        click(dialog, "《用户协议》");
        assertEquals("用户协议\n示例企业 · 盐神阁\n\n" + App.terms, documentText(next(launcher, UserPrivacyOrAgreementActivity.class)));
        // Opening a document leaves the launcher and its dialog in place, which is why the second
        // link can be clicked on the same dialog.
        assertFalse(launcher.isFinishing());
    }

    private static String documentText(Activity document) {
        // The first child of the content view is cast to TextView; a document laid out any other
        // way fails here.
        return ((TextView) ((ViewGroup) document.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }
}
