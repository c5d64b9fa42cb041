package observers;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

/**
 * While a screen shows the toolbar back button (schedule, premium) the drawer is locked closed;
 * the other screens unlock it.
 */
public final class BackButtonObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public BackButtonObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Boolean visible) {
        // Null is ignored and leaves the current lock mode in place.
        if (visible != null) {
            // LOCKED_CLOSED also stops the drawer from being opened by a swipe.
            activity.binding.drawerLayout.setDrawerLockMode(visible ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    : DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }
}
