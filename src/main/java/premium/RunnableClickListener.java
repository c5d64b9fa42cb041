package premium;

import android.content.DialogInterface;

/**
 * Dialog button that runs its action ("yes", "grant"); the dialog closes itself.
 */
public final class RunnableClickListener implements DialogInterface.OnClickListener {
    /**
     * Runs on any click of the button it is attached to; which button is not checked.
     */
    public final Runnable runnable;

    public RunnableClickListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        runnable.run();
    }
}
