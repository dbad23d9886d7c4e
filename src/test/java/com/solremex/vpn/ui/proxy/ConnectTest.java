/*
 * Drives the connect flow from ProxyActivity into ProxyVpnService, with the tunnel and a
 * forwarding process prepared by VpnHost and ShadowVpnBuilder. setUp registers the real service's
 * binder as the system would, so the activity's bind reaches that service object. startedVpn plays
 * the system's part by handing the started intent to onStartCommand after the connect animation's
 * wait. The tests cover connect and disconnect, the free user's traffic limit counted in received
 * bytes, and locations whose proxy and login come from BackendServer over HTTP. tearDown calls
 * VpnHost.endForwarders so that no forwarder process outlives a test.
 */
package com.solremex.vpn.ui.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import com.solremex.vpn.Host;
import com.solremex.vpn.IVpnService;
import com.solremex.vpn.R;
import com.solremex.vpn.service.ProxyVpnService;
import com.solremex.vpn.service.ShadowVpnBuilder;
import com.solremex.vpn.service.VpnHost;
import com.solremex.vpn.ui.Static;
import com.solremex.vpn.util.Utility;

import backend.BackendServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class ConnectTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ComponentName component;
    private ProxyVpnService service;

    @Before
    public void setUp() throws Exception {
        Host.freshStart();
        VpnHost.tunnel(folder);
        Static.mProfile.setServer("proxy.example");
        Static.mProfile.setUsername("alice");
        Static.mProfile.setPassword("secret");
        // VpnService.prepare then answers null, as when the user has already consented, so connect
        // needs no permission screen.
        ShadowVpnService.setPrepareResult(null);
        // The system: the service exists to be bound to, and starts when the app starts it.
        component = new ComponentName(Host.app(), ProxyVpnService.class);
        // One service instance both answers the bind and receives every start command, so the
        // binder the activity holds and the running service are the same object.
        service = Robolectric.buildService(ProxyVpnService.class).create().get();
        shadowOf(Host.app()).setComponentNameAndServiceForBindService(component, service.onBind(null));
    }

    @After
    public void tearDown() {
        VpnHost.endForwarders();
    }

    /** Waits out the connection animation; the system runs the service that the app starts. */
    private Intent startedVpn() {
        // The 17000 ms wait covers the connect animation; because the started service is not run
        // here, its intent is fetched and handed to onStartCommand directly.
        Host.idle(17_000);
        Intent started = shadowOf(Host.app()).getNextStartedService();
        service.onStartCommand(started, 0, 1);
        Host.idle(0);
        return started;
    }

    private ProxyActivity connect() {
        ProxyActivity activity = Robolectric.setupActivity(ProxyActivity.class);
        activity.findViewById(R.id.connect_btn).performClick();
        // The server set in setUp has to reach the service as the intent's server extra.
        assertEquals("proxy.example", startedVpn().getStringExtra(Utility.INTENT_SERVER));
        return activity;
    }

    /** Opens the servers screen with the backend at the given address, picks a location and presses Connect. */
    private void connectToLocation(String backend, int location) {
        // Static.Link is set to DoSomeMagic(address, -2) rather than to the plain address;
        // StaticTest shows that the default value read with 2 gives a plain address.
        Static.Link = Static.DoSomeMagic(backend, -2);
        // AsyncTask background work then runs inline on the calling thread instead of on a pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ProxyActivity activity = Robolectric.setupActivity(ProxyActivity.class);
        activity.findViewById(R.id.servers_btn).performClick();
        activity.findViewById(location).performClick();
        activity.findViewById(R.id.connect_server_btn).performClick();
        Host.idle(0);
    }

    /** The service's process has ended: the system tells each bound client, and binds no more. */
    private void serviceProcessEnded() {
        // Disconnect is expected to kill this process, which here is the test's own pid; the set
        // is copied before the loop because a callback may unbind and change it.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        for (ServiceConnection connection : new HashSet<>(shadowOf(Host.app()).getBoundServiceConnections())) {
            connection.onServiceDisconnected(component);
        }
    }

    @Test
    public void connectStartsTheVpnAndDisconnectStopsIt() throws Exception {
        ProxyActivity activity = connect();
        IVpnService binder = Static.mBinder;
        assertTrue(binder.isRunning());
        assertTrue(Static.running);
        assertEquals("Status: Connected", Host.text(activity, R.id.status_txt));
        assertEquals("proxy.example", Host.text(activity, R.id.ip_txt));
        assertEquals("US", Host.text(activity, R.id.country_txt));
        assertTrue(Host.text(activity, R.id.speed_txt).endsWith(" Mb/s"));
        assertEquals(activity.getString(R.string.DISCONNECT), Host.text(activity, R.id.connect_btn));
        // The forwarder's handle is kept so the test can wait for its process to exit after
        // disconnect.
        ProcessHandle forwarder = VpnHost.forwarder();

        // Once the service is stopped it can no longer be bound, like a process that has ended.
        shadowOf(Host.app()).declareComponentUnbindable(component);
        activity.findViewById(R.id.connect_btn).performClick();
        // If the forwarder does not exit within 5 seconds, the TimeoutException fails the test.
        forwarder.onExit().get(5, TimeUnit.SECONDS);
        assertFalse(binder.isRunning());
        serviceProcessEnded();
        assertEquals("Status:Disconnected", Host.text(activity, R.id.status_txt));
        assertEquals(activity.getString(R.string.CONNECT), Host.text(activity, R.id.connect_btn));
        assertFalse(Static.running);
    }

    @Test
    public void trafficLimitStopsAFreeUsersVpn() throws Exception {
        ShadowTrafficStats.setTotalRxBytes(5000);
        connect();
        IVpnService binder = Static.mBinder;
        // Connecting at 5000 received bytes makes the limit count from there: with a TrafficLimit
        // of 2, the VPN still runs at 2,004,999 bytes after a 1000 ms check and stops at
        // 2,005,000.
        ShadowTrafficStats.setTotalRxBytes(5000 + Static.TrafficLimit * 1_000_000 - 1);
        Host.idle(1000);
        assertTrue(binder.isRunning());
        ShadowTrafficStats.setTotalRxBytes(5000 + Static.TrafficLimit * 1_000_000);
        Host.idle(1000);
        assertFalse(binder.isRunning());
    }

    @Test
    public void paidUsersVpnHasNoTrafficLimit() throws Exception {
        Static.mProfile.setPurchase("1");
        connect();
        // Twice the limit, counted from zero, still leaves a paid user's VPN running.
        ShadowTrafficStats.setTotalRxBytes(Static.TrafficLimit * 2_000_000);
        Host.idle(2000);
        assertTrue(Static.mBinder.isRunning());
    }

    @Test
    public void chosenLocationConnectsThroughTheBackendsProxy() throws Exception {
        // Static.Link is saved here and restored in finally, so later tests see the default.
        String link = Static.Link;
        BackendServer backend = BackendServer.start(0);
        try {
            // Australia's request lands on the backend's /free path, which is why port 1080 is
            // expected. The login is "user-" plus 8 hex digits, and the password is 12 random
            // bytes written as 24 hex digits.
            connectToLocation("http://localhost:" + backend.getPort(), R.id.australia_server);
            assertEquals("127.0.0.1", Static.mProfile.getServer());
            assertEquals(1080, Static.mProfile.getPort());
            String login = Static.mProfile.getUsername();
            assertTrue(login.startsWith("user-"));
            assertEquals(24, Static.mProfile.getPassword().length());
            Intent started = startedVpn();
            assertEquals(login, started.getStringExtra(Utility.INTENT_USERNAME));
            assertTrue(Static.mBinder.isRunning());
            // The proxy address from the backend has to reach the forwarder process's command
            // line.
            assertTrue(VpnHost.forwarder().info().commandLine().orElse("").contains("127.0.0.1:1080"));

            Static.mBinder.stop();
            // After a fresh start as a paid user, Chicago maps to /chicago and port 1082, and the
            // random login differs from the first one.
            Host.freshStart();
            Static.mProfile.setPurchase("1");
            connectToLocation("http://localhost:" + backend.getPort(), R.id.chicago_server);
            assertEquals("a paid user may choose any location", 1082, Static.mProfile.getPort());
            assertTrue("a fresh login for each request", !login.equals(Static.mProfile.getUsername()));
        } finally {
            backend.stop();
            Static.Link = link;
        }
    }

    @Test
    public void withoutABackendOrWithAReplyMissingAKeyNothingChangesOrStarts() throws Exception {
        String link = Static.Link;
        BackendServer backend = BackendServer.start(0);
        // Starting and then stopping the backend gives a port where no server answers, which
        // covers the case of no reply at all.
        backend.stop();
        HttpServer noPort = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The second server answers /free with JSON that lacks the port key.
        noPort.createContext("/free", exchange -> {
            byte[] reply = "{\"ip\":\"127.0.0.1\",\"login\":\"bob\",\"password\":\"pw\"}".getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        noPort.start();
        try {
            for (int port : new int[] {backend.getPort(), noPort.getAddress().getPort()}) {
                connectToLocation("http://localhost:" + port, R.id.australia_server);
                // After the animation's 17000 ms, neither case may change the server from setUp or
                // start the service.
                Host.idle(17_000);
                assertEquals("proxy.example", Static.mProfile.getServer());
                assertNull(shadowOf(Host.app()).getNextStartedService());
            }
        } finally {
            noPort.stop(0);
            Static.Link = link;
        }
    }
}
