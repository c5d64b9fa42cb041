package premium;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog ("no", "cancel", "ok").
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissing runs the dismiss listener PremiumDialogs sets, so the dialog is forgotten.
        dialog.dismiss();
    }
}
