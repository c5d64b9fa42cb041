/*
 * Holds the state of a loan calculator's screens as LiveData that views observe: which panel is
 * shown, the loan being edited and its payments, schedule summaries, subscription prices and
 * reminder settings. Navigation goes through setScreen, which hides the panel of the screen being
 * left and then calls updateScreenVisibility to show the new one and set the toolbar flags. Loans
 * and payments live in the lists of the AppConfig singleton. editLoan loads a stored loan into the
 * draft, and saveLoan writes the draft back, persists loans and payments, and refreshes the
 * upcoming-payment summary through updateUpcomingPayments. The instance initializer seeds the
 * LiveData fields, so observers see starting values from creation.
 */
package app.ui;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import billing.BillingManager;

import com.android.billingclient.api.d_2;
import prefs.ListSerializer;
import com.yandex.metrica.YandexMetrica;

import dates.DateFormatter;
import ids.IdGenerator;
import payments.AppConfig;
import prefs.AppPreferences;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ru.quavilio.loancalculatorcreditcalc.App;
import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.model.Event;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;
import ru.quavilio.loancalculatorcreditcalc.model.LoanCurrency;
import ru.quavilio.loancalculatorcreditcalc.model.Payment;

/**
 * @noinspection ALL
 */
public final class LoanViewModel extends ViewModel {
	/**
	 * Screen ids are matched by the switch statements in setScreen and updateScreenVisibility.
	 * screen starts at -1, which matches no case, so the first setScreen call hides no panel
	 * before showing the new one.
	 */
	public static final int SCREEN_LOAN_EDITOR = 0;
	public static final int SCREEN_LOANS = 1;
	public static final int SCREEN_PAYMENTS = 2;
	public static final int SCREEN_PREMIUM = 4;
	public static final int SCREEN_SETTINGS = 5;

	/**
	 * screen is the current id that both switches read. previousScreen is assigned in
	 * loadSubscriptionPrices, which stores the screen that was open just before premium.
	 */
	public int screen = -1, previousScreen = -1, fallbackScreen = -1;
	/**
	 * setScreen turns off the flag of the panel being left, and updateScreenVisibility turns on
	 * the flag of the new panel, so at most one of these is left true by navigation.
	 */
	public final MutableLiveData<Boolean> loansListVisible = new MutableLiveData<>(), loanEditorVisible = new MutableLiveData<>(),
			scheduleVisible = new MutableLiveData<>(), settingsVisible = new MutableLiveData<>();
	
	public final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>(false);
	public final MutableLiveData<Boolean> mainVisible = new MutableLiveData<>();
	public final MutableLiveData<Boolean> backVisible = new MutableLiveData<>();
	public final MutableLiveData<Boolean> fabVisible = new MutableLiveData<>();
	public final MutableLiveData<Boolean> showFooter = new MutableLiveData<>();
	public final MutableLiveData<Boolean> deleteVisible = new MutableLiveData<>();
	public final MutableLiveData<Boolean> shareVisible = new MutableLiveData<>();
	public final MutableLiveData<Boolean> premiumVisible = new MutableLiveData<>();
	public final MutableLiveData<Boolean> actionBarVisible = new MutableLiveData<>();
	
	public final MutableLiveData<Integer> title = new MutableLiveData<>();
	public final MutableLiveData<Loan> loan = new MutableLiveData<>();
	public final MutableLiveData<List<Loan>> loans = new MutableLiveData<>();
	public final MutableLiveData<List<Payment>> payments = new MutableLiveData<>();
	/**
	 * Carries string resource ids for notices, wrapped in Event; saveLoan and loadPaymentsSchedule
	 * post to it.
	 */
	public final MutableLiveData<Event<Integer>> message = new MutableLiveData<>();
	public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
	public final MutableLiveData<Boolean> hasPayments = new MutableLiveData<>();
	public final MutableLiveData<Boolean> backButtonVisible = new MutableLiveData<>();
	public final MutableLiveData<Event<Integer>> navigationEvent = new MutableLiveData<>();
	//schedule:
	public final MutableLiveData<String> paymentAmount = new MutableLiveData<>();
	public final MutableLiveData<String> nextPaymentAmount = new MutableLiveData<>();
	public final MutableLiveData<String> remainingLoan = new MutableLiveData<>();
	public final MutableLiveData<String> totalRemaining = new MutableLiveData<>();
	public final MutableLiveData<String> endDate = new MutableLiveData<>();
	public final MutableLiveData<String> lastPaymentDate = new MutableLiveData<>();
	public final MutableLiveData<String> paymentDate = new MutableLiveData<>();
	public final MutableLiveData<String> nextPaymentDate = new MutableLiveData<>();
	//subscriptions:
	public final MutableLiveData<String> selectedSubscription = new MutableLiveData<>();
	public final MutableLiveData<String> weeklyPrice = new MutableLiveData<>();
	public final MutableLiveData<String> yearlyPrice = new MutableLiveData<>();
	public final MutableLiveData<String> lifetimePrice = new MutableLiveData<>();
	//settings:
	public final MutableLiveData<Boolean> notificationsEnabled = new MutableLiveData<>();
	public final MutableLiveData<Integer> reminderDays = new MutableLiveData<>();
	public final MutableLiveData<String> reminderTime = new MutableLiveData<>();
	public final MutableLiveData<String> appVersion = new MutableLiveData<>();
	
	/**
	 * Removes matching payments in place from the shared AppConfig list through the iterator,
	 * which avoids ConcurrentModificationException, then saves the whole list. For example,
	 * payments with loan ids 3, 5, 3 and loanId 3 leave only the one for loan 5. It is static, so
	 * no instance's payments LiveData changes.
	 */
	public static void removePaymentsOfLoan(long loanId) {
		ArrayList<Payment> allPayments = AppConfig.getInstance().payments;
		Iterator<Payment> iterator = allPayments.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().getLoanId() == loanId) {
				iterator.remove();
			}
		}
		AppConfig.getInstance().savePayments(allPayments);
	}
	
	/**
	 * Resets the editor to a blank Loan with an empty payment list, so the editor opens with
	 * nothing to show, and hides delete and share, which only a saved loan offers.
	 */
	public final void clearLoanDraft() {
		loan.setValue(new Loan());
		payments.setValue(new ArrayList<>());
		hasPayments.setValue(false);
		deleteVisible.postValue(false);
		shareVisible.postValue(false);
	}
	
	/**
	 * The draft is cleared before switching screens so that updateScreenVisibility reads the new
	 * draft when it decides on delete and share. If the editor is already open, setScreen returns
	 * early, and clearLoanDraft has already hidden both buttons.
	 */
	public final void resetScreen() {
		clearLoanDraft();
		setScreen(SCREEN_LOAN_EDITOR);
		selectedIndex.setValue(0);
	}
	
	/**
	 * The payments list holds the same Payment objects as AppConfig's shared list, in the same
	 * order. That is why saveLoan's setLoanId calls change those shared objects directly.
	 */
	public final void editLoan(Loan storedLoan) {
		loan.setValue(Loan.copy(storedLoan));
		long id = storedLoan.getId();

        ArrayList<Payment> loanPayments = new ArrayList<>();
        for (Payment payment : AppConfig.getInstance().payments) {
            if (payment.getLoanId() == id)
                loanPayments.add(payment);
        }

		payments.setValue(loanPayments);
		hasPayments.setValue(loanPayments.size() > 0);
		// When the editor is already the current screen, setScreen does nothing, so the delete and
		// share flags keep their earlier values.
		setScreen(SCREEN_LOAN_EDITOR);
		selectedIndex.setValue(0);
	}
	
	/**
	 * Uses postValue, which delivers on the main thread later. A setValue made earlier in the same
	 * main-thread task can therefore be overwritten once these posted values arrive.
	 */
	public final void updateScreenVisibility() {
		switch (screen) {
			case SCREEN_LOANS: {
                loansListVisible.postValue(true);
				mainVisible.postValue(true);
				backVisible.postValue(false);
				fabVisible.postValue(false);
				showFooter.postValue(false);
				deleteVisible.postValue(false);
				shareVisible.postValue(false);
				actionBarVisible.postValue(true);
				title.postValue(R.string.app_name);
				backButtonVisible.postValue(false);
				navigationEvent.postValue(new Event<>(SCREEN_LOANS));
				YandexMetrica.reportEvent("User opened loans list");
				break;
			}
			case SCREEN_LOAN_EDITOR: {
				// saveLoan assigns an id only when it is -1, so an id of -1 marks a draft that was
				// never saved. Delete and share appear only for stored loans.
				boolean isEdit = loan.getValue() != null && loan.getValue().getId() != -1;
				loanEditorVisible.postValue(true);
				mainVisible.postValue(true);
				backVisible.postValue(false);
				fabVisible.postValue(true);
				showFooter.postValue(false);
				deleteVisible.postValue(isEdit);
				shareVisible.postValue(isEdit);
				actionBarVisible.postValue(true);
				title.postValue(R.string.app_name);
				backButtonVisible.postValue(false);
				navigationEvent.postValue(new Event<>(SCREEN_LOAN_EDITOR));
				YandexMetrica.reportEvent("User opened creating loan");
				break;
			}
			// Unlike the loans and editor cases, this one posts no navigationEvent, and the footer
			// follows AppConfig's premium flag.
			case SCREEN_PAYMENTS: {
				scheduleVisible.postValue(true);
				mainVisible.postValue(false);
				backVisible.postValue(true);
				fabVisible.postValue(true);
				showFooter.postValue(AppConfig.getInstance().premium);
				deleteVisible.postValue(false);
				shareVisible.postValue(false);
				actionBarVisible.postValue(true);
				title.postValue(R.string.app_name);
				backButtonVisible.postValue(true);
				YandexMetrica.reportEvent("User opened payments schedule");
				break;
			}
			// Only the premium panel, the action bar and the back button change here. Every other
			// flag keeps the value posted for the previous screen.
			case SCREEN_PREMIUM: {
				premiumVisible.postValue(true);
				actionBarVisible.postValue(false);
				backButtonVisible.postValue(true);
				YandexMetrica.reportEvent("User opened premium");
				break;
			}
			case SCREEN_SETTINGS: {
				settingsVisible.postValue(true);
				mainVisible.postValue(true);
				backVisible.postValue(false);
				fabVisible.postValue(false);
				showFooter.postValue(false);
				deleteVisible.postValue(false);
				shareVisible.postValue(false);
				actionBarVisible.postValue(true);
				title.postValue(R.string.settings);
				backButtonVisible.postValue(false);
				YandexMetrica.reportEvent("User opened settings");
				break;
			}
		}
	}
	
	/**
	 * The early return keeps previousScreen from being overwritten with the premium id itself.
	 */
	public final void loadSubscriptionPrices() {
		if (screen == SCREEN_PREMIUM)
			return;
		previousScreen = screen;
		setScreen(SCREEN_PREMIUM);
		BillingManager billing = BillingManager.shared;
		// default prices, replaced by the store's formatted prices when product details are loaded
		String[] prices = {"0.99$", "9.99$", "19.99$"};
		if (billing.session != null) {
			// The loop iterates a new ArrayList built from skuDetailsList, so changes to the
			// session's list during the loop do not disturb the iteration.
			for (d_2 details : new ArrayList<>(billing.session.skuDetailsList)) {
				if (details == null)
					continue;
				String productId = details.c;
				List offers = details.h;
				// For each subscription product id whose offer list is non-null, the slot takes a
				// string read through the first entry of that list. Any product id not seen leaves
				// its default in place.
				if (productId.equals("sub_unlimited_weekly") && offers != null) {
					prices[0] = ((d_2.b_2) ((d_2.d_3) offers.get(0)).b.a.get(0)).a;
				}
				if (productId.equals("sub_unlimited_yearly") && offers != null) {
					prices[1] = ((d_2.b_2) ((d_2.d_3) offers.get(0)).b.a.get(0)).a;
				}
				if (productId.equals("unlimited_one_time")) {
					d_2.a_2 oneTime = details.a();
					if (oneTime != null)
						prices[2] = oneTime.a;
				}
			}
		}
		weeklyPrice.postValue(prices[0]);//"sub_unlimited_weekly"
		yearlyPrice.postValue(prices[1]);//"sub_unlimited_yearly"
		lifetimePrice.postValue(prices[2]);//"unlimited_one_time"
	}
	
	/**
	 * Posts an error and stops when there is no draft. Otherwise it assigns an id if needed, names
	 * the loan, and stores it in the shared list.
	 */
	public final void saveLoan() {
		if (loan.getValue() == null) {
			message.postValue(new Event<>(R.string.err_save_loan));
			return;
		}
		Loan draft = loan.getValue();
		if (draft.getId() == -1) {
			// IdGenerator is created lazily with double-checked locking, so two threads saving at
			// once still share one generator.
			IdGenerator generator = IdGenerator.instance;
			if (generator == null) {
				synchronized (IdGenerator.class) {
					generator = IdGenerator.instance;
					if (generator == null) {
						generator = new IdGenerator();
						IdGenerator.instance = generator;
					}
				}
			}
			int id = generator.counter;
			// a negative counter means it has wrapped around past Integer.MAX_VALUE
			if (id < 0) {
				throw new IllegalStateException("Out of IDs!");
			}
			// With a counter of 7, the loan gets id 7, and 8 is stored under PREF_LOAN_ID_COUNTER
			// before the id is set on the draft.
			generator.counter = id + 1;
			AppPreferences.getInstance().putInt(generator.counter, "PREF_LOAN_ID_COUNTER");
			draft.setId(id);
		}
		if (draft.getName() == null) {
			draft.setName(App.instance.getString(R.string.my_loan));
		}
		AppConfig config = AppConfig.getInstance();
		draft.setDateModified(System.currentTimeMillis());
        ArrayList<Loan> savedLoans = config.loans;
		// contains and indexOf use Loan.equals. A match is replaced at the same position;
		// otherwise the loan is appended with a creation time as well.
		if (savedLoans.contains(draft)) {
			int index = savedLoans.indexOf(draft);
			savedLoans.set(index, draft);
		} else {
			draft.setDateCreated(System.currentTimeMillis());
			savedLoans.add(draft);
		}
		AppPreferences preferences = AppPreferences.getInstance();
		// The full loan list is serialized and written with SharedPreferences.apply, which updates
		// memory at once and writes to disk in the background.
		String serializedLoans = ListSerializer.serialize(savedLoans);
		preferences.preferences.edit().putString("PREF_LOANS_LIST", serializedLoans).apply();
		// Every payment in the draft gets the draft's id, which for a new loan is the one assigned
		// just above, so the saved payments point at the saved loan.
		if (payments.getValue() != null) {
			for (Payment payment : payments.getValue())
				payment.setLoanId(draft.getId());
			AppConfig.getInstance().savePayments(payments.getValue());
		}
		loan.setValue(Loan.copy(draft));
		message.postValue(new Event<>(R.string.loan_saved));
		// loans must be set before updateUpcomingPayments, because that method returns early while
		// loans is null.
		loans.setValue(AppConfig.getInstance().loans);
		updateUpcomingPayments();
		// Delete and share are shown after saving only if the editor is still the current screen.
		deleteVisible.postValue(screen == SCREEN_LOAN_EDITOR);
		shareVisible.postValue(screen == SCREEN_LOAN_EDITOR);
	}
	
	/**
	 * Opens the schedule screen and fills its summary from the draft loan and its payments.
	 */
	public final void loadPaymentsSchedule() {
		// An empty list is rejected here because the end date reads the last payment.
		if (loan.getValue() == null || payments.getValue() == null || payments.getValue().isEmpty()) {
			message.postValue(new Event<>(R.string.err_payments_schedule));
			return;
		}
		setScreen(SCREEN_PAYMENTS);
		if (loan.getValue() == null || payments.getValue() == null) {
			message.postValue(new Event<>(R.string.err_payments_schedule));
			return;
		}
		// The first configured currency is the fallback when no id matches the loan's currency.
		// get(0) throws on an empty list, and Currency.getInstance throws for a code that is not
		// ISO 4217.
		LoanCurrency matchingCurrency = AppConfig.getInstance().currencies.get(0);
		for (LoanCurrency cur : AppConfig.getInstance().currencies) {
			if (cur.getId().equals(loan.getValue().getCurrency())) {
				matchingCurrency = cur;
				break;
			}
		}
		List<Payment> schedule = payments.getValue();
		long now = System.currentTimeMillis();
		String endDateText = DateFormatter.format(schedule.get(schedule.size() - 1).getDate());
		NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
		currencyFormat.setMaximumFractionDigits(2);
		currencyFormat.setCurrency(Currency.getInstance(matchingCurrency.getId()));
		String paymentDateText = "N/A";
		String amountText = "N/A";
		String remainingLoanText = "N/A";
		// Takes the first payment in list order that is not dated before now. If every payment is
		// in the past, the three fields stay N/A while the end date still shows the last payment's
		// date.
		for (Payment payment : schedule) {
			if (payment.getDate() >= now) {
				remainingLoanText = currencyFormat.format(payment.getRemainingLoan());
				amountText = currencyFormat.format(payment.getAmount());
				paymentDateText = DateFormatter.format(payment.getDate());
				break;
			}
		}
		remainingLoan.postValue(remainingLoanText);
		paymentAmount.postValue(amountText);
		endDate.postValue(endDateText);
		paymentDate.postValue(paymentDateText);
	}
	
	/**
	 * Choosing the current screen again does nothing, so analytics are not reported twice. The new
	 * id is stored before updateScreenVisibility runs, because that method switches on
	 * this.screen.
	 */
	public final void setScreen(int screen) {
		if (this.screen == screen)
			return;
		switch (this.screen) {
			case SCREEN_LOANS: {
				loansListVisible.postValue(false);
				YandexMetrica.reportEvent("User closed loans list");
				break;
			}
			case SCREEN_LOAN_EDITOR: {
				loanEditorVisible.postValue(false);
				YandexMetrica.reportEvent("User closed creating loan");
				break;
			}
			case SCREEN_PAYMENTS: {
				scheduleVisible.postValue(false);
				YandexMetrica.reportEvent("User closed payments schedule");
				break;
			}
			case SCREEN_PREMIUM: {
				premiumVisible.postValue(false);
				YandexMetrica.reportEvent("User closed premium");
				break;
			}
			case SCREEN_SETTINGS: {
				settingsVisible.postValue(false);
				YandexMetrica.reportEvent("User closed settings");
				break;
			}
		}
		this.screen = screen;
		updateScreenVisibility();
	}
	
	/**
	 * Returns early while loans is unset. Otherwise it builds summaries from the next payment of
	 * each saved loan.
	 */
	public final void updateUpcomingPayments() {
		if (loans.getValue() == null)
			return;
		long now = System.currentTimeMillis();
		ArrayList<Payment> result = new ArrayList<>();
		// maxDate is the latest payment date across all loans. If it is before now, or there are
		// no payments, it becomes 0 and the last date shows N/A; for example, a final payment
		// dated yesterday gives N/A.
		long maxDate = 0;
		for (Payment payment : AppConfig.getInstance().payments) {
			maxDate = Math.max(maxDate, payment.getDate());
		}
		if (maxDate < now)
			maxDate = 0;
        // Unsaved loans are skipped. For each saved loan, only its earliest payment dated now or
        // later is counted.
        for (Loan savedLoan : loans.getValue()) {
            if (savedLoan.getId() == -1)
                continue;
            ArrayList<Payment> loanPayments = AppConfig.getInstance().getLoanPayments(savedLoan.getId());
            for (Payment p : loanPayments) {
                if (p.getDate() < now)
                    continue;
                result.add(p);
                break;
            }
        }
		// Comparator.comparingLong needs API 24 (N), so older devices sort with
		// PaymentDateComparator instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Collections.sort(result, Comparator.comparingLong(
					new PaymentDateFunction())
			);
		} else {
			Collections.sort(result, new PaymentDateComparator());
		}
		BigDecimal totalRemainingSum = BigDecimal.ZERO;
		String nextAmountText = "N/A";
		String nextDateText = "N/A";
		boolean foundNext = false;
		// The total adds the remaining loan of each loan's next payment. For example, 1000 and
		// 250.50 give 1250.50, formatted in the default locale. The first element after sorting
		// supplies the next date and amount.
		for (Payment p : result) {
			long d = p.getDate();
			if (d < now)
				continue;
			totalRemainingSum = totalRemainingSum.add(p.getRemainingLoan());
			if (!foundNext) {
				foundNext = true;
				nextDateText = DateFormatter.format(p.getDate());
				nextAmountText = String.format(Locale.getDefault(), "%.2f", p.getAmount());
			}
		}
		// A zero sum shows N/A, which happens with no upcoming payments and also when every
		// remaining value is zero.
		String totalRemainingText = totalRemainingSum.signum() == 0 ? "N/A" : String.format(Locale.getDefault(), "%.2f", totalRemainingSum);
		String lastDateText = "N/A";
		if (maxDate != 0)
			lastDateText = DateFormatter.format(maxDate);
		nextPaymentAmount.postValue(nextAmountText);
		totalRemaining.postValue(totalRemainingText);
		nextPaymentDate.postValue(nextDateText);
		lastPaymentDate.postValue(lastDateText);
	}
	
	public final void updateReminderSettings() {
		notificationsEnabled.postValue(AppConfig.getInstance().notificationsEnabled);
		reminderDays.postValue(AppConfig.getInstance().reminderDaysBefore);
		int hours = AppConfig.getInstance().reminderHour;
		int minutes = AppConfig.getInstance().reminderMinute;
		// Hours and minutes are zero-padded, so 9 and 5 become "09:05".
		String time = String.format(Locale.getDefault(), "%02d:%02d", hours, minutes);
		reminderTime.postValue(time);
	}
	
	{
		// Runs before any constructor body. It gives every field a starting value, so observers
		// start from defined values. Only title, message and navigationEvent start as null, and the
		// reminder settings until their posted values arrive.
		String pt = "sub_unlimited_weekly";
		loansListVisible.setValue(false);
		loanEditorVisible.setValue(false);
		scheduleVisible.setValue(false);
		settingsVisible.setValue(false);
		premiumVisible.setValue(false);
		actionBarVisible.setValue(true);
		mainVisible.setValue(true);
		backVisible.setValue(false);
		fabVisible.setValue(false);
		showFooter.setValue(false);
		deleteVisible.setValue(false);
		shareVisible.setValue(false);
		progressVisible.setValue(false);
		title.setValue(null);
		// clearLoanDraft runs before loans is set, and updateUpcomingPayments runs after it,
		// because that method returns early while loans is null.
		clearLoanDraft();
		loans.setValue(AppConfig.getInstance().loans);
		updateUpcomingPayments();
		payments.setValue(new ArrayList<>());
		message.setValue(null);
		navigationEvent.setValue(null);
		backButtonVisible.setValue(false);
		selectedIndex.setValue(0);
		hasPayments.setValue(false);
		paymentAmount.setValue("N/A");
		remainingLoan.setValue("N/A");
		endDate.setValue("N/A");
		paymentDate.setValue("N/A");
		totalRemaining.setValue("N/A");
		nextPaymentDate.setValue("N/A");
		lastPaymentDate.setValue("N/A");
		nextPaymentAmount.setValue("N/A");
		// The weekly subscription is selected at start, and the three prices begin with the same
		// defaults that loadSubscriptionPrices falls back to.
		selectedSubscription.setValue(pt);
		weeklyPrice.setValue("0.99$");
		yearlyPrice.setValue("9.99$");
		lifetimePrice.setValue("19.99$");
		updateReminderSettings();
		// Produces the text "1.0.5 (5)", with the digit formatted in the default locale.
		appVersion.setValue(String.format(Locale.getDefault(), "%s (%d)", "1.0.5", 5));
	}
}
