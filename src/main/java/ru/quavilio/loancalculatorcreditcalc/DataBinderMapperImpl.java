/*
 * Turns an inflated layout root into its generated binding object. A static table maps eleven
 * layout resource ids to codes 1 to 11. getDataBinder looks up the code, reads the root view's tag
 * and returns the binding class whose expected tag matches. collectDependencies adds the
 * base-adapters library mapper so that the runtime also consults it.
 */
package ru.quavilio.loancalculatorcreditcalc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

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

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an id that is not in the table, and getDataBinder treats 0
     * as "not handled". The capacity of 11 matches the eleven entries below.
     */
    public static final SparseIntArray layoutIdToCode = new SparseIntArray(11);
    static {
		// Each code must have a matching case label in getDataBinder; a layout added here without
		// a case falls through the switch and returns null.
		layoutIdToCode.put(R.layout.activity_main, 1); 
		layoutIdToCode.put(R.layout.pager_loan_calculator, 2); 
		layoutIdToCode.put(R.layout.pager_loan_schedule, 3); 
		layoutIdToCode.put(R.layout.rv_loan_item, 4); 
		layoutIdToCode.put(R.layout.rv_payment_schedule_item, 5); 
		layoutIdToCode.put(R.layout.screen_create_loan, 6); 
		layoutIdToCode.put(R.layout.screen_loans_list, 7); 
		layoutIdToCode.put(R.layout.screen_payment_schedule, 8); 
		layoutIdToCode.put(R.layout.screen_premium, 9); 
		layoutIdToCode.put(R.layout.screen_settings, 10); 
		layoutIdToCode.put(R.layout.toolbar, 11); 
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.screen_premium gives 9 and R.layout.toolbar gives 11, while a
        // layout id not in the table gives 0 and goes straight to return null.
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag on the layout root has the form folder/name_index and tells which variant of
            // the layout was inflated. A root with no tag for a mapped layout is treated as an
            // error, not as a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag"); 
            }
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new MainDrawerBindingImpl(bindingComponent, view);
                    }
                    // A known layout with an unexpected tag throws instead of returning null, so a
                    // mismatched root fails at once. Every case below follows the same pattern.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/pager_loan_calculator_0".equals(tag)) {
                        return new LoanFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for pager_loan_calculator is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/pager_loan_schedule_0".equals(tag)) {
                        return new LoanScheduleFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for pager_loan_schedule is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/rv_loan_item_0".equals(tag)) {
                        return new LoanSummaryItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for rv_loan_item is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/rv_payment_schedule_item_0".equals(tag)) {
                        return new PaymentItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for rv_payment_schedule_item is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/screen_create_loan_0".equals(tag)) {
                        return new TabPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_create_loan is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/screen_loans_list_0".equals(tag)) {
                        return new LoanDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_loans_list is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/screen_payment_schedule_0".equals(tag)) {
                        return new PaymentsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_payment_schedule is invalid. Received: " + tag);
                }
                case  9: {
                    // screen_premium is the only layout with two variants. A root tagged from the
                    // default folder yields PremiumSimpleBinding, and one tagged from layout-land
                    // yields PremiumDetailedBinding.
                    if("layout/screen_premium_0".equals(tag)) {
                        return new PremiumSimpleBinding(bindingComponent, view);
                    }
                    if("layout-land/screen_premium_0".equals(tag)) {
                        return new PremiumDetailedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_premium is invalid. Received: " + tag);
                }
                case  10: {
                    if("layout/screen_settings_0".equals(tag)) {
                        return new ReminderSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_settings is invalid. Received: " + tag);
                }
                case  11: {
                    if("layout/toolbar_0".equals(tag)) {
                        return new LoanDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from the table, because each case above either
        // returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before the table is consulted; for a mapped layout, a first
        // view without a tag throws.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag"); 
            }
        }
        return null;
    }
}
