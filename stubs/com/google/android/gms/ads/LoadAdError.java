// Stand-in for Google Mobile Ads (not served by the registries here): an ad that could not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
