package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.handler.LoanActions;
import app.ui.LoanViewModel;

/**
 * Base binding for the main menu layout. The 3 passed to super reserves three observer slots, and
 * the subclass supplies handler and view model binding.
 */
public abstract class MainMenuBinding extends ViewDataBinding {

    public LoanActions mHandler;

    public LoanViewModel viewModel;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final LinearLayout layoutThird;

    @NonNull
    public final ConstraintLayout containerFirst;

    @NonNull
    public final ConstraintLayout containerSecond;

    @NonNull
    public final ConstraintLayout containerThird;

    @NonNull
    public final ConstraintLayout containerFourth;

    public MainMenuBinding(Object bindingComponent, View root, MaterialButton button, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird, ConstraintLayout containerFirst, ConstraintLayout containerSecond, ConstraintLayout containerThird, ConstraintLayout containerFourth) {
        super(3, root, bindingComponent);
        this.button = button;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.containerThird = containerThird;
        this.containerFourth = containerFourth;
    }

    public abstract void setHandler(@Nullable LoanActions handler);

    public abstract void setViewModel(@Nullable LoanViewModel viewModel);
}
