package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.ads.cc0;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.LoanViewModel;

/**
 * Holds the loan form's buttons, inputs and their layouts, plus the helper and view model the form
 * binds to.
 */
public abstract class LoanFormBinding extends ViewDataBinding {
  public final MaterialButton calculateButton;

  public final MaterialButton clearButton;

  public final MaterialButton addPaymentButton;

  public final MaterialButton saveButton;

  public final MaterialButton deleteButton;

  public final MaterialButton shareButton;

  public final TextInputEditText amountInput;

  public final TextInputEditText rateInput;

  public final TextInputEditText termInput;

  public final TextInputEditText startDateInput;

  public final TextInputEditText firstPaymentInput;

  /**
   * Auto-complete dropdown for the term type; it sits among the text inputs and has no layout
   * field of its own.
   */
  public final MaterialAutoCompleteTextView termTypeDropdown;

  public final TextInputEditText extraPaymentInput;

  public final TextInputEditText notesInput;

  /**
   * Only amount, rate, term, start date and extra payment have wrapping layouts; the first payment
   * and notes inputs do not.
   */
  public final TextInputLayout amountLayout;

  public final TextInputLayout rateLayout;

  public final TextInputLayout termLayout;

  public final TextInputLayout startDateLayout;

  public final TextInputLayout extraPaymentLayout;

  /**
   * Helper object of type cc0 that the form binds to, set through setHelper.
   */
  public cc0 mHelper;

  public LoanViewModel mViewModel;

  public LoanFormBinding(Object _bindingComponent, View _root,
      MaterialButton calculateButton, MaterialButton clearButton, MaterialButton addPaymentButton,
      MaterialButton saveButton, MaterialButton deleteButton, MaterialButton shareButton,
      TextInputEditText amountInput, TextInputEditText rateInput, TextInputEditText termInput,
      TextInputEditText startDateInput, TextInputEditText firstPaymentInput,
      MaterialAutoCompleteTextView termTypeDropdown, TextInputEditText extraPaymentInput,
      TextInputEditText notesInput, TextInputLayout amountLayout, TextInputLayout rateLayout,
      TextInputLayout termLayout, TextInputLayout startDateLayout,
      TextInputLayout extraPaymentLayout) {
    // 7 is the number of observed local fields for the subclass.
    super(7, _root, _bindingComponent);
    this.calculateButton = calculateButton;
    this.clearButton = clearButton;
    this.addPaymentButton = addPaymentButton;
    this.saveButton = saveButton;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
    this.amountInput = amountInput;
    this.rateInput = rateInput;
    this.termInput = termInput;
    this.startDateInput = startDateInput;
    this.firstPaymentInput = firstPaymentInput;
    this.termTypeDropdown = termTypeDropdown;
    this.extraPaymentInput = extraPaymentInput;
    this.notesInput = notesInput;
    this.amountLayout = amountLayout;
    this.rateLayout = rateLayout;
    this.termLayout = termLayout;
    this.startDateLayout = startDateLayout;
    this.extraPaymentLayout = extraPaymentLayout;
  }

  /**
   * Subclasses store the helper and schedule a rebind.
   */
  public abstract void setHelper(cc0 helper);

  /**
   * Subclasses store the view model and schedule a rebind.
   */
  public abstract void setViewModel(LoanViewModel viewModel);
}
