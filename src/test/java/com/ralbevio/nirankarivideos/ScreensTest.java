/*
 * Robolectric tests of three screens, each started with Host.start and checked through its views,
 * the web view's shadow or the log. The screens are the web page screen opened with a "url" extra,
 * the privacy policy screen and the guidelines screen.
 */
package com.ralbevio.nirankarivideos;

import static com.ralbevio.nirankarivideos.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.snm.about.PrivacyPolicyActivity;
import com.example.snm.ui.more.GuidlineActivity;
import com.ralbevio.nirankarivideos.about.FunzoneActivity;
import com.ralbevio.nirankarivideos.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Jobs 12 to 14: the web page, privacy policy and guidelines screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Every web test starts the screen with this same URL, so the first test can expect it as the
     * first page loaded.
     */
    private static FunzoneActivity web() {
        return (FunzoneActivity) Host.start(new Intent(app(), FunzoneActivity.class).putExtra("url", "https://site.example/"));
    }

    @Test
    public void webPageLoadsTheUrlKeepsLinksInsideAndHidesTheSiteParts() {
        FunzoneActivity screen = web();
        WebView view = screen.findViewById(R.id.webview);
        ShadowWebView web = shadowOf(view);
        assertEquals("https://site.example/", web.getLastLoadedUrl());
        WebViewClient client = web.getWebViewClient();
        // The client returning true, and the link then showing as the last URL loaded in the same
        // view, means the screen opens links itself and does not hand them out.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://site.example/page"));
        assertEquals("https://site.example/page", web.getLastLoadedUrl());
        // onPageFinished is called by hand because the shadow loads nothing. The screen is then
        // expected to run a javascript: URL that hides the site's navbar element by its class
        // names.
        client.onPageFinished(view, "https://site.example/page");
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(web.getLastLoadedUrl().contains("navbar navbar-expand-lg navbar-dark')[0].style.display='none'"));
        // The InterstitialAd stub logs "show" with its unit id, so this expects an interstitial to
        // be shown after the page finishes.
        assertTrue(logged("InterstitialAd", "show"));
    }

    @Test
    public void backWalksTheHistoryBeforeLeaving() {
        FunzoneActivity screen = web();
        ShadowWebView web = shadowOf((WebView) screen.findViewById(R.id.webview));
        // The shadow's canGoBack flag decides the branch. With history, one goBack is recorded and
        // the screen stays open. Without it, back finishes the screen.
        web.setCanGoBack(true);
        screen.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        web.setCanGoBack(false);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void privacyPolicyShowsTheSavedHtml() {
        // The policy is saved under "privacy" before the screen starts, so the screen is expected
        // to read it when it is created.
        new Utils().savePreference(app(), "privacy", "<h2>Policy</h2><p>We keep <b>nothing</b>.</p>");
        PrivacyPolicyActivity screen = (PrivacyPolicyActivity) Host.start(new Intent(app(), PrivacyPolicyActivity.class));
        String shown = text(screen.getWindow().getDecorView(), R.id.language);
        // The HTML must be rendered, not shown raw: the tag text is gone but the words remain.
        assertTrue(shown.contains("Policy") && shown.contains("We keep nothing."));
        assertFalse(shown.contains("<"));
    }

    @Test
    public void guidelinesShowTheHtmlText() {
        // No preference is saved first, so the guidelines text is expected to come from the screen
        // itself, starting with its heading.
        GuidlineActivity screen = (GuidlineActivity) Host.start(new Intent(app(), GuidlineActivity.class));
        String shown = text(screen.getWindow().getDecorView(), R.id.text);
        assertTrue(shown.startsWith("Guidelines"));
        assertFalse(shown.contains("<"));
    }
}
