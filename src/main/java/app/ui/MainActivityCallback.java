package app.ui;

import app.screens.HostScreen;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

/**
 * Holds the main activity for host screen callbacks.
 */
public final class MainActivityCallback implements HostScreen.Callback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
