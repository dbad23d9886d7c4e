/*
 * Checks ProxyActivity's own screens without a running VPN service: the main, servers, settings
 * and premium screens that the bottom bar and back switch between, plus the home ad, ad consent,
 * the no-network path and billing. Each test starts from Host.freshStart, opens the activity and
 * inspects views by id through the small helpers, reading visibility, text, checked state and
 * background tint. Billing runs against the BillingClient stub, where a flow ends in a purchase
 * only after BillingClient.approveNextPurchase.
 */
package com.solremex.vpn.ui.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;

import com.android.billingclient.api.BillingClient;
import com.google.android.ump.UserMessagingPlatform;
import com.solremex.vpn.Host;
import com.solremex.vpn.R;
import com.solremex.vpn.data.closeapp.CloseAppActivity;
import com.solremex.vpn.ui.Static;
import com.solremex.vpn.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyActivityTest {
    /**
     * Checkboxes of the location rows; assertChecked expects exactly one of them checked.
     */
    private static final int[] CHECKBOXES = {R.id.checkbox_australia, R.id.checkbox_chicago,
            R.id.checkbox_singapore, R.id.checkbox_amsterdam, R.id.checkbox_japan, R.id.checkbox_taiwan};

    @Before
    public void setUp() {
        Host.freshStart();
    }

    private static ProxyActivity open() {
        return Robolectric.setupActivity(ProxyActivity.class);
    }

    private static boolean shows(ProxyActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void click(ProxyActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static int tint(ProxyActivity activity, int id) {
        // The default colour of the tint marks the selected tab, which is orange, while the other
        // tabs are grey.
        return activity.findViewById(id).getBackgroundTintList().getDefaultColor();
    }

    @Test
    public void freeUserSeesTheHomeAdUntilConnectIsPressed() {
        // A profile past its first run makes the splash route to the proxy screen rather than
        // onboarding.
        Static.mProfile.setFirstTime(false);
        Robolectric.setupActivity(SplashActivity.class);
        Host.idle(3000);
        ProxyActivity activity = Host.opened(ProxyActivity.class);
        assertTrue(Host.text(activity, R.id.primary).contains(Static.nativeHomeId));
        // performClick returns true only when a click listener was attached to the call-to-action
        // view.
        assertTrue("the ad takes its button's click", activity.findViewById(R.id.cta).performClick());
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // Connect hides the ad view, leaving its space as INVISIBLE does, and drops the held ad.
        click(activity, R.id.connect_btn);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.adview).getVisibility());
        assertNull(Static.nativeHomeAd);
    }

    @Test
    public void secureConnectWhosePermissionIsDeclinedEndsTheAnimation() {
        // In secure mode, connect asks for VPN permission through an activity started for a
        // result, which the test answers with RESULT_CANCELED.
        Static.isSecureMode = true;
        ProxyActivity activity = open();
        click(activity, R.id.connect_btn);
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_CANCELED, null);
        // After the animation time, declining has to leave the animation hidden and the main
        // screen and bottom bar showing.
        Host.idle(17_000);
        assertFalse(shows(activity, R.id.connection_anim_layout));
        assertTrue(shows(activity, R.id.main_screen) && shows(activity, R.id.navigation_bottom));
    }

    @Test
    public void openedWhileConnectedWithoutANetworkShowsTheConnection() {
        // Setting Static.running by hand stands for a live connection; with the default network
        // inactive, the speed reads 0 Mb/s.
        Static.running = true;
        shadowOf(Host.app().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        ProxyActivity activity = open();
        assertEquals("Status: Connected", Host.text(activity, R.id.status_txt));
        assertEquals("0 Mb/s", Host.text(activity, R.id.speed_txt));
    }

    @Test
    public void consentIsGatheredWhenTheProxyScreenStarts() {
        // Reset consent makes canRequestAds false at first; opening the screen gathers consent,
        // which here then allows ads and needs no privacy options.
        UserMessagingPlatform.getConsentInformation(Host.app()).reset();
        GoogleMobileAdsConsentManager consent = GoogleMobileAdsConsentManager.getInstance(Host.app());
        assertFalse(consent.canRequestAds());
        open();
        assertTrue(consent.canRequestAds());
        assertFalse(consent.isPrivacyOptionsRequired());
    }

    @Test
    public void withoutNetworkConnectOpensTheCloseAppScreen() {
        // With no network, connect opens CloseAppActivity. Its close button finishes that activity
        // and leaves Static.mStarting false.
        Host.network(false);
        ProxyActivity activity = open();
        click(activity, R.id.connect_btn);

        CloseAppActivity closeApp = Host.opened(CloseAppActivity.class);
        closeApp.findViewById(R.id.close_app).performClick();
        assertTrue(closeApp.isFinishing());
        assertFalse(Static.mStarting);
    }

    @Test
    public void bottomNavigationSwitchesScreensAndBackReturnsHome() {
        ProxyActivity activity = open();
        int orange = activity.getColor(R.color.orange);
        assertTrue(shows(activity, R.id.main_screen) && shows(activity, R.id.navigation_bottom));
        assertFalse(shows(activity, R.id.servers_screen) || shows(activity, R.id.settings_screen));

        click(activity, R.id.servers_btn);
        assertTrue(shows(activity, R.id.servers_screen));
        assertFalse(shows(activity, R.id.main_screen));
        assertEquals(orange, tint(activity, R.id.servers_btn));
        assertEquals(activity.getColor(R.color.grey), tint(activity, R.id.home_btn));
        // Back from a side screen returns home and moves the orange tint back to the home button.
        activity.onBackPressed();
        assertTrue(shows(activity, R.id.main_screen));
        assertEquals(orange, tint(activity, R.id.home_btn));

        click(activity, R.id.settings_btn);
        assertTrue(shows(activity, R.id.settings_screen));
        assertEquals(orange, tint(activity, R.id.settings_btn));
        activity.onBackPressed();
        assertTrue(shows(activity, R.id.main_screen));

        click(activity, R.id.share_btn);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT, and its text holds the app's
        // package id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.solremex.vpn"));
    }

    @Test
    public void settingsShowPrivacyAndTermsAndOpenTheStore() {
        ProxyActivity activity = open();
        click(activity, R.id.settings_btn);

        click(activity, R.id.privacy_btn);
        assertTrue(shows(activity, R.id.privacy_frame));
        assertFalse(shows(activity, R.id.settings_containing));
        assertTrue(Host.text(activity, R.id.webView).startsWith("Privacy Policy"));
        activity.onBackPressed();
        assertTrue(shows(activity, R.id.settings_containing));

        click(activity, R.id.terms_btn);
        assertTrue(Host.text(activity, R.id.webView).contains("Company Assets"));
        // Accept closes the policy frame, as back does.
        click(activity, R.id.accept_btn);
        assertFalse(shows(activity, R.id.privacy_frame));
        assertTrue(shows(activity, R.id.settings_containing));

        click(activity, R.id.rateus_btn);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.solremex.vpn", store.getDataString());

        click(activity, R.id.share_btn_sett);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void locationCheckboxesExcludeEachOther() {
        ProxyActivity activity = open();
        click(activity, R.id.servers_btn);
        assertChecked(activity, R.id.checkbox_australia);

        ((CheckBox) activity.findViewById(R.id.checkbox_japan)).setChecked(true);
        assertChecked(activity, R.id.checkbox_japan);
        click(activity, R.id.taiwan_server);
        assertChecked(activity, R.id.checkbox_taiwan);
        click(activity, R.id.australia_server);
        assertChecked(activity, R.id.checkbox_australia);
    }

    private static void assertChecked(ProxyActivity activity, int checkedId) {
        for (int id : CHECKBOXES) {
            assertEquals(id == checkedId, ((CheckBox) activity.findViewById(id)).isChecked());
        }
    }

    @Test
    public void premiumScreenStopsAFreeUserAndOnlyAPaidFlowBuys() {
        ProxyActivity activity = open();
        click(activity, R.id.servers_btn);
        // Chicago is a paid location: for a free user, connect shows the premium screen, hides the
        // bottom bar and leaves the server empty.
        click(activity, R.id.chicago_server);
        click(activity, R.id.connect_server_btn);
        assertTrue(shows(activity, R.id.premium_screen));
        assertFalse(shows(activity, R.id.navigation_bottom));
        assertEquals(activity.getString(R.string.premium_txt_1), Host.text(activity, R.id.prem_txt));
        assertEquals("", Static.mProfile.getServer());

        click(activity, R.id.terms_prem_btn);
        assertTrue(shows(activity, R.id.prem_privacy_frame));
        assertFalse(shows(activity, R.id.prem_container));
        click(activity, R.id.prem_accept_btn);
        assertTrue(shows(activity, R.id.prem_container));
        click(activity, R.id.privacy_prem_btn);
        // Back from the privacy page also returns to the premium container.
        activity.onBackPressed();
        assertTrue(shows(activity, R.id.prem_container));

        // Without approval the stub cancels the flow, so the purchase stays "0". After
        // approveNextPurchase the next flow buys, and the purchase becomes "1". Host.idle(0)
        // follows each click so the listener calls the stub posts to the main looper can run.
        click(activity, R.id.continue_btn);
        Host.idle(0);
        assertEquals("0", Static.mProfile.getPurchase());
        BillingClient.approveNextPurchase();
        click(activity, R.id.continue_btn);
        Host.idle(0);
        assertEquals("1", Static.mProfile.getPurchase());

        click(activity, R.id.close_prem_btn);
        assertFalse(shows(activity, R.id.premium_screen));
        assertTrue(shows(activity, R.id.navigation_bottom));
    }
}
