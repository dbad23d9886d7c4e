/*
 * Inflates a native-ad layout into this frame and wires its headline, body, call-to-action and
 * media views into the layout's NativeAdView. setNativeAd then fills the three text views from an
 * ad and hands the ad to that NativeAdView. The chosen layout must contain every one of these ids,
 * since the fields are used later without null checks.
 */
package com.solremex.vpn;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

// Shows a native ad in the template layout that the gnt_template_type attribute picks.
public class TemplateView extends FrameLayout {
    private NativeTemplateStyle styles;
    private final NativeAdView nativeAdView;
    private final TextView primaryView;
    private final TextView bodyView;
    private final TextView callToActionView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);
        // A view declared without gnt_template_type falls back to the medium template layout.
        int templateType = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type,
                R.layout.gnt_medium_template_view);
        attributes.recycle();
        LayoutInflater.from(context).inflate(templateType, this);
        nativeAdView = findViewById(R.id.native_ad_view);
        primaryView = findViewById(R.id.primary);
        bodyView = findViewById(R.id.body);
        callToActionView = findViewById(R.id.cta);
        // The asset views are registered once here, so each later setNativeAd only has to fill the
        // text and pass the ad.
        nativeAdView.setMediaView((MediaView) findViewById(R.id.media_view));
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        primaryView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
        // The text is set before the ad is passed, so the registered views already show the ad's
        // content when NativeAdView takes it.
        nativeAdView.setNativeAd(nativeAd);
    }
}
