/*
 * Pins which generated binding class each layout id resolves to, including the landscape variant
 * of the premium screen. It also checks that list screens bound without a view model show no rows,
 * and that the mapper's errors for a wrong or missing root tag keep their messages. inflate and
 * bindingClass do the work: each layout is inflated on its own with the app theme and handed to
 * DataBindingUtil.bind, and the class of the returned binding shows which mapper entry was chosen.
 */
package ru.quavilio.loancalculatorcreditcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import adapters.PaymentDiffCallback;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import adapters.LoanAdapter;
import adapters.PaymentAdapter;
import app.databinding.LoanDetailBinding;
import app.databinding.LoanDetailsBinding;
import app.databinding.LoanScheduleFormBinding;
import app.databinding.LoanFormBindingImpl;
import app.databinding.LoanSummaryItemBinding;
import app.databinding.MainDrawerBindingImpl;
import app.databinding.PaymentItemBinding;
import app.databinding.PaymentsBinding;
import app.databinding.PremiumDetailedBinding;
import app.databinding.PremiumSimpleBinding;
import app.databinding.ReminderSettingsBinding;
import app.databinding.TabPagerBinding;

/**
 * Every layout of DataBinderMapperImpl inflates and binds, through DataBindingUtil's merged
 * mapper, to the binding class its root tag names.
 */
public class DataBindingLayoutsTest extends AppTestBase {

    /**
     * The theme wrapper lets theme attributes in the layouts resolve as they do in the activity;
     * with a null parent and no attach, the root comes back detached.
     */
    private static View inflate(int layoutId) {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(layoutId, null, false);
    }

    private static Class<?> bindingClass(int layoutId) {
        // The null argument is the DataBindingComponent; the mapper picks the binding from the
        // root view's tag, so the returned class reveals which entry matched.
        return DataBindingUtil.bind(null, inflate(layoutId), layoutId).getClass();
    }

    @Test
    public void everyLayoutBindsToItsClass() {
        assertEquals(MainDrawerBindingImpl.class, bindingClass(R.layout.activity_main));
        assertEquals(LoanFormBindingImpl.class, bindingClass(R.layout.pager_loan_calculator));
        assertEquals(LoanScheduleFormBinding.class, bindingClass(R.layout.pager_loan_schedule));
        assertEquals(LoanSummaryItemBinding.class, bindingClass(R.layout.rv_loan_item));
        assertEquals(PaymentItemBinding.class, bindingClass(R.layout.rv_payment_schedule_item));
        assertEquals(TabPagerBinding.class, bindingClass(R.layout.screen_create_loan));
        assertEquals(LoanDetailBinding.class, bindingClass(R.layout.screen_loans_list));
        assertEquals(PaymentsBinding.class, bindingClass(R.layout.screen_payment_schedule));
        assertEquals(PremiumSimpleBinding.class, bindingClass(R.layout.screen_premium));
        assertEquals(ReminderSettingsBinding.class, bindingClass(R.layout.screen_settings));
        assertEquals(LoanDetailsBinding.class, bindingClass(R.layout.toolbar));

        // Adds the landscape qualifier to the running configuration, so later inflations pick
        // landscape resources and screen_premium's root tag names a different binding.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(PremiumDetailedBinding.class, bindingClass(R.layout.screen_premium));
        // The landscape main screen binds its premium include to the landscape binding too.
        assertEquals(PremiumDetailedBinding.class, ((MainDrawerBindingImpl) DataBindingUtil.bind(null,
                inflate(R.layout.activity_main), R.layout.activity_main)).premiumScreen.getClass());
    }

    @Test
    public void listsBoundBeforeTheirViewModelStayEmpty() {
        LoanDetailBinding loans = (LoanDetailBinding) DataBindingUtil.bind(null,
                inflate(R.layout.screen_loans_list), R.layout.screen_loans_list);
        // The adapters are set and pending bindings run with no view model assigned; the list
        // expressions must then leave both adapters at zero items instead of failing.
        loans.recyclerView.setAdapter(new LoanAdapter(null));
        loans.executePendingBindings();
        assertEquals(0, loans.recyclerView.getAdapter().getItemCount());
        PaymentsBinding payments = (PaymentsBinding) DataBindingUtil.bind(null,
                inflate(R.layout.screen_payment_schedule), R.layout.screen_payment_schedule);
        payments.recyclerView.setAdapter(new PaymentAdapter(new PaymentDiffCallback()));
        payments.executePendingBindings();
        assertEquals(0, payments.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void wrongOrMissingRootTagIsTheMappersError() {
        View root = inflate(R.layout.rv_loan_item);
        // The root comes from rv_loan_item but carries another layout's tag, so the mapper rejects
        // it with a message naming the expected layout and the tag it received.
        root.setTag("layout/rv_payment_schedule_item_0");
        assertEquals("The tag for rv_loan_item is invalid. Received: layout/rv_payment_schedule_item_0",
                assertThrows(IllegalArgumentException.class,
                        () -> DataBindingUtil.bind(null, root, R.layout.rv_loan_item)).getMessage());
        // With no tag at all, the mapper cannot tell which layout it has and fails with a
        // different message.
        root.setTag(null);
        assertEquals("view must have a tag", assertThrows(RuntimeException.class,
                () -> DataBindingUtil.bind(null, root, R.layout.rv_loan_item)).getMessage());
    }
}
