/*
 * Abstract data-binding base that keeps a LoanActions click handler and a LoanViewModel in public
 * fields and leaves both setters to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.actions.LoanActions;
import app.ui.LoanViewModel;

public abstract class PremiumBinding extends ViewDataBinding {

  public LoanActions mClickHandler;

  public LoanViewModel mViewModel;

  public PremiumBinding(View _root, Object _bindingComponent) {
    super(4, _root, _bindingComponent);
  }

  public abstract void setClickHandler(LoanActions clickHandler);

  public abstract void setViewModel(LoanViewModel viewModel);
}
