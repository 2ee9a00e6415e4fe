/*
 * Drives AboutActivity under Robolectric and checks each card. It checks the intent each card's
 * click starts, the three text dialogs that add entries under Feedback/<ANDROID_ID>, and the
 * update badge, which depends on the version code held in MainActivity's companion. Each test
 * prepares the shared model or database first. Then about() sets up an online device and starts
 * the activity, following any activity it starts in turn.
 */
package com.ralbevio.nirankarivideos;

import static com.ralbevio.nirankarivideos.Fixtures.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.snm.about.PrivacyPolicyActivity;
import com.example.snm.ui.more.GuidlineActivity;
import com.ralbevio.nirankarivideos.about.AboutActivity;
import com.ralbevio.nirankarivideos.about.FunzoneActivity;
import com.ralbevio.nirankarivideos.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;

/** Job 11: the About screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AboutTest {

    /**
     * Host.device also picks a new random ANDROID_ID, so androidId() must be read after this call
     * to find the entries this activity writes.
     */
    private static AboutActivity about() {
        Host.device(true);
        return (AboutActivity) Host.start(new Intent(app(), AboutActivity.class));
    }

    /**
     * Clicks a card and returns the intent it started, taken off Robolectric's queue, so each
     * later click returns its own intent; if the click started nothing, this returns null.
     */
    private static Intent click(AboutActivity about, int card) {
        about.findViewById(card).performClick();
        return nextStarted();
    }

    @Test
    public void cardsOpenTheirScreensAndTheStore() {
        // Set on the shared model before the activity exists, so the centers and kids cards are
        // expected to pass exactly these strings as their "url" extra.
        Utils.Util.getModelClass().setCenters("https://centers.example");
        Utils.Util.getModelClass().setKidsnirankari("https://kids.example");
        AboutActivity about = about();
        Intent centers = click(about, R.id.cardcenter);
        assertEquals(FunzoneActivity.class.getName(), centers.getComponent().getClassName());
        assertEquals("https://centers.example", centers.getStringExtra("url"));
        assertEquals("https://kids.example", click(about, R.id.cardkids).getStringExtra("url"));
        assertEquals("https://www.mission.example", click(about, R.id.cardnirankari).getStringExtra("url"));
        assertEquals(GuidlineActivity.class.getName(), click(about, R.id.cardguidline).getComponent().getClassName());
        assertEquals(PrivacyPolicyActivity.class.getName(), click(about, R.id.card_terms).getComponent().getClassName());
        // The share card starts a chooser; its inner intent's text is expected to begin with the
        // store link and a newline.
        assertTrue(chooserText(click(about, R.id.cardshare)).startsWith("https://play.google.com/store/apps/details?id=com.ralbevio.nirankarivideos\n"));
        assertEquals("market://details?id=com.ralbevio.nirankarivideos", click(about, R.id.card_rate).getDataString());
        assertEquals("market://details?id=com.ralbevio.nirankarivideos", click(about, R.id.card_update).getDataString());
        // Clicks the first Button met in a depth-first walk of the window; that click is expected
        // to finish the activity.
        find(about.getWindow().getDecorView(), Button.class).performClick();
        assertTrue(about.isFinishing());
    }

    /**
     * Clicks a card, types into the first EditText of the latest dialog, then presses the positive
     * button; Fixtures.click idles the looper afterwards, so the write has run before the next
     * step.
     */
    private static void send(AboutActivity about, int card, String message) {
        about.findViewById(card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(message);
        Fixtures.click(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void feedbackHelpAndReportEachAddAnEntryUnderTheDevice() throws Exception {
        // An empty database, so the only entries under Feedback/<id> are the three sent here.
        database("{}");
        AboutActivity about = about();
        send(about, R.id.cardfeedback, "Great app");
        send(about, R.id.cardhelp, "Call me");
        send(about, R.id.card_report, "A broken video");
        assertEquals("Your Feedback submitted successfully.", ShadowToast.getTextOfLatestToast());
        // The TreeMap sorts the entry keys, and the test expects the lowest key to hold the first
        // message sent, "Great app".
        Map<?, ?> entries = new TreeMap<>((Map<?, ?>) read("Feedback/" + androidId()));
        assertEquals(3, entries.size());
        Map<?, ?> first = (Map<?, ?>) entries.values().iterator().next();
        assertEquals("Great app", first.get("feedback"));
        assertNotNull(first.get("creationDate"));
    }

    @Test
    public void updateBadgePulsesOnlyForANewerRemoteVersion() throws Exception {
        // Remote version "2" is expected to show the badge with an animation attached, and "1" to
        // hide it.
        MainActivity.Companion.setVersioncode("2");
        View badge = about().findViewById(R.id.badge_update);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertNotNull(badge.getAnimation());
        MainActivity.Companion.setVersioncode("1");
        assertEquals(View.GONE, about().findViewById(R.id.badge_update).getVisibility());
        // After the main screen starts against a showAlert record that has no versioncode, the
        // badge is still expected to be hidden.
        database("{'showAlert': {'show': '0'}}");
        main();
        assertEquals(View.GONE, about().findViewById(R.id.badge_update).getVisibility());
    }
}
