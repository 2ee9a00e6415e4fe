/*
 * Launches the app from its launcher entry against different Users records and checks which
 * activity ends on top. A new device gets a Users/<ANDROID_ID> record and the main screen opens. A
 * known device gets a new Updationdate and keeps its token. A blocked device stays on the splash
 * screen behind a dialog, and so does an offline one, without any record written. setUp starts an
 * online device and saves its random ANDROID_ID for building record paths.
 */
package com.ralbevio.nirankarivideos;

import static com.ralbevio.nirankarivideos.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.firebase.database.FirebaseDatabase;
import com.ralbevio.nirankarivideos.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** Job 1: SplashActivity's three ways for a user record, and offline. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Random for each test, since Host.device generates it, so paths built from it do not collide
     * with records from other tests.
     */
    private String id;

    @Before
    public void setUp() {
        Host.device(true);
        id = androidId();
    }

    @Test
    public void newUserIsWrittenThenMainOpens() throws Exception {
        // No Users entry, so the launch takes the new-user path; the AppUrls values are expected
        // to end up on the shared model.
        database("{'AppUrls': {'centers': 'https://centers.example', 'FrontSliders': [{'image': 'https://s.example/1.jpg'}]}}");
        assertTrue(Host.launch() instanceof MainActivity);
        Map<?, ?> user = (Map<?, ?>) read("Users/" + id);
        assertEquals(id, user.get("device_id"));
        assertEquals(false, user.get("status"));
        assertNotNull(user.get("creationDate"));
        assertFalse(((String) user.get("token")).isEmpty());
        assertEquals("https://centers.example", Utils.Util.getModelClass().getCenters());
        assertEquals("https://s.example/1.jpg", Utils.Util.getModelClass().getFrontSliders().get(0).getImage());
        // Changing AppUrls after the main screen is up is expected to start no further activity.
        FirebaseDatabase.getInstance().getReference("AppUrls/centers").setValue("https://moved.example");
        idle();
        assertNull(nextStarted());
    }

    @Test
    public void knownUserGetsANewUpdationDateThenMainOpens() throws Exception {
        // The saved id becomes the record's key, so the splash finds this device as a known user
        // with an old Updationdate.
        database("{'AppUrls': {'centers': 'c'}, 'Users': {'" + id + "': {'status': false, 'Updationdate': 'old', 'token': 't'}}}");
        assertTrue(Host.launch() instanceof MainActivity);
        Map<?, ?> user = (Map<?, ?>) read("Users/" + id);
        assertNotEquals("old", user.get("Updationdate"));
        assertEquals("t", user.get("token"));
    }

    @Test
    public void blockedUserGetsADialogThatOnlyOkCloses() throws Exception {
        database("{'AppUrls': {'centers': 'c'}, 'Users': {'" + id + "': {'status': true}}}");
        Activity top = Host.launch();
        assertTrue(top instanceof SplashActivity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This Application has been blocked due to some security reason.", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        // Negative is the button the test expects to close the dialog and finish the splash; the
        // dialog is not cancelable, so back does not dismiss it.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(top.isFinishing());
    }

    @Test
    public void offlineShowsTheNoConnectionDialog() throws Exception {
        // Replaces setUp's online device with an offline one. This also sets a new ANDROID_ID, so
        // the check below reads androidId() again instead of using id.
        Host.device(false);
        database("{'AppUrls': {'centers': 'c'}}");
        assertTrue(Host.launch() instanceof SplashActivity);
        assertEquals("No internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNull(read("Users/" + androidId()));
    }
}
