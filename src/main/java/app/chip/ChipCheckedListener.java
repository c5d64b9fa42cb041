/*
 * Forwards each checked-state change to the listener the chip holds in
 * onCheckedChangeListenerInternal, and does nothing when that field is null.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The field is read on every callback, so a listener set or cleared after this object was
        // built still applies.
        CompoundButton.OnCheckedChangeListener listener = chip.onCheckedChangeListenerInternal;
        if (listener != null) {
            listener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
