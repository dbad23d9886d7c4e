/*
 * Replaces VpnService.Builder's address, route, DNS and establish calls in tests. Each add call
 * appends its arguments to a static list and returns the real builder, so chained calls keep
 * working. establish opens the tunnel file for reading and writing. The lists and the file are
 * static and shared by every builder in a test, so reset must run before each test.
 */
package com.solremex.vpn.service;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's side of the tunnel: Robolectric's VpnService.Builder can't parse addresses off a
 * device. This records what the service asks for, and establish() opens the tunnel file as the
 * tunnel's fd.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    static final List<String> addresses = new ArrayList<>();
    static final List<String> routes = new ArrayList<>();
    static final List<String> dnsServers = new ArrayList<>();
    /**
     * Must be set through reset before establish runs.
     */
    static File tunnel;

    @RealObject
    private VpnService.Builder builder;

    static void reset(File tunnelFile) {
        addresses.clear();
        routes.clear();
        dnsServers.clear();
        tunnel = tunnelFile;
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        addresses.add(address + "/" + prefixLength);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        routes.add(address + "/" + prefixLength);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        dnsServers.add(address);
        return builder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws FileNotFoundException {
        // On Linux, opening a FIFO for both reading and writing does not wait for another end, so
        // this returns at once.
        return ParcelFileDescriptor.open(tunnel, ParcelFileDescriptor.MODE_READ_WRITE);
    }
}
