/*
 * Checks the navigation menu item at the position carried by an event. A null event, or one whose
 * content comes back null from getContentIfNotBeenHandled, changes nothing.
 */
package app.ui;

import androidx.lifecycle.Observer;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.model.Event;

public final class MenuCheckObserver implements Observer<Event<Integer>> {
    public final MainActivity activity;

    public MenuCheckObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Event<Integer> event) {
        Integer menuPosition;
        if (event != null && (menuPosition = event.getContentIfNotBeenHandled()) != null) {
            // The position is used directly as a menu index. Unlike the runnables, this does not
            // check binding first, so binding must be set when an event arrives.
            activity.binding.navigationView.getMenu().getItem(menuPosition).setChecked(true);
        }
    }
}
