/*
 * Binds a list item that has three text views and nothing to observe: onFieldChange ignores every
 * change and executeBindings only clears the pending bit, so this class writes no view values. The
 * constructor maps the layout into four slots, with VIEW_IDS placing tvName, tvRemainingAmount and
 * tvNextPayment at 1 to 3, and registers the binding on the root view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.quavilio.loancalculatorcreditcalc.R;

public final class LoanSummaryItemBinding extends ThreeTextBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.tvName, 1);
        VIEW_IDS.put(R.id.tvRemainingAmount, 2);
        VIEW_IDS.put(R.id.tvNextPayment, 3);
    }

    public long dirtyFlags = -1L;

    public LoanSummaryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null,
                VIEW_IDS));
    }
    private LoanSummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvName becomes titleView, tvNextPayment subtitleView and tvRemainingAmount valueView;
        // this order must stay in step with VIEW_IDS.
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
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
