/*
 * Stores the pager and tab views for its subclass; passing 0 to the ViewDataBinding constructor
 * reserves no observed-field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public  abstract class TabPagerBindingBase extends ViewDataBinding {
    public final ViewPager2 pager;
    public final TabLayout tabs;

    public TabPagerBindingBase(Object _bindingComponent,View _root, ViewPager2 pager, TabLayout tabs) {
        super(0, _root, _bindingComponent
        );
        this.pager = pager;
        this.tabs = tabs;
    }
}
