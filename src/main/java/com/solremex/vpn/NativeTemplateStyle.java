package com.solremex.vpn;

// The style of a TemplateView's native ad; the builder's defaults keep the template's own look.
public class NativeTemplateStyle {
    public static class Builder {
        /**
         * Nothing is set on the style, so every part keeps the template's look.
         */
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
