/*
 * Holds the views of a loan form layout and two bindable variables, a LoanFormState named
 * calculator and a LoanViewModel. The constructor stores each widget it receives in a final field.
 * It also tells ViewDataBinding to reserve six local slots for observed objects. The two setters
 * are left abstract, so a concrete subclass decides how assigning either variable is recorded and
 * when the views are refreshed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.LoanViewModel;
import app.ui.LoanFormState;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractLoanFormBinding extends ViewDataBinding {
    /**
     * Public and not final so a subclass setter can replace it. It stays null until setCalculator
     * stores one.
     */
    public LoanFormState calculator;
    public LoanViewModel loanViewModel;
    /**
     * Each widget field is assigned once in the constructor from the views passed in.
     */
    public final MaterialButton recalcButton;
    public final MaterialButton saveButton;
    public final MaterialButton scheduleButton;
    public final MaterialAutoCompleteTextView etCurrency;
    public final TextInputEditText firstPaymentDateInput;
    public final MaterialAutoCompleteTextView etInterestCalculation;
    public final TextInputEditText maturityDateInput;
    public final TextInputEditText paymentDayInput;
    public final TextInputEditText receivingDateInput;
    public final SwitchMaterial onlyWorkingDaysSwitch;
    public final TextInputLayout paymentDayLayout;
    public final TextInputLayout receivingDateLayout;

    public AbstractLoanFormBinding(Object bindingComponent, View root, MaterialButton recalcButton, MaterialButton saveButton, MaterialButton scheduleButton, MaterialAutoCompleteTextView etCurrency, TextInputEditText firstPaymentDateInput, MaterialAutoCompleteTextView etInterestCalculation, TextInputEditText maturityDateInput, TextInputEditText paymentDayInput, TextInputEditText receivingDateInput, SwitchMaterial onlyWorkingDaysSwitch, TextInputLayout paymentDayLayout, TextInputLayout receivingDateLayout) {
        // The 6 is the count of local observer slots ViewDataBinding reserves for LiveData or
        // observables that subclass code registers.
        super(6, root, bindingComponent);
        this.recalcButton = recalcButton;
        this.saveButton = saveButton;
        this.scheduleButton = scheduleButton;
        this.etCurrency = etCurrency;
        this.firstPaymentDateInput = firstPaymentDateInput;
        this.etInterestCalculation = etInterestCalculation;
        this.maturityDateInput = maturityDateInput;
        this.paymentDayInput = paymentDayInput;
        this.receivingDateInput = receivingDateInput;
        this.onlyWorkingDaysSwitch = onlyWorkingDaysSwitch;
        this.paymentDayLayout = paymentDayLayout;
        this.receivingDateLayout = receivingDateLayout;
    }

    /**
     * Subclasses implement this to store the state and schedule a rebind.
     */
    public abstract void setCalculator(LoanFormState calculator);

    public abstract void setLoanViewModel(LoanViewModel loanViewModel);
}
