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
     * For each layout index (1 and 2) this lists the include tags, their slots in the bindings
     * array and their layouts.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        String[] contentIncludes;
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        contentIncludes = new String[]{"toolbar", "screen_premium"};
        INCLUDES.a[1] = contentIncludes;
        // Slots 5 and 10 must match the bindings indexes the constructor casts to the toolbar and
        // premium bindings.
        INCLUDES.b[1] = new int[]{5, 10};
        INCLUDES.c[1] = new int[]{R.layout.toolbar, R.layout.screen_premium};
        INCLUDES.a[2] = new String[]{"screen_create_loan", "screen_loans_list", "screen_payment_schedule", "screen_settings"};
        // Slots 6 to 9 feed the create-loan, loans-list, payment-schedule and settings bindings in
        // the constructor.
        INCLUDES.b[2] = new int[]{6, 7, 8, 9};
        INCLUDES.c[2] = new int[]{R.layout.screen_create_loan, R.layout.screen_loans_list,
                R.layout.screen_payment_schedule, R.layout.screen_settings};
    }

    /**
     * Views that have ids but no binding expressions, mapped to their slots in the bindings array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.pleaseWait, 4);
        VIEWS_WITH_IDS.put(R.id.navigation, 11);
    }

    public final FrameLayout pleaseWaitOverlay;
    public long dirtyFlags;

    public MainDrawerBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        // 12 is the size of the bindings array, covering slots 0 to 11 used below.
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views mapped from the layout once, so the base class and this class share them.
    private MainDrawerBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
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
        // All bits are set so the first binding pass updates every view.
        dirtyFlags = -1L;
        // Tags are cleared so the framework does not take them for binding tags later.
        drawerContent.setTag(null);
        drawerLayout.setTag(null);
        ConstraintLayout contentContainer = (ConstraintLayout) bindings[1];
        contentContainer.setTag(null);
        pleaseWaitOverlay = (FrameLayout) bindings[2];
        pleaseWaitOverlay.setTag(null);
        // Each included binding gets this binding as its container, so changes in it reach this
        // binding.
        if (createLoanScreen != null) {
            createLoanScreen.t = this;
        }
        if (loansListScreen != null) {
            loansListScreen.t = this;
        }
        if (paymentScheduleScreen != null) {
            paymentScheduleScreen.t = this;
        }
        if (premiumScreen != null) {
            premiumScreen.t = this;
        }
        if (settingsScreen != null) {
            settingsScreen.t = this;
        }
        if (toolbarScreen != null) {
            toolbarScreen.t = this;
        }
        // Stores this binding on the root, so the binding can be looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        // Invalidation resets dirtyFlags to the all-views bit and asks for a rebind.
        t();
    }

    @Override
    public void A(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.A(lifecycleOwner);
        // Included bindings need the same lifecycle owner so their LiveData is observed too.
        toolbarScreen.A(lifecycleOwner);
        createLoanScreen.A(lifecycleOwner);
        loansListScreen.A(lifecycleOwner);
        paymentScheduleScreen.A(lifecycleOwner);
        settingsScreen.A(lifecycleOwner);
        premiumScreen.A(lifecycleOwner);
    }

    @Override
    public void setPresenter(LoanActions Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Presenter bit; p() reads it through the 0xa000 mask.
            dirtyFlags |= 0x2000L;
        }
        e(1);
        y();
    }

    @Override
    public void setViewModel(LoanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // View model bit; every LiveData mask in p() includes 0x4000, so a new view model
            // re-reads all of them.
            dirtyFlags |= 0x4000L;
        }
        e(3);
        y();
    }

    /**
     * Only field id 0, which means the whole object, marks the binding dirty; other ids are
     * ignored.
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
     * Local id 9 is also used as the observer slot for actionBarVisible in p().
     */
    public boolean onChangeViewModelFirstPayment(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean onChangeViewModelLoanTerms(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean onChangeViewModelRate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean onChangeViewModelAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean onChangeViewModelSaving(int fieldId) {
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
    public void p() {
        long dirty;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so changes made during the pass are kept
            // for the next one.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        LoanActions presenter = this.mPresenter;
        LoanViewModel vm = this.mViewModel;
        boolean calculatorVisible = false;
        boolean paymentScheduleVisible = false;
        boolean scrimVisible = false;
        boolean premiumVisible = false;
        boolean settingsVisible = false;
        boolean toolbarVisible = false;
        boolean loansListVisible = false;

        // 0xa000 is the presenter bit plus the invalidate-all bit 0x8000.
        boolean presenterChanged = (dirty & 0xa000L) != 0L;
        // 0xd6b1 is the union of every LiveData mask below, so this block runs only if at least
        // one is dirty.
        if ((dirty & 0xd6b1L) != 0L) {
            if ((dirty & 0xc001L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm != null ? vm.scheduleVisible : null;
                // Registering the observer in the local id slot routes later changes back through
                // w() with that id.
                B(0, liveData);
                // A null view model or LiveData value counts as false, so the screen is hidden.
                paymentScheduleVisible = ViewDataBinding.z(liveData != null ? liveData.getValue() : null);
            }
            if ((dirty & 0xc010L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm != null ? vm.settingsVisible : null;
                B(4, liveData);
                settingsVisible = ViewDataBinding.z(liveData != null ? liveData.getValue() : null);
            }
            if ((dirty & 0xc020L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm != null ? vm.progressVisible : null;
                B(5, liveData);
                scrimVisible = ViewDataBinding.z(liveData != null ? liveData.getValue() : null);
            }
            if ((dirty & 0xc080L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm != null ? vm.premiumVisible : null;
                B(7, liveData);
                premiumVisible = ViewDataBinding.z(liveData != null ? liveData.getValue() : null);
            }
            if ((dirty & 0xc200L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm != null ? vm.actionBarVisible : null;
                B(9, liveData);
                toolbarVisible = ViewDataBinding.z(liveData != null ? liveData.getValue() : null);
            }
            if ((dirty & 0xc400L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm != null ? vm.loansListVisible : null;
                B(10, liveData);
                loansListVisible = ViewDataBinding.z(liveData != null ? liveData.getValue() : null);
            }
            if ((dirty & 0xd000L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm != null ? vm.loanEditorVisible : null;
                B(12, liveData);
                calculatorVisible = ViewDataBinding.z(liveData != null ? liveData.getValue() : null);
            }
        }

        if ((dirty & 0xc200L) != 0L) {
            BindingAdapterUtils.setViewVisibility(drawerContent, toolbarVisible);
        }
        if ((dirty & 0xc020L) != 0L) {
            BindingAdapterUtils.setViewVisibility(scrim, scrimVisible);
        }
        if ((dirty & 0xd000L) != 0L) {
            BindingAdapterUtils.setViewVisibility(createLoanScreen.n_2, calculatorVisible);
        }
        if ((dirty & 0xc400L) != 0L) {
            BindingAdapterUtils.setViewVisibility(loansListScreen.n_2, loansListVisible);
        }
        // Every view model mask includes 0xc000, so included screens get the view model on any
        // view model change or full invalidation.
        if ((dirty & 0xc000L) != 0L) {
            loansListScreen.setViewModel(vm);
            paymentScheduleScreen.setViewModel(vm);
            premiumScreen.setViewModel(vm);
            settingsScreen.setViewModel(vm);
            toolbarScreen.setViewModel(vm);
        }
        if (presenterChanged) {
            loansListScreen.setPresenter(presenter);
            // The premium and settings screens take the presenter through setters with different
            // names.
            premiumScreen.setHandler(presenter);
            settingsScreen.setClickHandler(presenter);
        }
        if ((dirty & 0xc001L) != 0L) {
            BindingAdapterUtils.setViewVisibility(paymentScheduleScreen.n_2, paymentScheduleVisible);
        }
        if ((dirty & 0xc080L) != 0L) {
            BindingAdapterUtils.setViewVisibility(premiumScreen.n_2, premiumVisible);
        }
        if ((dirty & 0xc010L) != 0L) {
            BindingAdapterUtils.setViewVisibility(settingsScreen.n_2, settingsVisible);
        }

        // Included bindings run their own pending passes after this one has pushed values into
        // them.
        toolbarScreen.q();
        createLoanScreen.q();
        loansListScreen.q();
        paymentScheduleScreen.q();
        settingsScreen.q();
        premiumScreen.q();
    }

    /**
     * Reports pending work if this binding or any included binding is dirty.
     */
    @Override
    public boolean s() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarScreen.s()) return true;
        if (createLoanScreen.s()) return true;
        if (loansListScreen.s()) return true;
        if (paymentScheduleScreen.s()) return true;
        if (settingsScreen.s()) return true;
        if (premiumScreen.s()) return true;
        return false;
    }

    @Override
    public void t() {
        synchronized (this) {
            // Assigned rather than OR-ed: 0x8000 alone is enough, since every mask checked in p()
            // includes it.
            dirtyFlags = 0x8000L;
        }
        toolbarScreen.t();
        createLoanScreen.t();
        loansListScreen.t();
        paymentScheduleScreen.t();
        settingsScreen.t();
        premiumScreen.t();
        y();
    }

    @Override
    public boolean w(int localFieldId, int fieldId, Object changedObject) {
        // Local ids are the same slots passed to B() in p(); the cases must stay in step with
        // them.
        switch (localFieldId) {
            case 6:
                return onChangeScreenPaymentSchedule(fieldId);
            case 2:
                return onChangeScreenCreateLoan(fieldId);
            case 12:
                return onChangeViewModelLoanTerms(fieldId);
            // Local id 0 is showPaymentSchedule, and it sets bit 0x1 as the 0xc001 mask expects.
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
                return onChangeViewModelAmount(fieldId);
            case 10:
                return onChangeViewModelRate(fieldId);
            case 4:
                return onChangeViewModelSaving(fieldId);
            case 9:
                return onChangeViewModelFirstPayment(fieldId);
            case 11:
                return onChangeScreenPremium(fieldId);
            case 8:
                return onChangeScreenLoansList(fieldId);
            case 7:
                return onChangeViewModelEnabled(fieldId);
            case 3:
                return onChangeScreenSettings(fieldId);
            default:
                return false;
        }
    }
}
