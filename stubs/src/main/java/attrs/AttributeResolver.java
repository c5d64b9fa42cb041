// Stand-in for Material Components' MaterialAttributes (renamed package): reads a theme attribute.
package attrs;

import android.content.Context;
import android.util.TypedValue;

public final class AttributeResolver {
    /** The theme's boolean for attr, or defaultValue when the theme has no boolean there. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
