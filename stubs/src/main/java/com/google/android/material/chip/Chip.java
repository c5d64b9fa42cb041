// Stand-in for Material Components' Chip: an AppCompat check box holding its drawable and its
// internal check listener, the two fields app.chip reads.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

public class Chip extends AppCompatCheckBox {
    /** The chip drawable. */
    public ChipDrawable chipDrawable;
    /** Listener told of check changes, if set. */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipDrawable = new ChipDrawable();
    }
}
