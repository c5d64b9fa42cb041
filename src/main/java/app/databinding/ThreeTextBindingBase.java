/*
 * Stores three AppCompatTextView references in the order the subclass passes them and reserves no
 * observed-field slots; the subclass decides which layout view fills each role.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public  abstract class ThreeTextBindingBase extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView valueView;

    public ThreeTextBindingBase(Object _bindingComponent,View _root, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView valueView) {
        super(0, _root, _bindingComponent
        );
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
