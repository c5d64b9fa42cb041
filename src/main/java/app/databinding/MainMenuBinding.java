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

/**
 * Base binding for the main menu layout. The 3 passed to super reserves three observer slots, and
 * the subclass supplies handler and view model binding.
 */
public abstract class MainMenuBinding extends ViewDataBinding {

    public LoanActions handler;

    public LoanViewModel viewModel;

    @NonNull
    public final MaterialButton buttonUnlimited;

    @NonNull
    public final LinearLayout layoutUnlimitedWeek;

    @NonNull
    public final LinearLayout layoutUnlimitedYear;

    @NonNull
    public final LinearLayout layoutUnlimitedLifetime;

    @NonNull
    public final ConstraintLayout containerFeature1;

    @NonNull
    public final ConstraintLayout containerFeature2;

    @NonNull
    public final ConstraintLayout containerFeature3;

    @NonNull
    public final ConstraintLayout containerFeature4;

    public MainMenuBinding(Object bindingComponent, View root, MaterialButton button, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird, ConstraintLayout containerFirst, ConstraintLayout containerSecond, ConstraintLayout containerThird, ConstraintLayout containerFourth) {
        super(3, root, bindingComponent);
        this.buttonUnlimited = button;
        this.layoutUnlimitedWeek = layoutFirst;
        this.layoutUnlimitedYear = layoutSecond;
        this.layoutUnlimitedLifetime = layoutThird;
        this.containerFeature1 = containerFirst;
        this.containerFeature2 = containerSecond;
        this.containerFeature3 = containerThird;
        this.containerFeature4 = containerFourth;
    }

    public abstract void setHandler(@Nullable LoanActions handler);

    public abstract void setViewModel(@Nullable LoanViewModel viewModel);
}
