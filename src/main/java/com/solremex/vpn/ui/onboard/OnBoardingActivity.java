/*
 * Walks the user through five onboarding slides, then hands off to ProxyActivity, showing an
 * interstitial ad first when one is loaded. A one-second Loading loop on a main-thread handler and
 * the Next button share two fields: the button sets ableToShowAds on the last slide, and the loop
 * acts only after its adsPause countdown has run out and that flag is set. The ad is loaded into
 * the shared Static.interTwoAd only when the profile's purchase value is "0", and its dismiss and
 * failure callbacks complete the hand-off. Destroying the activity stops the loop and asks the
 * shared VPN binder, if one is held, to stop.
 */
package com.solremex.vpn.ui.onboard;

import static com.solremex.vpn.ui.Static.interTwoAd;
import static com.solremex.vpn.ui.Static.interTwoId;
import static com.solremex.vpn.ui.Static.mBinder;
import static com.solremex.vpn.ui.Static.mProfile;
import static com.solremex.vpn.ui.Static.mRunning;
import static com.solremex.vpn.ui.Static.mStarting;
import static com.solremex.vpn.ui.Static.mStopping;
import static com.solremex.vpn.ui.Static.running;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solremex.vpn.R;
import com.solremex.vpn.databinding.ActivityOnboardingBinding;
import com.solremex.vpn.service.ProxyVpnService;
import com.solremex.vpn.ui.proxy.ProxyActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public class OnBoardingActivity extends Activity {
    private static final String TAG = "jrebverb";

    private ActivityOnboardingBinding binding;
    /**
     * Page indicator dots, one per slide; setDot selects one of them.
     */
    ImageView dot1, dot2, dot3, dot4, dot5;
    /**
     * Index of the slide on screen, from 0 to 4; the click listener advances it and never moves it
     * past 4.
     */
    int screen = 0;
    /**
     * Bound to the main looper so Loading runs on the UI thread, where it can show the ad and
     * start activities; onDestroy removes its pending callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left before Loading may act. The first tick runs one second after onCreate and each
     * tick above 1 decrements it, so starting from 15 the ticks at 1 to 14 s bring it to 1 and the
     * decision branch is first reached about 15 seconds in.
     */
    int adsPause = 15;
    /**
     * Set when the user presses Next on the last slide; until then Loading keeps polling once a
     * second after the countdown.
     */
    boolean ableToShowAds = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
       setContentView(binding.getRoot());
        // The interstitial is requested only when the purchase value equals "0"; otherwise Loading
        // opens ProxyActivity directly if interTwoAd is null.
        if (Objects.equals(mProfile.getPurchase(), "0")) {
            loadInter();
        }

        // The countdown runs independently of the slides, so a user who reaches the last slide
        // early still waits for it, while a slow reader meets no extra wait.
        handler.postDelayed(Loading, 1000);

        TextView nextBtn = binding.nextBtn;
        ImageView board = binding.onboardImg;
        TextView boardTxt = binding.boardTxt;
        dot1 = binding.dot1;
        dot2 = binding.dot2;
        dot3 = binding.dot3;
        dot4 = binding.dot4;
        dot5 = binding.dot5;

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Press feedback: switch to the unclicked background and restore the clicked one
                // 300 ms later.
                nextBtn.setBackgroundResource(R.drawable.background_btn_unclicked);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextBtn.setBackgroundResource(R.drawable.background_btn_clicked);
                    }
                }, 300);

                // Each press on slides 0 to 3 advances one slide and swaps image and text; for
                // example screen 2 becomes 3 and shows onboard4 with board_txt_4.
                if (screen == 0) {
                    screen++;
                    board.setBackgroundResource(R.drawable.onboard2);
                    boardTxt.setText(R.string.board_txt_2);
                } else if (screen == 1) {
                    screen++;
                    board.setBackgroundResource(R.drawable.onboard3);
                    boardTxt.setText(R.string.board_txt_3);
                } else if (screen == 2) {
                    screen++;
                    board.setBackgroundResource(R.drawable.onboard4);
                    boardTxt.setText(R.string.board_txt_4);
                } else if (screen == 3) {
                    screen++;
                    board.setBackgroundResource(R.drawable.onboard5);
                    boardTxt.setText(R.string.board_txt_5);
                } else if (screen == 4) {
                    // The last slide does not advance; the press unlocks Loading and shows the
                    // loading overlay, and the hand-off happens on Loading's next tick once
                    // adsPause has reached 1. Repeated presses set the same state again.
                    ableToShowAds = true;
                    binding.loadingLayout.setVisibility(View.VISIBLE);
                }

                setDot(screen);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks stops the loop from reposting itself and from starting
        // ProxyActivity after the activity is gone.
        handler.removeCallbacks(Loading);
        stopVpn();
        Log.d(TAG, "onb onDestroy");
    }

    // Counts down the ad pause, then shows the ad (or opens the proxy screen) once the last slide is reached.
    Runnable Loading = new Runnable() {
        public void run() {
            Log.d(TAG, "onb adsPause" + adsPause);
            if (adsPause > 1) {
                adsPause--;
                handler.postDelayed(this, 1000);
            } else {
                Log.d(TAG, "onb ableToShowAds" + ableToShowAds);
                // Nothing is reposted on this path, so removing this runnable ends the loop.
                if (ableToShowAds) {
                    handler.removeCallbacks(this);
                    // A loaded ad is shown first and its FullScreenContentCallback opens
                    // ProxyActivity after dismissal or failure; with no ad, navigation is
                    // immediate.
                    if (interTwoAd != null) {
                        interTwoAd.show(OnBoardingActivity.this);
                    } else {
                        startActivity(new Intent(OnBoardingActivity.this, ProxyActivity.class));
                    }
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back navigation is disabled during onboarding.
    }

    /**
     * With no binder held there is nothing to stop and the shared flags are left untouched.
     */
    private void stopVpn() {
        Log.d(TAG, "stopVpn");
        if (mBinder == null) {
            Log.d(TAG, "Static.mBinder == null");
            return;
        }

        // mStopping is raised before the stop call; an exception from stop is only logged, and the
        // binder is cleared either way.
        mStopping = true;
        try {
            mBinder.stop();
        } catch (Exception e) {
            Log.d(TAG, "stopVpn e " + e);
            e.printStackTrace();
        }
        mBinder = null;
        checkState();
        mStarting = false;
    }

    /**
     * Marks the VPN as not running and, when no binder is held, binds to ProxyVpnService with
     * flags 0, which attaches only to a service that already exists rather than creating one.
     */
    private void checkState() {
        mRunning = false;
        if (mBinder == null) {
            bindService(new Intent(this,
                            ProxyVpnService.class),
                    mConnection,
                    0);
        }
    }

    /**
     * onServiceConnected ignores the binder, so mBinder is never set here; a disconnect resets the
     * shared starting and running flags after calling checkState to bind again.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
        }

        public void onServiceDisconnected(ComponentName className) {
            checkState();
            mStarting = false;
            running = false;
            mBinder = null;
        }
    };


    /**
     * Loads asynchronously: success stores the ad in the shared interTwoAd and attaches its
     * callbacks, while failure leaves interTwoAd null so Loading goes straight to ProxyActivity.
     */
    private void loadInter() {

        AdRequest adRequest = new AdRequest.Builder().build();
        Log.i(TAG, "onAdLoading");

        InterstitialAd.load(OnBoardingActivity.this, interTwoId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interTwoAd = interstitialAd;
                setCallbacks(interstitialAd);
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, "onAdFailedToLoad");
                interTwoAd = null;
            }
        });
    }

    /**
     * Dismissal and show failure both clear interTwoAd, so the same ad is not shown twice, and
     * open ProxyActivity; click, impression and show events are only logged.
     */
    private void setCallbacks(InterstitialAd interstitialAd) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                Log.d(TAG, "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(TAG, "Ad dismissed fullscreen content.");
                interTwoAd = null;
                startActivity(new Intent(OnBoardingActivity.this, ProxyActivity.class));

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.e(TAG, "Ad failed to show fullscreen content.");
                interTwoAd = null;
                startActivity(new Intent(OnBoardingActivity.this, ProxyActivity.class));
            }

            @Override
            public void onAdImpression() {
                Log.d(TAG, "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(TAG, "Ad showed fullscreen content.");
            }
        });
    }

    /**
     * Selects the dot at currentSlide and unselects the other four; values outside 0 to 4 leave
     * every dot unchanged.
     */
    private void setDot(int currentSlide) {
        if (currentSlide == 0) {
            dot1.setBackgroundResource(R.drawable.dot_select);
            dot2.setBackgroundResource(R.drawable.dot_unselect);
            dot3.setBackgroundResource(R.drawable.dot_unselect);
            dot4.setBackgroundResource(R.drawable.dot_unselect);
            dot5.setBackgroundResource(R.drawable.dot_unselect);

        } else if (currentSlide == 1) {
            dot1.setBackgroundResource(R.drawable.dot_unselect);
            dot2.setBackgroundResource(R.drawable.dot_select);
            dot3.setBackgroundResource(R.drawable.dot_unselect);
            dot4.setBackgroundResource(R.drawable.dot_unselect);
            dot5.setBackgroundResource(R.drawable.dot_unselect);

        } else if (currentSlide == 2) {
            dot1.setBackgroundResource(R.drawable.dot_unselect);
            dot2.setBackgroundResource(R.drawable.dot_unselect);
            dot3.setBackgroundResource(R.drawable.dot_select);
            dot4.setBackgroundResource(R.drawable.dot_unselect);
            dot5.setBackgroundResource(R.drawable.dot_unselect);

        } else if (currentSlide == 3) {
            dot1.setBackgroundResource(R.drawable.dot_unselect);
            dot2.setBackgroundResource(R.drawable.dot_unselect);
            dot3.setBackgroundResource(R.drawable.dot_unselect);
            dot4.setBackgroundResource(R.drawable.dot_select);
            dot5.setBackgroundResource(R.drawable.dot_unselect);

        } else if (currentSlide == 4) {
            dot1.setBackgroundResource(R.drawable.dot_unselect);
            dot2.setBackgroundResource(R.drawable.dot_unselect);
            dot3.setBackgroundResource(R.drawable.dot_unselect);
            dot4.setBackgroundResource(R.drawable.dot_unselect);
            dot5.setBackgroundResource(R.drawable.dot_select);
        }
    }
}
