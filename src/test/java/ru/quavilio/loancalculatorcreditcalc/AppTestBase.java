package ru.quavilio.loancalculatorcreditcalc;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ids.IdGenerator;
import ids.PaymentIdCounter;
import payments.AppConfig;

/**
 * Robolectric keeps static fields between tests, while it gives every test fresh preferences and a
 * fresh App: the settings singleton and the id counters are built again from those preferences.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * All three are nulled before init, so the new AppConfig and counters start from this test's
     * fresh preferences.
     */
    @Before
    public void resetSingletons() {
        IdGenerator.instance = null;
        PaymentIdCounter.instance = null;
        AppConfig.instance = null;
        AppConfig.init();
    }
}
