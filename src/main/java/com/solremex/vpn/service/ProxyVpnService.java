/*
 * Runs the VPN as both a started and a bound service. onStartCommand reads the proxy profile from
 * the start Intent, establishes a tunnel interface, launches the native tun2socks forwarder, hands
 * it the tunnel's fd over a local socket, and then goes foreground. The binder lets clients call
 * isRunning and stop. mRunning, mInterface and mTun2socks are the shared state. stopMe tears them
 * down and ends the process, so a later start begins in a new process.
 */
package com.solremex.vpn.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.solremex.vpn.IVpnService;
import com.solremex.vpn.R;
import com.solremex.vpn.System;
import com.solremex.vpn.util.Routes;
import com.solremex.vpn.util.Utility;

import java.io.File;
import java.io.IOException;

// The VPN: a tunnel whose packets the forwarder (tun2socks) carries to the profile's SOCKS proxy.
public class ProxyVpnService extends VpnService {
    private static final String TAG = "ProxyVpnService";
    private static final String CHANNEL_ID = "vpn";
    private static final int NOTIFICATION_ID = 1;
    /**
     * The same MTU goes to the interface and to the forwarder's --tunmtu, so both agree on packet
     * size.
     */
    private static final int MTU = 1500;

    private ParcelFileDescriptor mInterface;
    private Process mTun2socks;
    private boolean mRunning = false;

    private final IBinder mBinder = new IVpnService.Stub() {
        @Override
        public boolean isRunning() {
            return mRunning;
        }

        @Override
        public void stop() {
            stopMe();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start while running is ignored. A null intent carries no profile to use.
        if (mRunning || intent == null) {
            return START_STICKY;
        }
        String server = intent.getStringExtra(Utility.INTENT_SERVER);
        // 1080 applies when the extra is absent, matching Profile.getPort's default.
        int port = intent.getIntExtra(Utility.INTENT_PORT, 1080);
        // Path of the local socket that the forwarder listens on for the fd. The forwarder's
        // --sock-path and sendfd below use this same path.
        String sockPath = new File(getFilesDir(), "sock_path").getAbsolutePath();

        Builder builder = new Builder()
                .setSession(intent.getStringExtra(Utility.INTENT_NAME))
                .setMtu(MTU)
                .addAddress("26.26.26.1", 24)
                .addDnsServer("8.8.8.8");
        Routes.addRoutes(builder, this, intent.getStringExtra(Utility.INTENT_ROUTE));
        mInterface = builder.establish();
        // establish returns null when the app is not prepared as the VPN, so there is no tunnel to
        // forward.
        if (mInterface == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        try {
            // Output goes to /dev/null because output that nobody reads would fill the pipe and
            // could block the forwarder.
            mTun2socks = new ProcessBuilder(
                    getApplicationInfo().nativeLibraryDir + "/libtun2socks.so",
                    "--netif-ipaddr", "26.26.26.2",
                    "--netif-netmask", "255.255.255.0",
                    "--socks-server-addr", server + ":" + port,
                    "--username", intent.getStringExtra(Utility.INTENT_USERNAME),
                    "--password", intent.getStringExtra(Utility.INTENT_PASSWORD),
                    "--tunmtu", String.valueOf(MTU),
                    "--sock-path", sockPath)
                    .redirectErrorStream(true).redirectOutput(new File("/dev/null")).start();
        } catch (IOException e) {
            Log.e(TAG, "tun2socks did not start", e);
            stopMe();
            return START_NOT_STICKY;
        }

        // The forwarder takes the tunnel once it listens on its socket.
        int tries = 0;
        // sendfd returns 0 once the fd is delivered. The call is retried every 100 ms for up to 20
        // tries, about two seconds, before giving up.
        while (System.sendfd(mInterface.getFd(), sockPath) != 0) {
            if (++tries == 20) {
                Log.e(TAG, "tun2socks did not take the tunnel");
                stopMe();
                return START_NOT_STICKY;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps retrying. The loop ends only on success or
                // on the twentieth failure.
                Thread.currentThread().interrupt();
            }
        }

        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                getString(R.string.channel_name), NotificationManager.IMPORTANCE_LOW));
        startForeground(NOTIFICATION_ID, new Notification.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.notify_title))
                .setSmallIcon(R.drawable.ic_vpn)
                .build());
        // Set only after every step has succeeded, so isRunning reports true only for a tunnel
        // that the forwarder holds.
        mRunning = true;
        return START_STICKY;
    }

    /**
     * Called from each failure path and from the binder's stop. The null checks let it run at any
     * stage of startup.
     */
    private void stopMe() {
        mRunning = false;
        if (mTun2socks != null) {
            mTun2socks.destroy();
            mTun2socks = null;
        }
        if (mInterface != null) {
            System.jniclose(mInterface.getFd());
            try {
                mInterface.close();
            } catch (IOException e) {
                // jniclose has closed it already.
            }
            mInterface = null;
        }
        // Removes the notification together with the foreground state, so nothing stays shown once
        // the VPN is down.
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
        // The service has its own process; ending it tells bound clients that it is gone.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
