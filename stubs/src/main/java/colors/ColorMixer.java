// Stand-in for Material Components' colour helpers (renamed package); androidx.core's ColorUtils
// does the work.
package colors;

import androidx.core.graphics.ColorUtils;

public final class ColorMixer {
    /** The colour with its alpha replaced (0-255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** The foreground colour laid over the background colour. */
    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
