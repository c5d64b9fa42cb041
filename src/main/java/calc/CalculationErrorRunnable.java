/*
 * Turns a failed calculation into feedback on the loan form. The error message is mapped to a
 * string resource and posted as a one-shot Event, each field the error names gets its error flag
 * set to true, and the progress scrim is hidden last. Every update goes through postValue.
 */
package calc;

import app.calc.LoanCalculations;
import androidx.lifecycle.MutableLiveData;

import app.ui.LoanFormState;

import adapters.TabPagerAdapter;

import app.screens.CalculationTaskListener;
import app.tasks.BackgroundTask;

import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.model.Event;
import ru.quavilio.loancalculatorcreditcalc.model.LoanException;

/**
 * Posted on the main thread when a calculation fails: shows the message for the error, marks the
 * fields it names and hides the please-wait scrim.
 */
public final class CalculationErrorRunnable implements Runnable {

    public final CalculationTask task;
    public final LoanException error;

    public CalculationErrorRunnable(CalculationTask task, LoanException error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        BackgroundTask.Listener listener = task.listener;
        // With no listener there is nothing to update, so the message, the field flags and the
        // scrim are all left as they are.
        if (listener == null)
            return;
        // The cast expects a CalculationTaskListener; any other listener type throws
        // ClassCastException here.
        TabPagerAdapter pagerAdapter = ((CalculationTaskListener) listener).pagerAdapter;
        String message = error.getMessage();
        int text;
        // Calling equals on the constant means a null message matches no branch and falls through
        // to the last one.
        if (LoanException.ERROR_LOAN_EMPTY_AMOUNT.equals(message)) {
            text = R.string.err_loan_empty_amount;
        } else if (LoanException.ERROR_LOAN_EMPTY_INTEREST_RATE.equals(message)) {
            text = R.string.err_loan_empty_rate;
        } else if (LoanException.ERROR_LOAN_EMPTY_TERM.equals(message)) {
            text = R.string.err_loan_empty_term;
        } else if (LoanException.ERROR_LOAN_EMPTY_MONTHLY_PAYMENT.equals(message)) {
            text = R.string.err_loan_empty_monthly_payment;
        } else {
            // ERROR_LOAN_NOT_COMPLETED: solving for the term or the rate
            text = R.string.functionality_in_development;
        }
        pagerAdapter.viewModel.message.postValue(new Event<>(text));
        LoanFormState form = pagerAdapter.form;
        for (String field : error.getFields()) {
            // A field name that matches none of the four constants leaves flag null, so it is
            // skipped and no other fields are affected.
            MutableLiveData<Boolean> flag = null;
            if (LoanCalculations.FIELD_AMOUNT.equals(field)) {
                flag = form.amountError;
            } else if (LoanCalculations.FIELD_INTEREST_RATE.equals(field)) {
                flag = form.interestRateError;
            } else if (LoanCalculations.FIELD_TERM.equals(field)) {
                flag = form.termError;
            } else if (LoanCalculations.FIELD_MONTHLY_PAYMENT.equals(field)) {
                flag = form.monthlyPaymentError;
            }
            if (flag != null)
                flag.postValue(Boolean.TRUE);
        }
        pagerAdapter.viewModel.progressVisible.postValue(Boolean.FALSE);
    }
}
