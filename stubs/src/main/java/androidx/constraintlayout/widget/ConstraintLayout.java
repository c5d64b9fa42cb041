// Stand-in for ConstraintLayout: no constraint engine; children are stacked vertically in order.
// A 0dp ("match constraint") width fills the row, a 0dp height shares the room left over.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams params = super.generateLayoutParams(attrs);
        if (params.width == 0) {
            params.width = LayoutParams.MATCH_PARENT;
        }
        if (params.height == 0 && params.weight == 0) {
            params.weight = 1;
        }
        return params;
    }
}
