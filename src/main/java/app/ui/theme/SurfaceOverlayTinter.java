/*
 * Tints surface-colored backgrounds to show elevation, using theme attributes read once in the
 * constructor. compositeOverlay returns a color unchanged unless the overlay is enabled and the
 * color, made opaque, equals colorSurface. Otherwise it layers the overlay color at a strength
 * from overlayAlpha, mixes in the accent when one is set, and puts the original alpha back.
 */
package app.ui.theme;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;

import attrs.AttributeResolver;
import colors.ColorMixer;
import ru.quavilio.loancalculatorcreditcalc.R;

public final class SurfaceOverlayTinter {

    /**
     * round(255 * 0.02) = round(5.1) = 5, about 2 percent opacity.
     */
    public static final int ACCENT_ALPHA = (int) Math.round(255 * 0.02);

    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public SurfaceOverlayTinter(Context context) {
        enabled = AttributeResolver.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }

    public final int compositeOverlay(int base, float elevationDp) {
        // Alpha is forced to 255 before the comparison, so a translucent surface color still
        // matches.
        if (!enabled || ColorMixer.withAlpha(base, 255) != surfaceColor) {
            return base;
        }
        float overlayAlphaFraction = overlayAlpha(elevationDp);
        int alphaBase = Color.alpha(base);
        int overlaid = MaterialColors.layer(overlayAlphaFraction, ColorMixer.withAlpha(base, 255), overlayColor);
        if (overlayAlphaFraction > 0.0f && accentColor != 0) {
            overlaid = ColorMixer.composite(ColorMixer.withAlpha(accentColor, ACCENT_ALPHA), overlaid);
        }
        // The layering ran on an opaque color; this restores the alpha taken from base.
        return ColorMixer.withAlpha(overlaid, alphaBase);
    }

    // Overlay strength grows logarithmically with elevation and is capped at 1.
    private float overlayAlpha(float elevationDp) {
        // Zero or negative input gives 0, which also skips the accent. Example: elevationDp 2 and
        // density 2 give log1p(1) ≈ 0.693, then (4.5 * 0.693 + 2) / 100 ≈ 0.051.
        if (density <= 0 || elevationDp <= 0) return 0f;
        float logVal = (float) Math.log1p(elevationDp / density);
        return Math.min((4.5f * logVal + 2f) / 100f, 1f);
    }

}
