package watchers;

import androidx.lifecycle.Observer;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

/**
 * Moves the loan editor's pager to the page selected in the view model.
 */
public final class SelectedIndexObserver implements Observer<Integer> {
    public final MainActivity activity;

    public SelectedIndexObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Integer index) {
        // A null index is ignored and the pager stays where it is.
        if (index != null) {
            activity.binding.createLoanScreen.pager.setCurrentItem(index);
        }
    }
}
