/*
 * Drives HomeActivity under Robolectric through the intent Katigorie really sends, then checks
 * page loading, link routing in the WebViewClient, the offline dialog, back handling and the
 * network check. Network state is set on the shadow ConnectivityManager before a screen is built
 * when onCreate must see it, or afterwards when only isConnected is called. Robolectric gives each
 * test a fresh application, so network and preference changes do not leak between tests.
 */
package com.dorraro.asteia.asteiastatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Expected address of the Αγάπη page; the label part stays percent-encoded, in the form the
     * WebView is given.
     */
    private static final String AGAPI = "https://blog-site.example/search/label/%CE%91%CE%B3%CE%AC%CF%80%CE%B7";

    /** Opens the page the Αγάπη button of Katigorie asks for. */
    private static HomeActivity openAgapi() {
        Katigorie menu = Robolectric.buildActivity(Katigorie.class).setup().get();
        menu.findViewById(R.id.agapi).performClick();
        // The started intent is popped from the menu's queue and used to build HomeActivity, so
        // the key comes from Katigorie rather than a hard-coded number.
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static ShadowConnectivityManager network() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    private static NetworkInfo info(int type, boolean connected) {
        // Only the type and the connected flag vary; both the detailed and the coarse state follow
        // the flag so they never disagree, and subtype 0 and available true are fixed.
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void onlineLoadsTheKeysAddressKeepsWebLinksInTheWebViewAndHandsOthersOn() {
        // No network is set here, so the screen is built on the shadow's default network, which
        // this test takes as online.
        HomeActivity home = openAgapi();
        WebView web = (WebView) home.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(AGAPI, shadow.getLastLoadedUrl());

        // A link to another host returns true yet is loaded into the same WebView, so the last
        // loaded URL moves to it.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/page"));
        assertEquals("https://other.example/page", shadow.getLastLoadedUrl());

        // A link on the blog's own host returns false, leaving it to the WebView, while a mailto
        // link returns true and goes to another activity; the last loaded URL staying put shows
        // neither was passed to loadUrl.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://blog-site.example/next"));
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "mailto:info@blog-site.example"));
        assertEquals("https://other.example/page", shadow.getLastLoadedUrl());
        assertEquals(Uri.parse("mailto:info@blog-site.example"), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void offlineShowsTheDialogOkClosesAndTheLaunchIsNotCounted() {
        network().setActiveNetworkInfo(null);
        HomeActivity home = openAgapi();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button click posted, so the check below sees
        // the finish call.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        // launch_count in the rate_app preferences stays 0, so a screen that opens offline does
        // not count toward the rating prompt.
        assertEquals(0, home.getSharedPreferences("rate_app", 0).getLong("launch_count", 0));
    }

    /** The page screen after two pages were opened, so the WebView can go back once. */
    private static HomeActivity openTwoPages() {
        HomeActivity home = openAgapi();
        ShadowWebView web = shadowOf((WebView) home.findViewById(R.id.webView));
        web.pushEntryToHistory(AGAPI);
        web.pushEntryToHistory("https://blog-site.example/next");
        return home;
    }

    @Test
    public void backWalksTheWebViewHistoryThenFinishes() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        HomeActivity home = openTwoPages();
        // The first back returns true and moves the WebView back to AGAPI instead of closing; the
        // second, with no history left, finishes the screen. onBackPressed gives the same two
        // steps.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(AGAPI, ((WebView) home.findViewById(R.id.webView)).getUrl());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());

        HomeActivity other = openTwoPages();
        other.onBackPressed();
        assertFalse(other.isFinishing());
        other.onBackPressed();
        assertTrue(other.isFinishing());

        network().setActiveNetworkInfo(null);
        // Offline, the first back already finishes the screen.
        HomeActivity offline = openAgapi();
        offline.onBackPressed();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void isConnectedCountsOnlyWifiOrMobile() {
        HomeActivity home = openAgapi();
        // Each case sets per-type and active info together so they agree; here connected wifi
        // gives true.
        network().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, false));
        network().setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, true));
        network().setActiveNetworkInfo(info(ConnectivityManager.TYPE_WIFI, true));
        assertTrue(home.isConnected(home));

        network().setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, false));
        network().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, true));
        network().setActiveNetworkInfo(info(ConnectivityManager.TYPE_MOBILE, true));
        assertTrue(home.isConnected(home));

        network().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, false));
        // Ethernet is connected while wifi and mobile are not, and the result is false, so only
        // those two types count.
        network().setActiveNetworkInfo(info(ConnectivityManager.TYPE_ETHERNET, true));
        assertFalse(home.isConnected(home));

        // With no active network the check returns false rather than throwing.
        network().setActiveNetworkInfo(null);
        assertFalse(home.isConnected(home));
    }
}
