/*
 * Drives the reminder settings screen. It has a reminders switch, day and time rows, a text line
 * showing the view model's appVersion value, and two rows that schedule or cancel all alarms. Four
 * LiveData fields of LoanViewModel feed the views, and two setters store the click handler and the
 * view model. Clicks pass through six numbered ClickCallback instances to handleClick. handleClick
 * casts the handler to PremiumClickActions, then toggles notifications, opens a day list or time
 * picker, or calls AlarmScheduler.
 */
package app.databinding;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Calendar;

import app.actions.LoanActions;
import app.adapters.BindingAdapters;
import app.alarm.AlarmScheduler;
import app.callback.ClickCallback;
import premium.DismissClickListener;
import premium.PremiumDialogs;
import dialogs.ReminderDayListener;
import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity.PremiumClickActions;
import app.ui.tasks.ActionRunnable;
import app.ui.LoanViewModel;
import app.ui.ReminderTimeSetListener;

/**
 * Binds the reminder settings screen. It maps each view-model field and setter to one bit in
 * mDirtyFlags, and executeBindings() redraws only the views whose bits are set.
 */
public final class ReminderSettingsBinding extends PremiumBinding implements ClickCallback.Listener {
    /**
     * Its checked state comes from notificationsEnabled. Clicking it toggles notifications through
     * the handler instead of writing the state directly.
     */
    public final SwitchMaterial reminderSwitch;
    /**
     * The whole reminders row. Its click runs the same toggle as the switch.
     */
    public final LinearLayout remindersLayout;
    public final LinearLayout reminderDayLayout;
    /**
     * Shows a label chosen in executeBindings() from the integer in reminderDays.
     */
    public final TextView reminderDayText;
    public final LinearLayout reminderTimeLayout;
    /**
     * Written through BindingAdapters.setText from the reminderTime string.
     */
    public final TextView reminderTimeText;
    /**
     * Shows the appVersion LiveData, registered under local field slot 3.
     */
    public final TextView appVersionText;
    /**
     * Clicking it hands the activity to AlarmScheduler.scheduleAll.
     */
    public final LinearLayout scheduleAlarmsRow;
    public final ClickCallback mCallback6;
    /**
     * Clicking it hands the activity to AlarmScheduler.cancelAll.
     */
    public final LinearLayout cancelAlarmsRow;
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback5;
    public final ClickCallback mCallback1;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback3;
    /**
     * Bits: 1 enabled, 2 time, 4 day, 8 days summary, 0x10 click handler, 0x20 view model, 0x40
     * first full pass. The -1 start value is replaced by 0x40 in invalidateAll() before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public ReminderSettingsBinding(DataBindingComponent bindingComponent, View rootView) {
        // Ten slots with no id map, so every slot is located through its binding tag.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 10, null, null));
    }

    private ReminderSettingsBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 0 is the ScrollView root. Slots 1 to 9 fill the fields in the order assigned below.
        super(rootView, bindingComponent);
        ((ScrollView) bindings[0]).setTag(null);
        this.remindersLayout = (LinearLayout) bindings[1];
        this.remindersLayout.setTag(null);
        this.reminderSwitch = (SwitchMaterial) bindings[2];
        this.reminderSwitch.setTag(null);
        this.reminderDayLayout = (LinearLayout) bindings[3];
        this.reminderDayLayout.setTag(null);
        this.reminderDayText = (TextView) bindings[4];
        this.reminderDayText.setTag(null);
        this.reminderTimeLayout = (LinearLayout) bindings[5];
        this.reminderTimeLayout.setTag(null);
        this.reminderTimeText = (TextView) bindings[6];
        this.reminderTimeText.setTag(null);
        this.appVersionText = (TextView) bindings[7];
        this.appVersionText.setTag(null);
        this.scheduleAlarmsRow = (LinearLayout) bindings[8];
        this.scheduleAlarmsRow.setTag(null);
        this.cancelAlarmsRow = (LinearLayout) bindings[9];
        this.cancelAlarmsRow.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the library can find it from
        // the root view.
        rootView.setTag(R.id.dataBinding, this);
        // Each ClickCallback carries the id that handleClick switches on. Ids and views must stay
        // paired with the listener wiring in executeBindings().
        this.mCallback6 = new ClickCallback(this, 6);
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback5 = new ClickCallback(this, 5);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback3 = new ClickCallback(this, 3);
        // Sets 0x40 and requests a rebind. The first pass then wires all six listeners, and reads
        // the four fields even when no view model is set yet.
        invalidateAll();
    }

    @Override
    public final void setClickHandler(LoanActions clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // The handler is only read at click time. 0x10 is therefore outside every mask tested
            // in executeBindings() and triggers no view update.
            mDirtyFlags |= 0x10L;
        }
        // Reports variable id 1 as changed. The view model uses id 3.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(LoanViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every field mask (0x61, 0x62, 0x64, 0x68), so a new view model makes executeBindings()
            // re-read and re-observe all four fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slots match the updateLiveDataRegistration calls in executeBindings(): 0
        // notificationsEnabled, 1 reminderTime, 2 reminderDays, 3 appVersion. Only fieldId 0 sets
        // a bit. Other ids and unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0: {
                // Slot 0 is handled inline. Its bit 1 feeds mask 0x61: the switch and the two row
                // enabled states.
                MutableLiveData viewModelReminderEnabled = (MutableLiveData) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                MutableLiveData viewModelReminderTime = (MutableLiveData) object;
                return onChangeViewModelReminderTime(fieldId);
            }
            case 2: {
                MutableLiveData viewModelReminderDay = (MutableLiveData) object;
                return onChangeViewModelReminderDay(fieldId);
            }
            case 3: {
                MutableLiveData viewModelReminderDaysSummary = (MutableLiveData) object;
                return onChangeViewModelReminderDaysSummary(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Bit 4 falls only in mask 0x64, so just the day label is recomputed.
     */
    public final boolean onChangeViewModelReminderDay(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 falls only in mask 0x62, which rewrites reminderTimeText.
     */
    public final boolean onChangeViewModelReminderTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 falls only in mask 0x68, which rewrites appVersionText.
     */
    public final boolean onChangeViewModelReminderDaysSummary(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String viewModelReminderDaysSummaryGetValue;
        String viewModelReminderTimeGetValue;
        Integer viewModelReminderDayGetValue;
        // Starts false because, unlike the other three values, no else branch assigns it. It is
        // only used under mask 0x61, where the read above has run.
        boolean viewModelReminderEnabledGetValue = false;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets a change during this pass set fresh
            // bits and schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoanViewModel loanViewModel = this.mViewModel;
        // 0x6f covers the four field bits plus 0x20 and 0x40, but not 0x10, so a handler change
        // alone skips every read. Example: reminderTime changes and dirtyFlags is 2. Only 0x62
        // matches, so only the time text is rebound.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<Boolean> viewModelReminderEnabled = loanViewModel != null ? loanViewModel.notificationsEnabled : null;
                // Points slot 0 at the current model's LiveData. Passing null when there is no
                // view model drops the observer on any earlier one.
                updateLiveDataRegistration(0, viewModelReminderEnabled);
                // A null LiveData or value becomes false, which unchecks the switch and disables
                // both rows below.
                viewModelReminderEnabledGetValue = ViewDataBinding.safeUnbox(
                        viewModelReminderEnabled != null ? viewModelReminderEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                MutableLiveData<String> viewModelReminderTime = loanViewModel != null ? loanViewModel.reminderTime : null;
                updateLiveDataRegistration(1, viewModelReminderTime);
                // With no view model or no LiveData, the time passed to setText is null.
                if (viewModelReminderTime != null) {
                    viewModelReminderTimeGetValue = viewModelReminderTime.getValue();
                } else {
                    viewModelReminderTimeGetValue = null;
                }
            } else {
                viewModelReminderTimeGetValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<Integer> viewModelReminderDay = loanViewModel != null ? loanViewModel.reminderDays : null;
                updateLiveDataRegistration(2, viewModelReminderDay);
                if (viewModelReminderDay != null) {
                    viewModelReminderDayGetValue = viewModelReminderDay.getValue();
                } else {
                    viewModelReminderDayGetValue = null;
                }
            } else {
                viewModelReminderDayGetValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // The local names speak of a days summary, but the value read is appVersion.
                MutableLiveData<String> viewModelReminderDaysSummary = loanViewModel != null ? loanViewModel.appVersion : null;
                updateLiveDataRegistration(3, viewModelReminderDaysSummary);
                if (viewModelReminderDaysSummary != null) {
                    viewModelReminderDaysSummaryGetValue = viewModelReminderDaysSummary.getValue();
                } else {
                    viewModelReminderDaysSummaryGetValue = null;
                }
            } else {
                viewModelReminderDaysSummaryGetValue = null;
            }
        } else {
            viewModelReminderDaysSummaryGetValue = null;
            viewModelReminderTimeGetValue = null;
            viewModelReminderDayGetValue = null;
        }
        // Listeners are attached on the full pass only. handleClick reads mClickHandler when
        // clicked, so the handler may be set after this pass.
        if ((dirtyFlags & 0x40L) != 0) {
            this.remindersLayout.setOnClickListener(this.mCallback1);
            this.reminderSwitch.setOnClickListener(this.mCallback2);
            this.reminderDayLayout.setOnClickListener(this.mCallback3);
            this.reminderTimeLayout.setOnClickListener(this.mCallback4);
            this.scheduleAlarmsRow.setOnClickListener(this.mCallback5);
            this.cancelAlarmsRow.setOnClickListener(this.mCallback6);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Compares first so setChecked runs only when the shown state differs from the value.
            if (this.reminderSwitch.isChecked() != viewModelReminderEnabledGetValue) {
                this.reminderSwitch.setChecked(viewModelReminderEnabledGetValue);
            }
            // Both rows follow the enabled flag, so they are disabled whenever reminders are off
            // or no value is present.
            this.reminderDayLayout.setEnabled(viewModelReminderEnabledGetValue);
            this.reminderTimeLayout.setEnabled(viewModelReminderEnabledGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextView textView = this.reminderDayText;
            // A null day leaves the previous text in place.
            if (viewModelReminderDayGetValue != null && textView instanceof TextView) {
                Context context = textView.getContext();
                int reminder_day;
                // Values 1 to 6 pick day labels, 7 one week, 8 two weeks. Any other value, such as
                // 0 or 9, falls to the payment-day label. Example: 8 shows
                // R.string.reminders_2_weeks.
                switch (viewModelReminderDayGetValue) {
                    case 1 -> reminder_day = R.string.reminders_1_day;
                    case 2 -> reminder_day = R.string.reminders_2_days;
                    case 3 -> reminder_day = R.string.reminders_3_days;
                    case 4 -> reminder_day = R.string.reminders_4_days;
                    case 5 -> reminder_day = R.string.reminders_5_days;
                    case 6 -> reminder_day = R.string.reminders_6_days;
                    case 7 -> reminder_day = R.string.reminders_1_week;
                    case 8 -> reminder_day = R.string.reminders_2_weeks;
                    default -> reminder_day = R.string.reminders_payment_day;
                }
                textView.setText(context.getString(reminder_day));
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // A null time, including when there is no view model, is handed on as null.
            BindingAdapters.setText(this.reminderTimeText, viewModelReminderTimeGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setText(this.appVersionText, viewModelReminderDaysSummaryGetValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. 0x40 is in every mask except that of handler bit 0x10, so
            // the full pass covers any bits that were pending.
            mDirtyFlags = 64L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including handler bit 0x10 alone, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void handleClick(View view, int clickFlag) {
        LoanActions clickHandler;
        // Ids follow the wiring in executeBindings(): 1 reminders row, 2 switch, 3 day row, 4 time
        // row, 5 schedule row, 6 cancel row. Each case reads mClickHandler at click time, does
        // nothing if it is null, and casts it to PremiumClickActions.
        switch (clickFlag) {
            case 1:
                clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    ((PremiumClickActions) clickHandler).toggleNotifications();
                    return;
                }
                return;
            case 2:
                // The switch runs the same toggle as the row. Its checked state is rewritten from
                // notificationsEnabled on the next pass that sees that LiveData change.
                clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    ((PremiumClickActions) clickHandler).toggleNotifications();
                    return;
                }
                return;
            case 3:
                clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    PremiumClickActions actions = (PremiumClickActions) clickHandler;
                    // Created before the dialog but run only after a list item is chosen, through
                    // ReminderDayListener. The 1 passed with the handler is an ActionRunnable
                    // argument.
                    ActionRunnable runnable = new ActionRunnable(1, actions);
                    PremiumDialogs dialogs = PremiumDialogs.getInstance();
                    // Dismisses whatever dialog PremiumDialogs currently holds before showing the
                    // day list through the same instance.
                    dialogs.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(actions.activity);
                    ReminderDayListener reminderDayListener = new ReminderDayListener(runnable);
                    // The items come from R.array.reminderDays. Cancel only dismisses, leaving the
                    // day unchanged.
                    builder.setItems(R.array.reminderDays, reminderDayListener);
                    builder.setTitle(R.string.reminder_day);
                    builder.setNegativeButton(R.string.cancel, new DismissClickListener());
                    dialogs.show(builder);
                    return;
                }
                return;
            case 4:
                clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    MainActivity activity = ((PremiumClickActions) clickHandler).activity;
                    // The picker opens at the current local hour and minute in 24-hour mode, not
                    // at the stored reminder time. The chosen time goes to ReminderTimeSetListener
                    // with the activity.
                    Calendar calendar = Calendar.getInstance();
                    new TimePickerDialog(activity, new ReminderTimeSetListener(activity),
                            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                    return;
                }
                return;
            // Rows 5 and 6 act whether or not reminders are enabled. Neither checks the switch
            // state or notificationsEnabled.
            case 5:
                clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    AlarmScheduler.scheduleAll(((PremiumClickActions) clickHandler).activity);
                    return;
                }
                return;
            case 6:
                clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    AlarmScheduler.cancelAll(((PremiumClickActions) clickHandler).activity);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
