/*
 * Loads the native "system" library at class initialization and exposes two functions.
 */
package com.solremex.vpn;

public class System {
    
    public static native int sendfd(int fd, String path);
    
    public static native void jniclose(int fdint);
    
    static {
        java.lang.System.loadLibrary("system");
    }
    
}
