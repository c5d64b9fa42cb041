package app.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import app.callback.ChangeCallback;
import ru.quavilio.loancalculatorcreditcalc.R;

/**
 * Text adapters the bindings call.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Sets the text only when it really changed, so the cursor of a field being edited stays put.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // The same object, or null over an already empty field, means there is nothing to write.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Styled text is compared with equals, so a changed style is still written; plain text is
        // compared by characters only.
        if (text instanceof Spanned ? text.equals(oldText) : text != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }

    /**
     * Replaces the view's binding text watcher with one that reports each change to {@code on}
     * and then to {@code textAttrChanged}; either may be null.
     */
    public static void setTextWatcher(TextView view, final ChangeCallback on, final InverseBindingListener textAttrChanged) {
        // The watcher is kept in the view's R.id.textWatcher tag so that the next call removes it
        // instead of stacking a second watcher.
        TextWatcher oldWatcher = (TextWatcher) view.getTag(R.id.textWatcher);
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher);
        }
        TextWatcher watcher = null;
        if (on != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The field's own callback runs before the binding's inverse listener.
                    if (on != null) {
                        on.onTextChanged(s, start, before, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
        }
        // The tag is null when neither callback is given, so the next call finds nothing to
        // remove.
        view.setTag(R.id.textWatcher, watcher);
    }
}
