/*
 * Checks where SplashActivity sends the user, expecting onboarding on a first run and the proxy
 * screen on later runs, and that a free user's home ad is loaded on the way.
 */
package com.solremex.vpn.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solremex.vpn.Host;
import com.solremex.vpn.ui.onboard.OnBoardingActivity;
import com.solremex.vpn.ui.proxy.ProxyActivity;
import com.solremex.vpn.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        Host.freshStart();
        // The test expects a first run, so the profile held in Static after Host.freshStart is
        // cleared before the splash starts.
        Static.mProfile = null;
    }

    @Test
    public void firstRunGoesToOnboardingAndLaterRunsToTheProxyScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Host.idle(3000);
        assertTrue(splash.isFinishing());
        Host.opened(OnBoardingActivity.class);
        assertNotNull("a free user's home ad is loaded", Static.nativeHomeAd);
        // The loaded ad's headline carries Static.nativeHomeId, which ties it to the home ad
        // request.
        assertTrue(Static.nativeHomeAd.getHeadline().contains(Static.nativeHomeId));

        // Opening the proxy screen once comes before the second splash, which is then expected to
        // route there instead of to onboarding.
        Robolectric.setupActivity(ProxyActivity.class);
        Robolectric.setupActivity(SplashActivity.class);
        Host.idle(3000);
        Host.opened(ProxyActivity.class);
    }
}
