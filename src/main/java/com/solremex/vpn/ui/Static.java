package com.solremex.vpn.ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.solremex.vpn.IVpnService;
import com.solremex.vpn.util.Profile;

// The state that the activities share.
public class Static {
    /**
     * Host.freshStart resets these before each test; a new field here needs resetting there too.
     */
    public static IVpnService mBinder;
    public static Profile mProfile;
    public static boolean mRunning = false;
    public static boolean mStarting = false;
    public static boolean mStopping = false;
    public static boolean running = false;
    public static boolean isConnectInterWasShown = false;
    public static boolean isSecureMode = false;

    public static InterstitialAd interTwoAd;
    public static String interTwoId = "ca-app-pub-3940256099942544/1033173712";
    public static InterstitialAd interConnectAd;
    public static String interConnectId = "ca-app-pub-3940256099942544/1033173712";
    public static NativeAd nativeHomeAd;
    public static String nativeHomeId = "ca-app-pub-3940256099942544/2247696110";

    // Received bytes when the VPN connected, and the MB that a free user may receive.
    public static long CurrentTraffic = 0;
    public static int TrafficLimit = 500;

    // The backend's base address, kept obscured (DoSomeMagic(Link, 2) reveals it): by default the
    // backend stand-in on this machine, http://localhost:8080.
    public static String Link = "jvvr<11nqecnjquv<:2:2";

    // Shifts each character of text back by n.
    public static String DoSomeMagic(String text, int n) {
        // Example: "Jgnnq" with n = 2 gives "Hello". With n = 0 the text comes back unchanged.
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray()) {
            result.append((char) (c - n));
        }
        return result.toString();
    }
}
