package com.google.android.gms.internal.ads;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

/**
 * The loan form's state (the app's own logic under a library-looking name), one instance shared
 * by both editor pages: a flag per input that shows its field error, and the date texts.
 */
public final class cc0 {

    /** Error flags: amount, initial fee, interest rate, term, monthly payment. */
    public final MutableLiveData<Boolean> a = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> b = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> c = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> d = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> e = new MutableLiveData<>(false);
    /** Error flags: receiving date, payment day. */
    public final MutableLiveData<Boolean> f = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> g = new MutableLiveData<>(false);
    /** Maturity date text. */
    public final MutableLiveData<String> h = new MutableLiveData<>();
    /** First payment date text. */
    public final MutableLiveData<String> i = new MutableLiveData<>();

    /**
     * The number in a decimal input (a comma counts as the decimal point), or null for empty or
     * unreadable text.
     */
    public static BigDecimal a(String text) {
        if (TextUtils.isEmpty(text))
            return null;
        try {
            return new BigDecimal(text.replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
