package app.actions;

/**
 * Presenter the screen bindings hold: buying the selected premium product and switching payment
 * reminders. MainActivity.PremiumClickActions implements it.
 */
public interface LoanActions {
    /** Starts the purchase of the product in viewModel.selectedSubscription. */
    void buySelected();

    /** Turns payment reminders on (premium only) or off. */
    void toggleNotifications();
}
