package app.ui;

import androidx.lifecycle.Observer;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.model.Event;

public final class MenuCheckObserver implements Observer {
    public final MainActivity activity;

    public MenuCheckObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Event event = (Event) obj;
        Integer num;
        // The event hands out its content only once, so a replayed event does not check the item
        // again.
        if (event != null && (num = (Integer) event.getContentIfNotBeenHandled()) != null) {
            // Content is a menu position, not an item id.
            activity.binding.navigationView.getMenu().getItem(num.intValue()).setChecked(true);
        }
    }
}
