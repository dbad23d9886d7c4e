package com.solremex.vpn.util;

import android.content.Context;
import android.net.VpnService;

import com.solremex.vpn.R;

public class Routes {
    public static void addRoutes(VpnService.Builder builder, Context context, String type){
        String[] allowedIp;
        if ("all".equals(type)) {
            allowedIp = context.getResources().getStringArray(R.array.simple_route);
        } else {
            allowedIp = new String[] { "0.0.0.0/0" };
        }
        for (String pair : allowedIp) {
            String[] split = pair.split("/");
            // Entries without exactly one '/' are skipped. A non-numeric prefix makes parseInt
            // throw out of this method.
            if (split.length != 2) continue;
            if (split[0].startsWith("127")) {
                // Loopback addresses are not routed through the VPN.
                continue;
            }
            String address = split[0];
            int prefix = Integer.parseInt(split[1]);
            builder.addRoute(address, prefix);
        }
    }
}
