package calc;

import androidx.appcompat.widget.l_2;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.cc0;

import adapters.TabPagerAdapter;

import app.screens.LoanScreen$Content$TaskListener;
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
        if (listener == null)
            return;
        TabPagerAdapter content = ((LoanScreen$Content$TaskListener) listener).this$0;
        String message = error.getMessage();
        int text;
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
        content.viewModel.message.postValue(new Event<>(text));
        cc0 form = content.form;
        for (String field : error.getFields()) {
            MutableLiveData<Boolean> flag = null;
            if (l_2.FIELD_AMOUNT.equals(field)) {
                flag = form.a;
            } else if (l_2.FIELD_INTEREST_RATE.equals(field)) {
                flag = form.c;
            } else if (l_2.FIELD_TERM.equals(field)) {
                flag = form.d;
            } else if (l_2.FIELD_MONTHLY_PAYMENT.equals(field)) {
                flag = form.e;
            }
            if (flag != null)
                flag.postValue(Boolean.TRUE);
        }
        content.viewModel.progressVisible.postValue(Boolean.FALSE);
    }
}
