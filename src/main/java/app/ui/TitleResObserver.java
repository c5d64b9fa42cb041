/*
 * Sets the toolbar title from a string resource id each time the observed value changes, and
 * ignores null values.
 */
package app.ui;

import androidx.lifecycle.Observer;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

public final class TitleResObserver implements Observer<Integer> {
    public final MainActivity activity;

    public TitleResObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Integer titleRes) {
        if (titleRes != null) {
            // The binding must be non-null when a value arrives, because it is not checked here.
            activity.binding.toolbarScreen.titleText.setText(titleRes);
        }
    }
}
