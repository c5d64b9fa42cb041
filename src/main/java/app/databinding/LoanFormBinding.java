/*
 * Abstract data-binding base for the loan form. It holds final references to the form's six
 * buttons, its text and dropdown inputs and five of their layouts, all given once through the
 * constructor. The two bound variables, a LoanFormState helper and a LoanViewModel, are public
 * fields. Their setters are abstract, so a subclass must implement them, and code holding only
 * this type can still supply the variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.LoanFormState;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.LoanViewModel;

public abstract class LoanFormBinding extends ViewDataBinding {
  /**
   * Like every view field here, the buttons are final and cannot be replaced after the constructor
   * runs.
   */
  public final MaterialButton btnCalculateAmount;

  public final MaterialButton btnCalculateLoanTerm;

  public final MaterialButton btnCalculateMonthlyPayment;

  public final MaterialButton btnInterestRate;

  public final MaterialButton btnSave;

  public final MaterialButton btnSchedule;

  public final TextInputEditText etAmount;

  public final TextInputEditText etInitialFee;

  public final TextInputEditText etInterestRate;

  public final TextInputEditText etLoanName;

  public final TextInputEditText etLoanTerm;

  /**
   * Auto-complete dropdown for the loan type; it sits among the text inputs and has no layout
   * field of its own.
   */
  public final MaterialAutoCompleteTextView etLoanType;

  public final TextInputEditText etMonthlyPayment;

  public final TextInputEditText etOverpayment;

  /**
   * Only amount, initial fee, rate, term and monthly payment have layout fields; the name and
   * overpayment inputs' layouts have none.
   */
  public final TextInputLayout tilAmount;

  public final TextInputLayout tilInitialFee;

  public final TextInputLayout tilInterestRate;

  public final TextInputLayout tilLoanTerm;

  public final TextInputLayout tilMonthlyPayment;

  /**
   * Helper object of type LoanFormState that the form binds to, set through setHelper.
   */
  public LoanFormState helper;

  /**
   * Non-final, unlike the view references, so it can change after construction; setViewModel is
   * the declared way to supply it.
   */
  public LoanViewModel viewModel;

  /**
   * Only stores each view the caller has already resolved; nothing is looked up or checked for
   * null here.
   */
  public LoanFormBinding(Object _bindingComponent, View _root,
      MaterialButton btnCalculateAmount, MaterialButton btnCalculateLoanTerm,
      MaterialButton btnCalculateMonthlyPayment, MaterialButton btnInterestRate,
      MaterialButton btnSave, MaterialButton btnSchedule, TextInputEditText etAmount,
      TextInputEditText etInitialFee, TextInputEditText etInterestRate, TextInputEditText etLoanName,
      TextInputEditText etLoanTerm, MaterialAutoCompleteTextView etLoanType,
      TextInputEditText etMonthlyPayment, TextInputEditText etOverpayment, TextInputLayout tilAmount,
      TextInputLayout tilInitialFee, TextInputLayout tilInterestRate, TextInputLayout tilLoanTerm,
      TextInputLayout tilMonthlyPayment) {
    // The leading count sits where the drawer binding passes 13, which there matches its local
    // field ids 0 to 12.
    super(7, _root, _bindingComponent);
    this.btnCalculateAmount = btnCalculateAmount;
    this.btnCalculateLoanTerm = btnCalculateLoanTerm;
    this.btnCalculateMonthlyPayment = btnCalculateMonthlyPayment;
    this.btnInterestRate = btnInterestRate;
    this.btnSave = btnSave;
    this.btnSchedule = btnSchedule;
    this.etAmount = etAmount;
    this.etInitialFee = etInitialFee;
    this.etInterestRate = etInterestRate;
    this.etLoanName = etLoanName;
    this.etLoanTerm = etLoanTerm;
    this.etLoanType = etLoanType;
    this.etMonthlyPayment = etMonthlyPayment;
    this.etOverpayment = etOverpayment;
    this.tilAmount = tilAmount;
    this.tilInitialFee = tilInitialFee;
    this.tilInterestRate = tilInterestRate;
    this.tilLoanTerm = tilLoanTerm;
    this.tilMonthlyPayment = tilMonthlyPayment;
  }

  /**
   * A subclass must implement this, and callers holding only the base type use it to supply the
   * helper.
   */
  public abstract void setHelper(LoanFormState helper);

  /**
   * Supplies the view model in the same way as setHelper.
   */
  public abstract void setViewModel(LoanViewModel viewModel);
}
