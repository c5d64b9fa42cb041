package dates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a date as dd/MM/yyyy, the form the schedule page parses back.
 */
public final class DateFormatter {

    public static String format(long date) {
        // A new formatter on every call, because SimpleDateFormat is not thread-safe. It uses the
        // default time zone.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(date));
    }
}
