/*
 * Robolectric tests of Utils. They cover stored preferences and their defaults, the network check
 * under Host.device, analytics events read back from the FirebaseAnalytics stub's log, and three
 * alert dialogs read back through ShadowAlertDialog.
 */
package com.ralbevio.nirankarivideos;

import static com.ralbevio.nirankarivideos.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralbevio.nirankarivideos.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 15: Utils. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void preferencesKeepTextAndNumbersWithEmptyDefaults() {
        Utils utils = new Utils();
        // Robolectric gives each test empty preferences, so a key never saved reads as "" for text
        // and 0 for a number.
        assertEquals("", utils.getsavePref("privacy", app()));
        assertEquals(0, (int) utils.getsaveFeed("feedback", app()));
        utils.savePreference(app(), "privacy", "text");
        utils.saveFeed(app(), "feedback", 1);
        assertEquals("text", utils.getsavePref("privacy", app()));
        assertEquals(1, (int) utils.getsaveFeed("feedback", app()));
    }

    @Test
    public void networkCheckFollowsTheActiveNetwork() {
        // isNetworkConnected is expected to follow the state set through Host.device, true then
        // false.
        Host.device(true);
        assertTrue(Utils.Util.isNetworkConnected(app()));
        Host.device(false);
        assertFalse(Utils.Util.isNetworkConnected(app()));
    }

    @Test
    public void sendEventReportsTheScreenUnlessThereIsNoContext() {
        Utils.Util.sendEvent(app(), "QuoteFragment");
        // The analytics stub logs "event <name> <bundle>", and the bundle's text includes
        // "item_name=QuoteFragment", so the screen name must travel as ITEM_NAME.
        assertTrue(logged("FirebaseAnalytics", "item_name=QuoteFragment"));
        // With a null context, sendEvent is expected to return without reporting anything.
        Utils.Util.sendEvent(null, "VideoFragment");
        assertFalse(logged("FirebaseAnalytics", "VideoFragment"));
    }

    @Test
    public void theThreeDialogs() {
        // A plain set-up Activity is enough to host the dialogs. getLatestAlertDialog returns the
        // one shown most recently.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.Util.showInternetErrorToast(activity);
        assertEquals("No internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        Utils.Util.showComingSoon(activity);
        assertEquals("Coming Soon", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        Utils.Util.showBlock(activity);
        AlertDialog block = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This Feature has been blocked due to some security reason.", shadowOf(block).getMessage());
        // The block dialog cannot be cancelled, so its negative button is the only way this test
        // closes it.
        assertFalse(shadowOf(block).isCancelable());
        click(block, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(block.isShowing());
    }
}
