/*
 * Abstract base for a menu layout binding. It keeps eight views passed to its constructor (one
 * button, three LinearLayouts and four ConstraintLayouts) plus public handler and viewModel
 * fields, and leaves both setters to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.actions.LoanActions;
import app.ui.LoanViewModel;

public abstract class MainMenuBinding extends ViewDataBinding {

    public LoanActions handler;

    public LoanViewModel viewModel;

    @NonNull
    public final MaterialButton buttonUnlimited;

    @NonNull
    public final LinearLayout layoutUnlimitedLifetime;

    @NonNull
    public final LinearLayout layoutUnlimitedWeek;

    @NonNull
    public final LinearLayout layoutUnlimitedYear;

    @NonNull
    public final ConstraintLayout containerFeature1;

    @NonNull
    public final ConstraintLayout containerFeature2;

    @NonNull
    public final ConstraintLayout containerFeature3;

    @NonNull
    public final ConstraintLayout containerFeature4;

    public MainMenuBinding(Object bindingComponent, View root, MaterialButton buttonUnlimited, LinearLayout layoutUnlimitedLifetime, LinearLayout layoutUnlimitedWeek, LinearLayout layoutUnlimitedYear, ConstraintLayout containerFeature1, ConstraintLayout containerFeature2, ConstraintLayout containerFeature3, ConstraintLayout containerFeature4) {
        super(3, root, bindingComponent);
        this.buttonUnlimited = buttonUnlimited;
        this.layoutUnlimitedLifetime = layoutUnlimitedLifetime;
        this.layoutUnlimitedWeek = layoutUnlimitedWeek;
        this.layoutUnlimitedYear = layoutUnlimitedYear;
        this.containerFeature1 = containerFeature1;
        this.containerFeature2 = containerFeature2;
        this.containerFeature3 = containerFeature3;
        this.containerFeature4 = containerFeature4;
    }

    /**
     * Left abstract, so a concrete binding decides how a new handler is stored and whether it
     * requests a rebind.
     */
    public abstract void setHandler(@Nullable LoanActions handler);

    public abstract void setViewModel(@Nullable LoanViewModel viewModel);
}
