// Stand-in for Material Components' MaterialColors:
// theme colour lookup and colour layering.
package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public final class MaterialColors {
    /** The theme's colour for attr, or defaultValue when the theme has none. */
    public static int getColor(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultValue;
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    /**
     * The overlay colour, its alpha scaled by overlayAlpha (0-1), laid over the background colour.
     */
    public static int layer(float overlayAlpha, int backgroundColor, int overlayColor) {
        int alpha = Math.round(android.graphics.Color.alpha(overlayColor) * overlayAlpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, alpha), backgroundColor);
    }
}
