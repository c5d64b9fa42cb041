package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import actions.ScreenActions;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity.ScreenClickActions;
import app.ui.LoanViewModel;

/**
 * Common base for the loan details toolbar binding. It holds the bound view model, the presenter
 * and the seven toolbar views.
 */
public abstract class LoanDetailsBaseBinding extends ViewDataBinding {
    public LoanViewModel viewModel;
    public ScreenActions presenter;
    public final AppCompatImageView backButton;
    public final AppCompatImageView addButton;
    public final AppCompatImageView editButton;
    public final AppCompatImageView deleteButton;
    public final AppCompatImageView shareButton;
    public final AppCompatImageView exportButton;
    public final AppCompatTextView titleText;

    /**
     * The image views arrive in field order: back, add, edit, delete, share, export. The subclass
     * picks them by binding index, which does not follow this order.
     */
    public LoanDetailsBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView,
                                  AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3,
                                  AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5,
                                  AppCompatImageView appCompatImageView6, AppCompatTextView appCompatTextView) {
        // The 6 matches the six observed view-model fields in LoanDetailsBinding.w.
        super(6, view, obj);
        this.backButton = appCompatImageView;
        this.addButton = appCompatImageView2;
        this.editButton = appCompatImageView3;
        this.deleteButton = appCompatImageView4;
        this.shareButton = appCompatImageView5;
        this.exportButton = appCompatImageView6;
        this.titleText = appCompatTextView;
    }

    public abstract void setPresenter(ScreenClickActions screenPres);

    public abstract void setViewModel(LoanViewModel loanViewModel);
}
