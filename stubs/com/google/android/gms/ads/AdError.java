// Stand-in for Google Mobile Ads (not served by the registries here): an ad's error.
package com.google.android.gms.ads;

public class AdError {
}
