/*
 * Starts MainActivity against small databases and checks the app's reactions. It covers the
 * ViewPager and bottom navigation following each other, the share, about and rating actions, the
 * showAlert dialog and its OK button, the update prompt driven by versioncode, the tab count
 * badges, the rating prompt and its saved answer, and the interstitial on back. Dialogs are found
 * by their message text with Fixtures.dialog, and started activities are taken one at a time from
 * Robolectric's queue with nextStarted.
 */
package com.ralbevio.nirankarivideos;

import static com.ralbevio.nirankarivideos.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.FirebaseDatabase;
import com.ralbevio.nirankarivideos.about.AboutActivity;
import com.ralbevio.nirankarivideos.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 to 6: the main screen, the remote alert, the tab badges, the rating prompt, the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Market link that the rating button, the update prompt and "rate now" are all expected to
     * open.
     */
    private static final String STORE = "market://details?id=com.ralbevio.nirankarivideos";
    private static final String RATE_PROMPT = "इस ऐप्लिकेशन को रेट करे";

    /**
     * Builds a showAlert record in which show, closestatus, screen and versioncode vary while
     * message and privacy stay fixed; for example alert("1", "1", "0", "1") is a shown alert whose
     * OK should close the app.
     */
    private static String alert(String show, String closestatus, String screen, String versioncode) {
        return "{'showAlert': {'show': '" + show + "', 'message': 'Maintenance tonight', 'closestatus': '" + closestatus
                + "', 'screen': '" + screen + "', 'versioncode': '" + versioncode + "', 'privacy': '<b>P</b>'}}";
    }

    @Test
    public void pagesAndNavigationFollowEachOther() throws Exception {
        database("{}");
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.viewpager);
        ViewGroup navigation = main.findViewById(R.id.bottomNavigation);
        // Four pages and four navigation children, with the first tab selected at start.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, navigation.getChildCount());
        assertTrue(navigation.getChildAt(0).isSelected());
        // Selection is expected to follow both ways: clicking tab 2 moves the pager to page 2, and
        // moving the pager to page 3 selects tab 3 and deselects tab 2.
        navigation.getChildAt(2).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        idle();
        assertTrue(navigation.getChildAt(3).isSelected());
        assertFalse(navigation.getChildAt(2).isSelected());
    }

    @Test
    public void shareAboutAndRatingOpenTheirTargets() throws Exception {
        database("{}");
        MainActivity main = main();
        main.findViewById(R.id.share).performClick();
        assertTrue(chooserText(nextStarted()).startsWith("https://play.google.com/store/apps/details?id=com.ralbevio.nirankarivideos\n"));
        main.findViewById(R.id.about).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.rating).performClick();
        assertEquals(STORE, nextStarted().getDataString());
    }

    @Test
    public void ratingFallsBackToTheWebStore() throws Exception {
        database("{}");
        MainActivity main = main();
        String web = "https://play.google.com/store/apps/details?id=com.ralbevio.nirankarivideos";
        // Registers a resolver only for the web store link. With checkActivities on, Robolectric
        // throws ActivityNotFoundException for any intent nothing resolves, so the market link
        // fails and the web link is expected to be started instead.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app()).checkActivities(true);
        main.findViewById(R.id.rating).performClick();
        assertEquals(web, nextStarted().getDataString());
    }

    @Test
    public void alertOkClosesTheAppForCloseStatusOne() throws Exception {
        database(alert("1", "1", "0", "1"));
        MainActivity main = main();
        Dialog dialog = dialog("Maintenance tonight");
        assertEquals("Information", shadowOf((AlertDialog) dialog).getTitle());
        // The negative button is the alert's OK; with closestatus "1" it is expected to finish the
        // main screen.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    /**
     * With closestatus "0", OK is expected to leave the screen open and move the pager to the page
     * given by screen.
     */
    private static void alertOkShowsPage(String screen, int page) throws Exception {
        database(alert("1", "0", screen, "1"));
        MainActivity main = main();
        click(dialog("Maintenance tonight"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        assertEquals(page, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void alertOkOtherwiseMovesThePagerToANumericScreen() throws Exception {
        alertOkShowsPage("2", 2);
        // An empty screen value is expected to leave the pager on page 0.
        alertOkShowsPage("", 0);
    }

    @Test
    public void aRecreatedMainScreenShowsALaterAlertOnce() throws Exception {
        // The alert starts hidden (show "0"). The activity is then recreated, and show is flipped
        // to "1"; exactly one matching dialog must appear, not one per activity instance.
        database(alert("0", "0", "0", "1"));
        Host.device(true);
        Robolectric.buildActivity(MainActivity.class).setup().recreate();
        idle();
        FirebaseDatabase.getInstance().getReference("showAlert/show").setValue("1");
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(shown -> ((TextView) shown.findViewById(
                android.R.id.message)).getText().toString().contains("Maintenance tonight")).count());
    }

    @Test
    public void newerRemoteVersionOffersTheStore() throws Exception {
        // A remote versioncode of "2" with show "0": no alert is expected, but an update prompt
        // appears whose positive button opens the store.
        database(alert("0", "0", "0", "2"));
        main();
        assertNull(dialog("Maintenance tonight"));
        click(dialog("Newer version has been updated"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(STORE, nextStarted().getDataString());
    }

    @Test
    public void installedVersionOffersNoUpdateAndThePrivacyTextIsSaved() throws Exception {
        database(alert("0", "0", "0", "1"));
        MainActivity main = main();
        assertNull(dialog("Newer version has been updated"));
        // The privacy value is expected in preferences under "privacy" as the raw HTML string.
        assertEquals("<b>P</b>", new Utils().getsavePref("privacy", main));
    }

    /**
     * Each navigation tab is a ViewGroup whose second child is its count badge.
     */
    private static TextView badge(MainActivity main, int tab) {
        return (TextView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(tab)).getChildAt(1);
    }

    @Test
    public void positiveTabCountsShowOnTheirTabs() throws Exception {
        // A count of "0" is expected to hide its badge, while positive counts are shown as text.
        // tab_more has no tab among the four checked.
        database("{'tabCount': {'tab_home': '2', 'tab_video': '0', 'tab_kids': '7', 'tab_feed': '1', 'tab_more': '9'}}");
        MainActivity main = main();
        assertEquals("2", badge(main, 0).getText().toString());
        assertEquals(View.GONE, badge(main, 1).getVisibility());
        assertEquals("7", badge(main, 2).getText().toString());
        assertEquals("1", badge(main, 3).getText().toString());
    }

    @Test
    public void aMissingTabCountLeavesTheLaterTabsBare() throws Exception {
        // With tab_video missing, tab 0 still shows its badge, but tab 2 is expected to stay
        // hidden even though tab_kids is "7".
        database("{'tabCount': {'tab_home': '2', 'tab_kids': '7', 'tab_feed': '1', 'tab_more': '0'}}");
        MainActivity main = main();
        assertEquals(View.VISIBLE, badge(main, 0).getVisibility());
        assertEquals(View.GONE, badge(main, 2).getVisibility());
    }

    @Test
    public void rateNowSavesTheAnswerAndOpensTheStore() throws Exception {
        database("{}");
        MainActivity main = main();
        // "Rate now" is expected to save 1 under "feedback" and open the store; a second start of
        // the main screen then shows no prompt.
        click(dialog(RATE_PROMPT), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, (int) new Utils().getsaveFeed("feedback", main));
        assertEquals(STORE, nextStarted().getDataString());
        main();
        assertNull(dialog(RATE_PROMPT));
    }

    @Test
    public void shareFromThePromptOpensTheChooserAndAsksAgainLater() throws Exception {
        database("{}");
        MainActivity main = main();
        // The negative button shares the store link ending in "&hl=en" and leaves the saved answer
        // at 0, so the prompt can come back.
        click(dialog(RATE_PROMPT), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(chooserText(nextStarted()).endsWith("https://play.google.com/store/apps/details?id=com.ralbevio.nirankarivideos&hl=en"));
        assertEquals(0, (int) new Utils().getsaveFeed("feedback", main));
    }

    @Test
    public void backRequestsAnInterstitialAndShowsItOnceLoaded() throws Exception {
        database("{}");
        MainActivity main = main();
        // Right after back, no ad has been shown and the activity is still open; only after the
        // looper runs is "show" logged and the activity finishing.
        main.onBackPressed();
        assertFalse(logged("InterstitialAd", "show"));
        assertFalse(main.isFinishing());
        idle();
        assertTrue(logged("InterstitialAd", "show"));
        assertTrue(main.isFinishing());
    }
}
