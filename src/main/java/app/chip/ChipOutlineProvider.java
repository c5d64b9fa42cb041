/*
 * Supplies the outline for a chip view on API 21 and up, taking it from the chip's drawable when
 * one exists.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.compat.OutlineCompat;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        // The drawable is read on every call, so the outline follows whichever drawable the chip
        // holds at that moment and uses OutlineCompat's fallback while it has none.
        com.google.android.material.chip.ChipDrawable drawable = chip.chipDrawable;
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            OutlineCompat.setFallbackOutline(outline);
        }
    }
}
