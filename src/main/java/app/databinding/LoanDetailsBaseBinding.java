/*
 * Holds the loan details toolbar views and two bound variables for a subclass to fill: a
 * LoanViewModel and a ScreenActions presenter. The constructor stores the seven views it is
 * passed. Subclasses set the variables through the two abstract setters. LoanDetailsBinding
 * implements each setter by setting a dirty bit and requesting a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import actions.ScreenActions;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity.ScreenClickActions;
import app.ui.LoanViewModel;

public abstract class LoanDetailsBaseBinding extends ViewDataBinding {
    /**
     * Null until setViewModel runs. Every read in LoanDetailsBinding checks for null first.
     */
    public LoanViewModel viewModel;
    /**
     * The field is declared as ScreenActions, but LoanDetailsBinding casts it to
     * ScreenClickActions on every click. Any other ScreenActions stored here throws
     * ClassCastException when clicked.
     */
    public ScreenActions presenter;
    public final AppCompatImageView backButton;
    public final AppCompatImageView addButton;
    public final AppCompatImageView menuButton;
    public final AppCompatImageView exportButton;
    public final AppCompatImageView removeButton;
    public final AppCompatImageView premiumButton;
    public final AppCompatTextView titleText;

    /**
     * The image views arrive in field order: back, add, menu, export, remove, premium. The
     * subclass picks them by binding index, which does not follow this order.
     */
    public LoanDetailsBaseBinding(Object bindingComponent, View root, AppCompatImageView backButton,
                                  AppCompatImageView addButton, AppCompatImageView menuButton,
                                  AppCompatImageView exportButton, AppCompatImageView removeButton,
                                  AppCompatImageView premiumButton, AppCompatTextView titleText) {
        // The 6 matches the six observed view-model fields in LoanDetailsBinding.onFieldChange.
        super(6, root, bindingComponent);
        this.backButton = backButton;
        this.addButton = addButton;
        this.menuButton = menuButton;
        this.exportButton = exportButton;
        this.removeButton = removeButton;
        this.premiumButton = premiumButton;
        this.titleText = titleText;
    }

    /**
     * Takes the narrower ScreenClickActions type, which is the type the click code casts to.
     */
    public abstract void setPresenter(ScreenClickActions screenPres);

    public abstract void setViewModel(LoanViewModel loanViewModel);
}
