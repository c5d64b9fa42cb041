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
    public cc0 helper;
    public LoanViewModel viewModel;
    public final MaterialButton calculateButton;
    public final MaterialButton clearButton;
    public final MaterialButton btnCalculateMonthlyPayment;
    public final MaterialAutoCompleteTextView etLoanTermType;
    public final TextInputEditText etAmount;
    public final MaterialAutoCompleteTextView etLoanType;
    public final TextInputEditText etInterestRate;
    public final TextInputEditText etLoanTerm;
    public final TextInputEditText etLoanStartDate;
    public final SwitchMaterial switchOverpayment;
    public final TextInputLayout indicator;
    public final TextInputLayout secondaryIndicator;

    public AbstractLoanFormBinding(Object bindingComponent, View root, MaterialButton calculateButton, MaterialButton clearButton, MaterialButton btnCalculateMonthlyPayment, MaterialAutoCompleteTextView etLoanTermType, TextInputEditText etAmount, MaterialAutoCompleteTextView etLoanType, TextInputEditText etInterestRate, TextInputEditText etLoanTerm, TextInputEditText etLoanStartDate, SwitchMaterial switchOverpayment, TextInputLayout indicator, TextInputLayout secondaryIndicator) {
        // The 6 passed up is the number of local observable slots this binding reserves.
        super(6, root, bindingComponent);
        this.calculateButton = calculateButton;
        this.clearButton = clearButton;
        this.btnCalculateMonthlyPayment = btnCalculateMonthlyPayment;
        this.etLoanTermType = etLoanTermType;
        this.etAmount = etAmount;
        this.etLoanType = etLoanType;
        this.etInterestRate = etInterestRate;
        this.etLoanTerm = etLoanTerm;
        this.etLoanStartDate = etLoanStartDate;
        this.switchOverpayment = switchOverpayment;
        this.indicator = indicator;
        this.secondaryIndicator = secondaryIndicator;
    }

    /**
     * Implementations store the value and mark the dependent bindings as stale.
     */
    public abstract void setCalculator(cc0 calculator);

    public abstract void setLoanViewModel(LoanViewModel loanViewModel);
}
