/*
 * Holds the Intent extra keys that ProxyVpnService reads, and starts that service with a profile's
 * current values copied into the Intent.
 */
package com.solremex.vpn.util;

import android.content.Context;
import android.content.Intent;

import com.solremex.vpn.service.ProxyVpnService;

public class Utility {
    public static final String INTENT_NAME = "name";
    public static final String INTENT_SERVER = "server";
    public static final String INTENT_PORT = "port";
    public static final String INTENT_USERNAME = "username";
    public static final String INTENT_PASSWORD = "password";
    public static final String INTENT_ROUTE = "route";

    // The service runs in its own process, so the profile goes with the Intent.
    public static void startVpn(Context context, Profile profile) {
        Intent intent = new Intent(context, ProxyVpnService.class)
                .putExtra(INTENT_NAME, profile.getName())
                .putExtra(INTENT_SERVER, profile.getServer())
                .putExtra(INTENT_PORT, profile.getPort())
                .putExtra(INTENT_USERNAME, profile.getUsername())
                .putExtra(INTENT_PASSWORD, profile.getPassword())
                .putExtra(INTENT_ROUTE, profile.getRoute());
        // startService only delivers the Intent. The tunnel is set up later in the service's
        // onStartCommand, which ignores the Intent if the VPN is already running.
        context.startService(intent);
    }
}
