package com.solremex.vpn.service;

import static org.junit.Assert.assertEquals;

import com.solremex.vpn.Host;

import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/** The device's side of the VPN: a tunnel (a FIFO that nothing ends), and the forwarder's process. */
public final class VpnHost {
    private VpnHost() { }

    /** Makes the tunnel that the Builder shadow establishes, and points the app at the built forwarder stand-in. */
    public static File tunnel(TemporaryFolder folder) throws Exception {
        File tunnel = new File(folder.getRoot(), "tun0");
        // Needs mkfifo on the host; a nonzero exit fails the test here.
        assertEquals(0, new ProcessBuilder("mkfifo", tunnel.getPath()).start().waitFor());
        ShadowVpnBuilder.reset(tunnel);
        // native.dir must name the folder that holds the built libtun2socks.so, since the service
        // runs nativeLibraryDir + "/libtun2socks.so".
        Host.app().getApplicationInfo().nativeLibraryDir = System.getProperty("native.dir");
        return tunnel;
    }

    public static ProcessHandle forwarder() {
        // Takes the first match, so it relies on earlier forwarders having been ended.
        return ProcessHandle.current().children()
                .filter(p -> p.info().command().orElse("").endsWith("libtun2socks.so"))
                .findFirst().orElseThrow(() -> new AssertionError("the forwarder is not running"));
    }

    /** Ends the forwarders that a test left running. */
    public static void endForwarders() {
        ProcessHandle.current().children().forEach(process -> {
            process.destroy();
            // Waits for each exit so that no old forwarder lingers into the next test.
            process.onExit().join();
        });
    }

    /** Whether the process has the file open. */
    public static boolean holds(long pid, File file) throws IOException {
        // Works only on Linux, by reading the links under /proc/<pid>/fd. The stream is closed
        // because Files.list holds the directory open.
        try (Stream<Path> fds = Files.list(Path.of("/proc/" + pid + "/fd"))) {
            return fds.anyMatch(fd -> {
                try {
                    return Files.readSymbolicLink(fd).toString().equals(file.getPath());
                } catch (IOException e) {
                    // A descriptor that closes during the listing counts as no match.
                    return false;
                }
            });
        }
    }
}
