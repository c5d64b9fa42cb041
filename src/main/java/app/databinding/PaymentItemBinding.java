/*
 * Binds a payment row with nothing to observe: onFieldChange ignores every change and
 * executeBindings only clears the pending bit, so no view values are written here. The constructor
 * maps the ConstraintLayout root and four text views into five slots through VIEW_IDS, passes
 * three of them to the base class, and registers the binding on the root view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.quavilio.loancalculatorcreditcalc.R;

public final class PaymentItemBinding extends ThreeTextViewBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.tvDate, 1);
        VIEW_IDS.put(R.id.tvStatus, 2);
        VIEW_IDS.put(R.id.tvPayment, 3);
        VIEW_IDS.put(R.id.tvPercent, 4);
    }

    public long dirtyFlags = -1L;

    public PaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null,
                VIEW_IDS));
    }
    private PaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvDate becomes titleView, tvPayment subtitleView and tvPercent valueView; the slot
        // numbers come from VIEW_IDS.
        super(bindingComponent, root
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        final TextView statusView = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
