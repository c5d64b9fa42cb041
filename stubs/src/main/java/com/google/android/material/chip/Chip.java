// Stand-in for Material Components' Chip: an AppCompat check box holding its drawable (e) and its
// internal check listener (i), the two fields app.chip reads.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

public class Chip extends AppCompatCheckBox {
    /** The chip drawable. */
    public a_2 e;
    /** Listener told of check changes, if set. */
    public CompoundButton.OnCheckedChangeListener i;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        e = new a_2();
    }
}
