package app.adapters;

import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Visibility, enabled state and number adapters the bindings call.
 */
public final class BindingAdapterUtils {

    private BindingAdapterUtils() {
    }

    /** Shows the view, or removes it from the layout. */
    public static void setViewVisibility(View view, boolean visible) {
        // GONE, not INVISIBLE, so a hidden view also takes no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Same as {@link #setViewVisibility}, under the name the toolbar and form bindings use. */
    public static void setVisible(View view, boolean visible) {
        setViewVisibility(view, visible);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Writes a decimal (plain, without trailing zeros; empty for null) only when it differs from
     * the last value bound, so typing in the field is not overwritten by its own value.
     */
    public static void setDecimal(TextView view, BigDecimal last, BigDecimal value) {
        // compareTo ignores scale, so 1.0 and 1.00 count as equal and the typed text stays; two
        // nulls skip the write, and a single null writes.
        if (last == null ? value == null : value != null && last.compareTo(value) == 0) {
            return;
        }
        // For example 1500.00 becomes "1500", not "1.5E+3", and null becomes empty text.
        BindingAdapters.setText(view, value == null ? "" : value.stripTrailingZeros().toPlainString());
    }

    /** Writes a whole number, or empty text for null. */
    public static void setInteger(TextView view, Integer value) {
        BindingAdapters.setText(view, value == null ? "" : value.toString());
    }

    /** Same as {@link #setInteger}, under the name the schedule form binding uses. */
    public static void setIntegerText(TextView view, Integer value) {
        setInteger(view, value);
    }
}
