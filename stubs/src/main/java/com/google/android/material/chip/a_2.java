// Stand-in for Material Components' ChipDrawable (obfuscated a_2): the chip's background shape,
// whose outline the chip's outline provider reads.
package com.google.android.material.chip;

import android.graphics.drawable.GradientDrawable;

public class a_2 extends GradientDrawable {
}
