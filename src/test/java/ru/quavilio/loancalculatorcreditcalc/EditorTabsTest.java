/*
 * Drives the real MainActivity and reads its editor's TabLayout, ViewPager2 and view model,
 * checking after each tap or drag that all three name the same page. The form test reaches the
 * calculator page's binding through the pager's internal RecyclerView. It then toggles an error
 * LiveData on the adapter's form and inspects the TextInputLayout children to see whether an error
 * line is visible. Each step idles the main looper so observers and bindings have run before the
 * assertions.
 */
package ru.quavilio.loancalculatorcreditcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import adapters.TabPagerAdapter;
import app.databinding.LoanFormBinding;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

/**
 * The loan editor's tabs and pages as MainActivity joins them: tapping a tab and
 * swiping the pager move both and the view model's selected page; a form error flag marks its
 * field on screen.
 */
public class EditorTabsTest extends AppTestBase {

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup runs create, start and resume; idling then runs the posted work that builds the
        // pager's pages.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertPage(MainActivity activity, int page) {
        assertEquals(page, activity.binding.createLoanScreen.pager.getCurrentItem());
        assertEquals(page, activity.binding.createLoanScreen.tabs.getSelectedTabPosition());
        // The selected index is held as an Integer LiveData value, so the expected page is boxed
        // before comparing.
        assertEquals(Integer.valueOf(page), activity.viewModel.selectedIndex.getValue());
    }

    @Test
    public void tabsAndPagerMoveTogether() {
        MainActivity activity = start();
        TabLayout tabs = activity.binding.createLoanScreen.tabs;
        ViewPager2 pager = activity.binding.createLoanScreen.pager;
        // There is one tab for each of the two editor pages.
        assertEquals(2, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());

        tabs.getChildAt(1).performClick();
        idle();
        assertPage(activity, 1);

        // A swipe to the right, past half the page, goes back to the first page.
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        // The one-second idle lets the settle animation after the drag finish before the page is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertPage(activity, 0);
    }

    /** Whether the field shows its error line (the layout's visible child besides the field). */
    private static boolean errorShown(TextInputLayout field) {
        for (int i = 0; i < field.getChildCount(); i++) {
            View child = field.getChildAt(i);
            // Any visible child other than the EditText counts as an error line; a layout holding
            // only its EditText gives false.
            if (!(child instanceof EditText) && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void formErrorFlagMarksItsFieldOnScreen() {
        MainActivity activity = start();
        // ViewPager2's child at index 0 is its internal RecyclerView, and each page's binding is
        // kept as the item view's tag under R.id.dataBinding.
        RecyclerView pages = (RecyclerView) activity.binding.createLoanScreen.pager.getChildAt(0);
        LoanFormBinding calculator = (LoanFormBinding) pages.findViewHolderForAdapterPosition(0)
                .itemView.getTag(R.id.dataBinding);
        TabPagerAdapter adapter = (TabPagerAdapter) activity.binding.createLoanScreen.pager.getAdapter();
        assertFalse(errorShown(calculator.tilAmount));

        // Only the LiveData is set here; the error reaches the screen once idle delivers it to the
        // binding, and only the amount field reacts.
        adapter.form.amountError.setValue(true);
        idle();
        assertTrue(errorShown(calculator.tilAmount));
        assertFalse(errorShown(calculator.tilInterestRate));

        adapter.form.amountError.setValue(false);
        idle();
        assertFalse(errorShown(calculator.tilAmount));
    }
}
