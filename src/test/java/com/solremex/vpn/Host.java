package com.solremex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.solremex.vpn.ui.Static;
import com.solremex.vpn.util.ProfileManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** The host's part in the tests: a fresh start, the network, time, and the activities that the app opens. */
public final class Host {
    private Host() { }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new run of the app in this process: the shared state cleared and the profile made as the start makes it. */
    public static void freshStart() {
        Static.mBinder = null;
        Static.running = Static.mRunning = Static.mStarting = Static.mStopping = false;
        Static.isConnectInterWasShown = Static.isSecureMode = false;
        Static.interTwoAd = Static.interConnectAd = null;
        Static.nativeHomeAd = null;
        Static.mProfile = new ProfileManager(app()).getDefault();
        // Each test starts online; call network(false) afterwards to test the offline path.
        network(true);
    }

    public static void network(boolean connected) {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // The arguments after the state are type Wi-Fi, subtype 0, available, and connected as
        // asked.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected));
    }

    public static void idle(long millis) {
        // Runs the main-looper tasks that fall due within millis, e.g. the splash's 3000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity that the app opened last, started as the system would start it. */
    public static <T extends Activity> T opened(Class<T> type) {
        // Takes the intent off the queue, so a second call sees the next opened activity, or none.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the intent, so its extras reach the activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
