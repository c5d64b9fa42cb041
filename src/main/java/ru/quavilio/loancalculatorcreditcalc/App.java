/*
 * Application subclass that runs once per process. It publishes itself as App.instance, starts
 * YandexMetrica analytics with activity auto-tracking, then initializes the preference, config,
 * premium-dialog and billing singletons in a fixed order. It also holds a background executor and
 * a main-thread handler as static fields shared across the app.
 */
package ru.quavilio.loancalculatorcreditcalc;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import app.concurrent.BackgroundExecutor;
import app.concurrent.MainThreadHandler;

import billing.BillingManager;

import payments.AppConfig;

import prefs.AppPreferences;

import premium.PremiumDialogs;

public class App extends Application {
    public static App instance;
	public static final BackgroundExecutor backgroundExecutor = new BackgroundExecutor();
    public static final MainThreadHandler mainThreadHandler = new MainThreadHandler();
    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned before anything else, so App.instance is non-null for code running after this
        // point, such as MainActivity.onCreate, which reads it.
        instance = this;
        YandexMetricaConfig ymConfig = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        YandexMetrica.activate(getApplicationContext(), ymConfig);
        YandexMetrica.enableActivityAutoTracking(this);
		// Preferences come first: AppConfig, PremiumDialogs and BillingManager read them when
		// they are initialized.
		AppPreferences.init();
        AppConfig.init();
		PremiumDialogs.init();
        BillingManager.init();
    }
}
