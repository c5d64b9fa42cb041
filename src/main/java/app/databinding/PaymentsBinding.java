/*
 * Binds a payment list screen to a LoanViewModel. Five MutableLiveData fields (payments, endDate,
 * remainingLoan, paymentDate and paymentAmount) fill a PaymentAdapter and four TextViews. Setters
 * and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings swaps
 * the bits out under the lock, re-reads and re-registers each LiveData whose group mask matches,
 * then writes only those groups' views. Bits are 0x1 payments, 0x2 maturity day, 0x4 remaining
 * amount, 0x8 next payment day, 0x10 next payment, 0x20 view model and 0x40 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import adapters.PaymentAdapter;
import app.adapters.BindingAdapters;
import app.ui.LoanViewModel;
import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.model.Payment;

public final class PaymentsBinding extends PaymentsBaseBinding {
    /**
     * Index 12 is the add-payment button, which is only looked up by id and gets no listener here;
     * indices 6 to 11 are the other static views of the 13-slot array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideVert50, 6);
        sViewsWithIds.put(R.id.panel, 7);
        sViewsWithIds.put(R.id.tvRemainingAmountDesc, 8);
        sViewsWithIds.put(R.id.tvMaturityDayDesc, 9);
        sViewsWithIds.put(R.id.tvNextPaymentDesc, 10);
        sViewsWithIds.put(R.id.tvNextPaymentDayDesc, 11);
        sViewsWithIds.put(R.id.fabAddPayment, 12);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports work until the first
     * executeBindings clears the flags.
     */
    public long mDirtyFlags = -1L;

    public PaymentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private PaymentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps array indices to PaymentsBaseBinding's parameters: panel 7, recyclerView 5,
        // tvNextPaymentDay 2, tvNextPayment 3, tvMaturityDay 4, tvRemainingAmount 1.
        super(bindingComponent, root, (View) bindings[7], (RecyclerView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        // the remaining views are only type-checked
        FloatingActionButton fabAddPayment = (FloatingActionButton) bindings[12];
        Guideline guideVert50 = (Guideline) bindings[6];
        TextView tvMaturityDayDesc = (TextView) bindings[9];
        TextView tvNextPaymentDayDesc = (TextView) bindings[11];
        TextView tvNextPaymentDesc = (TextView) bindings[10];
        TextView tvRemainingAmountDesc = (TextView) bindings[8];

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.tvNextPaymentDay.setTag(null);
        this.tvNextPayment.setTag(null);
        this.tvMaturityDay.setTag(null);
        this.tvRemainingAmount.setTag(null);

        // Stores this binding on the root so it can be found from the view. invalidateAll then
        // sets the full-refresh bit, so the first executeBindings fills every view and registers
        // all five slots.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // the observed object is only type-checked
        androidx.lifecycle.MutableLiveData liveData;
        // Slots here are 0 payments, 1 maturity day, 2 remaining amount, 3 next payment day and 4
        // next payment, matching the updateLiveDataRegistration calls in executeBindings. Changing
        // one side without the other sends a change to the wrong dirty bit.
        switch (localFieldId) {
            case 4 :
                liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeNextPayment(fieldId);
            case 3 :
                liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeNextPaymentDay(fieldId);
            case 2 :
                liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeRemainingAmount(fieldId);
            case 1 :
                liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeMaturityDay(fieldId);
            case 0 :
                liveData = (androidx.lifecycle.MutableLiveData) object;
                // Only fieldId 0 sets the payments bit and asks for a rebind; other ids return
                // false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * The view model bit here is 0x20 and appears in every group mask. A new view model therefore
     * re-reads and re-registers all five LiveData slots, and null clears every registration.
     */
    @Override
    public final void setViewModel(@Nullable LoanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Slot 3 maps to bit 0x8 here and slot 2 to 0x4 below, so bit order does not follow slot
     * order.
     */
    public final boolean onChangeNextPaymentDay(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNextPayment(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMaturityDay(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRemainingAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are read and zeroed together under the lock, so a change posted during this
        // pass sets a new bit for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field data variables

        java.util.List<Payment> paymentsValue = null;

        @androidx.annotation.Nullable java.lang.String maturityDay = null;

        @androidx.annotation.Nullable java.lang.String remainingAmount = null;

        @androidx.annotation.Nullable java.lang.String nextPaymentDay = null;

        @androidx.annotation.Nullable java.lang.String nextPayment = null;

        LoanViewModel viewModel = this.viewModel;

        // Each mask is 0x60 (the full-refresh and view-model bits) plus one LiveData bit: 0x61
        // payments, 0x62 maturity day, 0x64 remaining amount, 0x68 next payment day, 0x70 next
        // payment.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.lifecycle.MutableLiveData<java.util.List<Payment>> payments = null;
            if (viewModel != null) {
                // read viewModel.payments
                payments = viewModel.payments;
            }

            updateLiveDataRegistration(0, payments);

            if (payments != null) {
                // read viewModel.payments.getValue()
                paymentsValue = payments.getValue();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> maturityDayData = null;
            if (viewModel != null) {
                // read viewModel.endDate
                maturityDayData = viewModel.endDate;
            }

            updateLiveDataRegistration(1, maturityDayData);

            if (maturityDayData != null) {
                maturityDay = maturityDayData.getValue();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> remainingAmountData = null;
            if (viewModel != null) {
                // read viewModel.remainingLoan
                remainingAmountData = viewModel.remainingLoan;
            }

            updateLiveDataRegistration(2, remainingAmountData);

            if (remainingAmountData != null) {
                remainingAmount = remainingAmountData.getValue();
            }
        }
        // With dirtyFlags 0x8 from a paymentDate change, only this group and its setText call
        // below run, and the other four views keep their text.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> nextPaymentDayData = null;
            if (viewModel != null) {
                // read viewModel.paymentDate
                nextPaymentDayData = viewModel.paymentDate;
            }

            updateLiveDataRegistration(3, nextPaymentDayData);

            if (nextPaymentDayData != null) {
                nextPaymentDay = nextPaymentDayData.getValue();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> nextPaymentData = null;
            if (viewModel != null) {
                // read viewModel.paymentAmount
                nextPaymentData = viewModel.paymentAmount;
            }

            updateLiveDataRegistration(4, nextPaymentData);

            if (nextPaymentData != null) {
                nextPayment = nextPaymentData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            RecyclerView paymentsView = this.recyclerView;
            // A null list, a missing adapter, or an adapter that is not a PaymentAdapter leaves
            // the list untouched. Otherwise the adapter gets a new ArrayList copy, so it never
            // holds the LiveData's own list. No visibility is changed on this screen.
            if (paymentsValue != null && paymentsView instanceof RecyclerView && paymentsView.getAdapter() != null
                    && paymentsView.getAdapter() instanceof PaymentAdapter) {
                ((PaymentAdapter) paymentsView.getAdapter()).setItems(new ArrayList<>(paymentsValue));
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setText(this.tvNextPaymentDay, nextPaymentDay);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.setText(this.tvNextPayment, nextPayment);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.setText(this.tvMaturityDay, maturityDay);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.setText(this.tvRemainingAmount, remainingAmount);
        }
    }

    /**
     * True while any bit is set, for example after setViewModel and before the requested
     * executeBindings clears the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns instead of ORing. Dropping the other pending bits loses nothing, because the
     * full-refresh bit makes every group run.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single full-refresh bit 0x40 is matched by every mask in executeBindings().
            mDirtyFlags = 0x40L;
        }
        super.requestRebind();
    }

}
