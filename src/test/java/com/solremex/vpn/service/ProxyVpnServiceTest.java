/*
 * Robolectric tests of ProxyVpnService against a real forwarder process. ShadowVpnBuilder records
 * the builder's calls and opens a FIFO as the tunnel, and VpnHost points nativeLibraryDir at a
 * built forwarder so that the service's ProcessBuilder launches it. The main test starts the
 * service through Utility.startVpn, then checks the interface settings, the forwarder's command
 * line and its open fds via /proc, the foreground notification, and the teardown after stop. Each
 * test begins with Host.freshStart and a new tunnel, and tearDown ends any forwarder still
 * running.
 */
package com.solremex.vpn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.net.VpnService;

import com.solremex.vpn.Host;
import com.solremex.vpn.IVpnService;
import com.solremex.vpn.R;
import com.solremex.vpn.System;
import com.solremex.vpn.ui.Static;
import com.solremex.vpn.util.Routes;
import com.solremex.vpn.util.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class ProxyVpnServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File tunnel;

    @Before
    public void setUp() throws Exception {
        Host.freshStart();
        tunnel = VpnHost.tunnel(folder);
    }

    @After
    public void tearDown() {
        VpnHost.endForwarders();
    }

    @Test
    public void tunnelsThroughTheForwarderUntilStopped() throws Exception {
        Static.mProfile.setServer("proxy.example");
        Static.mProfile.setPort(1085);
        Static.mProfile.setUsername("alice");
        Static.mProfile.setPassword("secret");
        Utility.startVpn(Host.app(), Static.mProfile);
        Intent started = shadowOf(Host.app()).getNextStartedService();

        // create followed by startCommand runs onStartCommand synchronously with the Intent that
        // startVpn sent, so the whole startup, including the fd handoff, has finished when get()
        // returns.
        ProxyVpnService service = Robolectric.buildService(ProxyVpnService.class, started).create().startCommand(0, 1).get();
        IVpnService binder = IVpnService.Stub.asInterface(service.onBind(started));
        assertTrue(binder.isRunning());
        assertEquals(List.of("26.26.26.1/24"), ShadowVpnBuilder.addresses);
        assertEquals(1, ShadowVpnBuilder.dnsServers.size());
        List<String> simpleRoute = Arrays.asList(Host.app().getResources().getStringArray(R.array.simple_route));
        // With the default route "all", every route comes from R.array.simple_route, with exactly
        // one entry of the array left out.
        assertEquals(simpleRoute.size() - 1, ShadowVpnBuilder.routes.size());
        assertTrue(simpleRoute.containsAll(ShadowVpnBuilder.routes));

        ProcessHandle forwarder = VpnHost.forwarder();
        String command = forwarder.info().commandLine().orElse("");
        assertTrue(command, command.contains("--socks-server-addr proxy.example:1085") && command.contains("--username alice"));
        // holds reads the forwarder's /proc fd links, so this passes only if sendfd passed the
        // FIFO's fd into the other process.
        assertTrue("the forwarder holds the tunnel", VpnHost.holds(forwarder.pid(), tunnel));
        assertEquals("no unread pipe takes the forwarder's output", "/dev/null",
                Files.readSymbolicLink(Path.of("/proc/" + forwarder.pid() + "/fd/1")).toString());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(Host.app().getString(R.string.notify_title), notification.extras.getString(Notification.EXTRA_TITLE));

        binder.stop();
        // Waiting for the forwarder to exit makes the checks below see the finished teardown,
        // since stopMe destroys the process.
        forwarder.onExit().get(5, TimeUnit.SECONDS);
        assertFalse(binder.isRunning());
        assertFalse("the service closed the tunnel", VpnHost.holds(ProcessHandle.current().pid(), tunnel));
        // Robolectric's ShadowProcess records the killProcess call instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void routesOfBothTypesLeaveLoopbackOut() {
        VpnService.Builder builder = Robolectric.buildService(ProxyVpnService.class).get().new Builder();
        // "all" builds routes from the route array, while "global" gives the single default route
        // checked below.
        Routes.addRoutes(builder, Host.app(), "all");
        assertFalse(ShadowVpnBuilder.routes.isEmpty());
        assertTrue(ShadowVpnBuilder.routes.stream().noneMatch(route -> route.startsWith("127.")));

        ShadowVpnBuilder.routes.clear();
        Routes.addRoutes(builder, Host.app(), "global");
        assertEquals(List.of("0.0.0.0/0"), ShadowVpnBuilder.routes);
    }

    @Test
    public void sendfdFailsWhenNothingListens() {
        // With nothing listening at the path, sendfd returns -1 instead of blocking, which is what
        // lets the service's retry loop move on.
        assertEquals(-1, System.sendfd(0, new File(folder.getRoot(), "nobody").getPath()));
    }
}
