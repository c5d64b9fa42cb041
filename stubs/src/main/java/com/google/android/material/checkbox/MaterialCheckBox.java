// Stand-in for Material Components' MaterialCheckBox: an AppCompat check box whose buttonDrawable
// is the button (check mark) drawable, as in Material, where a posted task jumps it to its current state.
package com.google.android.material.checkbox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

public class MaterialCheckBox extends AppCompatCheckBox {
    /** The button icon drawable. */
    public Drawable buttonDrawable;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonDrawable = CompoundButtonCompat.getButtonDrawable(this);
    }
}
