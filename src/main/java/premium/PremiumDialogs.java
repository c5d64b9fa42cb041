package premium;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Keeps the one dialog the app shows at a time, so the activity can hide it while paused, show it
 * again on resume and close it when destroyed.
 */
public final class PremiumDialogs {
    /**
     * Null until init.
     */
    public static PremiumDialogs instance;

    /** The dialog on screen (or hidden while paused); null when none. */
    public AlertDialog dialog;

    /** Called once from App.onCreate. */
    public static void init() {
        instance = new PremiumDialogs();
    }

    public static PremiumDialogs getInstance() {
        return instance;
    }

    /** Closes the current dialog, if any. */
    public final void dismiss() {
        final AlertDialog shown = dialog;
        // Cleared before dismissing, so the dismiss listener finds it is no longer current and
        // does nothing.
        dialog = null;
        if (shown != null) {
            shown.dismiss();
        }
    }

    /**
     * Creates and shows the builder's dialog as the current one. Once it is dismissed (a button,
     * back, or a touch outside) it is forgotten, so onResume does not show it again.
     */
    public final void show(AlertDialog.Builder builder) {
        final AlertDialog created = builder.create();
        created.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface closed) {
                // Only the current dialog is cleared. An older dialog closing late must not forget
                // a newer one.
                if (dialog == closed) {
                    dialog = null;
                }
            }
        });
        // Set before show, so the dismiss listener can match it.
        dialog = created;
        created.show();
    }

    /** Explains one premium feature: its title and description with an OK button. */
    public final void showFeatureInfo(Context context, String title, String message) {
        // Closes any previous dialog first, so at most one is held.
        dismiss();
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DismissClickListener());
        show(builder);
    }
}
