/*
 * Binds the loan details toolbar: six image buttons whose visibility follows six Boolean LiveData
 * fields of LoanViewModel, and whose clicks reach handleClick through numbered ClickCallback
 * instances. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings() then takes and zeroes the flags under the lock, re-reads and
 * re-registers each field whose bit, view-model bit or full-pass bit is set, and updates only the
 * matching buttons. The constructor ends with invalidateAll(), so the first pass attaches every
 * click listener and reads every field.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;

import actions.ScreenActions;
import app.callback.ClickCallback;
import premium.DismissClickListener;
import premium.PremiumDialogs;
import premium.RunnableClickListener;
import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity.ScreenClickActions;
import app.ui.DispatchRunnable;
import app.ui.ExportMenuItemListener;
import app.ui.LoanViewModel;
import app.adapters.BindingAdapterUtils;

public final class LoanDetailsBinding extends LoanDetailsBaseBinding implements ClickCallback.Listener {
    /**
     * Maps the title text and the button row to slots 7 and 8 of the nine-slot array that
     * mapBindings fills. Slots 0 to 6 are located through binding tags, which the constructor
     * clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 backVisible, 2 mainVisible, 4 deleteVisible, 8 shareVisible, 16 fabVisible, 32
     * showFooter, 64 presenter, 128 view model, 256 full pass. invalidateAll() in the constructor
     * replaces the -1 start value with 256.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each callback passes its number to handleClick. Per the listener wiring in
     * executeBindings(), the numbers are: 1 back, 2 menu, 3 add, 4 remove, 5 premium, 6 export.
     */
    public final ClickCallback mCallback6;
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback5;
    public final ClickCallback mCallback1;

    static {
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.buttons, 8);
    }

    public LoanDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots: 0 is the root LinearLayout, 1 to 6 are the image buttons, 7 is the title, 8
        // is the button row.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private LoanDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index order differs from the constructor's parameter order. Slot 3 goes to addButton and
        // slot 2 to menuButton, for example.
        super(bindingComponent, view, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[7]);
        LinearLayout buttonsLayout = (LinearLayout) bindings[8];
        // Clears the binding tags that mapBindings used to locate these views.
        this.backButton.setTag(null);
        this.addButton.setTag(null);
        this.menuButton.setTag(null);
        this.exportButton.setTag(null);
        this.removeButton.setTag(null);
        this.premiumButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the library can later find
        // the binding from its root view.
        view.setTag(R.id.dataBinding, this);
        this.mCallback6 = new ClickCallback(this, 6);
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback5 = new ClickCallback(this, 5);
        this.mCallback1 = new ClickCallback(this, 1);
        // Also runs before any view model is set. In that case every field reads as null, and each
        // setVisible call receives false.
        invalidateAll();
    }

    @Override
    public final void setPresenter(ScreenClickActions screenPres) {
        this.presenter = screenPres;
        synchronized (this) {
            // The presenter is only read on click, so bit 64 is outside every mask in executeBindings() and
            // causes no view update.
            this.mDirtyFlags |= 64;
        }
        // Reports variable id 1 as changed to property observers. requestRebind() then schedules
        // executeBindings().
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setViewModel(LoanViewModel loanViewModel) {
        this.viewModel = loanViewModel;
        synchronized (this) {
            // Bit 128 is in all six field masks (385, 386, 388, 392, 400, 416). The next pass
            // therefore re-registers every LiveData of the new model. With a null model each slot
            // is registered with null and each value unboxes to false.
            this.mDirtyFlags |= 128;
        }
        // Variable id 3 here, against 1 for the presenter.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Called by the observers that updateLiveDataRegistration installs. localFieldId is the
        // slot number used there: 0 backVisible, 1 mainVisible, 2 deleteVisible, 3 shareVisible, 4
        // fabVisible, 5 showFooter. Only fieldId 0 sets a bit. A true return makes the library
        // request a rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0: {
                // Slot 0 is handled inline. It sets bit 1, which feeds mask 385 and backButton.
                MutableLiveData viewModelBackVisible = (MutableLiveData) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                MutableLiveData viewModelMainVisible = (MutableLiveData) object;
                return onChangeViewModelMainVisible(fieldId);
            }
            case 2: {
                MutableLiveData viewModelDeleteVisible = (MutableLiveData) object;
                return onChangeViewModelDeleteVisible(fieldId);
            }
            case 3: {
                MutableLiveData viewModelShareVisible = (MutableLiveData) object;
                return onChangeViewModelShareVisible(fieldId);
            }
            case 4: {
                MutableLiveData viewModelFabVisible = (MutableLiveData) object;
                return onChangeViewModelFabVisible(fieldId);
            }
            case 5: {
                MutableLiveData viewModelShowFooter = (MutableLiveData) object;
                return onChangeViewModelShowFooter(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Bit 4 feeds mask 388, which sets addButton's visibility, not removeButton's.
     */
    public final boolean onChangeViewModelDeleteVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 feeds mask 386, which drives menuButton.
     */
    public final boolean onChangeViewModelMainVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 feeds mask 416, which drives exportButton.
     */
    public final boolean onChangeViewModelShowFooter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 feeds mask 392, which drives removeButton.
     */
    public final boolean onChangeViewModelShareVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 feeds mask 400, which drives premiumButton.
     */
    public final boolean onChangeViewModelFabVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean viewModelDeleteVisibleGetValue;
        boolean viewModelFabVisibleGetValue;
        boolean viewModelMainVisibleGetValue;
        boolean viewModelShareVisibleGetValue;
        boolean viewModelBackVisibleGetValue;
        boolean viewModelShowFooterGetValue;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoanViewModel loanViewModel = this.viewModel;
        // 447 is 256 + 128 + 63: the full-pass bit, the view-model bit and the six field bits,
        // without presenter bit 64. Example: only mainVisible changed, so dirtyFlags is 2. 2 & 447
        // and 2 & 386 are nonzero, and the other five masks give zero, so only mainVisible is
        // re-read and only menuButton is updated.
        if ((447 & dirtyFlags) != 0) {
            if ((dirtyFlags & 385) != 0) {
                MutableLiveData<Boolean> backVisible = loanViewModel != null ? loanViewModel.backVisible : null;
                // Re-registering slot 0 points the observer at the current model's LiveData. After
                // a model swap the old field stops reporting here.
                updateLiveDataRegistration(0, backVisible);
                // A null LiveData or a null value unboxes to false.
                viewModelBackVisibleGetValue = ViewDataBinding.safeUnbox(backVisible != null ? backVisible.getValue() : null);
            } else {
                // These false defaults never reach a view, because each update below tests the
                // same mask as the matching read.
                viewModelBackVisibleGetValue = false;
            }
            if ((dirtyFlags & 386) != 0) {
                MutableLiveData<Boolean> mainVisible = loanViewModel != null ? loanViewModel.mainVisible : null;
                updateLiveDataRegistration(1, mainVisible);
                viewModelMainVisibleGetValue = ViewDataBinding.safeUnbox(mainVisible != null ? mainVisible.getValue() : null);
            } else {
                viewModelMainVisibleGetValue = false;
            }
            if ((dirtyFlags & 388) != 0) {
                MutableLiveData<Boolean> deleteVisible = loanViewModel != null ? loanViewModel.deleteVisible : null;
                updateLiveDataRegistration(2, deleteVisible);
                viewModelDeleteVisibleGetValue = ViewDataBinding.safeUnbox(deleteVisible != null ? deleteVisible.getValue() : null);
            } else {
                viewModelDeleteVisibleGetValue = false;
            }
            if ((dirtyFlags & 392) != 0) {
                MutableLiveData<Boolean> shareVisible = loanViewModel != null ? loanViewModel.shareVisible : null;
                updateLiveDataRegistration(3, shareVisible);
                viewModelShareVisibleGetValue = ViewDataBinding.safeUnbox(shareVisible != null ? shareVisible.getValue() : null);
            } else {
                viewModelShareVisibleGetValue = false;
            }
            if ((dirtyFlags & 400) != 0) {
                MutableLiveData<Boolean> fabVisible = loanViewModel != null ? loanViewModel.fabVisible : null;
                updateLiveDataRegistration(4, fabVisible);
                viewModelFabVisibleGetValue = ViewDataBinding.safeUnbox(fabVisible != null ? fabVisible.getValue() : null);
            } else {
                viewModelFabVisibleGetValue = false;
            }
            if ((dirtyFlags & 416) != 0) {
                MutableLiveData<Boolean> showFooter = loanViewModel != null ? loanViewModel.showFooter : null;
                updateLiveDataRegistration(5, showFooter);
                viewModelShowFooterGetValue = ViewDataBinding.safeUnbox(showFooter != null ? showFooter.getValue() : null);
            } else {
                viewModelShowFooterGetValue = false;
            }
        } else {
            viewModelShowFooterGetValue = false;
            viewModelMainVisibleGetValue = false;
            viewModelFabVisibleGetValue = false;
            viewModelDeleteVisibleGetValue = false;
            viewModelShareVisibleGetValue = false;
            viewModelBackVisibleGetValue = false;
        }
        // Button-to-field pairing: back follows backVisible, add follows deleteVisible, menu
        // follows mainVisible, export follows showFooter, remove follows shareVisible, premium
        // follows fabVisible.
        if ((dirtyFlags & 385) != 0) {
            BindingAdapterUtils.setVisible(this.backButton, viewModelBackVisibleGetValue);
        }
        // Listeners are attached only on the full pass and stay in place afterwards. A later
        // presenter change needs no rewiring, because handleClick reads the presenter when
        // clicked.
        if ((dirtyFlags & 256) != 0) {
            this.backButton.setOnClickListener(this.mCallback1);
            this.addButton.setOnClickListener(this.mCallback3);
            this.menuButton.setOnClickListener(this.mCallback2);
            this.exportButton.setOnClickListener(this.mCallback6);
            this.removeButton.setOnClickListener(this.mCallback4);
            this.premiumButton.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 388) != 0) {
            BindingAdapterUtils.setVisible(this.addButton, viewModelDeleteVisibleGetValue);
        }
        if ((dirtyFlags & 386) != 0) {
            BindingAdapterUtils.setVisible(this.menuButton, viewModelMainVisibleGetValue);
        }
        if ((dirtyFlags & 416) != 0) {
            BindingAdapterUtils.setVisible(this.exportButton, viewModelShowFooterGetValue);
        }
        if ((dirtyFlags & 392) != 0) {
            BindingAdapterUtils.setVisible(this.removeButton, viewModelShareVisibleGetValue);
        }
        if ((dirtyFlags & 400) != 0) {
            BindingAdapterUtils.setVisible(this.premiumButton, viewModelFabVisibleGetValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. This is safe because 256 is in every mask tested in
            // executeBindings(), so the full pass covers any bits that were pending.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including presenter bit 64 on its own, even though that bit
            // changes no view.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void handleClick(View view, int clickFlag) {
        // Each case reads the presenter or view model at click time and does nothing when it is
        // null.
        switch (clickFlag) {
            case 1:
                ScreenActions presenter = this.presenter;
                if (presenter != null) {
                    ((ScreenClickActions) presenter).activity.onBackPressed();
                    return;
                }
                return;
            case 2:
                ScreenActions presenter2 = this.presenter;
                if (presenter2 != null) {
                    // Opens the navigation drawer, then hides the soft keyboard using the drawer
                    // layout's window token.
                    MainActivity activity = ((ScreenClickActions) presenter2).activity;
                    DrawerLayout drawerLayout = activity.binding.drawerLayout;
                    View drawerView = activity.binding.navigationView;
                    if (drawerView == null) {
                        // A null navigationView throws here, before openDrawer is called.
                        throw new IllegalArgumentException("No drawer view found with gravity " + GravityCompat.START);
                    }
                    drawerLayout.openDrawer(drawerView);
                    View view2 = activity.binding.drawerLayout;
                    InputMethodManager imm = (InputMethodManager) view2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // If the input method service is unavailable, the keyboard and focus are left
                    // as they are.
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                        view2.clearFocus();
                    }
                }
                return;
            case 3:
                LoanViewModel loanViewModel2 = this.viewModel;
                if (loanViewModel2 != null) {
                    // The add button uses the view model, not the presenter, so it works before
                    // setPresenter has run.
                    loanViewModel2.clearLoanDraft();
                    return;
                }
                return;
            case 4:
                ScreenActions presenter3 = this.presenter;
                if (presenter3 != null) {
                    ScreenClickActions actions = (ScreenClickActions) presenter3;
                    // Created before the dialog but run only by the yes button, through
                    // RunnableClickListener. The 0 passed with the presenter is a DispatchRunnable
                    // argument.
                    DispatchRunnable runnable = new DispatchRunnable(0, actions);
                    PremiumDialogs dialogs = PremiumDialogs.getInstance();
                    // Dismisses whatever dialog PremiumDialogs currently holds before showing the
                    // confirmation through the same instance.
                    dialogs.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(actions.activity);
                    builder.setTitle(R.string.remove);
                    builder.setMessage(R.string.remove_loan_desc);
                    // No only dismisses the dialog, so nothing is removed.
                    builder.setNegativeButton(R.string.no, new DismissClickListener());
                    RunnableClickListener yesListener = new RunnableClickListener(runnable);
                    builder.setPositiveButton(R.string.yes, yesListener);
                    dialogs.show(builder);
                    return;
                }
                return;
            case 5:
                ScreenActions presenter4 = this.presenter;
                if (presenter4 != null) {
                    ((ScreenClickActions) presenter4).activity.viewModel.loadSubscriptionPrices();
                    return;
                }
                return;
            case 6:
                ScreenActions presenter5 = this.presenter;
                if (presenter5 != null) {
                    MainActivity activity = ((ScreenClickActions) presenter5).activity;
                    // Anchored to the clicked view, which is exportButton, so the menu opens at
                    // that button.
                    PopupMenu popupMenu = new PopupMenu(activity, view);
                    popupMenu.inflate(R.menu.payment_popup);
                    // Menu item clicks go to ExportMenuItemListener, which holds the activity.
                    popupMenu.setOnMenuItemClickListener(new ExportMenuItemListener(activity));
                    popupMenu.show();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
