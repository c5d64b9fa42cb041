package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

import ru.quavilio.loancalculatorcreditcalc.App;

/**
 * Process-wide wrapper of the app's SharedPreferences. init must run in App.onCreate, before
 * AppConfig reads its values.
 */
public final class AppPreferences {

    /**
     * Volatile, so the instance written by init is seen on every thread.
     */
    public static volatile AppPreferences instance;

    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static void init() {
        instance = new AppPreferences(App.instance);
    }

    public static AppPreferences getInstance() {
        // Null until init has run.
        return instance;
    }

    /**
     * The value comes before the key, the reverse of SharedPreferences.Editor.putInt.
     */
    public final void putInt(int value, String key) {
        // apply writes to disk in the background; reads through preferences see the value at once.
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Stores the bought SKUs as one semicolon-separated string, the form AppConfig reads.
     */
    public final void savePurchases(List<String> skus) {
        // A SKU containing ';' would read back as two.
        preferences.edit().putString("PREF_BOUGHT_SKUS", TextUtils.join(";", skus)).apply();
    }
}
