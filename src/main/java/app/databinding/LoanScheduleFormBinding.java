/*
 * Keeps a loan form in step with a LoanViewModel and a LoanFormState. Setters and observed
 * LiveData changes set bits in dirtyFlags, and executeBindings takes and clears those bits and
 * writes only the affected values into the views. Input flows the other way through numbered
 * callbacks: edits to the receiving date and payment day fields are parsed into the current Loan,
 * error flags and derived date texts are posted to the form state, and clicks dispatch by source
 * id. The recalculate click checks the loan field by field, posts a message for the first missing
 * value, and otherwise builds a month-by-month payment list and publishes it on the view model.
 * Listeners are attached only on a full rebind, which the constructor requests through
 * invalidateAll.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.ui.LoanFormState;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.adapters.BindingAdapters;
import app.adapters.CheckedChangeListener;
import app.adapters.BindingAdapterUtils;
import app.callback.ChangeCallback;
import app.callback.ClickCallback;
import app.ui.LoanViewModel;
import app.calc.LoanCalculations;
import ru.quavilio.loancalculatorcreditcalc.model.Event;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;
import ru.quavilio.loancalculatorcreditcalc.model.LoanException;
import ru.quavilio.loancalculatorcreditcalc.model.Payment;

/**
 * Binds the loan form: text watchers on the receiving date and payment day write into the current
 * Loan and refresh the summaries, the switch writes onlyWorkingDays back, and the three buttons
 * route through handleClick by source id.
 */
public final class LoanScheduleFormBinding extends AbstractLoanFormBinding implements ClickCallback.Listener, ChangeCallback.Listener {

    /**
     * Maps the ids of views that are found by id to their slots in the array mapBindings returns;
     * these fill slots 11 to 16 of the 17 slots the public constructor asks for.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(ru.quavilio.loancalculatorcreditcalc.R.id.tilFirstPaymentDate, 11);
        VIEW_IDS.put(ru.quavilio.loancalculatorcreditcalc.R.id.tilMaturityDate, 12);
        VIEW_IDS.put(ru.quavilio.loancalculatorcreditcalc.R.id.tilInterestCalculation, 13);
        VIEW_IDS.put(ru.quavilio.loancalculatorcreditcalc.R.id.etInterestCalculation, 14);
        VIEW_IDS.put(ru.quavilio.loancalculatorcreditcalc.R.id.tilCurrency, 15);
        VIEW_IDS.put(ru.quavilio.loancalculatorcreditcalc.R.id.etCurrency, 16);
    }

    /**
     * Each callback carries a source id that handleClick or onFieldTextChanged switches on; the
     * ids are assigned in the constructor.
     */
    public final ClickCallback scheduleCallback;
    public final ChangeCallback paymentDayChangedCallback;
    public final ClickCallback saveLoanCallback;
    public final ClickCallback recalcCallback;
    public final ChangeCallback receivingDateChangedCallback;
    /**
     * Two-way path for the switch: on a change, the switch's current state is written into the
     * current Loan, but only when loanViewModel, its loan LiveData and that LiveData's value are
     * all non-null; otherwise the change is dropped.
     */
    public final InverseBindingListener onlyWorkingDaysListener =
            new InverseBindingListener() {
                @Override
                public final void onChange() {
                    LoanViewModel loanViewModel_loanx = loanViewModel;
                    boolean isChecked = onlyWorkingDaysSwitch.isChecked();
                    // loanViewModel != null
                    boolean loanViewModelJavaLangObjectNull = (loanViewModel_loanx) != (null);
                    // loanViewModel.loan
                    androidx.lifecycle.MutableLiveData<Loan> loanViewModelLoan = null;
                    // loanViewModel.loan != null
                    boolean loanViewModelLoanJavaLangObjectNull = false;
                    // loanViewModel.loan.getValue()
                    Loan loanViewModelLoanObjectV = null;
                    if (loanViewModelJavaLangObjectNull) {



                        loanViewModelLoan = loanViewModel_loanx.loan;
                        // loanViewModel.loan != null
                        loanViewModelLoanJavaLangObjectNull = (loanViewModelLoan) != (null);
                        if (loanViewModelLoanJavaLangObjectNull) {


                            // loanViewModel.loan.getValue()
                            loanViewModelLoanObjectV = loanViewModelLoan.getValue();
                            // loanViewModel.loan.getValue() != null
                            loanViewModelLoanJavaLangObjectNull = (loanViewModelLoanObjectV) != (null);
                            if (loanViewModelLoanJavaLangObjectNull) {
                                // The Loan is changed in place and the loan LiveData is not set
                                // here, so this write by itself sets no dirty bit.
                                loanViewModelLoanObjectV.setOnlyWorkingDays(isChecked);
                            }
                        }
                    }
                }
            };
    // bits 0x1-0x20: observed LiveData fields, 0x40: calculator, 0x80: loanViewModel, 0x100: everything
    public long dirtyFlags = -1L;

    /**
     * mapBindings collects the layout's views into a 17-slot array, and VIEW_IDS places the
     * id-only views at slots 11 to 16; the private constructor then casts each slot.
     */
    public LoanScheduleFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null,
                VIEW_IDS));
    }
    /**
     * Slot 0 is the root ScrollView. Binding tags are cleared from the bound views, and the root
     * is tagged with this binding under R.id.dataBinding. The callbacks are created after super
     * because they take this. invalidateAll runs last, so the first full bind is scheduled only
     * once every view field is set.
     */
    private LoanScheduleFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (MaterialButton) bindings[8]
                , (MaterialButton) bindings[10]
                , (MaterialButton) bindings[9]
                , (MaterialAutoCompleteTextView) bindings[16]
                , (TextInputEditText) bindings[6]
                , (MaterialAutoCompleteTextView) bindings[14]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[5]
                , (TextInputEditText) bindings[2]
                , (SwitchMaterial) bindings[3]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[1]
                );
        final TextInputLayout inputCurrency = (TextInputLayout) bindings[15];
        final TextInputLayout inputFirstPaymentDate = (TextInputLayout) bindings[11];
        final TextInputLayout inputInterestCalculation = (TextInputLayout) bindings[13];
        final TextInputLayout inputMaturityDate = (TextInputLayout) bindings[12];
        ((ScrollView) bindings[0]).setTag(null);
        this.onlyWorkingDaysSwitch.setTag(null);
        this.paymentDayLayout.setTag(null);
        this.receivingDateLayout.setTag(null);
        this.recalcButton.setTag(null);
        this.saveButton.setTag(null);
        this.scheduleButton.setTag(null);
        this.maturityDateInput.setTag(null);
        this.paymentDayInput.setTag(null);
        this.firstPaymentDateInput.setTag(null);
        this.receivingDateInput.setTag(null);
        root.setTag(ru.quavilio.loancalculatorcreditcalc.R.id.dataBinding, this);
        // listeners
        scheduleCallback = new ClickCallback(this, 4);
        paymentDayChangedCallback = new ChangeCallback(this, 2);
        saveLoanCallback = new ClickCallback(this, 5);
        recalcCallback = new ClickCallback(this, 3);
        receivingDateChangedCallback = new ChangeCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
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
    public final void setCalculator(LoanFormState calculator) {
        this.calculator = calculator;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setLoanViewModel(LoanViewModel loanViewModel) {
        this.loanViewModel = loanViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                // Only field id 0 marks the bit; any other id falls through and returns false.
                switch (fieldId) {
                    case 0: {
                        synchronized(this) {
                                dirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                }
                return false;
            case 1 :
                return onChangeCalculatorReceivingDateError(fieldId);
            case 2 :
                return onChangeCalculatorMaturityDate(fieldId);
            case 3 :
                return onChangeLoanViewModelLoan(fieldId);
            case 4 :
                return onChangeCalculatorPaymentDayError(fieldId);
            case 5 :
                return onChangeCalculatorFirstPaymentDate(fieldId);
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which executeBindings tests through mask 0x142 to refresh the receiving
     * date error state.
     */
    public final boolean onChangeCalculatorReceivingDateError(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which mask 0x144 uses to rewrite the maturity date text.
     */
    public final boolean onChangeCalculatorMaturityDate(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which mask 0x188 uses to reload payment day, receiving date and the
     * switch from the loan.
     */
    public final boolean onChangeLoanViewModelLoan(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which mask 0x150 uses for the payment day error state.
     */
    public final boolean onChangeCalculatorPaymentDayError(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which mask 0x160 uses for the first payment date text.
     */
    public final boolean onChangeCalculatorFirstPaymentDate(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onFieldTextChanged(int flag, CharSequence s) {
        boolean loanViewModelJavaLangObjectNull = false;
        boolean calculatorJavaLangObjectNull = false;
        boolean loanViewModelLoanJavaLangObjectNull = false;
        switch(flag) {
            case 1
 :
                {
                    // loanViewModel
                    LoanViewModel loanViewModel = this.loanViewModel;
                    // calculator
                    LoanFormState calculator = this.calculator;
                    // calculator != null
                    calculatorJavaLangObjectNull = (calculator) != (null);
                    // loanViewModel != null
                    loanViewModelJavaLangObjectNull = (loanViewModel) != (null);

                    if (calculatorJavaLangObjectNull && loanViewModelJavaLangObjectNull) {
                        androidx.lifecycle.MutableLiveData<Loan> loanViewModelLoan = loanViewModel.loan;
                        // loanViewModel.loan != null
                        loanViewModelLoanJavaLangObjectNull = (loanViewModelLoan) != (null);
                        if (loanViewModelLoanJavaLangObjectNull) {
                            Loan loanViewModelLoanObjectV = loanViewModelLoan.getValue();

                            if (loanViewModelLoanObjectV != null) {
                                // s is read without a null check, so callers must pass a non-null
                                // CharSequence.
                                String text = s.toString();
                                // Empty text and unparsable text both end as null; null clears the
                                // stored receiving date and raises the error flag.
                                Long receivingDate = null;
                                if (!TextUtils.isEmpty(text)) {
                                    // Parsing uses the device's default locale. SimpleDateFormat
                                    // is lenient by default, so a day past the month's end, such
                                    // as 31/02, is rolled into the next month rather than
                                    // rejected.
                                    DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                                    try {
                                        Date date = format.parse(text);
                                        if (date != null) {
                                            receivingDate = date.getTime();
                                        }
                                    } catch (ParseException e) {
                                        // an unparsable date leaves the receiving date unset
                                    }
                                }
                                // The loan is updated before the derived dates are computed, so
                                // maturityDate and firstPaymentDate see the new value.
                                loanViewModelLoanObjectV.setReceivingDate(receivingDate);
                                // Only null counts as an error; any text that parses clears the
                                // flag.
                                calculator.receivingDateError.postValue(receivingDate == null);
                                String maturityDateText = LoanCalculations.maturityDate(loanViewModelLoanObjectV);
                                String firstPaymentDateText = LoanCalculations.firstPaymentDate(loanViewModelLoanObjectV);
                                calculator.maturityDate.postValue(maturityDateText);
                                calculator.firstPaymentDate.postValue(firstPaymentDateText);
                            }
                        }
                    }
                    break;
                }
            case 2
 :
                {
                    // loanViewModel
                    LoanViewModel loanViewModel = this.loanViewModel;
                    // calculator
                    LoanFormState calculator = this.calculator;
                    // calculator != null
                    calculatorJavaLangObjectNull = (calculator) != (null);
                    // loanViewModel != null
                    loanViewModelJavaLangObjectNull = (loanViewModel) != (null);

                    if (calculatorJavaLangObjectNull && loanViewModelJavaLangObjectNull) {
                        androidx.lifecycle.MutableLiveData<Loan> loanViewModelLoan = loanViewModel.loan;
                        // loanViewModel.loan != null
                        loanViewModelLoanJavaLangObjectNull = (loanViewModelLoan) != (null);
                        if (loanViewModelLoanJavaLangObjectNull) {
                            Loan loanViewModelLoanObjectV = loanViewModelLoan.getValue();

                            if (loanViewModelLoanObjectV != null) {
                                String text = s.toString();
                                Integer paymentDay = null;
                                if (!TextUtils.isEmpty(text)) {
                                    // Commas are turned into dots before parseInt, which accepts
                                    // neither. "15" parses to 15, while "1,5" becomes "1.5",
                                    // fails, and leaves null.
                                    String normalized = text.replaceAll(",", ".");
                                    try {
                                        paymentDay = Integer.parseInt(normalized);
                                    } catch (NumberFormatException e) {
                                        // a non-numeric day leaves the payment day unset
                                    }
                                }
                                // The parsed value is stored even when out of range. "40" stores
                                // day 40 and sets the error flag true; "" or "abc" stores null and
                                // also sets it true.
                                loanViewModelLoanObjectV.setPaymentDay(paymentDay);
                                calculator.paymentDayError.postValue(paymentDay == null || paymentDay < 1 || paymentDay > 31);
                                // The derived dates are recomputed from the loan just updated,
                                // whether the day was valid or not.
                                calculator.maturityDate.postValue(LoanCalculations.maturityDate(loanViewModelLoanObjectV));
                                calculator.firstPaymentDate.postValue(LoanCalculations.firstPaymentDate(loanViewModelLoanObjectV));
                            }
                        }
                    }
                    break;
                }
        }
    }
    @Override
    public final void handleClick(View view, int sourceId) {
        boolean loanViewModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 4: {
                // loanViewModel
                LoanViewModel loanViewModel = this.loanViewModel;
                // loanViewModel != null
                loanViewModelJavaLangObjectNull = (loanViewModel) != (null);
                if (loanViewModelJavaLangObjectNull) {


                    loanViewModel.loadPaymentsSchedule();
                }
                break;
            }
            case 5: {
                // loanViewModel
                LoanViewModel loanViewModel = this.loanViewModel;
                // loanViewModel != null
                loanViewModelJavaLangObjectNull = (loanViewModel) != (null);
                if (loanViewModelJavaLangObjectNull) {


                    loanViewModel.saveLoan();
                }
                break;
            }
            case 3: {
                // loanViewModel
                LoanViewModel loanViewModel = this.loanViewModel;
                // loanViewModel != null
                loanViewModelJavaLangObjectNull = (loanViewModel) != (null);
                if (loanViewModelJavaLangObjectNull) {


                    {
                        // loanViewModel.loan
                        androidx.lifecycle.MutableLiveData<Loan> loanViewModelLoan = loanViewModel.loan;
                            // loanViewModel.loan.getValue()
                            Loan loanViewModelLoanObjectV = loanViewModelLoan.getValue();
                            // loanViewModel.message
                            androidx.lifecycle.MutableLiveData loanViewModelMessage = loanViewModel.message;
                            // The checks run in a fixed order and stop at the first failure,
                            // posting one Event with its message id: no loan, then term, amount,
                            // interest rate, monthly payment, overpayment. A loan missing both
                            // term and amount reports only the term message.
                            boolean loanIsNull = (loanViewModelLoanObjectV) == (null);
                            // loanViewModel.loan.getValue() == null
                            if (loanIsNull) {
                                loanViewModelMessage.postValue(new Event<>(ru.quavilio.loancalculatorcreditcalc.R.string.err_payments_schedule));

                            } else {
                                loanViewModelLoanObjectV = loanViewModelLoan.getValue();

                                // loanViewModel.loan.getValue().getTerm()
                                java.lang.Integer loanViewModelLoanObjectV1 = loanViewModelLoanObjectV.getTerm();

                                // loanViewModel.loan.getValue().getTerm() == null
                                boolean termIsNull = (loanViewModelLoanObjectV1) == (null);
                                if (termIsNull) {
                                    loanViewModelMessage.postValue(new Event<>(ru.quavilio.loancalculatorcreditcalc.R.string.err_loan_empty_term));

                                } else {

                                    // loanViewModel.loan.getValue().getAmount()
                                    BigDecimal loanViewModelLoanObjectV2 = loanViewModelLoanObjectV.getAmount();

                                    // loanViewModel.loan.getValue().getAmount() == null
                                    boolean amountIsNull = (loanViewModelLoanObjectV2) == (null);
                                    if (amountIsNull) {
                                        loanViewModelMessage.postValue(new Event<>(ru.quavilio.loancalculatorcreditcalc.R.string.err_loan_empty_amount));

                                    } else {

                                        // loanViewModel.loan.getValue().getInterestRate()
                                        BigDecimal loanViewModelLoanObjectV3 = loanViewModelLoanObjectV.getInterestRate();

                                        // loanViewModel.loan.getValue().getInterestRate() == null
                                        boolean interestRateIsNull = (loanViewModelLoanObjectV3) == (null);
                                        if (interestRateIsNull) {
                                            loanViewModelMessage.postValue(new Event<>(ru.quavilio.loancalculatorcreditcalc.R.string.err_loan_empty_rate));

                                        } else {

                                            // loanViewModel.loan.getValue().getMonthlyPayment()
                                            BigDecimal loanViewModelLoanObjectV4 = loanViewModelLoanObjectV.getMonthlyPayment();

                                            // loanViewModel.loan.getValue().getMonthlyPayment() == null
                                            boolean monthlyPaymentIsNull = (loanViewModelLoanObjectV4) == (null);
                                            if (monthlyPaymentIsNull) {
                                                loanViewModelMessage.postValue(new Event<>(ru.quavilio.loancalculatorcreditcalc.R.string.err_loan_empty_monthly_payment));

                                            } else {

                                                // loanViewModel.loan.getValue().getOverpayment()
                                                BigDecimal loanViewModelLoanObjectV5 = loanViewModelLoanObjectV.getOverpayment();

                                                // loanViewModel.loan.getValue().getOverpayment() == null
                                                boolean overpaymentIsNull = (loanViewModelLoanObjectV5) == (null);
                                                if (overpaymentIsNull) {
                                                    loanViewModelMessage.postValue(new Event<>(ru.quavilio.loancalculatorcreditcalc.R.string.err_loan_empty_monthly_overpayment));

                                                } else {

                                                    // The list is filled in month order, because month i
                                                    // reads the remaining amount of entry i - 1.
                                                    java.util.ArrayList<Payment> payments = new java.util.ArrayList<Payment>();

                                                    // loanViewModel.loan.getValue().getPaymentDay()
                                                    java.lang.Integer loanViewModelLoanObjectV7 = loanViewModelLoanObjectV.getPaymentDay();
                                                    java.util.Calendar paymentCal = null;
                                                    // loanViewModel.loan.getValue().getPaymentDay() == null
                                                    boolean paymentDayIsNull = (loanViewModelLoanObjectV7) == (null);
                                                    // A null payment day, one outside 1..31, or no
                                                    // receiving date leaves paymentCal null, and then the
                                                    // stored payments stay and no list is built or posted.
                                                    if ((!(paymentDayIsNull))) {

                                                        // (loanViewModel.loan.getValue().getPaymentDay() >= 1)
                                                        boolean loanViewModelLoanObjectV7Int1 = (loanViewModelLoanObjectV7) >= (1);
                                                        // (loanViewModel.loan.getValue().getPaymentDay() <= 31)
                                                        boolean loanViewModelLoanObjectV7Int31 = (loanViewModelLoanObjectV7) <= (31);
                                                        boolean paymentDayInRange = (loanViewModelLoanObjectV7Int1) && (loanViewModelLoanObjectV7Int31)
                                                                && loanViewModelLoanObjectV.getReceivingDate() != null;
                                                        if (paymentDayInRange) {
                                                            paymentCal = java.util.Calendar.getInstance();
                                                            // loanViewModel.loan.getValue().getReceivingDate()
                                                            long loanViewModelLoanObjectV8 = loanViewModelLoanObjectV.getReceivingDate();
                                                            paymentCal.setTimeInMillis(loanViewModelLoanObjectV8);
                                                            int calReceiving = paymentCal.get(java.util.Calendar.DAY_OF_MONTH);
                                                            // First payment date: a payment day before the
                                                            // receiving day falls on that day of next month; a
                                                            // later day is set within the same
                                                            // month; an equal day keeps the receiving date.
                                                            // Example: received on the 20th, day 10 -> the 10th
                                                            // of next month; day 25 -> the 25th of this month.
                                                            boolean paymentDayBeforeReceiving = (loanViewModelLoanObjectV7) < (calReceiving);
                                                            if (paymentDayBeforeReceiving) {
                                                                paymentCal.set(java.util.Calendar.DAY_OF_MONTH, loanViewModelLoanObjectV7.intValue());
                                                                // The day is set before the month is added. With a
                                                                // receiving date of 20 January and day 10, the
                                                                // calendar moves to 10 January and then to 10
                                                                // February. The day is below the receiving day, so
                                                                // it always fits the current month.
                                                                paymentCal.add(java.util.Calendar.MONTH, 1);
                                                            } else {
                                                                boolean paymentDayAfterReceiving = (loanViewModelLoanObjectV7) > (calReceiving);
                                                                if (paymentDayAfterReceiving) {
                                                                    // The calendar is lenient by default, so a day past
                                                                    // the month's end rolls over. With a receiving date
                                                                    // of 20 April and day 31, April has 30 days, so the
                                                                    // first payment falls on 1 May.
                                                                    paymentCal.set(java.util.Calendar.DAY_OF_MONTH, loanViewModelLoanObjectV7.intValue());
                                                                }
                                                            }
                                                            paymentCal.clear(java.util.Calendar.HOUR);
                                                            paymentCal.clear(java.util.Calendar.HOUR_OF_DAY);
                                                            paymentCal.clear(java.util.Calendar.MINUTE);
                                                            paymentCal.clear(java.util.Calendar.SECOND);
                                                            paymentCal.clear(java.util.Calendar.MILLISECOND);
                                                        }
                                                    }
                                                    if ((paymentCal) != (null)) {
                                                        // Stored payments for this loan id are removed only
                                                        // once a first payment date exists, and just before
                                                        // the new list is built.
                                                        LoanViewModel.removePaymentsOfLoan(loanViewModelLoanObjectV.getId());

                                                        // i < loanViewModel.loan.getValue().getTerm()
                                                        int i = 0;
                                                        // loanViewModel.loan.getValue().getTerm()
                                                        java.lang.Integer loanViewModelLoanObjectV10 = loanViewModelLoanObjectV.getTerm();
                                                        // This unboxing is covered because a null term
                                                        // stopped earlier. A term of 0 or below skips the
                                                        // loop, sets an empty list, and sets hasPayments to
                                                        // false.
                                                        int loanViewModelLoanObjectV10Int = loanViewModelLoanObjectV10;
                                                        for (; i < loanViewModelLoanObjectV10Int; i++) {
                                                            // Each date comes from the running calendar, which
                                                            // the end of the loop moves one month ahead.
                                                            // Calendar.add keeps the day when it can, and
                                                            // otherwise uses the month's last day: 31 January
                                                            // plus one month gives the last day of February.
                                                            long paymentDate = paymentCal.getTimeInMillis();
                                                            BigDecimal annuityPayment = null;
                                                            try {

                                                                // monthlyPayment takes the month index. A
                                                                // LoanException is printed and leaves annuityPayment
                                                                // null; the loop does not stop.
                                                                annuityPayment = LoanCalculations.monthlyPayment(loanViewModelLoanObjectV, i);
                                                            } catch (LoanException e) {
                                                                e.printStackTrace();
                                                            }
                                                            Payment payment;
                                                            boolean annuityPaymentIsNull = (annuityPayment) == (null);
                                                            if (annuityPaymentIsNull) {
                                                                // A failed month is stored with zero payment and
                                                                // zero remaining loan, so the list still has term
                                                                // entries. The next month subtracts its payment from
                                                                // that zero.
                                                                payment = new Payment(loanViewModelLoanObjectV.getId(), paymentDate, BigDecimal.ZERO, BigDecimal.ZERO, loanViewModelLoanObjectV3);
                                                            } else {
                                                                BigDecimal remainingLoan = null;
                                                                boolean isFirstPayment = (i) == (0);
                                                                if (isFirstPayment) {
                                                                    // The first remaining amount counts the overpayment
                                                                    // as owed. Amount 100000, overpayment 20000 and a
                                                                    // payment of 10000 give 110000; a second payment of
                                                                    // 10000 then leaves 100000.
                                                                    remainingLoan = loanViewModelLoanObjectV2.add(loanViewModelLoanObjectV5).subtract(annuityPayment);
                                                                } else {
                                                                    boolean isSecondPayment = (i) == (1);
                                                                    if (isSecondPayment) {

                                                                        // Both later branches read the previous entry, at
                                                                        // index i - 1; for the second month that is index 0.
                                                                        Payment payment1 = payments.get(0);
                                                                        remainingLoan = payment1.getRemainingLoan().subtract(annuityPayment);
                                                                    } else {

                                                                        final int previousIndex = i - 1;
                                                                        Payment payment2 = payments.get(previousIndex);
                                                                        remainingLoan = payment2.getRemainingLoan().subtract(annuityPayment);
                                                                    }
                                                                }
                                                                // Each entry carries the loan id, its date, the
                                                                // month's payment, the running remaining amount and
                                                                // the loan's interest rate.
                                                                payment = new Payment(loanViewModelLoanObjectV.getId(), paymentDate, annuityPayment, remainingLoan, loanViewModelLoanObjectV3);
                                                            }
                                                            payments.add(payment);
                                                            paymentCal.add(java.util.Calendar.MONTH, 1);
                                                        }
                                                        // loanViewModel.payments
                                                        androidx.lifecycle.MutableLiveData<java.util.List<Payment>> loanViewModelPayments = loanViewModel.payments;
                                                        // setValue, unlike the postValue used elsewhere,
                                                        // delivers at once, and LiveData allows it only on
                                                        // the main thread.
                                                        loanViewModelPayments.setValue(payments);
                                                        // loanViewModel.hasPayments
                                                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loanViewModelHasPayments = loanViewModel.hasPayments;
                                                        // payments.size() > 0
                                                        int paymentsSize = payments.size();
                                                        boolean hasAnyPayment = (paymentsSize) > (0);
                                                        loanViewModelHasPayments.setValue(hasAnyPayment);


                                                        // This is called only after the new list and
                                                        // hasPayments have been set.
                                                        loanViewModel.loadPaymentsSchedule();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                    }
                }
                break;
            }
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field names
        java.lang.Boolean flagsCalculatorIsPaymentDayError = null;
        java.lang.Boolean flagsCalculatorIsDateError = null;
        java.lang.String calculatorFirstPaymentDateText = null;
        androidx.lifecycle.MutableLiveData calculatorIsPaymentDayError = null;
        boolean isPaymentDayError = false;
        androidx.lifecycle.MutableLiveData calculatorIsDateError = null;
        boolean isDateError = false;
        androidx.lifecycle.MutableLiveData calculatorFirstPaymentDate = null;
        androidx.lifecycle.MutableLiveData calculatorMaturityDate = null;
        java.lang.Long loanViewModelLoanReceivingDate = null;
        java.lang.Boolean loanViewModelHasPayments = null;
        java.lang.String calculatorMaturityDateText = null;
        java.lang.Integer loanViewModelLoanPaymentDay = null;
        boolean loanViewModelLoanOnlyWorkingDays = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loanViewModelHasPayments1 = null;
        androidx.lifecycle.MutableLiveData<Loan> loanViewModelLoan = null;
        Loan loanViewModelLoanObjectV = null;
        boolean loanViewModelLoanJavaLangObjectNull = false;
        boolean loanHasPaymentsBooleanTrue = false;


        // 0x176 is the union of the four calculator masks, so all calculator reads are skipped
        // when none of their bits is set.
        if ((dirtyFlags & 0x176L) != 0) {


                if ((dirtyFlags & 0x142L) != 0) {

                        if (calculator != null) {
                            // read calculator.receivingDateError (date error flag)
                            calculatorIsDateError = calculator.receivingDateError;
                        }
                    // Registering with the current LiveData, or with null when calculator is null,
                    // keeps slot 1 tied to the right object; its changes return through
                    // onFieldChange.
                    updateLiveDataRegistration(1, calculatorIsDateError);


                    if (calculatorIsDateError != null) {
                        flagsCalculatorIsDateError = (java.lang.Boolean) calculatorIsDateError.getValue();
                    }


                    // safeUnbox turns a null value into false, so an unset flag shows no error.
                    isDateError = ViewDataBinding.safeUnbox(flagsCalculatorIsDateError);
                }
                if ((dirtyFlags & 0x144L) != 0) {

                        if (calculator != null) {
                            // read calculator.maturityDate (maturity date text)
                            calculatorMaturityDate = calculator.maturityDate;
                        }
                    updateLiveDataRegistration(2, calculatorMaturityDate);


                    if (calculatorMaturityDate != null) {
                        // A null calculator or an unset value leaves the text null, and null is
                        // what reaches setText below.
                        calculatorMaturityDateText = (java.lang.String) calculatorMaturityDate.getValue();
                    }
                }



                if ((dirtyFlags & 0x150L) != 0) {

                        if (calculator != null) {
                            // read calculator.paymentDayError (payment day error flag)
                            calculatorIsPaymentDayError = calculator.paymentDayError;
                        }
                    updateLiveDataRegistration(4, calculatorIsPaymentDayError);


                    if (calculatorIsPaymentDayError != null) {
                        flagsCalculatorIsPaymentDayError = (java.lang.Boolean) calculatorIsPaymentDayError.getValue();
                    }


                    isPaymentDayError = ViewDataBinding.safeUnbox(flagsCalculatorIsPaymentDayError);
                }
                if ((dirtyFlags & 0x160L) != 0) {

                        if (calculator != null) {
                            // read calculator.firstPaymentDate (first payment date text)
                            calculatorFirstPaymentDate = calculator.firstPaymentDate;
                        }
                    updateLiveDataRegistration(5, calculatorFirstPaymentDate);


                    if (calculatorFirstPaymentDate != null) {
                        calculatorFirstPaymentDateText = (java.lang.String) calculatorFirstPaymentDate.getValue();
                    }
                }

        }
        // 0x189 is the union of the view-model masks 0x181 and 0x188.
        if ((dirtyFlags & 0x189L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (loanViewModel != null) {
                        // read LoanViewModel.hasPayments
                        loanViewModelHasPayments1 = loanViewModel.hasPayments;
                    }
                updateLiveDataRegistration(0, loanViewModelHasPayments1);


                if (loanViewModelHasPayments1 != null) {
                    // read LoanViewModel.hasPayments.getValue()
                    loanViewModelHasPayments = loanViewModelHasPayments1.getValue();
                }


                // A null hasPayments unboxes to false, which leaves the schedule button disabled.
                loanHasPaymentsBooleanTrue = ViewDataBinding.safeUnbox(loanViewModelHasPayments);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (loanViewModel != null) {
                        // read LoanViewModel.loan
                        loanViewModelLoan = loanViewModel.loan;
                    }
                // Slot 3 observes the loan LiveData itself: observers fire when a value is set on
                // it, not when a field of the held Loan changes.
                updateLiveDataRegistration(3, loanViewModelLoan);


                if (loanViewModelLoan != null) {
                    // read LoanViewModel.loan.getValue()
                    loanViewModelLoanObjectV = loanViewModelLoan.getValue();
                }


                // With no loan, receiving date and payment day stay null and onlyWorkingDays stays
                // false, so the views below are cleared and the switch unchecked.
                loanViewModelLoanJavaLangObjectNull = (loanViewModelLoanObjectV) != (null);
                if (loanViewModelLoanJavaLangObjectNull) {




                    // read LoanViewModel.loan.getValue().getReceivingDate()
                    loanViewModelLoanReceivingDate = loanViewModelLoanObjectV.getReceivingDate();
                    // read LoanViewModel.loan.getValue().isOnlyWorkingDays()
                    loanViewModelLoanOnlyWorkingDays = loanViewModelLoanObjectV.isOnlyWorkingDays();
                    // read LoanViewModel.loan.getValue().getPaymentDay()
                    loanViewModelLoanPaymentDay = loanViewModelLoanObjectV.getPaymentDay();
                }
            }
        }
        // Listeners are attached only when bit 0x100 is set, so once per invalidateAll rather than
        // on every pass.
        if ((dirtyFlags & 0x100L) != 0) {

            this.recalcButton.setOnClickListener(recalcCallback);
            this.saveButton.setOnClickListener(saveLoanCallback);
            this.scheduleButton.setOnClickListener(scheduleCallback);
            BindingAdapters.setTextWatcher(this.paymentDayInput, paymentDayChangedCallback, null);
            BindingAdapters.setTextWatcher(this.receivingDateInput, receivingDateChangedCallback, null);
            CompoundButton switchButton = this.onlyWorkingDaysSwitch;
            InverseBindingListener checkedListener = onlyWorkingDaysListener;
            if (checkedListener == null) {
                switchButton.setOnCheckedChangeListener(null);
            } else {
                switchButton.setOnCheckedChangeListener(new CheckedChangeListener(checkedListener));
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The schedule button is enabled only when hasPayments holds true.
            BindingAdapterUtils.setEnabled(this.scheduleButton, loanHasPaymentsBooleanTrue);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            BindingAdapters.setText(this.maturityDateInput, calculatorMaturityDateText);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            BindingAdapters.setText(this.firstPaymentDateInput, calculatorFirstPaymentDateText);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            BindingAdapterUtils.setIntegerText(this.paymentDayInput, loanViewModelLoanPaymentDay);

            TextInputEditText receivingDateText = this.receivingDateInput;
            if (loanViewModelLoanReceivingDate != null) {
                // The stored millis are formatted by LoanCalculations.formatDate; a null date
                // empties the field.
                receivingDateText.setText(LoanCalculations.formatDate(loanViewModelLoanReceivingDate.longValue()));
            } else {
                receivingDateText.setText("");
            }
            // The length is read after setText, so the cursor goes to the end of the new text.
            receivingDateText.setSelection(receivingDateText.getText().length());

            SwitchMaterial workingDaysSwitch = this.onlyWorkingDaysSwitch;
            // Comparing first means a rebind with an unchanged value leaves the switch and its
            // listener untouched.
            if (workingDaysSwitch.isChecked() != loanViewModelLoanOnlyWorkingDays) {
                workingDaysSwitch.setChecked(loanViewModelLoanOnlyWorkingDays);
            }
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // Only the layout's error state is toggled here; this class sets no error text.
            this.paymentDayLayout.setErrorEnabled(isPaymentDayError);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.receivingDateLayout.setErrorEnabled(isDateError);
        }
    }

}
