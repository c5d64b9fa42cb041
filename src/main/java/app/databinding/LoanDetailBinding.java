/*
 * Binds a loan list screen to a LoanViewModel. Five MutableLiveData fields of the view model fill
 * four TextViews and a RecyclerView adapter, and a floating action button sends clicks through
 * ClickCallback to handleClick. Setters and LiveData change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits and clears them under the lock,
 * then re-reads only the groups whose mask matches. Each group also re-registers its LiveData
 * slot, so onFieldChange keeps hearing from whichever view model is current; the view model,
 * presenter and view fields come from the superclass.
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

import adapters.LoanAdapter;
import app.adapters.BindingAdapters;
import app.callback.ClickCallback;
import app.actions.LoanActions;
import app.ui.LoanViewModel;
import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;

/**
 * Generated-style data binding for the loan list screen. Each observed LiveData has a bit in
 * mDirtyFlags: 0x1 maturity day, 0x2 loans, 0x4 next payment day, 0x8 remaining amount, 0x10 next
 * payment, 0x20 handler, 0x40 view model, 0x80 the full rebind set by invalidateAll().
 */
public final class LoanDetailBinding extends ScheduleBindingBase implements ClickCallback.Listener {
    /**
     * Maps the ids of views that carry no binding expression to their index in the 14-slot array
     * built by mapBindings. Indices 8 to 13 are these static views, and the lower indices hold the
     * views bound below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideVert50, 8);
        sViewsWithIds.put(R.id.panel, 9);
        sViewsWithIds.put(R.id.tvRemainingAmountDesc, 10);
        sViewsWithIds.put(R.id.tvMaturityDayDesc, 11);
        sViewsWithIds.put(R.id.tvNextPaymentDesc, 12);
        sViewsWithIds.put(R.id.tvNextPaymentDayDesc, 13);
    }

    public final @NonNull FloatingActionButton fabAddLoan;

    public final ClickCallback clickCallback;

    /**
     * Starts as all ones so any check before the first invalidateAll() call still sees the binding as dirty.
     */
    public long mDirtyFlags = -1L;

    public LoanDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns one Object per index, 14 here.
        // The private constructor then casts each slot to its view type, so a layout whose view
        // changes type fails there with a ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private LoanDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the panel (index 9), the list (5) and five TextViews (indices 2, 3, 4, 6 and 1)
        // to the superclass, which declares the view fields used below.
        super(bindingComponent, root, (View) bindings[9], (RecyclerView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[1]);
        // the remaining views are only type-checked
        Guideline guideVert50 = (Guideline) bindings[8];
        TextView tvMaturityDayDesc = (TextView) bindings[11];
        TextView tvNextPaymentDayDesc = (TextView) bindings[13];
        TextView tvNextPaymentDesc = (TextView) bindings[12];
        TextView tvRemainingAmountDesc = (TextView) bindings[10];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The button is kept here because it needs the click listener that executeBindings
        // attaches.
        fabAddLoan = (FloatingActionButton) bindings[7];
        this.fabAddLoan.setTag(null);

        // Each bound view's plain tag is reset to null once mapping is done.
        this.recyclerView.setTag(null);
        this.tvNextPaymentDay.setTag(null);
        this.tvNextPayment.setTag(null);
        this.tvMaturityDay.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvRemainingAmount.setTag(null);

        // Storing the binding on the root under R.id.dataBinding lets code that holds only the
        // view find this binding again.
        root.setTag(R.id.dataBinding, this);
        // Id 1 is passed back as the click flag to handleClick; there is only one callback
        // here.
        clickCallback = new ClickCallback(this, 1);
        // Must come last, since it sets the full-refresh bit. The first executeBindings then runs
        // every group, registers all five LiveData slots and attaches clickCallback to fabAddLoan.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // the observed object is only type-checked
        androidx.lifecycle.MutableLiveData liveData;
        // localFieldId is the slot given to updateLiveDataRegistration() in executeBindings(): 0 maturity day, 1 loans, 2 next payment
        // day, 3 remaining amount, 4 next payment. Returning true requests a rebind.
        switch (localFieldId) {
            case 4 :
                liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeNextPayment(fieldId);
            // Example: when viewModel.totalRemaining posts a value, slot 3 fires with fieldId 0
            // and onChangeRemainingAmount sets 0x8. The next executeBindings then runs only the
            // 0xc8 group and rewrites only tvRemainingAmount.
            case 3 :
                liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeRemainingAmount(fieldId);
            case 2 :
                liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeNextPaymentDay(fieldId);
            case 1 :
                liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeLoans(fieldId);
            case 0 :
                liveData = (androidx.lifecycle.MutableLiveData) object;
                // Slot 0 sets its bit inline; only fieldId 0 counts, and any other id is ignored
                // without asking for a rebind.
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
     * No group in executeBindings tests 0x20, so a new presenter changes no view; handleClick
     * reads this.presenter when the click happens instead. The bit still makes hasPendingBindings
     * report true until the next executeBindings clears it.
     */
    @Override
    public final void setPresenter(@Nullable LoanActions handler) {
        this.presenter = handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is in every group mask, so the next executeBindings re-reads all five LiveData
     * fields of the new view model and moves every slot registration to them. Passing null
     * unregisters all slots and leaves every value null.
     */
    @Override
    public final void setViewModel(@Nullable LoanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Uses the same pattern as slot 0 in onFieldChange, here for slot 2 and bit 0x4; the other
     * three helpers differ only in the bit they set.
     */
    public final boolean onChangeNextPaymentDay(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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

    public final boolean onChangeRemainingAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoans(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the same lock. A change that arrives while this
        // pass runs therefore sets a fresh bit and is picked up by the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field data variables

        @androidx.annotation.Nullable java.lang.String maturityDay = null;

        java.util.List<Loan> loansValue = null;

        @androidx.annotation.Nullable java.lang.String nextPaymentDay = null;

        @androidx.annotation.Nullable java.lang.String remainingAmount = null;

        @androidx.annotation.Nullable java.lang.String nextPayment = null;

        LoanViewModel viewModel = this.viewModel;

        // Mask 0xc1 is full refresh 0x80, view model 0x40 and maturity day 0x1. Each later mask
        // pairs 0xc0 with its own LiveData bit in the same way, so a change to one LiveData
        // re-reads only that one.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> maturityDayData = null;
            if (viewModel != null) {
                // read viewModel.lastPaymentDate
                maturityDayData = viewModel.lastPaymentDate;
            }

            // Registers slot 0 on the current LiveData, or clears it when null, so that changes
            // reach onFieldChange() with localFieldId 0.
            updateLiveDataRegistration(0, maturityDayData);

            if (maturityDayData != null) {
                maturityDay = maturityDayData.getValue();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.lifecycle.MutableLiveData<java.util.List<Loan>> loans = null;
            if (viewModel != null) {
                // read viewModel.loans
                loans = viewModel.loans;
            }

            updateLiveDataRegistration(1, loans);

            if (loans != null) {
                // read viewModel.loans.getValue()
                loansValue = loans.getValue();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> nextPaymentDayData = null;
            if (viewModel != null) {
                // read viewModel.nextPaymentDate
                nextPaymentDayData = viewModel.nextPaymentDate;
            }

            updateLiveDataRegistration(2, nextPaymentDayData);

            if (nextPaymentDayData != null) {
                nextPaymentDay = nextPaymentDayData.getValue();
            }
        }
        // With dirtyFlags 0x8, only this group runs. The other locals stay null, but the same
        // masks skip their setText calls below, so those views keep their text.
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> remainingAmountData = null;
            if (viewModel != null) {
                // read viewModel.totalRemaining
                remainingAmountData = viewModel.totalRemaining;
            }

            updateLiveDataRegistration(3, remainingAmountData);

            if (remainingAmountData != null) {
                remainingAmount = remainingAmountData.getValue();
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> nextPaymentData = null;
            if (viewModel != null) {
                // read viewModel.nextPaymentAmount
                nextPaymentData = viewModel.nextPaymentAmount;
            }

            updateLiveDataRegistration(4, nextPaymentData);

            if (nextPaymentData != null) {
                nextPayment = nextPaymentData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Only a full refresh sets the listener; since clickCallback is final, attaching it
            // once after invalidateAll is enough.
            this.fabAddLoan.setOnClickListener(clickCallback);
        }
        // Both visibility changes and the adapter update need a non-null list. Three loans make
        // the list VISIBLE and tvEmpty GONE, zero loans do the reverse, and null touches neither
        // view.
        if ((dirtyFlags & 0xc2L) != 0) {
            View listView = this.recyclerView;
            if (loansValue != null) {
                listView.setVisibility(loansValue.size() > 0 ? View.VISIBLE : View.GONE);
            }
            RecyclerView loansView = this.recyclerView;
            // The items are copied into a new list, so the adapter never holds the LiveData's own
            // list; a null list leaves the adapter as it was.
            if (loansValue != null && loansView instanceof RecyclerView && loansView.getAdapter() != null
                    && loansView.getAdapter() instanceof LoanAdapter) {
                ((LoanAdapter) loansView.getAdapter()).setItems(new ArrayList<>(loansValue));
            }
            View emptyView = this.tvEmpty;
            if (loansValue != null) {
                emptyView.setVisibility(loansValue.size() == 0 ? View.VISIBLE : View.GONE);
            }
        }
        // These setText calls reuse the group masks above, so each view is written only when its
        // value was just re-read.
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.setText(this.tvNextPaymentDay, nextPaymentDay);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setText(this.tvNextPayment, nextPayment);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setText(this.tvMaturityDay, maturityDay);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.setText(this.tvRemainingAmount, remainingAmount);
        }
    }

    /**
     * Both parameters are unused, so the flag passed by clickCallback makes no difference. With no
     * presenter the click does nothing. Otherwise the presenter must be a
     * MainActivity.PremiumClickActions or the cast throws ClassCastException, and the screen reset
     * is asked of that activity's view model.
     */
    @Override
    public final void handleClick(android.view.View _internalCallbackViewView, int _internalCallbackViewClickFlag) {

        LoanActions scheduleActions = this.presenter;

        if ((scheduleActions) != (null)) {
            ((MainActivity.PremiumClickActions) (scheduleActions)).activity.viewModel.resetScreen();
        }
    }

    /**
     * Reports true for any set bit, including 0x20, which no group in executeBindings reads.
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so all other bits are replaced by the single full-refresh
            // bit 0x80, which every group in executeBindings() checks.
            mDirtyFlags = 0x80L;
        }
        super.requestRebind();
    }
}
