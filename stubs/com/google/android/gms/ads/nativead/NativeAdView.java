// Stand-in for Google Mobile Ads (not served by the registries here): the view that holds a native
// ad's views and the ad that they show. A click on a registered asset view opens the ad's landing
// page, which for the stand-in's ads is an example.com page that names the ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        Uri landingPage = Uri.parse("https://example.com/ad?headline=" + Uri.encode(nativeAd.getHeadline()));
        for (View asset : new View[] {headlineView, bodyView, callToActionView}) {
            if (asset != null) {
                asset.setOnClickListener(view -> getContext().startActivity(new Intent(Intent.ACTION_VIEW, landingPage)));
            }
        }
    }
}
