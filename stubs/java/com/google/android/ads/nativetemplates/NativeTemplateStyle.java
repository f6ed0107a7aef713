// Stand-in for Google's native ad template style (NativeTemplateStyle): carries the main background colour
// that the stand-in TemplateView paints behind its placeholder.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {

    private final ColorDrawable mainBackgroundColor;

    private NativeTemplateStyle(ColorDrawable mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
    }

    ColorDrawable mainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {
        private ColorDrawable mainBackgroundColor;

        public Builder withMainBackgroundColor(ColorDrawable color) {
            this.mainBackgroundColor = color;
            return this;
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle(mainBackgroundColor);
        }
    }
}
