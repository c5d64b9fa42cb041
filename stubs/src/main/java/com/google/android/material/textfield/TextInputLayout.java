// Stand-in for Material Components' TextInputLayout: a vertical LinearLayout around its edit
// text. Its android:hint is handed to the edit text; with the error enabled the field's underline
// turns red and a red error line shows below it.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

public class TextInputLayout extends LinearLayout {
    private static final int ERROR_COLOR = Color.rgb(0xB0, 0x00, 0x20);

    private final CharSequence hint;
    private final View errorView;
    private EditText editText;
    private boolean errorEnabled;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        hint = a.getText(0);
        a.recycle();
        errorView = new View(context);
        errorView.setBackgroundColor(ERROR_COLOR);
        errorView.setVisibility(GONE);
        super.addView(errorView, -1, new LayoutParams(LayoutParams.MATCH_PARENT,
                Math.round(2 * getResources().getDisplayMetrics().density)));
    }

    /** Children go above the error line; the first edit text becomes the field. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (editText == null && child instanceof EditText) {
            editText = (EditText) child;
            if (editText.getHint() == null) {
                editText.setHint(hint);
            }
        }
        super.addView(child, index < 0 ? getChildCount() - 1 : index, params);
    }

    public void setErrorEnabled(boolean enabled) {
        if (errorEnabled == enabled) return;
        errorEnabled = enabled;
        errorView.setVisibility(enabled ? VISIBLE : GONE);
        if (editText != null) {
            // Only the tint and red line mark the error in this stub, which has no setError;
            // Material's TextInputLayout also shows the error text below the field.
            ViewCompat.setBackgroundTintList(editText, enabled ? ColorStateList.valueOf(ERROR_COLOR) : null);
        }
    }
}
