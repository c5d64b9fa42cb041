/*
 * Stores three views typed as plain TextView, so any TextView subclass fits, in the order the
 * subclass passes them; like the other bases, it reserves no observed-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public  abstract class ThreeTextViewBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    public ThreeTextViewBindingBase(Object _bindingComponent,View _root, TextView titleView, TextView subtitleView, TextView valueView) {
        super(0, _root, _bindingComponent
        );
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
