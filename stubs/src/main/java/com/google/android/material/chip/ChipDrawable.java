// Stand-in for Material Components' ChipDrawable: the chip's background shape,
// whose outline the chip's outline provider reads.
package com.google.android.material.chip;

import android.graphics.drawable.GradientDrawable;

public class ChipDrawable extends GradientDrawable {
}
