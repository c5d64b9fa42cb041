// Stand-in for Material Components' MaterialAutoCompleteTextView: a plain AppCompat auto-complete
// text view (the dropdown fields of the loan form).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class MaterialAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
