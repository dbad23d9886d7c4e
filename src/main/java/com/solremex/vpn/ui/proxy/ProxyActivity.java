/*
 * Runs the single screen of a proxy-style VPN client. The screen covers home, server list,
 * settings and premium panels, switched by changing view visibility. Connecting takes one of two
 * paths chosen by Static.isSecureMode. In secure mode the VPN starts at once and an interstitial
 * ad is loaded after the service binds. Otherwise the ad is shown first and the VPN starts once it
 * is dismissed, fails, or a timeout passes; in that mode credentials may first be fetched over
 * HTTP. State is shared with the rest of the app through the static fields of Static, including
 * the bound service binder, running flags and the profile. Two main-thread Runnables handle
 * timing: one drives the connect-and-ad timeout, the other enforces the free traffic limit.
 */
package com.solremex.vpn.ui.proxy;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.solremex.vpn.IVpnService;
import com.solremex.vpn.NativeTemplateStyle;
import com.solremex.vpn.R;
import com.solremex.vpn.data.closeapp.CloseAppActivity;
import com.solremex.vpn.databinding.ActivityProxyBinding;
import com.solremex.vpn.datamodel.ResponseDataModel;
import com.solremex.vpn.service.ProxyVpnService;
import com.solremex.vpn.ui.Static;
import com.solremex.vpn.util.Utility;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that owns the whole user interface through one view binding and keeps its cross-screen
 * state in Static rather than in instance fields, so a recreated instance can see that a VPN is
 * already running.
 */
public class ProxyActivity extends Activity {
    private ActivityProxyBinding binding;
    /**
     * Consent helper obtained in onCreate before any ad is loaded.
     */
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    int curentScreen = 0;
    /**
     * Proxy credentials filled in by MyHttpRequestTask from the JSON reply, then copied into
     * Static.mProfile before connecting.
     */
    String ip; String port, login, password;
    /**
     * Endpoint used by the non-secure connect path; it is rewritten by the server checkbox
     * listeners, and this initial value stays in effect until the user taps a server row.
     */
    String serverUrl = Static.DoSomeMagic(Static.Link, 2) + "/free";
    /**
     * Receives the result of bindService in checkState; it is the only place Static.mBinder is set
     * to a live service interface, and the connected callback also starts the traffic limiter.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Every later service call (isRunning, stop) goes through this AIDL proxy, so it must
            // be stored before anything else here uses it.
            Static.mBinder = IVpnService.Stub.asInterface(iBinder);
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
            // Upstream bandwidth is reported in kbps; a missing capabilities object yields 0, so
            // the label then reads "0 Mb/s".
            int upSpeed = nc != null ? nc.getLinkUpstreamBandwidthKbps() : 0;
            // Marks the tunnel as up; the connect buttons, initHome and the TrafficHandler all
            // branch on this flag.
            Static.running = true;
            // In secure mode startAnim starts the VPN without loading an ad, so the interstitial
            // is requested here, once the service is bound, for ReconnectionHandler to show.
            if (Static.isSecureMode) {
                loadInter();
            }
            Static.CurrentTraffic = 0;
            // Cancels any earlier limiter chain before posting a new one, so only one
            // TrafficHandler loop ticks per connection.
            handler.removeCallbacks(TrafficHandler);
            // Baseline for the traffic limit is the device-wide received-byte counter at connect
            // time; the limiter later subtracts it from the current counter.
            Static.CurrentTraffic = TrafficStats.getTotalRxBytes();
            handler.postDelayed(TrafficHandler, 1000);
            binding.statusTxt.setText("Status: Connected");
            binding.countryIc.setVisibility(View.GONE);
            // Integer division turns kbps into whole Mb/s, e.g. 20480 kbps shows "20 Mb/s" and
            // anything below 1024 shows "0 Mb/s".
            binding.speedTxt.setText(upSpeed/1024 + " Mb/s");
            binding.countryIc.setVisibility(View.VISIBLE);
            binding.ipTxt.setText(Static.mProfile.getServer());
            binding.countryTxt.setText("US");
            binding.smile.setBackgroundResource(R.drawable.map_ic);
            // A failing remote call leaves Static.mRunning at its previous value; the exception is
            // only printed.
            try {
                Static.mRunning = Static.mBinder.isRunning();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Static.mRunning) {
                updateState();
            }
        }

        // Called by the framework when the service connection is lost rather than on a normal
        // unbind, so the UI and every static running flag are reset here.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            binding.statusTxt.setText("Status:Disconnected");
            binding.smile.setBackgroundResource(R.drawable.smile);
            binding.ipTxt.setText("-------------");
            binding.speedTxt.setText("-------------");
            binding.countryTxt.setText("-------------");
            binding.countryIc.setVisibility(View.GONE);
            // Issues a new bind so the screen reconnects automatically if the service comes back.
            checkState();
            binding.connectBtn.setText(R.string.CONNECT);
            Static.mStarting = false;
            Static.running = false;
            // Clearing the binder makes stopVpn return early and lets checkState bind again.
            Static.mBinder = null;
        }
    };

    /**
     * Drops the cached native ad and hides its container; called before every connect or
     * disconnect tap on the home button.
     */
    private void killNative() {
        Static.nativeHomeAd = null;
        binding.adview.setVisibility(View.INVISIBLE);
    }

    /**
     * Binds the cached native ad into the template only when one was preloaded and the profile
     * purchase flag is "0" (free user).
     */
    private void showNative() {
        if (Static.nativeHomeAd != null && Objects.equals(Static.mProfile.getPurchase(), "0")) {
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
            binding.myTemplate.setStyles(styles);
            binding.myTemplate.setNativeAd(Static.nativeHomeAd);
        }
    }

    /**
     * Builds the screen, restores the traffic limiter if a connection survived from an earlier
     * instance, starts consent gathering and billing, then wires each panel and the bottom
     * navigation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before showNative and the init methods, since all of them
        // touch its views.
        binding = ActivityProxyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showNative();
        Static.mProfile.setFirstTime(false);
        // When the activity is recreated while the VPN still runs, the byte baseline is reset to
        // now and the limiter restarted, so usage counted before recreation is not carried over.
        if (Static.running) {
            Static.CurrentTraffic = 0;
            handler.removeCallbacks(TrafficHandler);
            Static.CurrentTraffic = TrafficStats.getTotalRxBytes();
            handler.postDelayed(TrafficHandler, 1000);
        }
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        // Consent gathering is asynchronous; the callback only logs a failure and does not block
        // the rest of onCreate.
        googleMobileAdsConsentManager.gatherConsent(ProxyActivity.this, consentError -> {
            if (consentError != null) {
                // Consent not obtained in current session.
                Log.w("TAG", String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
            }

            googleMobileAdsConsentManager.canRequestAds();

            googleMobileAdsConsentManager.isPrivacyOptionsRequired();
        });
        googleMobileAdsConsentManager.canRequestAds();
        // Billing is set up before the server panel so productDetailsLists can be filled by the
        // time the premium screen's continue button is pressed.
        initPurchase();
        initHome();
        initServers();
        initSettings();
        // Each bottom-navigation button switches panels by visibility; the share button opens the
        // system share sheet instead of a panel.
        binding.homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openHome();
            }
        });
        binding.serversBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openServers();
            }
        });
        binding.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
        binding.settingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettings();
            }
        });
    }

    /**
     * Starts the connection: asks the system for VPN permission if needed, then the actual start
     * happens in onActivityResult.
     */
    public void startVpn() {
        Static.mStarting = true;
        // VpnService.prepare returns an Intent only when the user has not yet granted VPN consent
        // to this app; null means consent is already held.
        Intent i = VpnService.prepare(this);

        if (i != null) {
            startActivityForResult(i, 0);
        } else {
            // With consent already granted, the permission result is simulated as RESULT_OK so
            // both cases go through the same start path in onActivityResult.
            onActivityResult(0, RESULT_OK, null);
        }
        // The label switches to disconnect right away, before the service confirms it is running.
        binding.connectBtn.setText(R.string.DISCONNECT);
        Static.mStopping = false;
    }

    /**
     * Asks the bound service to stop and resets local state; does nothing when no binder is held,
     * e.g. when called from onDestroy after the connection was already lost.
     */
    private void stopVpn() {
        Log.d("jrebverb", "stopVpn");
        if (Static.mBinder == null) {
            Log.d("jrebverb", "Static.mBinder == null");
            return;
        }

        // Raised before the remote stop call so other code can tell a deliberate stop from a drop.
        Static.mStopping = true;

        try {
            // A failing remote stop is only logged; local state is still reset below.
            Static.mBinder.stop();
        } catch (Exception e) {
            Log.d("jrebverb", "stopVpn e " + e);
            e.printStackTrace();
        }

        // The binder is cleared before checkState so that checkState issues a fresh bind.
        Static.mBinder = null;
        checkState();
        binding.connectBtn.setText(R.string.CONNECT);
        Static.mStarting = false;
    }

    /**
     * Begins a connect attempt: shows the connection animation layout in place of the main screen
     * and starts the one-second ReconnectionHandler loop that later shows the ad and restores the
     * UI.
     */
    private void startAnim() {
        reconnectTimer = 0;
        // Secure mode starts the VPN immediately, while non-secure free users first load the
        // interstitial whose dismissal, or load failure, starts the VPN; paid non-secure users
        // load nothing and the VPN is started by ReconnectionHandler's timeout.
        if (Static.isSecureMode) {
            startVpn();
        } else if (Objects.equals(Static.mProfile.getPurchase(), "0")) {
            loadInter();
        }
        binding.mainScreen.setVisibility(View.INVISIBLE);
        binding.navigationBottom.setVisibility(View.INVISIBLE);
        binding.connectionAnimLayout.setVisibility(View.VISIBLE);
        Log.e("jrebverb", "ReconnectionHandlerSTART IN ANIM");
        // Reset so the ad loaded for this attempt may be shown once by ReconnectionHandler.
        Static.isConnectInterWasShown = false;
        reconnectTimer = 0;
        // First tick runs after one second; each tick advances reconnectTimer by one, so the timer
        // counts roughly seconds since this call.
        handler.postDelayed(ReconnectionHandler, 1000);
    }

    /**
     * Receives the VPN consent result (request code 0) from the system dialog, or the direct call
     * from startVpn when consent was already granted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a denied consent dialog nothing starts, and the connect label stays as set by
        // startVpn.
        if (resultCode == RESULT_OK) {
            // Launches the VPN service with the current profile, then binds so mConnection learns
            // when it runs.
            Utility.startVpn(this, Static.mProfile);
            checkState();
        }
    }

    /**
     * Clears the running flag and binds to the VPN service if no binder is held yet.
     */
    private void checkState() {
        Static.mRunning = false;
        if (Static.mBinder == null) {
            Intent intent = new Intent(this, ProxyVpnService.class);
            // Flags of 0 bind without auto-creating the service, so onServiceConnected fires only
            // while the service has actually been started, here by Utility.startVpn.
            bindService(intent, mConnection, 0);
        }
    }

    /**
     * Refreshes Static.mRunning from the service; any remote failure or missing binder counts as
     * not running.
     */
    private void updateState() {
        if (Static.mBinder == null) {
            Static.mRunning = false;
        } else {
            try {
                Static.mRunning = Static.mBinder.isRunning();
            } catch (Exception e) {
                Static.mRunning = false;
            }
        }
    }

    /**
     * Leaving the activity stops the VPN, so the tunnel does not outlive this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("jrebverb", "prx onDestroy");
        stopVpn();
    }

    /**
     * Shows the home panel and hides the other three; the orange tint marks the selected
     * navigation button and the others are set grey.
     */
    private void openHome() {
        binding.settingsScreen.setVisibility(View.GONE);
        binding.mainScreen.setVisibility(View.VISIBLE);
        binding.serversScreen.setVisibility(View.GONE);
        binding.premiumScreen.setVisibility(View.GONE);
        binding.navigationBottom.setVisibility(View.VISIBLE);
        binding.homeBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange)));
        binding.serversBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        binding.shareBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        binding.settingsBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey)));
    }

    /**
     * Shows the server list and syncs its connect button label with Static.running, since the
     * state may have changed from the home panel.
     */
    private void openServers() {
        binding.settingsScreen.setVisibility(View.GONE);
        binding.mainScreen.setVisibility(View.GONE);
        binding.serversScreen.setVisibility(View.VISIBLE);
        binding.premiumScreen.setVisibility(View.GONE);
        binding.navigationBottom.setVisibility(View.VISIBLE);
        binding.homeBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        binding.serversBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange)));
        binding.shareBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        binding.settingsBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        if (Static.running) {
            binding.connectServerBtn.setText("Disconnect");
        } else {
            binding.connectServerBtn.setText("Connect");
        }
    }

    /**
     * Share in the bottom bar and in settings both lead to shareApp.
     */
    private void share() {
        shareApp();
    }

    /**
     * Shows the settings panel and tints its navigation button as selected.
     */
    private void openSettings() {
        binding.mainScreen.setVisibility(View.GONE);
        binding.serversScreen.setVisibility(View.GONE);
        binding.settingsScreen.setVisibility(View.VISIBLE);
        binding.premiumScreen.setVisibility(View.GONE);
        binding.navigationBottom.setVisibility(View.VISIBLE);
        binding.homeBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        binding.serversBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        binding.shareBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        binding.settingsBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange)));
    }

    /**
     * Restores the connected look of the home panel when a VPN already runs, then installs the
     * main connect/disconnect toggle.
     */
    private void initHome() {
        if (Static.running) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkCapabilities nc;
            // getActiveNetwork exists only from API 23, so older devices fall back to a null
            // capabilities object and the speed shows 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
            } else {
                nc = null;
            }
            int upSpeed = nc != null ? nc.getLinkUpstreamBandwidthKbps() : 0;

            binding.connectBtn.setText(R.string.DISCONNECT);
            binding.statusTxt.setText("Status: Connected");
            binding.countryIc.setVisibility(View.GONE);
            binding.speedTxt.setText(upSpeed/1024 + " Mb/s");
            binding.countryIc.setVisibility(View.VISIBLE);
            binding.ipTxt.setText(Static.mProfile.getServer());
            binding.countryTxt.setText("US");
            binding.smile.setBackgroundResource(R.drawable.map_ic);
        }

        // One button toggles the connection: without a network it opens CloseAppActivity;
        // otherwise it stops a running VPN or starts the connect animation.
        binding.connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network check happens before the native ad is removed, so an offline tap
                // leaves the ad in place.
                if (isNetworkAvailable(ProxyActivity.this)) {
                    killNative();
                    if (Static.running) {
                        stopVpn();
                    } else {
                        startAnim();
                    }
                } else {
                    startActivity(new Intent(ProxyActivity.this, CloseAppActivity.class));
                }
            }
        });
    }

    /**
     * Wires six server rows whose checkboxes act as one group: checking one sets serverUrl and
     * unchecks the other five.
     */
    private void initServers() {
        // Australia is checked before its listener is attached, so no listener runs here and
        // serverUrl keeps its field value.
        binding.checkboxAustralia.setChecked(true);
        // Tapping the row only checks the box; the path change is done by the checkbox listener.
        binding.australiaServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.checkboxAustralia.setChecked(true);
            }
        });

        // Unchecking the others below fires their listeners with isChecked false, which do
        // nothing, so there is no recursion.
        binding.checkboxAustralia.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Australia uses a credential endpoint in secure mode and the free endpoint
                // otherwise; the other servers use one path each regardless of mode.
                if (Static.isSecureMode) {
                    serverUrl = Static.DoSomeMagic(Static.Link, 2) + "/getcred?referrer=facebook";
                } else {
                    serverUrl = Static.DoSomeMagic(Static.Link, 2) + "/free";
                }
                binding.checkboxChicago.setChecked(false);
                binding.checkboxSingapore.setChecked(false);
                binding.checkboxAmsterdam.setChecked(false);
                binding.checkboxJapan.setChecked(false);
                binding.checkboxTaiwan.setChecked(false);
            }
        });

        binding.chicagoServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.checkboxChicago.setChecked(true);
            }
        });

        binding.checkboxChicago.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                serverUrl = Static.DoSomeMagic(Static.Link, 2) + "/chicago";
                binding.checkboxAustralia.setChecked(false);
                binding.checkboxSingapore.setChecked(false);
                binding.checkboxAmsterdam.setChecked(false);
                binding.checkboxJapan.setChecked(false);
                binding.checkboxTaiwan.setChecked(false);
            }
        });

        binding.singaporeServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.checkboxSingapore.setChecked(true);
            }
        });

        binding.checkboxSingapore.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                serverUrl = Static.DoSomeMagic(Static.Link, 2) + "/singapore";
                binding.checkboxChicago.setChecked(false);
                binding.checkboxAustralia.setChecked(false);
                binding.checkboxAmsterdam.setChecked(false);
                binding.checkboxJapan.setChecked(false);
                binding.checkboxTaiwan.setChecked(false);
            }
        });

        binding.amsterdamServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.checkboxAmsterdam.setChecked(true);
            }
        });

        binding.checkboxAmsterdam.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                serverUrl = Static.DoSomeMagic(Static.Link, 2) + "/amsterdam";
                binding.checkboxChicago.setChecked(false);
                binding.checkboxAustralia.setChecked(false);
                binding.checkboxSingapore.setChecked(false);
                binding.checkboxJapan.setChecked(false);
                binding.checkboxTaiwan.setChecked(false);
            }
        });

        binding.japanServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.checkboxJapan.setChecked(true);
            }
        });

        binding.checkboxJapan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                serverUrl = Static.DoSomeMagic(Static.Link, 2) + "/japan";
                binding.checkboxChicago.setChecked(false);
                binding.checkboxSingapore.setChecked(false);
                binding.checkboxAmsterdam.setChecked(false);
                binding.checkboxAustralia.setChecked(false);
                binding.checkboxTaiwan.setChecked(false);
            }
        });

        binding.taiwanServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.checkboxTaiwan.setChecked(true);
            }
        });

        binding.checkboxTaiwan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                serverUrl = Static.DoSomeMagic(Static.Link, 2) + "/taiwan";
                binding.checkboxChicago.setChecked(false);
                binding.checkboxSingapore.setChecked(false);
                binding.checkboxAmsterdam.setChecked(false);
                binding.checkboxJapan.setChecked(false);
                binding.checkboxAustralia.setChecked(false);
            }
        });

        // Keeps the label in step with a VPN that was already running when this activity was
        // created.
        if (Static.running) {
            binding.connectServerBtn.setText("Disconnect");
        }

        // Connect path from the server list: when not running, free users who picked any server
        // but Australia get the premium screen; the others connect, directly in secure mode or
        // after fetching credentials from serverUrl otherwise.
        binding.connectServerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Static.running) {
                    // Anything but a purchase flag of "1" counts as free, so Australia is the only
                    // server that free users can connect to.
                    if (!Objects.equals(Static.mProfile.getPurchase(), "1") && !binding.checkboxAustralia.isChecked()) {
                        openPremium();
                    } else {
                        if (Static.isSecureMode) {
                            startAnim();
                        } else {
                            // The HTTP task runs off the main thread and calls startAnim from
                            // onPostExecute once the credentials are stored.
                            new MyHttpRequestTask().execute(serverUrl);
                        }
                    }
                    binding.connectServerBtn.setText("Disconnect");
                } else {
                    // Disconnecting from this panel uses the same stopVpn path as the home button.
                    stopVpn();
                    binding.connectServerBtn.setText("Connect");
                }
            }
        });
    }

    /**
     * Wires the settings panel: privacy and terms show text inside the shared privacyFrame
     * overlay, rate opens the store page and share opens the share sheet.
     */
    private void initSettings() {
        binding.privacyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each settings button swaps to the pressed background and restores the normal one
                // 300 ms later as tap feedback.
                view.setBackgroundResource(R.drawable.country_back_unclicked);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setBackgroundResource(R.drawable.country_back);
                    }
                }, 300);
                // Privacy and terms share one overlay, so the text is replaced on every tap and
                // the settings list is hidden until accept is pressed.
                binding.privacyFrame.setVisibility(View.VISIBLE);
                binding.settingsContaining.setVisibility(View.GONE);
                // The static text is rendered through Html.fromHtml into a text view, not a
                // browser, despite the view's name.
                binding.webView.setText(Html.fromHtml("Privacy Policy\n" +
                        "Last updated: 23 December 2023.\n" +
                        "This Privacy Policy describes Our policies and procedures on the collection, use and disclosure of Your information when You use the Service and tells You about Your privacy rights and how the law protects You.\n" +
                        "We use Your Personal data to provide and improve the Service. By using the Service, You agree to the collection and use of information in accordance with this Privacy Policy.\n" +
                        "Interpretation and Definitions\n" +
                        "Interpretation\n" +
                        "The words of which the initial letter is capitalized have meanings defined under the following conditions. The following definitions shall have the same meaning regardless of whether they appear in singular or in plural.\n" +
                        "Definitions\n" +
                        "For the purposes of this Privacy Policy:\n" +
                        "Account\u00a0means a unique account created for You to access our Service or parts of our Service.\n" +
                        "Company\u00a0(referred to as either \u201cthe Company\u201d, \u201cWe\u201d, \u201cUs\u201d or \u201cOur\u201d in this Agreement) refers to.\n" +
                        "Cookies\u00a0are small files that are placed on Your computer, mobile device or any other device by a website, containing the details of Your browsing history on that website among its many uses.\n" +
                        "Country\u00a0refers to: World.\n" +
                        "Device\u00a0means any device that can access the Service such as a computer, a cellphone or a digital tablet.\n" +
                        "Personal Data\u00a0is any information that relates to an identified or identifiable individual.\n" +
                        "Service\u00a0refers to the Website.\n" +
                        "Service Provider\u00a0means any natural or legal person who processes the data on behalf of the Company. It refers to third-party companies or individuals employed by the Company to facilitate the Service, to provide the Service on behalf of the Company, to perform services related to the Service or to assist the Company in analyzing how the Service is used.\n" +
                        "Third-party Social Media Service\u00a0refers to any website or any social network website through which a User can log in or create an account to use the Service.\n" +
                        "Usage Data\u00a0refers to data collected automatically, either generated by the use of the Service or from the Service infrastructure itself (for example, the duration of a page visit).\n" +
                        "You\u00a0means the individual accessing or using the Service, or the company, or other legal entity on behalf of which such individual is accessing or using the Service, as applicable.\n" +
                        "Types of Data Collected\n" +
                        "Personal Data\n" +
                        "While using Our Service, We may ask You to provide Us with certain personally identifiable information that can be used to contact or identify You. Personally identifiable information may include, but is not limited to:\n" +
                        "Email address\n" +
                        "Usage Data is collected automatically when using the Service.\n" +
                        "Usage Data may include information such as Your Device\u2019s Internet Protocol address (e.g. IP address), browser type, browser version, the pages of our Service that You visit, the time and date of Your visit, the time spent on those pages, unique device identifiers and other diagnostic data.\n" +
                        "When You access the Service by or through a mobile device, We may collect certain information automatically, including, but not limited to, the type of mobile device You use, Your mobile device unique ID, the IP address of Your mobile device, Your mobile operating system, the type of mobile Internet browser You use, unique device identifiers and other diagnostic data.\n" +
                        "We may also collect information that Your browser sends whenever You visit our Service or when You access the Service by or through a mobile device.\n" +
                        "Tracking Technologies and Cookies\n" +
                        "We use Cookies and similar tracking technologies to track the activity on Our Service and store certain information. Tracking technologies used are beacons, tags, and scripts to collect and track information and to improve and analyze Our Service. The technologies We use may include:\n" +
                        "\n" +
                        "Cookies or Browser Cookies.\u00a0A cookie is a small file placed on Your Device. You can instruct Your browser to refuse all Cookies or to indicate when a Cookie is being sent. However, if You do not accept Cookies, You may not be able to use some parts of our Service. Unless you have adjusted Your browser setting so that it will refuse Cookies, our Service may use Cookies.\n" +
                        "Flash Cookies.\u00a0Certain features of our Service may use local stored objects (or Flash Cookies) to collect and store information about Your preferences or Your activity on our Service. Flash Cookies are not managed by the same browser settings as those used for Browser Cookies.\n" +
                        "Web Beacons.\u00a0Certain sections of our Service and our emails may contain small electronic files known as web beacons (also referred to as clear gifs, pixel tags, and single-pixel gifs) that permit the Company, for example, to count users who have visited those pages or opened an email and for other related website statistics (for example, recording the popularity of a certain section and verifying system and server integrity).\n" +
                        "Cookies can be \u201cPersistent\u201d or \u201cSession\u201d Cookies. Persistent Cookies remain on Your personal computer or mobile device when You go offline, while Session Cookies are deleted as soon as You close Your web browser.\n" +
                        "We use both Session and Persistent Cookies for the purposes set out below:\n" +
                        "Third party vendors, including Google, use cookies to serve ads based on a user\u2019s prior visits to your website or other websites.\n" +
                        "Google\u2019s use of advertising cookies enables it and its partners to serve ads to your users based on their visit to your sites and/or other sites on the Internet.\n" +
                        "Users may opt out of personalized advertising by visiting Ads Settings.\n" +
                        "Necessary / Essential Cookies\n" +
                        "Type: Session Cookies\n" +
                        "Administered by: Us\n" +
                        "Purpose: These Cookies are essential to provide You with services available through the Website and to enable You to use some of its features. They help to authenticate users and prevent fraudulent use of user accounts. Without these Cookies, the services that You have asked for cannot be provided, and We only use these Cookies to provide You with those services.\n" +
                        "Cookies Policy / Notice Acceptance Cookies\n" +
                        "Type: Persistent Cookies\n" +
                        "Administered by: Us\n" +
                        "Purpose: These Cookies identify if users have accepted the use of cookies on the Website.\n" +
                        "Functionality Cookies\n" +
                        "Type: Persistent Cookies\n" +
                        "Administered by: Us\n" +
                        "Purpose: These Cookies allow us to remember choices You make when You use the Website, such as remembering your login details or language preference. The purpose of these Cookies is to provide You with a more personal experience and to avoid You having to re-enter your preferences every time You use the Website.\n" +
                        "For more information about the cookies we use and your choices regarding cookies, please visit our Cookies Policy or the Cookies section of our Privacy Policy.\n" +
                        "Use of Your Personal Data\n" +
                        "The Company may use Personal Data for the following purposes:\n" +
                        "To provide and maintain our Service, including to monitor the usage of our Service.\n" +
                        "To manage Your Account:\u00a0to manage Your registration as a user of the Service. The Personal Data You provide can give You access to different functionalities of the Service that are available to You as a registered user.\n" +
                        "For the performance of a contract:\u00a0the development, compliance and undertaking of the purchase contract for the products, items or services You have purchased or of any other contract with Us through the Service.\n" +
                        "To contact You:\u00a0To contact You by email, telephone calls, SMS, or other equivalent forms of electronic communication, such as a mobile application\u2019s push notifications regarding updates or informative communications related to the functionalities, products or contracted services, including the security updates, when necessary or reasonable for their implementation.\n" +
                        "To provide You\u00a0with news, special offers and general information about other goods, services and events which we offer that are similar to those that you have already purchased or enquired about unless You have opted not to receive such information.\n" +
                        "To manage Your requests:\u00a0To attend and manage Your requests to Us.\n" +
                        "For business transfers:\u00a0We may use Your information to evaluate or conduct a merger, divestiture, restructuring, reorganization, dissolution, or other sale or transfer of some or all of Our assets, whether as a going concern or as part of bankruptcy, liquidation, or similar proceeding, in which Personal Data held by Us about our Service users is among the assets transferred.\n" +
                        "For other purposes: We may use Your information for other purposes, such as data analysis, identifying usage trends, determining the effectiveness of our promotional campaigns and to evaluate and improve our Service, products, services, marketing and your experience.\n" +
                        "We may share Your personal information in the following situations:\n" +
                        "With Service Providers:\u00a0We may share Your personal information with Service Providers to monitor and analyze the use of our Service, to contact You.\n" +
                        "For business transfers:\u00a0We may share or transfer Your personal information in connection with, or during negotiations of, any merger, sale of Company assets, financing, or acquisition of all or a portion of Our business to another company.\n" +
                        "With Affiliates:\u00a0We may share Your information with Our affiliates, in which case we will require those affiliates to honor this Privacy Policy. Affiliates include Our parent company and any other subsidiaries, joint venture partners or other companies that We control or that are under common control with Us.\n" +
                        "With business partners:\u00a0We may share Your information with Our business partners to offer You certain products, services or promotions.\n" +
                        "With other users:\u00a0when You share personal information or otherwise interact in the public areas with other users, such information may be viewed by all users and may be publicly distributed outside. If You interact with other users or register through a Third-Party Social Media Service, Your contacts on the Third-Party Social Media Service may see Your name, profile, pictures and description of Your activity. Similarly, other users will be able to view descriptions of Your activity, communicate with You and view Your profile.\n" +
                        "With Your consent: We may disclose Your personal information for any other purpose with Your consent.\n" +
                        "Retention of Your Personal Data\n" +
                        "The Company will retain Your Personal Data only for as long as is necessary for the purposes set out in this Privacy Policy. We will retain and use Your Personal Data to the extent necessary to comply with our legal obligations (for example, if we are required to retain your data to comply with applicable laws), resolve disputes, and enforce our legal agreements and policies.\n" +
                        "The Company will also retain Usage Data for internal analysis purposes. Usage Data is generally retained for a shorter period of time, except when this data is used to strengthen the security or to improve the functionality of Our Service, or We are legally obligated to retain this data for longer time periods.\n" +
                        "Transfer of Your Personal Data\n" +
                        "Your information, including Personal Data, is processed at the Company\u2019s operating offices and in any other places where the parties involved in the processing are located. It means that this information may be transferred to \u2014 and maintained on \u2014 computers located outside of Your state, province, country or other governmental jurisdiction where the data protection laws may differ than those from Your jurisdiction.\n" +
                        "Your consent to this Privacy Policy followed by Your submission of such information represents Your agreement to that transfer.\n" +
                        "The Company will take all steps reasonably necessary to ensure that Your data is treated securely and in accordance with this Privacy Policy and no transfer of Your Personal Data will take place to an organization or a country unless there are adequate controls in place including the security of Your data and other personal information.\n" +
                        "Disclosure of Your Personal Data\n" +
                        "Business Transactions\n" +
                        "If the Company is involved in a merger, acquisition or asset sale, Your Personal Data may be transferred. We will provide notice before Your Personal Data is transferred and becomes subject to a different Privacy Policy.\n" +
                        "Law enforcement\n" +
                        "Under certain circumstances, the Company may be required to disclose Your Personal Data if required to do so by law or in response to valid requests by public authorities (e.g. a court or a government agency).\n" +
                        "Other legal requirements\n" +
                        "The Company may disclose Your Personal Data in the good faith belief that such action is necessary to:\n" +
                        "Comply with a legal obligation\n" +
                        "Protect and defend the rights or property of the Company\n" +
                        "Prevent or investigate possible wrongdoing in connection with the Service\n" +
                        "Protect the personal safety of Users of the Service or the public\n" +
                        "Protect against legal liability\n" +
                        "Security of Your Personal Data\n" +
                        "The security of Your Personal Data is important to Us, but remember that no method of transmission over the Internet, or method of electronic storage is 100% secure. While We strive to use commercially acceptable means to protect Your Personal Data, We cannot guarantee its absolute security.\n" +
                        "Children\u2019s Privacy\n" +
                        "Our Service does not address anyone under the age of 13. We do not knowingly collect personally identifiable information from anyone under the age of 13. If You are a parent or guardian and You are aware that Your child has provided Us with Personal Data, please contact Us. If We become aware that We have collected Personal Data from anyone under the age of 13 without verification of parental consent, We take steps to remove that information from Our servers.\n" +
                        "If We need to rely on consent as a legal basis for processing Your information and Your country requires consent from a parent, We may require Your parent\u2019s consent before We collect and use that information.\n" +
                        "Links to Other Websites\n" +
                        "Our Service may contain links to other websites that are not operated by Us. If You click on a third party link, You will be directed to that third party\u2019s site. We strongly advise You to review the Privacy Policy of every site You visit.\n" +
                        "We have no control over and assume no responsibility for the content, privacy policies or practices of any third party sites or services.\n" +
                        "Changes to this Privacy Policy\n" +
                        "We may update Our Privacy Policy from time to time. We will notify You of any changes by posting the new Privacy Policy on this page.\n" +
                        "We will let You know via email and/or a prominent notice on Our Service, prior to the change becoming effective and update the \u201cLast updated\u201d date at the top of this Privacy Policy.\n" +
                        "You are advised to review this Privacy Policy periodically for any changes. Changes to this Privacy Policy are effective when they are posted on this page."));
                // The accept listener is reinstalled on every open; it only closes the overlay and
                // records nothing.
                binding.acceptBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.privacyFrame.setVisibility(View.GONE);
                        binding.settingsContaining.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        // Same overlay as the privacy button, loaded with the terms text instead.
        binding.termsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setBackgroundResource(R.drawable.country_back_unclicked);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setBackgroundResource(R.drawable.country_back);
                    }
                }, 300);
                binding.privacyFrame.setVisibility(View.VISIBLE);
                binding.settingsContaining.setVisibility(View.GONE);
                binding.webView.setText(Html.fromHtml("- The Company Assets and the selection and arrangement of Octopus VPN contents are protected by copyright laws and other relevant laws, including international intellectual property laws and treaties. The Company Assets include trade secrets and exclusive information that are confidential and proprietary to the Company, and You agree to take all necessary actions to respect and protect the confidentiality of such trade secrets and exclusive information. \n\n" +
                        "- Any new releases, modifications, and enhancements to the Company Assets and the selection and arrangement of Octopus VPN contents belong solely to the Company and (if applicable) its licensors. There is no implied license, right, or interest granted to You with regard to the provision of the Company Assets, and the Company hereby expressly reserves all rights in the Company Assets, and any contents thereof, which are not expressly granted to You hereunder. - Scope of License Regarding Octopus VPN \n\n" +
                        "- The Company grants You a personal, limited, non-commercial, non-exclusive, non-sublicensable, non-assignable, revocable license to download, install, and use a copy of the Octopus VPN App, in object code format, only on Your Device for the sole purpose of personally using Octopus VPN. You only obtain a license to use the object code version of the Octopus VPN App, and You do not have any right whatsoever in the original source code of the Octopus VPN App. You may only use the Company Assets for the sole purpose of personal use of Octopus VPN. \n\n" +
                        "- If You use the Company Assets in a manner that exceeds the scope of the license granted to You under these Terms, the Company may revoke or cancel the license it has granted to You at any time. The Company will notify You without delay of the reason for revocation/cancellation of the license, except in the event that notification is not permitted under law (e.g., if it violates a statute or a regulatory authority’s order, or results in an obstruction to a regulatory investigation) or the Company reasonably determines that notification may result in damage to the Users, third parties, or the Company (e.g., if it impairs the security of Octopus VPN). \n\n" +
                        "- Scope of License Regarding Your Information If You download the Octopus VPN APP to use Octopus VPN, You hereby grant the Company a free license to access, collect and use, in accordance with relevant laws and regulations as well as the Company’s Privacy Policy, the address books, contact lists, and unique phone identifiers (IMEI, Unique Device ID, etc.) contained in the Device to which You have downloaded the Octopus VPN App in order to use Octopus VPN. \n\n" +
                        "- Content License In the event You upload or otherwise provide video, audio (e.g., music or other sounds), pictures, photos, text (e.g. dialogues, comments and scripts), branding (e.g., brand name, trademark, service mark or logo), interactive features, software, metrics and other type of materials (collectively, “ Content ”) on Octopus VPN (Please note that license for your Octopus VPN Live Content (as defined below) will be governed by Article 5 (a), Chapter 6 of the Terms [Link] ), You hereby grant the Company and its affiliates a non-exclusive, unlimited, royalty-free, worldwide, sub-licensable and transferable license regarding such Content. The Company and/or its affiliates may use, host, store, reproduce, modify, edit, adapt, or otherwise use or create derivative works in connection with Your Content in accordance with the above license. Accordingly, You agree that (except for your Octopus VPN Live Content) any Content you provide may be viewed by other registered Users of Octopus VPN. You can delete Content individually or all at once by deleting your account. In addition, so that the Company can prevent the unauthorized use of your Content outside of Octopus VPN, You authorize the Company to act on your behalf with respect to infringing uses of your Content taken from Octopus VPN by other Users or third parties.The Company and its affiliates’ license to your Content is subject to your rights under applicable law (e.g., laws regarding personal data protection to the extent any Content contains personal information as defined by those laws) and is for the limited purpose of operating, developing, providing, and improving Octopus VPN and researching and developing new services of the Company. - Restrictions - You only obtain a limited license to use the object code version of the Octopus VPN App. \n\n" +
                        "- You shall not use the Company Assets for any commercial purposes. - You shall not copy, modify, adapt, translate into any language, resourceribute, or create derivative works based on the Company Assets. - You shall not sublicense, sublease, lease, lend, assign, sell, license, resourceribute, rent, export, re-export, or grant other rights in the Company Assets to any third party, and any attempt by You to take such action shall be void. - You shall not decompile, disassemble, reverse engineer, or attempt to reconstruct, identify, or discover any source code, underlying ideas, underlying User interface techniques, or algorithms of the Company Assets, in particular Octopus VPN and the Octopus VPN App, by any means whatsoever.\n" +
                        " \n" +
                        "- Acts that undermine, or are likely to undermine, public order or moral customs; \n" +
                        "- Infringement of intellectual property rights (e.g., copyrights, trademarks, patents, design rights, etc.), moral rights, proprietary rights, rights of reputation, privacy rights, any other statutory or contractual rights, if applicable, of the Company and/or third parties; \n" +
                        "- Transmission or posting of excessively violent expressions, explicit sexual expressions, discriminatory expressions concerning race, nationality, belief, gender, social status, etc., expressions that entice or promote suicide, self-harm, drug abuse, and other expressions that contain anti-social content and are offensive to others; \n" +
                        "- Impersonation of the Company and/or third party, or intentionally disseminating false information - Account hacking, theft of name, fraudulent use of credit cards or other inappropriate acts relating to purchase or payment; \n" +
                        "- Sending the same or similar photos, voice and/or text messages, etc. to an unspecified number of Users, indiscriminately adding other Users as friends, and other acts that the Company has determined as spam; - Acts for the purpose of sales, propaganda, advertising, solicitation, or other profit-making (excluding those permitted by the Company), sexual or obscene acts, soliciting or enticing prostitution, slandering, defaming, harassing or insulting other Users, or using Octopus VPN for any purpose other than those prescribed herein; \n" +
                        "- Providing benefits to, sympathizing with or supporting criminal organizations and/or anti-social groups that engage in terrorism, violence, drugs, human trafficking, etc.; \n" +
                        "- Using Octopus VPN for purposes of financial crimes; \n" +
                        "- Encouraging other Users to participate in religious activities or join religious organizations; \n" +
                        "- Acts that interfere with the server and network system of Octopus VPN, acts of illegally manipulating Octopus VPN by using BOT, cheating tools, or other technical means, acts of intentionally using Octopus VPN’s system failures, acts of making unfair inquiries or requests to the Company (e.g., excessively repeating the same inquiry), or other acts that obstruct or hinder the Company’s operation of or other Users’ use of Octopus VPN; \n" +
                        "- Generating data through recording, screen capturing, photographing, etc., in the course of using Octopus VPN, or leaking such generated data to a third party or resourceributing it through a third party; \n" +
                        "- Allowing others to access Octopus VPN with Your account by sharing Your password or lending Your account to others or accessing Octopus VPN with another person’s account; \n" +
                        "- Using Octopus VPN for purposes other than its intended use; or \n" +
                        "- Aiding or encouraging any of the acts falling under any of the acts stated above except for i. through ii. above. \n" +
                        "- You shall not alter another website so as to falsely imply that it is affiliated with the Company and/or the Company Assets.\n" +
                        "- You shall not use the Company Assets or falsely imply that You are affiliated with the Company and/or the Company Assets for any commercial purpose. \n" +
                        "- You shall not use or access any of Octopus VPN by any means other than through the interface provided by Octopus VPN. \n" +
                        "- You shall not exchange the right to use Octopus VPN for cash, property or other economic benefits other than as permitted by the Company. - You shall not commit or engage in any acts that are in violation of these Terms, Community Guidelines, etc. \n" +
                        "- Prevention of Unauthorized Use The Company reserves the right to exercise whatever lawful means it deems necessary to prevent unauthorized and/or illegal use of Octopus VPN, including, but not limited to, technological barriers, IP mapping, and directly contacting Your wireless (cellular) carrier. - Protection of Personal Information The Company strives to protect Your personal information as provided by relevant laws and regulations. You can find the latest version of the Company’s Privacy Policy here. \n" +
                        "- Feedback Any comments, suggestions, or feedback relating to Octopus VPN and/or the Octopus VPN App (“ Feedback ”) submitted by You to the Company shall become the property of the Company. The Company will have exclusive ownership of all rights to the Feedback. The Company will be entitled to use the Feedback for any commercial or other purpose whatsoever, without any compensation to You or any other person, and will not be required to treat any Feedback as confidential. You agree that You do not acquire any right in or to Octopus VPN and/or the Octopus VPN App (or any changes, modifications or corrections thereto) by virtue of any Feedback. You acknowledge that the Company will not be responsible for whatever Feedback that You submit, including its legality, reliability, appropriateness, originality, and copyright. \n" +
                        "- Assignment You are not allowed to assign any rights or obligations hereunder as your account is strictly personal to You. The Company is allowed, in accordance with procedures set forth in relevant laws and regulations, to assign any rights or obligations hereunder or regarding the Company Assets to any third party. CHAPTER 5. Use of Services - Content of Service - General Provisions\n" +
                        "\ufffc\n" +
                        "Octopus VPN 2024"));
                binding.acceptBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.privacyFrame.setVisibility(View.GONE);
                        binding.settingsContaining.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        // Opens this app's store listing, with the URL built from the runtime package name,
        // through an ACTION_VIEW intent.
        binding.rateusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setBackgroundResource(R.drawable.country_back_unclicked);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setBackgroundResource(R.drawable.country_back);
                    }
                }, 300);
                String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });
        // Same share action as the bottom-bar share button, with the pressed-background feedback.
        binding.shareBtnSett.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setBackgroundResource(R.drawable.country_back_unclicked);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setBackgroundResource(R.drawable.country_back);
                    }
                }, 300);
                shareApp();
            }
        });
    }

    /**
     * Product details delivered asynchronously by the billing query in initPurchase; read by the
     * continue button on the premium screen.
     */
    List<ProductDetails> productDetailsLists;
    /**
     * Shows the premium overlay over the server list, hides the bottom navigation and installs the
     * plan, close, purchase and legal-text handlers.
     */
    private void openPremium() {
        binding.premiumScreen.setVisibility(View.VISIBLE);
        binding.navigationBottom.setVisibility(View.GONE);
        binding.premFirstCheck.setChecked(true);

        binding.fistPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.premFirstCheck.setChecked(true);
            }
        });

        binding.premFirstCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.premFirstCheck.setChecked(false);
                binding.premTxt.setText(getString(R.string.premium_txt_1));
            }
        });

        binding.fistPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.premFirstCheck.setChecked(true);
            }
        });

        binding.premFirstCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.premFirstCheck.setChecked(false);
                binding.premTxt.setText(getString(R.string.premium_txt_2));
            }
        });

        // Closing returns to the server list with the bottom navigation visible again.
        binding.closePremBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.premiumScreen.setVisibility(View.GONE);
                binding.navigationBottom.setVisibility(View.VISIBLE);
            }
        });

        // Launches the subscription purchase flow for the first product returned by the billing
        // query; the result comes back through purchasesUpdatedListener.
        binding.continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImmutableList productDetailsParamsList =
                        ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                        .setProductDetails(productDetailsLists.get(0))
                                        // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                                        // for a list of offers that are available to the user
                                        .setOfferToken(productDetailsLists.get(0).getSubscriptionOfferDetails().toString())
                                        .build()
                        );

                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();

                // The synchronous result only reports whether the flow could be launched; a
                // completed purchase arrives later in the listener set in initPurchase.
                BillingResult billingResult = billingClient.launchBillingFlow(ProxyActivity.this, billingFlowParams);
            }
        });

        // Opens the premium screen's legal overlay; its accept button restores the plan container.
        binding.termsPremBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.premPrivacyFrame.setVisibility(View.VISIBLE);
                binding.premContainer.setVisibility(View.GONE);
                binding.navigationBottom.setVisibility(View.GONE);
                binding.premAcceptBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.premPrivacyFrame.setVisibility(View.GONE);
                        binding.premContainer.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        // Same overlay as the terms button, but the bottom navigation visibility is left as it is.
        binding.privacyPremBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.premPrivacyFrame.setVisibility(View.VISIBLE);
                binding.premContainer.setVisibility(View.GONE);
                binding.premAcceptBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.premPrivacyFrame.setVisibility(View.GONE);
                        binding.premContainer.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Sends a plain-text message with a link to this app's store listing through the system
     * chooser, so the user picks the target app.
     */
    private void shareApp() {
        // Ссылка на приложение в Google Play Store
        String playStoreLink = "https://play.google.com/store/apps/details?id=" + getPackageName();

        // Текст, который будет отправлен вместе с ссылкой
        String shareText = "Попробуйте это приложение:\n" + playStoreLink;

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.setType("text/plain");

        // A null title gives the system chooser its default heading.
        startActivity(Intent.createChooser(shareIntent, null));
    }

    /**
     * Billing client and its purchase listener are created once in initPurchase and used by the
     * premium continue button.
     */
    BillingClient billingClient;
    PurchasesUpdatedListener purchasesUpdatedListener;
    boolean mode, hide;
    /**
     * Creates the billing client, connects it and queries the subscription's product details,
     * storing the result for the premium screen.
     */
    private void initPurchase() {
        // A successful update with a purchase list marks the profile as paid ("1"), which ends
        // free-user gating such as the server restriction and the traffic limit.
        purchasesUpdatedListener = (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null ) {
                String s = "1";
                Static.mProfile.setPurchase(s);
            }
        };

        // Pending purchases are enabled as the billing library requires before build.
        billingClient = BillingClient.newBuilder(ProxyActivity.this)
                .setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        // A one-element array lets the anonymous listener below assign the parameters, since a
        // captured local must be effectively final.
        QueryProductDetailsParams[] queryProductDetailsParams = new QueryProductDetailsParams[1];
        // Setup is asynchronous; product details are queried only after setup reports OK, and a
        // disconnect is ignored, so no retry happens.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    queryProductDetailsParams[0] = QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                    ImmutableList.of(
                                            QueryProductDetailsParams.Product.newBuilder()
                                                    .setProductId("vpnmonthly")
                                                    .setProductType(BillingClient.ProductType.SUBS)
                                                    .build(),
                                            QueryProductDetailsParams.Product.newBuilder()
                                                    .setProductId("vpnmonthly")
                                                    .setProductType(BillingClient.ProductType.SUBS)
                                                    .build()))
                            .build();

                    // The reply arrives on a callback, so productDetailsLists stays null until it
                    // returns.
                    billingClient.queryProductDetailsAsync(
                            queryProductDetailsParams[0],
                            new ProductDetailsResponseListener() {
                                public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                                     @NonNull List<ProductDetails> productDetailsList) {
                                    // Stored without checking the billing result code, so the list
                                    // may be empty after a failed query.
                                    productDetailsLists = productDetailsList;
                                }
                            }
                    );
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Back navigates only inside the in-layout panels and never calls the superclass, so it does
     * not finish the activity; on the home panel it does nothing.
     */
    @Override
    public void onBackPressed() {
        // On the server list the innermost open layer closes first: premium legal text, then the
        // premium screen, then back to home.
        if (binding.serversScreen.getVisibility() == View.VISIBLE) {
            if (binding.premiumScreen.getVisibility() == View.VISIBLE) {
                if (binding.premPrivacyFrame.getVisibility() == View.VISIBLE) {
                    binding.premPrivacyFrame.setVisibility(View.GONE);
                    binding.premContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.premiumScreen.setVisibility(View.GONE);
                    binding.navigationBottom.setVisibility(View.VISIBLE);
                }
            } else {
                openHome();
            }
        }
        // This check runs after the server-list branch; openHome there hides the settings panel,
        // so at most one branch takes effect per press.
        if (binding.settingsScreen.getVisibility() == View.VISIBLE) {
            if (binding.privacyFrame.getVisibility() == View.VISIBLE) {
                binding.privacyFrame.setVisibility(View.GONE);
                binding.settingsContaining.setVisibility(View.VISIBLE);
            } else {
                openHome();
            }
        }
    }

    /**
     * Fetches proxy credentials with an HTTP GET on a background thread and, on the main thread,
     * stores them in the profile and starts the connect animation.
     */
    public class MyHttpRequestTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Returns the whole response body, or null on any I/O failure, which makes
            // onPostExecute do nothing.
            try {
                String urlString = params[0]; // URL to call
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                try {
                    InputStream in = urlConnection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder stringBuilder = new StringBuilder();
                    String line;
                    // Lines are joined without separators, which does not affect the JSON parsing.
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    return stringBuilder.toString();
                } finally {
                    // Runs after the body is read or after a failure while reading, so the
                    // connection is always released.
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread, so it may touch Static.mProfile and start the animation
         * directly.
         */
        @Override
        protected void onPostExecute(String result) {
            // Обработка результата
            if (result != null) {
                Log.d("jrebverb", result);
                Gson gson = new Gson();
                ResponseDataModel responseDataModel = gson.fromJson(result, ResponseDataModel.class);
                try {
                    // The reply must be a JSON object with string fields ip, port, login and
                    // password; if any is missing the exception path returns before the profile is
                    // changed.
                    JSONObject jsonObj = new JSONObject(result);

                    ip = jsonObj.getString("ip");
                    port = jsonObj.getString("port");
                    login = jsonObj.getString("login");
                    password = jsonObj.getString("password");

                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                Static.mProfile.setServer(ip);
                // Port arrives as a string and must be a decimal integer, e.g. "1080" becomes
                // 1080.
                Static.mProfile.setPort(Integer.parseInt(port));
                Static.mProfile.setUsername(login);
                Static.mProfile.setPassword(password);
                // Only reached after all four fields parsed, so the connect path always sees a
                // complete profile.
                startAnim();
            }
        }
    }

    /**
     * Reports whether the active network is connected; a missing ConnectivityManager or no active
     * network both give false.
     */
    public static boolean isNetworkAvailable(Context con) {
        ConnectivityManager cm = (ConnectivityManager)con.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info!=null && info.isConnected())
                return true;
            else return false;
        }
        else return false;
    }

    /**
     * Seconds counted by ReconnectionHandler since the last startAnim; reset to 0 on each new
     * attempt.
     */
    int reconnectTimer = 0;
    /**
     * Loads a connect interstitial into Static.interConnectAd for ReconnectionHandler to show; a
     * load failure restores the main screen and, in non-secure mode, starts the VPN in place of
     * the ad.
     */
    private void loadInter() {
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.i("jrebverb","onAdLoading");
        InterstitialAd.load(this, Static.interConnectId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interAd) {
                Static.interConnectAd = interAd;
                setCallbacks(interAd);
                Log.i("jrebverb","onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("jrebverb", "onAdFailedToLoad");
                Static.interConnectAd = null;
                Static.isConnectInterWasShown = true;
                binding.mainScreen.setVisibility(View.VISIBLE);
                binding.navigationBottom.setVisibility(View.VISIBLE);
                binding.connectionAnimLayout.setVisibility(View.INVISIBLE);
                Log.d("jrebverb", "Ad dismissed fullscreen content.");
                Static.interConnectAd = null;
                // In secure mode the VPN is already started by startAnim, so only the non-secure
                // path starts it here.
                if (!Static.isSecureMode) {
                    startVpn();
                }
            }
        });
    }

    /**
     * Attaches full-screen callbacks that end the connect animation when the ad closes or cannot
     * be shown.
     */
    private void setCallbacks(InterstitialAd interAd) {
        Static.interConnectAd
                .setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d("jrebverb", "Ad was clicked.");
                    }

                    // Dismissal ends the attempt: the main screen returns, the pending timeout
                    // tick is removed, and in non-secure mode the VPN is started only now.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        Static.isConnectInterWasShown = true;
                        binding.mainScreen.setVisibility(View.VISIBLE);
                        binding.navigationBottom.setVisibility(View.VISIBLE);
                        binding.connectionAnimLayout.setVisibility(View.INVISIBLE);
                        handler.removeCallbacks(ReconnectionHandler);
                        Log.d("jrebverb", "Ad dismissed fullscreen content.");
                        // Set the ad reference to null so you don't show the ad a second time.
                        Static.interConnectAd = null;
                        if (!Static.isSecureMode) {
                            startVpn();
                        }
                    }

                    // A show failure is treated like a dismissal, so the connect attempt still
                    // finishes and, in non-secure mode, the VPN starts.
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.e("jrebverb", "Ad failed to show fullscreen content.");
                        Static.interConnectAd = null;
                        Static.isConnectInterWasShown = true;
                        binding.mainScreen.setVisibility(View.VISIBLE);
                        binding.navigationBottom.setVisibility(View.VISIBLE);
                        binding.connectionAnimLayout.setVisibility(View.INVISIBLE);
                        handler.removeCallbacks(ReconnectionHandler);
                        Log.d("jrebverb", "Ad dismissed fullscreen content.");
                        Static.interConnectAd = null;
                        if (!Static.isSecureMode) {
                            startVpn();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d("jrebverb", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d("jrebverb", "Ad showed fullscreen content.");
                    }
                });
    }

    /**
     * Bound to the main looper because both Runnables below change views and call startVpn.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One-second tick behind the connect animation; secure mode waits for the connection, then
     * shows the ad, while non-secure mode shows the ad as soon as it is loaded, or starts the VPN
     * itself once the timer passes 15.
     */
    Runnable ReconnectionHandler = new Runnable() {
        @Override
        public void run() {
            Log.e("jrebverb", "reconnectTimer: " + reconnectTimer + " sec");
            if (Static.isSecureMode) {
                // While not connected the postfix increment runs on each tick; e.g. from 0 without
                // a connection the ticks raise the timer to 15, the next tick compares 15 < 15,
                // leaves 16 and falls through to the timeout below, about 16 seconds after
                // startAnim.
                if (!Static.running && reconnectTimer++ < 15) {
                    handler.postDelayed(this, 1000);
                    return;
                }
                // Once connected the && skips the increment, and the loop waits here for the ad,
                // advancing the timer by one per tick until it shows or the timer reaches 15.
                if (reconnectTimer<15) {
                    Log.e("jrebverb", "timer<10");
                    // The flag makes the ad show at most once per attempt; the ad callbacks then
                    // restore the UI, so this loop stops.
                    if (!Static.isConnectInterWasShown && Static.interConnectAd != null) {
                        Log.e("jrebverb", "timer<10 + ad");
                        Static.isConnectInterWasShown = true;
                        Static.interConnectAd.show(ProxyActivity.this);
                        handler.removeCallbacks(this);
                        return;
                    }
                    reconnectTimer++;
                    handler.postDelayed(this, 1000);
                }
                // Timeout path in secure mode: the ad is dropped and the main screen returned
                // without touching the connection.
                if (reconnectTimer >= 15) {
                    Log.e("jrebverb", "reconnectTimer>15");
                    Static.interConnectAd = null;
                    Static.isConnectInterWasShown = true;
                    binding.mainScreen.setVisibility(View.VISIBLE);
                    binding.navigationBottom.setVisibility(View.VISIBLE);
                    binding.connectionAnimLayout.setVisibility(View.INVISIBLE);
                    handler.removeCallbacks(this);
                }
            } else {
                // Non-secure mode does not wait for a connection, since the VPN is started only
                // after the ad; the timer counts up to 15 while waiting for the ad to load.
                if (reconnectTimer<=15) {
                    Log.e("jrebverb", "if");
                    // Showing the ad hands control to the ad callbacks, which start the VPN on
                    // dismissal or failure.
                    if (!Static.isConnectInterWasShown && Static.interConnectAd != null) {
                        Log.e("jrebverb", "ads");
                        Static.isConnectInterWasShown = true;
                        Static.interConnectAd.show(ProxyActivity.this);
                        handler.removeCallbacks(this);
                        reconnectTimer = 11;
                        return;
                    }
                    reconnectTimer++;
                    handler.postDelayed(this, 1000);
                }
                // E.g. with no ad loaded the tick that sees 15 increments to 16 and reposts, then
                // this block starts the VPN and removeCallbacks cancels that just-posted tick, so
                // the loop ends after about 16 seconds.
                if (reconnectTimer > 15) {
                    Log.e("jrebverb", ">=11");
                    Static.interConnectAd = null;
                    Static.isConnectInterWasShown = true;
                    startVpn();
                    binding.mainScreen.setVisibility(View.VISIBLE);
                    binding.navigationBottom.setVisibility(View.VISIBLE);
                    binding.connectionAnimLayout.setVisibility(View.INVISIBLE);
                    handler.removeCallbacks(this);
                }
            }
        }
    };

    /**
     * Free-tier limiter ticking once per second while the VPN runs; it disconnects after
     * Static.TrafficLimit million bytes have been received since the baseline set at connect.
     */
    Runnable TrafficHandler = new Runnable() {
        @Override
        public void run() {
            // Paid profiles are never limited, so the loop ends on its first tick after a
            // purchase.
            if (Objects.equals(Static.mProfile.getPurchase(), "1")) {
                handler.removeCallbacks(this);
                return;
            }
            // If the VPN is no longer running the tick neither stops nor reposts, so the chain
            // ends and is restarted only at the next connect.
            if (Static.running) {
                // The limit is counted in decimal megabytes of device-wide received traffic, e.g.
                // a limit of 500 stops the VPN once 500,000,000 bytes have arrived since the
                // baseline.
                if (TrafficStats.getTotalRxBytes()-Static.CurrentTraffic >= Static.TrafficLimit * 1000000L) {
                    Log.e("jrebverb", "TRAFFIC LIMITER IS WORK");
                    stopVpn();
                    handler.removeCallbacks(this);
                } else {
                    // Under the limit the check repeats after one second.
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };
}
