package app.callback;

import android.view.View;

/**
 * Click listener the bindings attach to their views; it reports the click to the binding with the
 * id the binding gave it, so one handler serves every view.
 */
public final class ClickCallback implements View.OnClickListener {

    /** Receives the clicks of every ClickCallback a binding creates. */
    public interface Listener {
        void handleClick(View view, int id);
    }

    public final Listener listener;
    public final int id;

    public ClickCallback(Listener listener, int id) {
        this.listener = listener;
        // The id is the binding's own number for this callback, not the view id, and the binding
        // switches on it.
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        listener.handleClick(view, id);
    }
}
