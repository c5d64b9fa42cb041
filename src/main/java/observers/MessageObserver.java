package observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.model.Event;

/**
 * Shows each message event of the view model once, as a toast with the event's string resource.
 */
public final class MessageObserver implements Observer<Event<Integer>> {
    public final MainActivity activity;

    public MessageObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Event<Integer> event) {
        // The event's content is a string resource id.
        Integer resId;
        // A handled event yields null, so a message is not shown again after recreation.
        if (event != null && (resId = event.getContentIfNotBeenHandled()) != null) {
            // The application context, so a toast still showing does not hold the activity. A null
            // event is skipped as well.
            Toast.makeText(activity.getApplicationContext(), resId, Toast.LENGTH_LONG).show();
        }
    }
}
