package app.callback;

/**
 * Text-change callback of a bound input: passes the new text on to its binding with the id the
 * binding gave this input, so one listener method serves every field.
 */
public final class ChangeCallback {

    /**
     * Implemented by the binding that owns the inputs.
     */
    public interface Listener {
        void onFieldTextChanged(int fieldNumber, CharSequence text);
    }

    public final Listener listener;
    public final int fieldNumber;

    public ChangeCallback(Listener listener, int fieldNumber) {
        this.listener = listener;
        this.fieldNumber = fieldNumber;
    }

    /**
     * Called by the text watcher the binding adapter attaches, with TextWatcher's arguments.
     */
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // start, before and count are dropped; the listener gets the whole current text together
        // with this field's number.
        listener.onFieldTextChanged(fieldNumber, s);
    }
}
