package permissions;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

/**
 * Receives the answer to the notification permission request made on start. Nothing depends on
 * it (without the permission the system drops the reminders), so the answer is only logged.
 */
public final class PermissionCallback implements ActivityResultCallback<Boolean> {
    public final MainActivity activity;

    public PermissionCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // granted can be null; concatenation then prints "null".
        Log.i("MainActivity", "POST_NOTIFICATIONS granted: " + granted);
    }
}
