package ids;

import prefs.AppPreferences;

/**
 * Shared payment id counter, started from the value persisted under PREF_PAYMENT_ID_COUNTER.
 */
public final class PaymentIdCounter {

    public static volatile PaymentIdCounter instance;

    /**
     * Read once, when the instance is created; 0 when nothing has been stored yet.
     */
    public int nextId = AppPreferences.getInstance().preferences.getInt("PREF_PAYMENT_ID_COUNTER", 0);
}
