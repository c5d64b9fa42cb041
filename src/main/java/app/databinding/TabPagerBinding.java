/*
 * Binds a layout of tabs and a pager with no variables. It maps the root LinearLayout, the
 * TabLayout and the ViewPager2 into three slots, hands the pager and tabs to the base class, and
 * registers itself on the root view; its dirty-flag cycle only sets and clears one bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.quavilio.loancalculatorcreditcalc.R;

public final class TabPagerBinding extends TabPagerBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.tabs, 1);
        VIEW_IDS.put(R.id.pager, 2);
    }

    public long dirtyFlags = -1L;

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null,
                VIEW_IDS));
    }
    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the pager and slot 1 the tabs, as VIEW_IDS places them; the base constructor
        // takes the pager first.
        super(bindingComponent, root
                , (ViewPager2) bindings[2]
                , (TabLayout) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
