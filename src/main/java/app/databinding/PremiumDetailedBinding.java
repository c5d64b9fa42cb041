/*
 * Binds the detailed premium screen to three price LiveData values of LoanViewModel and routes
 * nine clickable views to actions on the handler's activity. The constructor maps the view tree
 * into an index array, passes eight views to MainMenuBinding, keeps four views of its own, creates
 * a numbered ClickCallback per click source and calls invalidateAll(). The setters and the
 * LiveData observers OR bits into mDirtyFlags under the object's monitor. executeBindings() then
 * takes and clears those bits, re-registers and reads only the dirty prices, and writes them to
 * three TextViews. Clicks come back through handleClick(), which dispatches on the source number.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.actions.LoanActions;
import app.adapters.BindingAdapters;
import app.callback.ClickCallback;
import premium.PremiumDialogs;
import app.ui.LoanViewModel;
import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity.PremiumClickActions;

public final class PremiumDetailedBinding extends MainMenuBinding implements ClickCallback.Listener {

    /**
     * Only the toolbar, the guideline, the feature icons and texts and tvInfo are found by id
     * rather than by tag; the constructor casts their slots but keeps no reference to them, so
     * each entry here only needs a type that fits its cast.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.guideVert50, 14);
        sViewsWithIds.put(R.id.ivFeature1, 15);
        sViewsWithIds.put(R.id.tvFeature1, 16);
        sViewsWithIds.put(R.id.ivFeature2, 17);
        sViewsWithIds.put(R.id.tvFeature2, 18);
        sViewsWithIds.put(R.id.ivFeature3, 19);
        sViewsWithIds.put(R.id.tvFeature3, 20);
        sViewsWithIds.put(R.id.ivFeature4, 21);
        sViewsWithIds.put(R.id.tvFeature4, 22);
        sViewsWithIds.put(R.id.tvInfo, 23);
    }
    // views
    public final AppCompatImageView iconView;
    /**
     * Shows the lifetime price; executeBindings() writes it whenever a bit in 0x34 is set.
     */
    public final TextView infoText;
    /**
     * Shows the weekly price, written under mask 0x32.
     */
    public final TextView amountText;
    /**
     * Shows the yearly price, written under mask 0x31.
     */
    public final TextView labelText;
    // listeners
    public final ClickCallback feature4Listener;
    /**
     * Each callback carries a fixed source number and forwards clicks to handleClick() on this
     * binding; they are built once and attached to views only on a full pass (bit 0x20).
     */
    public final ClickCallback feature2Listener;
    public final ClickCallback backListener;
    public final ClickCallback buyListener;
    public final ClickCallback lifetimeListener;
    public final ClickCallback weeklyListener;
    public final ClickCallback feature3Listener;
    public final ClickCallback feature1Listener;
    public final ClickCallback yearlyListener;
    /**
     * Pending-change bits: 0x1, 0x2 and 0x4 mark a changed yearly, weekly or lifetime value, 0x8 a
     * new handler, 0x10 a new view model, 0x20 everything. They are touched only inside
     * synchronized(this). The start value -1 has every bit set, but the constructor's
     * invalidateAll() replaces it with 0x20 before any pass.
     */
    public long mDirtyFlags = -1L;

    public PremiumDetailedBinding(DataBindingComponent bindingComponent, View root) {
        // Binds the inflated view tree. Slots 0 to 12 are views with tags in the layout, and slots
        // 13 to 23 come from sViewsWithIds. All slots are cast by fixed index, so the layout and
        // this table must stay in step.
        // The count 24 must exceed the largest index used, 23 for tvInfo. This layout adds the
        // guideline and four feature texts, which pushes tvInfo from 18 to 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    /**
     * The superclass receives the buy button, the three plan layouts and the four feature
     * containers; the code below reaches them through inherited fields such as buttonUnlimited and
     * containerFeature1.
     */
    private PremiumDetailedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[12], (LinearLayout) bindings[10],
                (LinearLayout) bindings[6], (LinearLayout) bindings[8], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5]);
        // the views below are only type-checked
        MaterialButton button = (MaterialButton) bindings[12];
        LinearLayout layoutFirst = (LinearLayout) bindings[10];
        LinearLayout layoutSecond = (LinearLayout) bindings[6];
        LinearLayout layoutThird = (LinearLayout) bindings[8];
        ConstraintLayout containerFirst = (ConstraintLayout) bindings[2];
        ConstraintLayout containerSecond = (ConstraintLayout) bindings[3];
        ConstraintLayout containerThird = (ConstraintLayout) bindings[4];
        ConstraintLayout containerFourth = (ConstraintLayout) bindings[5];
        // If a slot holds a view of another type, the cast throws ClassCastException here, as the
        // binding is built, rather than on a later click or pass.
        Guideline guideVert50 = (Guideline) bindings[14];
        AppCompatImageView ivFeature1 = (AppCompatImageView) bindings[15];
        AppCompatImageView ivFeature2 = (AppCompatImageView) bindings[17];
        AppCompatImageView ivFeature3 = (AppCompatImageView) bindings[19];
        AppCompatImageView ivFeature4 = (AppCompatImageView) bindings[21];
        LinearLayout toolbar = (LinearLayout) bindings[13];
        TextView tvFeature1 = (TextView) bindings[16];
        TextView tvFeature2 = (TextView) bindings[18];
        TextView tvFeature3 = (TextView) bindings[20];
        TextView tvFeature4 = (TextView) bindings[22];
        TextView tvInfo = (TextView) bindings[23];

        // These views were located through their layout tags; once each sits in its slot, the tag
        // is cleared.
        buttonUnlimited.setTag(null);
        layoutUnlimitedLifetime.setTag(null);
        layoutUnlimitedWeek.setTag(null);
        layoutUnlimitedYear.setTag(null);
        containerFeature1.setTag(null);
        containerFeature2.setTag(null);
        containerFeature3.setTag(null);
        containerFeature4.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        iconView = (AppCompatImageView) bindings[1];
        iconView.setTag(null);

        infoText = (TextView) bindings[11];
        infoText.setTag(null);

        amountText = (TextView) bindings[7];
        amountText.setTag(null);

        labelText = (TextView) bindings[9];
        labelText.setTag(null);

        // Stores this binding on the root under R.id.dataBinding, the key
        // DataBindingUtil.getBinding() reads to find it from the view.
        root.setTag(ru.quavilio.loancalculatorcreditcalc.R.id.dataBinding, this);

        // The numbers are the sourceId values that handleClick switches on. Each number must match its
        // case there, or a click runs another action.
        feature4Listener = new ClickCallback(this, 5);
        feature2Listener = new ClickCallback(this, 3);
        backListener = new ClickCallback(this, 1);
        buyListener = new ClickCallback(this, 9);
        lifetimeListener = new ClickCallback(this, 8);
        weeklyListener = new ClickCallback(this, 6);
        feature3Listener = new ClickCallback(this, 4);
        feature1Listener = new ClickCallback(this, 2);
        yearlyListener = new ClickCallback(this, 7);

        // Sets 0x20, so the first executeBindings() pass attaches listeners and reads all three prices.
        invalidateAll();
    }

    @Override
    public final void setHandler(LoanActions clickHandler) {
        // handleClick() reads this field at click time, so no block in executeBindings() tests 0x8
        // and the pass requested here changes no views. A null handler makes every click do
        // nothing.
        handler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public final void setViewModel(LoanViewModel viewModel) {
        // Bit 0x10 is in all three price masks, so the next pass re-registers observers on the new
        // model's LiveData and rereads all three prices; with a null model the observers are
        // dropped and all three texts get null.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // requestRebind() schedules executeBindings() instead of running it here, so several
        // setter calls can share one pass.
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still set. Bits set by the setters or the observers stay
     * set until executeBindings() clears them.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 0x20 marks every binding as dirty
    @Override
    public final void invalidateAll() {
        // Assigns instead of ORing; bits already pending are not lost, because 0x20 is part of
        // every mask tested in executeBindings().
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives mid-pass
        // sets bits again and leads to another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoanViewModel viewModel = this.viewModel;
        java.lang.String yearlyPriceText = null;
        java.lang.String weeklyPriceText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelYearlyPrice = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWeeklyPrice = null;
        java.lang.String lifetimePriceText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLifetimePrice = null;


        // Runs on a full pass (0x20), a new model (0x10) or a yearly change (0x1). Example: after
        // onFieldChange sets only 0x1, this block and the labelText write run, while 0x1 & 0x32
        // and 0x1 & 0x34 are 0, so the weekly and lifetime prices are neither reread nor
        // rewritten.
        if ((dirtyFlags & 0x31L) != 0) {



                // With a null model, the registration below gets null, which drops any observer on
                // the old LiveData, and the yearly text stays null.
                if (viewModel != null) {
                    // read viewModel.yearlyPrice
                    viewModelYearlyPrice = viewModel.yearlyPrice;
                }
                // Slot 0 must match case 0 in onFieldChange(), which sets bit 0x1 when this value changes.
                updateLiveDataRegistration(0, viewModelYearlyPrice);


                if (viewModelYearlyPrice != null) {
                    // read viewModel.yearlyPrice.getValue()
                    yearlyPriceText = viewModelYearlyPrice.getValue();
                }
        }
        // Same steps for the weekly price; a weekly change alone (0x2) skips the yearly and
        // lifetime blocks.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.weeklyPrice
                    viewModelWeeklyPrice = viewModel.weeklyPrice;
                }
                // Slot 1 must match case 1 in onFieldChange(), which sets bit 0x2 through
                // onChangeViewModelWeeklyPrice.
                updateLiveDataRegistration(1, viewModelWeeklyPrice);


                if (viewModelWeeklyPrice != null) {
                    // read viewModel.weeklyPrice.getValue()
                    weeklyPriceText = viewModelWeeklyPrice.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.lifetimePrice
                    viewModelLifetimePrice = viewModel.lifetimePrice;
                }
                // Slot 2 must match case 2 in onFieldChange(), which sets bit 0x4 through onChangeViewModelLifetimePrice.
                updateLiveDataRegistration(2, viewModelLifetimePrice);


                if (viewModelLifetimePrice != null) {
                    // read viewModel.lifetimePrice.getValue()
                    lifetimePriceText = viewModelLifetimePrice.getValue();
                }
        }
        // Only a full pass attaches listeners: the callbacks are final and route through
        // handleClick(), which reads the handler at click time, so a new handler or model needs no
        // reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonUnlimited.setOnClickListener(buyListener);
            this.layoutUnlimitedLifetime.setOnClickListener(lifetimeListener);
            this.layoutUnlimitedWeek.setOnClickListener(weeklyListener);
            this.layoutUnlimitedYear.setOnClickListener(yearlyListener);
            this.containerFeature1.setOnClickListener(feature1Listener);
            this.containerFeature2.setOnClickListener(feature2Listener);
            this.containerFeature3.setOnClickListener(feature3Listener);
            this.containerFeature4.setOnClickListener(feature4Listener);
            this.iconView.setOnClickListener(backListener);
        }
        // Each write uses the same mask as the block that read its value; a wider mask here would
        // write the null that the variable keeps when its read was skipped.
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.setText(this.infoText, lifetimePriceText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.setText(this.amountText, weeklyPriceText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setText(this.labelText, yearlyPriceText);
        }
    }
    // callback impls
    @Override
    public final void handleClick(android.view.View callbackArg_0, int sourceId) {
        // Source numbers come from the constructor: 1 back icon, 2 to 5 feature containers 1 to 4,
        // 6 weekly, 7 yearly, 8 lifetime, 9 buy button. Any other number, and any click while
        // handler is null, does nothing.
        if ((sourceId == 1)) {
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            // Copying the field once makes the null check and the cast below use the same
            // reference, even if setHandler runs between them.
            LoanActions handler = this.handler;
            handlerJavaLangObjectNull = ((handler) != (null));
            // The cast requires the handler given to setHandler to be a
            // MainActivity.PremiumClickActions; any other LoanActions throws ClassCastException
            // here.
            if (handlerJavaLangObjectNull) {
                // go back to the previous screen
                LoanViewModel handlerViewModel = ((PremiumClickActions) handler).activity.viewModel;
                handlerViewModel.setScreen(handlerViewModel.previousScreen);
            }
        } else if ((sourceId == 2)) {
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            LoanActions handler = this.handler;
            handlerJavaLangObjectNull = ((handler) != (null));
            if (handlerJavaLangObjectNull) {
                // Sources 2 to 5 differ only in their string resources: each loads a title and a
                // description through the activity and shows them in a dialog from the shared
                // PremiumDialogs instance, with the activity as host.
                MainActivity handlerActivity = ((PremiumClickActions) handler).activity;
                java.lang.String title = handlerActivity.getString(R.string.premium_feature_notifications);
                java.lang.String message = handlerActivity.getString(R.string.premium_feature_notifications_desc);
                PremiumDialogs.getInstance().showFeatureInfo(handlerActivity, title, message);
            }

        } else if ((sourceId == 3)) {
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            LoanActions handler = this.handler;
            handlerJavaLangObjectNull = ((handler) != (null));
            if (handlerJavaLangObjectNull) {
                MainActivity handlerActivity = ((PremiumClickActions) handler).activity;
                java.lang.String title = handlerActivity.getString(R.string.premium_feature_calculations);
                java.lang.String message = handlerActivity.getString(R.string.premium_feature_calculations_desc);
                PremiumDialogs.getInstance().showFeatureInfo(handlerActivity, title, message);
            }

        } else if ((sourceId == 4)) {
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            LoanActions handler = this.handler;
            handlerJavaLangObjectNull = ((handler) != (null));
            if (handlerJavaLangObjectNull) {
                MainActivity handlerActivity = ((PremiumClickActions) handler).activity;
                java.lang.String title = handlerActivity.getString(R.string.premium_feature_export);
                java.lang.String message = handlerActivity.getString(R.string.premium_feature_export_desc);
                PremiumDialogs.getInstance().showFeatureInfo(handlerActivity, title, message);
            }

        } else if ((sourceId == 5)) {
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            LoanActions handler = this.handler;
            handlerJavaLangObjectNull = ((handler) != (null));
            if (handlerJavaLangObjectNull) {
                MainActivity handlerActivity = ((PremiumClickActions) handler).activity;
                java.lang.String title = handlerActivity.getString(R.string.premium_feature_no_ads);
                java.lang.String message = handlerActivity.getString(R.string.premium_feature_no_ads_desc);
                PremiumDialogs.getInstance().showFeatureInfo(handlerActivity, title, message);
            }

        } else if ((sourceId == 6)) {
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            LoanActions handler = this.handler;
            handlerJavaLangObjectNull = ((handler) != (null));
            // postValue hands the value to the main thread, so selectedSubscription may still hold
            // the old choice when this call returns; sources 7 and 8 store their identifier
            // strings the same way.
            if (handlerJavaLangObjectNull) {
                ((PremiumClickActions) handler).activity.viewModel.selectedSubscription.postValue("sub_unlimited_weekly");
            }

        } else if ((sourceId == 7)) {
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            LoanActions handler = this.handler;
            handlerJavaLangObjectNull = ((handler) != (null));
            if (handlerJavaLangObjectNull) {
                ((PremiumClickActions) handler).activity.viewModel.selectedSubscription.postValue("sub_unlimited_yearly");
            }

        } else if ((sourceId == 8)) {
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            LoanActions handler = this.handler;
            handlerJavaLangObjectNull = ((handler) != (null));
            if (handlerJavaLangObjectNull) {
                ((PremiumClickActions) handler).activity.viewModel.selectedSubscription.postValue("unlimited_one_time");
            }

        } else if ((sourceId == 9)) {
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            LoanActions handler = this.handler;
            handlerJavaLangObjectNull = ((handler) != (null));
            // Passes no plan; this class records the choice only through the selectedSubscription
            // values posted by sources 6 to 8.
            if (handlerJavaLangObjectNull) {
                ((PremiumClickActions) handler).buySelected();
            }
        }
    }
    /**
     * Slot 2 (lifetime). LiveData observers report with field id 0, so only that id sets 0x4 and
     * returns true, which makes the framework request a rebind; any other id changes nothing and
     * returns false.
     */
    public final boolean onChangeViewModelLifetimePrice(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        return true;
                }
            }
        }
        return false;
    }
    /**
     * Slot 1 (weekly): field id 0 sets 0x2 and returns true; any other id returns false.
     */
    public final boolean onChangeViewModelWeeklyPrice(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        return true;
                }
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The yearly slot is handled inline with the same field-id-0 rule the two helpers apply.
        // An unknown slot returns false and so never schedules a rebind.
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.MutableLiveData field = (androidx.lifecycle.MutableLiveData) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                androidx.lifecycle.MutableLiveData field = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelWeeklyPrice(fieldId);
            }
            case 2 : {
                androidx.lifecycle.MutableLiveData field = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelLifetimePrice(fieldId);
            }
        }
        return false;
    }

}
