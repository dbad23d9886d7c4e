/*
 * Shows the splash layout, loads the default profile into Static.mProfile, and starts loading the
 * home native ad in the background when the profile's purchase is "0". After three seconds on the
 * main looper it opens the next screen and finishes, so going back does not return to it. The ad
 * loader stores the ad in Static.nativeHomeAd whenever the ad arrives, which may be after the
 * splash has gone.
 */
package com.solremex.vpn.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.solremex.vpn.databinding.ActivitySplashBinding;
import com.solremex.vpn.ui.Static;
import com.solremex.vpn.ui.onboard.OnBoardingActivity;
import com.solremex.vpn.ui.proxy.ProxyActivity;
import com.solremex.vpn.util.ProfileManager;

import java.util.Objects;

// The launcher: makes the profile, loads the home native ad for a free user, then opens the
// onboarding on the first run, else the proxy screen.
public class SplashActivity extends Activity {
    private static final long SPLASH_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be set before the delayed task runs, because that task reads isFirstTime from it.
        Static.mProfile = new ProfileManager(this).getDefault();
        if (Objects.equals(Static.mProfile.getPurchase(), "0")) {
            new AdLoader.Builder(this, Static.nativeHomeId)
                    .forNativeAd(nativeAd -> Static.nativeHomeAd = nativeAd)
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }

        handler.postDelayed(() -> {
            // Reads isFirstTime at the moment of leaving. Nothing here clears it.
            startActivity(new Intent(this, Static.mProfile.isFirstTime()
                    ? OnBoardingActivity.class : ProxyActivity.class));
            finish();
        }, SPLASH_MILLIS);
    }
}
