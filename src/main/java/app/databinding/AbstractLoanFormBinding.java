package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.LoanViewModel;
import com.google.android.gms.internal.ads.cc0;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The base class for a loan form binding. It holds the view references and the two bound
 * variables, which subclasses set through the abstract setters.
 */
public abstract class AbstractLoanFormBinding extends ViewDataBinding {
    /**
     * Both variables are reassigned by the subclass setters, so they are not final, unlike the
     * view fields.
     */
    public cc0 calculator;
    public LoanViewModel loanViewModel;
    public final MaterialButton recalcButton;
    public final MaterialButton saveButton;
    public final MaterialButton scheduleButton;
    public final MaterialAutoCompleteTextView etCurrency;
    public final TextInputEditText paymentSummary;
    public final MaterialAutoCompleteTextView etInterestCalculation;
    public final TextInputEditText overpaymentSummary;
    public final TextInputEditText paymentDayInput;
    public final TextInputEditText receivingDateInput;
    public final SwitchMaterial onlyWorkingDaysSwitch;
    public final TextInputLayout paymentDayLayout;
    public final TextInputLayout receivingDateLayout;

    public AbstractLoanFormBinding(Object bindingComponent, View root, MaterialButton recalcButton, MaterialButton saveButton, MaterialButton scheduleButton, MaterialAutoCompleteTextView etCurrency, TextInputEditText paymentSummary, MaterialAutoCompleteTextView etInterestCalculation, TextInputEditText overpaymentSummary, TextInputEditText paymentDayInput, TextInputEditText receivingDateInput, SwitchMaterial onlyWorkingDaysSwitch, TextInputLayout paymentDayLayout, TextInputLayout receivingDateLayout) {
        // The 6 passed up is the number of local observable slots this binding reserves.
        super(6, root, bindingComponent);
        this.recalcButton = recalcButton;
        this.saveButton = saveButton;
        this.scheduleButton = scheduleButton;
        this.etCurrency = etCurrency;
        this.paymentSummary = paymentSummary;
        this.etInterestCalculation = etInterestCalculation;
        this.overpaymentSummary = overpaymentSummary;
        this.paymentDayInput = paymentDayInput;
        this.receivingDateInput = receivingDateInput;
        this.onlyWorkingDaysSwitch = onlyWorkingDaysSwitch;
        this.paymentDayLayout = paymentDayLayout;
        this.receivingDateLayout = receivingDateLayout;
    }

    /**
     * Implementations store the value and mark the dependent bindings as stale.
     */
    public abstract void setCalculator(cc0 calculator);

    public abstract void setLoanViewModel(LoanViewModel loanViewModel);
}
