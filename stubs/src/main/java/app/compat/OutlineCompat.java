// Stand-in for the outline fallback of Material Components' Chip (renamed package): a chip with
// no drawable gets a fully transparent outline, so it casts no shadow.
package app.compat;

import android.graphics.Outline;

public final class OutlineCompat {
    public static void setFallbackOutline(Outline outline) {
        outline.setAlpha(0f);
    }
}
