/*
 * Keeps the premium screen's three product rows in step with the selected product id. Each change
 * marks the matching row selected and clears the other two. A null or unknown id leaves all three
 * unselected, because equals called on a literal never throws.
 */
package watchers;

import androidx.lifecycle.Observer;

import app.databinding.MainMenuBinding;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

/**
 * Highlights the premium screen's row of the selected product (weekly, yearly or lifetime).
 */
public final class SubscriptionObserver implements Observer<String> {
    public final MainActivity activity;

    public SubscriptionObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(String productId) {
        MainMenuBinding premium = activity.binding.premiumScreen;
        premium.layoutUnlimitedWeek.setSelected("sub_unlimited_weekly".equals(productId));
        premium.layoutUnlimitedYear.setSelected("sub_unlimited_yearly".equals(productId));
        premium.layoutUnlimitedLifetime.setSelected("unlimited_one_time".equals(productId));
    }
}
