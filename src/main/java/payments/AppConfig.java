/*
 * Holds the app's settings, purchased SKUs, loans, payments and currencies in one lazily created
 * object, filled from shared preferences when it is built. The constructor decodes each stored
 * value, with empty strings giving empty lists, and it needs App.instance to be set already. After
 * that the lists live in memory and are changed in place. savePayments and setNotificationsEnabled
 * write their values back, and getLoanPayments returns a filtered copy sorted by date.
 */
package payments;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.alarm.AlarmScheduler;
import app.ui.PaymentDateFunction;

import prefs.ListSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import prefs.AppPreferences;
import ru.quavilio.loancalculatorcreditcalc.App;
import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;
import ru.quavilio.loancalculatorcreditcalc.model.LoanCurrency;
import ru.quavilio.loancalculatorcreditcalc.model.Payment;

public final class AppConfig {

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * object.
     */
    public static volatile AppConfig instance;

    public final boolean grantWithoutBilling;

    public boolean premium;

    public boolean notificationsEnabled;

    public int reminderHour;

    public int reminderMinute;

    public int reminderDaysBefore;

    public boolean exactAlarmAllowed;

    /**
     * The references are final; the contents are loaded once below and then edited in place.
     */
    public final ArrayList<Loan> loans;
    public final ArrayList<Payment> payments;
    public final ArrayList<String> purchases;
    public final ArrayList<LoanCurrency> currencies;

    public AppConfig() {
        this.loans = new ArrayList();
        this.payments = new ArrayList();
        this.purchases = new ArrayList();
        this.currencies = new ArrayList();
        grantWithoutBilling = AppPreferences.getInstance().preferences.getBoolean("PREF_DEBUG_PREMIUM", false);
        premium = AppPreferences.getInstance().preferences.getBoolean("PREF_PREMIUM_ACTIVE", false);
        // Defaults when unset: reminders at 12:00 one day before the payment, disabled.
        reminderHour = AppPreferences.getInstance().preferences.getInt("PREF_REMINDERS_HOUR", 12);
        reminderMinute = AppPreferences.getInstance().preferences.getInt("PREF_REMINDERS_MINUTE", 0);
        reminderDaysBefore = AppPreferences.getInstance().preferences.getInt("PREF_REMINDERS_DAY", 1);
        notificationsEnabled = AppPreferences.getInstance().preferences.getBoolean("PREF_REMINDERS_ENABLED", false);
        // bought SKUs are stored as one semicolon-separated string
        String storedValue = AppPreferences.getInstance().preferences.getString("PREF_BOUGHT_SKUS", "");
        ArrayList boughtSkus = new ArrayList();
        // A missing or empty value leaves purchases empty; "a;b;" yields two SKUs, since split
        // drops trailing empty parts.
        if(!TextUtils.isEmpty(storedValue)) {
            for(Object sku: storedValue.split(";")) {
                boughtSkus.add(String.valueOf(sku));
            }
        }

        purchases.addAll(boughtSkus);
        storedValue = AppPreferences.getInstance().preferences.getString("PREF_LOANS_LIST", "");
        ArrayList storedLoans = TextUtils.isEmpty(storedValue) ? new ArrayList() : ListSerializer.deserialize(storedValue);
        loans.addAll(storedLoans);
        storedValue = AppPreferences.getInstance().preferences.getString("PREF_PAYMENTS_LIST", "");
        ArrayList storedPayments = TextUtils.isEmpty(storedValue) ? new ArrayList() : ListSerializer.deserialize(storedValue);
        payments.addAll(storedPayments);
        // App.instance must already be set when the first instance is built, or the currency
        // names cannot be read.
        Context context = App.instance;
        exactAlarmAllowed = AlarmScheduler.canScheduleExact(context);
        // Currency order is fixed: USD first, then RUB, with names taken from string resources.
        currencies.clear();
        currencies.add(new LoanCurrency("USD", context.getString(R.string.currency_us_dollar)));
        currencies.add(new LoanCurrency("RUB", context.getString(R.string.currency_russian_ruble)));
    }

    /**
     * Double-checked locking: only a null read takes the lock, and the recheck inside it means
     * just one getInstance caller builds the object.
     */
    public static AppConfig getInstance() {
        AppConfig appConfig = AppConfig.instance;
        if(appConfig == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }

            appConfig = AppConfig.instance;
        }

        return appConfig;
    }

    /**
     * Builds the instance only if none exists; an existing one is kept as it is.
     */
    public static void init() {
        if(AppConfig.instance == null) {
            AppConfig.instance = new AppConfig();
        }
    }

    /**
     * Returns a new list, which is empty when no payment has this loan id.
     */
    public final ArrayList<Payment> getLoanPayments(int loanId) {
        ArrayList<Payment> list = new ArrayList<>();
        for(Payment payment: payments) {
            if (payment.getLoanId() == loanId) {
                list.add(payment);
            }
        }

        // Comparator.comparingLong exists only from API 24; older devices use
        // PaymentDateComparator, which sorts by getDate ascending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(list, Comparator.comparingLong(new PaymentDateFunction()));
        } else {
            Collections.sort(list, new PaymentDateComparator());
        }

        return list;
    }

    /**
     * Payments are matched by equals, so one equal to a stored entry replaces it at its first
     * index. Afterwards the whole list is serialized and saved with apply, which writes
     * asynchronously.
     */
    public final void savePayments(List<Payment> payments) {
        for(Payment payment: payments) {
            // an already stored payment is replaced in place, a new one is appended
            if (this.payments.contains(payment)) {
                this.payments.set(this.payments.indexOf(payment), payment);
            }
            else {
                this.payments.add(payment);
            }
        }

        AppPreferences prefs = AppPreferences.getInstance();
        prefs.preferences.edit().putString("PREF_PAYMENTS_LIST", ListSerializer.serialize(this.payments)).apply();
    }

    /**
     * The new value is written to preferences straight away.
     */
    public final void setNotificationsEnabled(boolean enabled) {
        this.notificationsEnabled = enabled;
        AppPreferences.getInstance().preferences.edit().putBoolean("PREF_REMINDERS_ENABLED", this.notificationsEnabled).apply();
    }

    /**
     * Only the in-memory field changes; the constructor reads it again from AlarmScheduler the
     * next time it runs.
     */
    public final void setExactAlarmAllowed(boolean allowed) {
        this.exactAlarmAllowed = allowed;
    }
}
