/*
 * Reads and writes one profile's settings in a shared SharedPreferences. Each key is prefixed with
 * prof_<name>_, so several profiles can share one file. Getters return fixed defaults for unset
 * keys. Setters write with apply, which updates the in-memory values at once, so a following get
 * in the same process sees the new value.
 */
package com.solremex.vpn.util;

import android.content.SharedPreferences;

// A profile's values, kept in the preferences under the profile's name so that they last between runs.
public class Profile {
    private final SharedPreferences mPref;
    private final String mName;
    private final String mPrefix;

    Profile(SharedPreferences pref, String name) {
        mPref = pref;
        mName = name;
        // For a profile named home, the server is kept under prof_home_server.
        mPrefix = "prof_" + name + "_";
    }

    public String getName() {
        return mName;
    }

    public String getServer() {
        return mPref.getString(key("server"), "");
    }

    public void setServer(String server) {
        mPref.edit().putString(key("server"), server).apply();
    }

    public int getPort() {
        // 1080 is the usual SOCKS port.
        return mPref.getInt(key("port"), 1080);
    }

    public void setPort(int port) {
        mPref.edit().putInt(key("port"), port).apply();
    }

    public String getUsername() {
        return mPref.getString(key("username"), "");
    }

    public void setUsername(String username) {
        mPref.edit().putString(key("username"), username).apply();
    }

    public String getPassword() {
        return mPref.getString(key("password"), "");
    }

    public void setPassword(String password) {
        mPref.edit().putString(key("password"), password).apply();
    }

    // The routes that go through the VPN: "all" takes R.array.simple_route.
    public String getRoute() {
        return mPref.getString(key("route"), "all");
    }

    // "0" for a free user, "1" once bought.
    public String getPurchase() {
        return mPref.getString(key("purchase"), "0");
    }

    public void setPurchase(String purchase) {
        mPref.edit().putString(key("purchase"), purchase).apply();
    }

    public boolean isFirstTime() {
        // Stays true until setFirstTime(false) has been stored for this profile.
        return mPref.getBoolean(key("first_time"), true);
    }

    public void setFirstTime(boolean firstTime) {
        mPref.edit().putBoolean(key("first_time"), firstTime).apply();
    }

    private String key(String value) {
        return mPrefix + value;
    }
}
