package ids;

import prefs.AppPreferences;

/**
 * Shared loan id counter. It starts from the value persisted under PREF_LOAN_ID_COUNTER, so ids
 * keep counting after a restart.
 */
public final class IdGenerator {

    public static volatile IdGenerator instance;

    /**
     * Read once, when the instance is created; 0 when nothing has been stored yet.
     */
    public int counter = AppPreferences.getInstance().preferences.getInt("PREF_LOAN_ID_COUNTER", 0);
}
