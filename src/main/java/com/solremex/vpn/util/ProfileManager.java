/*
 * Reads profile names from the private "profile" SharedPreferences file and builds the Profile
 * that was last used, falling back to the built-in default profile name.
 */
package com.solremex.vpn.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solremex.vpn.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileManager {
    private final SharedPreferences mPref;
    private final Context mContext;

    public ProfileManager(Context context) {
        mContext = context;
        mPref = mContext.getSharedPreferences("profile", Context.MODE_PRIVATE);
    }

    /**
     * The fallback is the first list entry, which is always the default name, so get(0) cannot
     * fail even when no profiles are stored.
     */
    public Profile getDefault() {
        List<String> profileList = getProfileList();
        return new Profile(mPref,
                mPref.getString("last_profile", profileList.get(0)));
    }

    private List<String> getProfileList() {
        List<String> list = new ArrayList<>();
        list.add(mContext.getString(R.string.prof_default));

        String profiles = mPref.getString("profile", "");
        // Stored names are newline-separated, and blank entries are skipped.
        for (String name : profiles.split("\n")) {
            if (TextUtils.isEmpty(name)) continue;
            list.add(name);
        }
        return list;
    }

}
