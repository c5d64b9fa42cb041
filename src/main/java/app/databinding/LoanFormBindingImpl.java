/*
 * Keeps the loan form's inputs and a Loan held in a LoanViewModel in step in both directions, with
 * error and visibility state read from a LoanFormState helper. Incoming changes set bits in
 * dirtyFlags: onFieldChange does this for observed LiveData, and setHelper and setViewModel set
 * their own bits. requestRebind then leads to executeBindings, which takes and clears the bits and
 * touches only the widgets whose mask matches. Typing and clicks flow the other way: the callbacks
 * built in the constructor report back through onFieldTextChanged and handleClick with fixed ids,
 * and these write into the current Loan or call the view model. Every change to the bits happens
 * under the instance lock, so concurrent updates are not lost.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.LoanFormState;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;

import app.adapters.BindingAdapterUtils;
import app.calc.LoanCalculations;
import app.callback.ChangeCallback;
import app.callback.ClickCallback;
import app.adapters.BindingAdapters;
import app.ui.LoanViewModel;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;

/**
 * Implementation класса LoanFormBinding.
 */
public final class LoanFormBindingImpl extends LoanFormBinding implements ChangeCallback.Listener, ClickCallback.Listener {

    /**
     * Maps ids of views that have no binding expressions to their slots 15 to 23 in the array that
     * mapBindings fills, so the constructor can pick them out by index.
     */
    public static final SparseIntArray sViewIdsWithIndex;

    static {
        sViewIdsWithIndex = new SparseIntArray();
        sViewIdsWithIndex.put(ru.quavilio.loancalculatorcreditcalc.R.id.tilLoanName, 15);
        sViewIdsWithIndex.put(ru.quavilio.loancalculatorcreditcalc.R.id.tilLoanType, 16);
        sViewIdsWithIndex.put(ru.quavilio.loancalculatorcreditcalc.R.id.etLoanType, 17);
        sViewIdsWithIndex.put(ru.quavilio.loancalculatorcreditcalc.R.id.tilOverpayment, 18);
        sViewIdsWithIndex.put(ru.quavilio.loancalculatorcreditcalc.R.id.tvCalculate, 19);
        sViewIdsWithIndex.put(ru.quavilio.loancalculatorcreditcalc.R.id.btnCalculateMonthlyPayment, 20);
        sViewIdsWithIndex.put(ru.quavilio.loancalculatorcreditcalc.R.id.btnCalculateAmount, 21);
        sViewIdsWithIndex.put(ru.quavilio.loancalculatorcreditcalc.R.id.btnCalculateLoanTerm, 22);
        sViewIdsWithIndex.put(ru.quavilio.loancalculatorcreditcalc.R.id.btnInterestRate, 23);
    }

    /**
     * Each callback is built once in the constructor and attached to its widget on the first full
     * bind in executeBindings.
     */
    public final ChangeCallback monthlyPaymentListener;
    public final ChangeCallback interestRateListener;
    public final ChangeCallback initialFeeListener;
    public final ClickCallback saveListener;
    public final ChangeCallback amountListener;
    // last values bound to the decimal inputs
    public BigDecimal amount;
    public final ClickCallback scheduleListener;
    public BigDecimal initialFee;
    public final ChangeCallback termListener;
    public BigDecimal interestRate;
    public BigDecimal monthlyPayment;
    // writes the edited loan name back to the loan
    public final LoanNameWatcher nameWatcher = new LoanNameWatcher();
    public BigDecimal overpayment;
    /**
     * Each bit marks one input as changed. 0x1 is hasPayments, 0x2 the initial fee error, 0x4 the
     * monthly payment error, 0x8 the term error, 0x10 the loan, 0x20 the amount error, 0x40 the
     * interest rate error, 0x80 the helper, 0x100 the view model and 0x200 the first full bind.
     * Starting at -1 leaves every bit set until the constructor's invalidateAll() runs.
     */
    public long dirtyFlags = -1L;

    public LoanFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Creates a 24-slot array that mapBindings fills from the view tree, using
        // sViewIdsWithIndex for the untagged views. Slot 0 holds the root ScrollView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewIdsWithIndex));
    }

    private LoanFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                ((MaterialButton) bindings[21]),
                // btnCalculateAmount
                ((MaterialButton) bindings[22]),
                // btnCalculateLoanTerm
                ((MaterialButton) bindings[20]),
                // btnCalculateMonthlyPayment
                ((MaterialButton) bindings[23]),
                // btnInterestRate
                ((MaterialButton) bindings[14]),
                // btnSave
                ((MaterialButton) bindings[13]),
                // btnSchedule
                ((TextInputEditText) bindings[7]),
                // etAmount
                ((TextInputEditText) bindings[9]),
                // etInitialFee
                ((TextInputEditText) bindings[3]),
                // etInterestRate
                ((TextInputEditText) bindings[1]),
                // etLoanName
                ((TextInputEditText) bindings[5]),
                // etLoanTerm
                ((MaterialAutoCompleteTextView) bindings[17]),
                // etLoanType
                ((TextInputEditText) bindings[11]),
                // etMonthlyPayment
                ((TextInputEditText) bindings[12]),
                // etOverpayment
                ((TextInputLayout) bindings[6]),
                // tilAmount
                ((TextInputLayout) bindings[8]),
                // tilInitialFee
                ((TextInputLayout) bindings[2]),
                // tilInterestRate
                ((TextInputLayout) bindings[4]),
                // tilLoanTerm
                ((TextInputLayout) bindings[10])
                // tilMonthlyPayment
        );
        // Clears the layout tags that mapBindings used to locate these views, now that each is
        // held in a field.
        this.btnSave.setTag(null);
        this.btnSchedule.setTag(null);
        this.etAmount.setTag(null);
        this.etInitialFee.setTag(null);
        this.etInterestRate.setTag(null);
        this.etLoanName.setTag(null);
        this.etLoanTerm.setTag(null);
        this.etMonthlyPayment.setTag(null);
        this.etOverpayment.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.tilAmount.setTag(null);
        this.tilInitialFee.setTag(null);
        this.tilInterestRate.setTag(null);
        this.tilLoanTerm.setTag(null);
        this.tilMonthlyPayment.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be looked up
        // from that view later.
        root.setTag(ru.quavilio.loancalculatorcreditcalc.R.id.dataBinding, this);

        // The numbers passed here are the ids that come back to onFieldTextChanged and
        // handleClick. They must stay unique and match the switch cases there.
        saveListener = new ClickCallback(this, 7); // btnSave
        amountListener = new ChangeCallback(this, 3); // etAmount
        initialFeeListener = new ChangeCallback(this, 4); // etInitialFee
        interestRateListener = new ChangeCallback(this, 1); // etInterestRate
        termListener = new ChangeCallback(this, 2); // etLoanTerm
        monthlyPaymentListener = new ChangeCallback(this, 5); // etMonthlyPayment
        scheduleListener = new ClickCallback(this, 6); // btnSchedule

        // Sets only the 0x200 bit. Every mask in executeBindings includes 0x200, so the first pass
        // reads every value and attaches all listeners.
        invalidateAll();
    }

    @Override
    public final void setHelper(LoanFormState helper) {
        // The field is assigned before the bit is set, so a pass triggered by this bit reads the
        // new helper.
        this.helper = helper;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that bindable property 2 changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setViewModel(LoanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Calls from the LiveData registration carry field id 0. Any other id is ignored, and false
     * means no rebind is requested.
     */
    public final boolean onChangeAmountError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMonthlyPaymentError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInitialFeeError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInterestRateError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * This sets 0x10, so every loan field is re-read and re-pushed into its input on the next executeBindings().
     */
    public final boolean onChangeLoan(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTermError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onFieldTextChanged(int fieldNumber, CharSequence text) {
        // The edit is dropped without any error if the helper, the view model, its loan LiveData
        // or the current Loan is missing.
        LoanFormState form = helper;
        LoanViewModel vm = viewModel;
        if (form == null || vm == null) {
            return;
        }
        LiveData loanData = vm.loan;
        if (loanData == null) {
            return;
        }
        Loan loan = (Loan) loanData.getValue();
        if (loan == null) {
            return;
        }
        switch (fieldNumber) {
            case 1:
                // Editing the rate clears both the rate and the term error flags. The interest
                // rate and term errors are reset together in case 2 as well.
                loan.setInterestRate(LoanFormState.parseDecimal(text.toString()));
                form.interestRateError.postValue(Boolean.FALSE);
                form.termError.postValue(Boolean.FALSE);
                break;
            case 2: {
                // Traced: "12" parses to 12. "12,5" becomes "12.5", parseInt rejects it, and term
                // stays null. An empty field also gives null.
                String value = text.toString();
                Integer term = null;
                if (!TextUtils.isEmpty(value)) {
                    try {
                        term = Integer.parseInt(value.replaceAll(",", "."));
                    } catch (NumberFormatException e) {
                        // not a whole number: the term stays empty
                    }
                }
                // The maturity and first payment dates are recomputed from the updated loan,
                // so the term must be set before them.
                loan.setTerm(term);
                form.interestRateError.postValue(Boolean.FALSE);
                form.termError.postValue(Boolean.FALSE);
                // postValue hands the values to LiveData observers later on the main thread, not
                // at once.
                form.maturityDate.postValue(LoanCalculations.maturityDate(loan));
                form.firstPaymentDate.postValue(LoanCalculations.firstPaymentDate(loan));
                break;
            }
            case 3:
                // Amount and initial fee errors are cleared together, and case 4 does the same,
                // since either edit touches both flags. Field numbers with no case change nothing.
                loan.setAmount(LoanFormState.parseDecimal(text.toString()));
                form.amountError.postValue(Boolean.FALSE);
                form.initialFeeError.postValue(Boolean.FALSE);
                break;
            case 4:
                loan.setInitialFee(LoanFormState.parseDecimal(text.toString()));
                form.amountError.postValue(Boolean.FALSE);
                form.initialFeeError.postValue(Boolean.FALSE);
                break;
            case 5:
                loan.setMonthlyPayment(LoanFormState.parseDecimal(text.toString()));
                form.monthlyPaymentError.postValue(Boolean.FALSE);
                break;
        }
    }

    @Override
    public final void handleClick(View view, int sourceId) {
        // The ids 6 and 7 are the ones given to scheduleListener and saveListener in the
        // constructor. Clicks are ignored while no view model is set.
        switch (sourceId) {
            case 6: {
                LoanViewModel vm = viewModel;
                if (vm != null) {
                    vm.loadPaymentsSchedule();
                }
                break;
            }
            case 7: {
                LoanViewModel vm = viewModel;
                if (vm != null) {
                    vm.saveLoan();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and zeroes them in one locked step. A change that arrives during
        // this pass sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LoanFormState form = this.helper;
        LoanViewModel vm = this.viewModel;

        // Флаги
        boolean hasPayments = false;
        boolean amountError = false, initialFeeError = false, interestRateError = false;
        boolean termError = false, monthlyPaymentError = false;

        // 0x2ee combines the five error bits with the helper bit 0x80 and the first-bind bit
        // 0x200. Any one of them re-reads the errors.
        if ((dirtyFlags & 0x2eeL) != 0L) {
            // 0x282 is 0x200, 0x80 and 0x2: re-read on the first bind, on a new helper, or when
            // the initial fee error LiveData changes.
            if ((dirtyFlags & 0x282L) != 0L) {
                // With no helper, the registration is cleared by passing null, and safeUnbox turns
                // the null into false, so no error is shown.
                androidx.lifecycle.MutableLiveData initialFeeLiveData = form != null ? form.initialFeeError : null;
                // Each error LiveData is registered under the local id that onFieldChange() maps back to its
                // flag bit. Here 1 maps to onChangeInitialFeeError, which sets 0x2.
                updateLiveDataRegistration(1, initialFeeLiveData);
                initialFeeError = ViewDataBinding.safeUnbox(initialFeeLiveData != null ? (Boolean) initialFeeLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x284L) != 0L) {
                androidx.lifecycle.MutableLiveData monthlyLiveData = form != null ? form.monthlyPaymentError : null;
                updateLiveDataRegistration(2, monthlyLiveData);
                monthlyPaymentError = ViewDataBinding.safeUnbox(monthlyLiveData != null ? (Boolean) monthlyLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x288L) != 0L) {
                androidx.lifecycle.MutableLiveData termLiveData = form != null ? form.termError : null;
                updateLiveDataRegistration(3, termLiveData);
                termError = ViewDataBinding.safeUnbox(termLiveData != null ? (Boolean) termLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x2a0L) != 0L) {
                androidx.lifecycle.MutableLiveData amountLiveData = form != null ? form.amountError : null;
                updateLiveDataRegistration(5, amountLiveData);
                amountError = ViewDataBinding.safeUnbox(amountLiveData != null ? (Boolean) amountLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x2c0L) != 0L) {
                androidx.lifecycle.MutableLiveData interestLiveData = form != null ? form.interestRateError : null;
                updateLiveDataRegistration(6, interestLiveData);
                interestRateError = ViewDataBinding.safeUnbox(interestLiveData != null ? (Boolean) interestLiveData.getValue() : null);
            }
        }

        // Данные кредита
        BigDecimal newAmount = null;
        BigDecimal newInitialFee = null;
        BigDecimal newInterestRate = null;
        BigDecimal newMonthlyPayment = null;
        BigDecimal newOverpayment = null;
        Integer modelTerm = null;
        String modelName = null;
        // 0x311 covers hasPayments 0x1, loan 0x10, the view model 0x100 and the first bind 0x200.
        if ((dirtyFlags & 0x311L) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> hasPaymentsLiveData = vm != null ? vm.hasPayments : null;
                // Re-registering under slot 0 switches observation to the current view model's
                // LiveData. onFieldChange maps later changes in slot 0 back to bit 0x1.
                updateLiveDataRegistration(0, hasPaymentsLiveData);
                hasPayments = ViewDataBinding.safeUnbox(hasPaymentsLiveData != null ? hasPaymentsLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                androidx.lifecycle.MutableLiveData<Loan> loanLiveData = vm != null ? vm.loan : null;
                updateLiveDataRegistration(4, loanLiveData);
                Loan loan = loanLiveData != null ? loanLiveData.getValue() : null;
                // A null Loan leaves every new value null, and that null is pushed into every
                // input below.
                if (loan != null) {
                    newOverpayment = loan.getOverpayment();
                    newInitialFee = loan.getInitialFee();
                    modelTerm = loan.getTerm();
                    newMonthlyPayment = loan.getMonthlyPayment();
                    newInterestRate = loan.getInterestRate();
                    newAmount = loan.getAmount();
                    modelName = loan.getName();
                }
            }
        }

        // Listeners are attached only when 0x200 is set, which is the first pass and any pass
        // after invalidateAll. The name field gets the inverse listener nameWatcher instead of a
        // ChangeCallback.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.btnSave.setOnClickListener(saveListener);
            this.btnSchedule.setOnClickListener(scheduleListener);
            BindingAdapters.setTextWatcher(this.etAmount, amountListener, null);
            BindingAdapters.setTextWatcher(this.etInitialFee, initialFeeListener, null);
            BindingAdapters.setTextWatcher(this.etInterestRate, interestRateListener, null);
            BindingAdapters.setTextWatcher(this.etLoanName, null, nameWatcher);
            BindingAdapters.setTextWatcher(this.etLoanTerm, termListener, null);
            BindingAdapters.setTextWatcher(this.etMonthlyPayment, monthlyPaymentListener, null);
        }

        if ((dirtyFlags & 0x301L) != 0L) {
            BindingAdapterUtils.setVisible(this.btnSchedule, hasPayments);
        }

        // 0x310 means the loan, the view model or the first bind changed.
        long loanDirty = dirtyFlags & 0x310L;
        if (loanDirty != 0L) {
            // setDecimal receives the value last pushed along with the new one.
            BindingAdapterUtils.setDecimal(this.etAmount, this.amount, newAmount);
            BindingAdapterUtils.setDecimal(this.etInitialFee, this.initialFee, newInitialFee);
            BindingAdapterUtils.setDecimal(this.etInterestRate, this.interestRate, newInterestRate);
            BindingAdapters.setText(this.etLoanName, modelName);
            BindingAdapterUtils.setInteger(this.etLoanTerm, modelTerm);
            BindingAdapterUtils.setDecimal(this.etMonthlyPayment, this.monthlyPayment, newMonthlyPayment);
            BindingAdapterUtils.setDecimal(this.etOverpayment, this.overpayment, newOverpayment);
            // The cached values must be updated after the setDecimal calls, so that the next pass
            // compares against what was last pushed and not against the new value. Term and name
            // have no cached copy.
            this.amount = newAmount;
            this.initialFee = newInitialFee;
            this.interestRate = newInterestRate;
            this.monthlyPayment = newMonthlyPayment;
            this.overpayment = newOverpayment;
        }

        // Each error layout reuses its mask from the read phase, so a layout is only updated when
        // its own flag was re-read.
        if ((dirtyFlags & 0x2a0L) != 0L) tilAmount.setErrorEnabled(amountError);
        if ((dirtyFlags & 0x282L) != 0L) tilInitialFee.setErrorEnabled(initialFeeError);
        if ((dirtyFlags & 0x2c0L) != 0L) tilInterestRate.setErrorEnabled(interestRateError);
        if ((dirtyFlags & 0x288L) != 0L) tilLoanTerm.setErrorEnabled(termError);
        if ((dirtyFlags & 0x284L) != 0L) tilMonthlyPayment.setErrorEnabled(monthlyPaymentError);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the first-bind bit, counts as pending work.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping other pending bits. Nothing is lost, because 0x200
            // is part of every mask.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean result = false;
        // Local ids must match the slots used in the updateLiveDataRegistration calls in
        // executeBindings. An unknown id returns false and no rebind follows.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        result = true;
                    }
                }
                break;
            case 1:
                result = onChangeInitialFeeError(fieldId);
                break;
            case 2:
                result = onChangeMonthlyPaymentError(fieldId);
                break;
            case 3:
                result = onChangeTermError(fieldId);
                break;
            case 4:
                result = onChangeLoan(fieldId);
                break;
            case 5:
                result = onChangeAmountError(fieldId);
                break;
            case 6:
                result = onChangeInterestRateError(fieldId);
                break;
        }
        return result;
    }

    private class LoanNameWatcher implements androidx.databinding.InverseBindingListener {

        @Override
        public final void onChange() {
            // Copies the current text into the loan's name without setting any dirty bit, so this
            // change alone starts no rebind. With no view model, loan LiveData or Loan, the edit
            // is dropped.
            String name = etLoanName.getText().toString();
            LoanViewModel vm = viewModel;
            if (vm != null) {
                LiveData loanData = vm.loan;
                if (loanData != null) {
                    Loan loan = (Loan) loanData.getValue();
                    if (loan != null)
                        loan.setName(name);
                }
            }
        }
    }
}
