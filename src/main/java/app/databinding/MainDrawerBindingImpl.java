/*
 * Maps the drawer layout's views, then keeps them in step with a LoanViewModel and a LoanActions
 * presenter. Setters, invalidateAll and LiveData callbacks only set bits in dirtyFlags and ask for
 * a rebind. executeBindings later takes and clears the whole mask under the lock and reads each
 * dirty LiveData boolean. It then shows or hides the matching view, hands the view model and
 * presenter down to the included screen bindings, and runs their pending bindings last. Local
 * field id n always sets bit 1 << n, while 0x2000, 0x4000 and 0x8000 mark the presenter, the view
 * model and a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import ru.quavilio.loancalculatorcreditcalc.R;

import app.actions.LoanActions;
import app.adapters.BindingAdapterUtils;
import app.ui.LoanViewModel;

public final class MainDrawerBindingImpl extends MainDrawerBinding {

    /**
     * Tells mapBindings which layouts are included. The view at index 1 includes toolbar and
     * screen_premium at indexes 5 and 10, and the view at index 2 includes the other four screens
     * at 6 to 9. These indexes must match the casts in the private constructor.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        String[] contentIncludes;
        // 12 sizes the per-view arrays, one slot for each binding index 0 to 11.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        contentIncludes = new String[]{"toolbar", "screen_premium"};
        INCLUDES.layouts[1] = contentIncludes;
        INCLUDES.indexes[1] = new int[]{5, 10};
        INCLUDES.layoutIds[1] = new int[]{R.layout.toolbar, R.layout.screen_premium};
        INCLUDES.layouts[2] = new String[]{"screen_create_loan", "screen_loans_list", "screen_payment_schedule", "screen_settings"};
        INCLUDES.indexes[2] = new int[]{6, 7, 8, 9};
        INCLUDES.layoutIds[2] = new int[]{R.layout.screen_create_loan, R.layout.screen_loans_list,
                R.layout.screen_payment_schedule, R.layout.screen_settings};
    }

    /**
     * Views found by id rather than by tag: pleaseWait lands at index 4, which is cast to the
     * scrim, and navigation at index 11, the NavigationView.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.pleaseWait, 4);
        VIEWS_WITH_IDS.put(R.id.navigation, 11);
    }

    /**
     * The FrameLayout at index 2 that hosts four of the included screens.
     */
    public final FrameLayout screensContainer;
    /**
     * Every access outside the constructor holds this object's lock, so a bit set while
     * executeBindings runs is kept for the next pass.
     */
    public long dirtyFlags;

    /**
     * mapBindings walks the root once and returns a 12-entry array laid out as INCLUDES and
     * VIEWS_WITH_IDS describe; the private constructor then casts the entries.
     */
    public MainDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views mapped from the layout once, so the base class and this class share them.
    private MainDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[3],
                (DrawerLayout) bindings[0],
                (NavigationView) bindings[11],
                (View) bindings[4],
                (TabPagerBindingBase) bindings[6],
                (ScheduleBindingBase) bindings[7],
                (PaymentsBaseBinding) bindings[8],
                (MainMenuBinding) bindings[10],
                (PremiumBinding) bindings[9],
                (LoanDetailsBaseBinding) bindings[5]);
        // Sets every bit; the invalidateAll call at the end of this constructor then replaces the
        // mask with 0x8000.
        dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        adContainer.setTag(null);
        drawerLayout.setTag(null);
        // The content container at index 1 is used only to clear its tag; no field keeps it.
        ConstraintLayout contentContainer = (ConstraintLayout) bindings[1];
        contentContainer.setTag(null);
        screensContainer = (FrameLayout) bindings[2];
        screensContainer.setTag(null);
        // Links each included binding back to this one as its containing binding.
        if (createLoanScreen != null) {
            createLoanScreen.mContainingBinding = this;
        }
        if (loansListScreen != null) {
            loansListScreen.mContainingBinding = this;
        }
        if (paymentScheduleScreen != null) {
            paymentScheduleScreen.mContainingBinding = this;
        }
        if (premiumScreen != null) {
            premiumScreen.mContainingBinding = this;
        }
        if (settingsScreen != null) {
            settingsScreen.mContainingBinding = this;
        }
        if (toolbarScreen != null) {
            toolbarScreen.mContainingBinding = this;
        }
        // Tagging the root with this binding lets DataBindingUtil.getBinding find the binding from
        // its view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all six included bindings, so the LiveData they observe follows
        // the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarScreen.setLifecycleOwner(lifecycleOwner);
        createLoanScreen.setLifecycleOwner(lifecycleOwner);
        loansListScreen.setLifecycleOwner(lifecycleOwner);
        paymentScheduleScreen.setLifecycleOwner(lifecycleOwner);
        settingsScreen.setLifecycleOwner(lifecycleOwner);
        premiumScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPresenter(LoanActions presenter) {
        // The field is stored before the bit is set, so the pass that sees the bit also sees the
        // new presenter.
        this.mPresenter = presenter;
        synchronized (this) {
            // Presenter bit; executeBindings() reads it through the 0xa000 mask.
            dirtyFlags |= 0x2000L;
        }
        // After notifying property observers, requestRebind schedules executeBindings to apply the
        // change.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setViewModel(LoanViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // View model bit; every LiveData mask in executeBindings() includes 0x4000, so a new view model
            // re-reads all of them.
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Every onChange method keeps one rule: fieldId 0, the id for a whole-object change, sets the
     * source's bit and returns true. Any other id is ignored and returns false.
     */
    public boolean onChangeScreenCreateLoan(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean onChangeScreenLoansList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean onChangeScreenPaymentSchedule(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean onChangeScreenPremium(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean onChangeScreenSettings(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * For example, a new actionBarVisible value sets 0x200. The next pass tests 0xc200, re-reads
     * the LiveData and updates the ad container's visibility.
     */
    public boolean onChangeViewModelActionBarVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 0x1000 falls inside 0xd000, so a new loanEditorVisible value is re-read and applied to the
     * create-loan screen.
     */
    public boolean onChangeViewModelLoanEditorVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean onChangeViewModelLoansListVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean onChangeViewModelProgressVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean onChangeViewModelPremiumVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean onChangeViewModelSettingsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing in one locked step means a bit set during this pass is not lost
            // but triggers the next one.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Both fields are read once, so the whole pass works with one presenter and one view
        // model.
        LoanActions presenter = this.mPresenter;
        LoanViewModel vm = this.mViewModel;
        // These are only defaults. Each view update below tests the same mask as the read that
        // sets its value, so no update ever applies an unread false.
        boolean loanEditorVisible = false;
        boolean paymentScheduleVisible = false;
        boolean progressVisible = false;
        boolean premiumVisible = false;
        boolean settingsVisible = false;
        boolean actionBarVisible = false;
        boolean loansListVisible = false;

        // Also true for invalidateAll's 0x8000, so a full refresh sends the presenter down again.
        boolean presenterChanged = (dirty & 0xa000L) != 0L;
        // 0xd6b1 is the union of the seven LiveData masks below, so the block is skipped when none
        // of them is dirty.
        if ((dirty & 0xd6b1L) != 0L) {
            // Each mask is the source's own bit plus 0x4000 and 0x8000; here 0xc001 carries
            // scheduleVisible's bit 0x1.
            if ((dirty & 0xc001L) != 0L) {
                // With no view model, liveData is null: slot 0 is registered with null and
                // safeUnbox turns the null into false, so the payment schedule is hidden.
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm != null ? vm.scheduleVisible : null;
                // Registering the observer in the local id slot routes later changes back through
                // onFieldChange() with that id.
                updateLiveDataRegistration(0, liveData);
                paymentScheduleVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirty & 0xc010L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm != null ? vm.settingsVisible : null;
                updateLiveDataRegistration(4, liveData);
                settingsVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirty & 0xc020L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm != null ? vm.progressVisible : null;
                updateLiveDataRegistration(5, liveData);
                progressVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirty & 0xc080L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm != null ? vm.premiumVisible : null;
                updateLiveDataRegistration(7, liveData);
                premiumVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirty & 0xc200L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm != null ? vm.actionBarVisible : null;
                updateLiveDataRegistration(9, liveData);
                actionBarVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirty & 0xc400L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm != null ? vm.loansListVisible : null;
                updateLiveDataRegistration(10, liveData);
                loansListVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            // 0xd000 is the loanEditorVisible bit 0x1000 plus the view model and full-refresh
            // bits.
            if ((dirty & 0xd000L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm != null ? vm.loanEditorVisible : null;
                updateLiveDataRegistration(12, liveData);
                loanEditorVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
        }

        // The ad container follows actionBarVisible.
        if ((dirty & 0xc200L) != 0L) {
            BindingAdapterUtils.setViewVisibility(adContainer, actionBarVisible);
        }
        if ((dirty & 0xc020L) != 0L) {
            BindingAdapterUtils.setViewVisibility(scrim, progressVisible);
        }
        if ((dirty & 0xd000L) != 0L) {
            BindingAdapterUtils.setViewVisibility(createLoanScreen.getRoot(), loanEditorVisible);
        }
        if ((dirty & 0xc400L) != 0L) {
            BindingAdapterUtils.setViewVisibility(loansListScreen.getRoot(), loansListVisible);
        }
        // 0xc000 means a new view model or a full refresh. Five of the six included bindings
        // receive the view model; createLoanScreen does not.
        if ((dirty & 0xc000L) != 0L) {
            loansListScreen.setViewModel(vm);
            paymentScheduleScreen.setViewModel(vm);
            premiumScreen.setViewModel(vm);
            settingsScreen.setViewModel(vm);
            toolbarScreen.setViewModel(vm);
        }
        // The presenter goes to three included bindings, each through a setter with its own name.
        if (presenterChanged) {
            loansListScreen.setPresenter(presenter);
            premiumScreen.setHandler(presenter);
            settingsScreen.setClickHandler(presenter);
        }
        if ((dirty & 0xc001L) != 0L) {
            BindingAdapterUtils.setViewVisibility(paymentScheduleScreen.getRoot(), paymentScheduleVisible);
        }
        if ((dirty & 0xc080L) != 0L) {
            BindingAdapterUtils.setViewVisibility(premiumScreen.getRoot(), premiumVisible);
        }
        if ((dirty & 0xc010L) != 0L) {
            BindingAdapterUtils.setViewVisibility(settingsScreen.getRoot(), settingsVisible);
        }

        // These run last, so the view model and presenter just handed to the included bindings
        // take effect in this same pass.
        toolbarScreen.executePendingBindings();
        createLoanScreen.executePendingBindings();
        loansListScreen.executePendingBindings();
        paymentScheduleScreen.executePendingBindings();
        settingsScreen.executePendingBindings();
        premiumScreen.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any included binding has work left, checking its own
        // flags under the lock first.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarScreen.hasPendingBindings()) return true;
        if (createLoanScreen.hasPendingBindings()) return true;
        if (loansListScreen.hasPendingBindings()) return true;
        if (paymentScheduleScreen.hasPendingBindings()) return true;
        if (settingsScreen.hasPendingBindings()) return true;
        if (premiumScreen.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 0x8000 alone is enough, since every mask checked in executeBindings()
            // includes it.
            dirtyFlags = 0x8000L;
        }
        // Included bindings are invalidated too, so the rebind refreshes them along with this
        // binding.
        toolbarScreen.invalidateAll();
        createLoanScreen.invalidateAll();
        loansListScreen.invalidateAll();
        paymentScheduleScreen.invalidateAll();
        settingsScreen.invalidateAll();
        premiumScreen.invalidateAll();
        requestRebind();
    }

    /**
     * The base class calls this when an observed source changes; a true result makes it request a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object changedObject) {
        // Local ids are the same slots passed to updateLiveDataRegistration() in executeBindings(); the cases must stay in step with
        // them.
        switch (localFieldId) {
            case 6:
                return onChangeScreenPaymentSchedule(fieldId);
            case 2:
                return onChangeScreenCreateLoan(fieldId);
            case 12:
                return onChangeViewModelLoanEditorVisible(fieldId);
            // Local id 0 is scheduleVisible, and it sets bit 0x1 as the 0xc001 mask expects.
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) changedObject;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
            case 1:
                return onChangeToolbar(fieldId);
            case 5:
                return onChangeViewModelProgressVisible(fieldId);
            case 10:
                return onChangeViewModelLoansListVisible(fieldId);
            case 4:
                return onChangeViewModelSettingsVisible(fieldId);
            case 9:
                return onChangeViewModelActionBarVisible(fieldId);
            case 11:
                return onChangeScreenPremium(fieldId);
            case 8:
                return onChangeScreenLoansList(fieldId);
            case 7:
                return onChangeViewModelPremiumVisible(fieldId);
            case 3:
                return onChangeScreenSettings(fieldId);
            default:
                return false;
        }
    }
}
