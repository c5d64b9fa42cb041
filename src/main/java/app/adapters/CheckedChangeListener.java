package app.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * Two-way binding of a switch's checked state: each change tells the binding, which writes the
 * new state back.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final InverseBindingListener listener;

    public CheckedChangeListener(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is not passed on; the binding's listener reads the state back from the switch
        // itself.
        listener.onChange();
    }
}
