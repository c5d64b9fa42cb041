/*
 * Runs MainActivity through navigation and data tasks the way a user would, with helpers that tap
 * real views and then let the main looper run a second of time. The screen numbers seen here are 0
 * for the editor, 1 for the loans list, 2 for the payment schedule, 4 for premium and 5 for
 * settings. Screen 3 is not among the views checked and goes back to the schedule. saveCar puts a
 * saved loan with 12 payments in AppConfig and preferences, which later tests list, open, remove
 * and show as a schedule; draw writes PNGs under target for a person to inspect.
 */
package ru.quavilio.loancalculatorcreditcalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import prefs.ListSerializer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import app.databinding.AbstractLoanFormBinding;
import app.databinding.LoanDetailsBaseBinding;
import app.databinding.PaymentsBaseBinding;
import dates.DateFormatter;
import payments.AppConfig;
import premium.PremiumDialogs;
import prefs.AppPreferences;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;
import ru.quavilio.loancalculatorcreditcalc.model.Payment;

/**
 * MainActivity as a user meets it: start, drawer and toolbar navigation with
 * the back rules, the loans list, removing a loan and the payment schedule.
 */
public class MainActivityTest extends AppTestBase {
    /**
     * Kept so a test can recreate the same activity through its controller.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Runs what is due on the main thread, including a few frames (layout, drawer slide). */
    private static void idle() {
        // idleFor advances the looper clock and runs what falls due in that time, which covers
        // delayed posts that a plain idle would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the drawer finish sliding: Robolectric does not draw, so its scroll is run here. */
    private static boolean drawerOpen(MainActivity activity) {
        idle();
        activity.binding.drawerLayout.computeScroll();
        idle();
        return activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps the drawer row of menu item {@code position}. */
    private static void drawer(MainActivity activity, int position) {
        // The row is found by the item's title text, so the title must be on screen in the
        // navigation view; otherwise find returns null and the click fails.
        CharSequence title = activity.binding.navigationView.getMenu().getItem(position).getTitle();
        click(find(activity.binding.navigationView, title.toString()));
    }

    /**
     * Searches depth-first in child order with exact text equality, and the first match wins.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen shown: its number, and that only its view is visible. */
    private static void assertScreen(MainActivity activity, int screen, View shown) {
        assertEquals(screen, activity.viewModel.screen);
        // Screen 3 has no view in this list, so assertScreen is not used for it.
        View[] screens = {activity.binding.createLoanScreen.getRoot(), activity.binding.loansListScreen.getRoot(),
                activity.binding.paymentScheduleScreen.getRoot(), activity.binding.premiumScreen.getRoot(),
                activity.binding.settingsScreen.getRoot()};
        for (View view : screens) {
            // Each view must be visible exactly when it is the expected one.
            assertEquals(view == shown, view.getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Enters a 1200 loan "Car" at 12% for 12 months on the editor, builds its schedule (which shows
     * it), goes back to the editor and saves.
     */
    private static AbstractLoanFormBinding saveCar(MainActivity activity) {
        // The fields are set straight on the view model's loan instead of being typed into the
        // form; 106.62 matches the calculator's payment for these inputs.
        Loan loan = activity.viewModel.loan.getValue();
        loan.setName("Car");
        loan.setAmount(new BigDecimal("1200"));
        loan.setInterestRate(new BigDecimal("12"));
        loan.setTerm(12);
        loan.setMonthlyPayment(new BigDecimal("106.62"));
        loan.updateOverpayment();
        ViewPager2 pager = activity.binding.createLoanScreen.pager;
        pager.setCurrentItem(1, false);
        idle();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        AbstractLoanFormBinding schedule = (AbstractLoanFormBinding) pages.findViewHolderForAdapterPosition(1)
                .itemView.getTag(R.id.dataBinding);
        // Recalculating both builds the schedule and opens screen 2, so back is needed to return
        // to the editor before saving.
        click(schedule.recalcButton);
        assertEquals(2, activity.viewModel.screen);
        activity.onBackPressed();
        // The page binding taken before leaving the editor still drives the save after back.
        click(schedule.saveButton);
        assertEquals(0, activity.viewModel.screen);
        return schedule;
    }

    /** Toolbar remove, then the confirm dialog's button {@code which}. */
    private static void remove(MainActivity activity, int which) {
        // The confirm dialog is the one PremiumDialogs holds, and which is a DialogInterface
        // button constant.
        click(activity.binding.toolbarScreen.removeButton);
        click(PremiumDialogs.getInstance().dialog.getButton(which));
    }

    private static void draw(MainActivity activity, String file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawn the same way as in AppStart, so the target directory must exist here too.
        decor.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startShowsTheEditorAndRecreationKeepsTheScreen() {
        MainActivity activity = start();
        assertScreen(activity, 0, activity.binding.createLoanScreen.getRoot());
        assertEquals(activity.getString(R.string.app_name), activity.binding.toolbarScreen.titleText.getText().toString());
        // Starting the activity requests the notification permission.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        drawer(activity, 1);
        // After recreation, the new activity must open on the loans list, screen 1, rather than
        // the editor.
        controller.recreate();
        idle();
        MainActivity recreated = controller.get();
        assertNotSame(activity, recreated);
        assertScreen(recreated, 1, recreated.binding.loansListScreen.getRoot());
    }

    @Test
    public void drawerToolbarAndBackReachEveryScreen() {
        MainActivity activity = start();
        LoanDetailsBaseBinding toolbar = activity.binding.toolbarScreen;
        // Toolbar menu opens the drawer; back closes it before anything else.
        click(toolbar.menuButton);
        assertTrue(drawerOpen(activity));
        // Back with the drawer open only closes the drawer, and the screen stays 0.
        activity.onBackPressed();
        assertFalse(drawerOpen(activity));
        assertScreen(activity, 0, activity.binding.createLoanScreen.getRoot());

        drawer(activity, 1);
        assertScreen(activity, 1, activity.binding.loansListScreen.getRoot());
        // Settings and premium go back to the screen they were opened from.
        drawer(activity, 2);
        assertScreen(activity, 5, activity.binding.settingsScreen.getRoot());
        // The toolbar title follows the screen that is shown.
        assertEquals(activity.getString(R.string.settings), toolbar.titleText.getText().toString());
        activity.onBackPressed();
        idle();
        assertScreen(activity, 1, activity.binding.loansListScreen.getRoot());
        drawer(activity, 3);
        assertScreen(activity, 4, activity.binding.premiumScreen.getRoot());
        activity.onBackPressed();
        idle();
        assertScreen(activity, 1, activity.binding.loansListScreen.getRoot());
        drawer(activity, 0);
        // The toolbar premium button opens the same screen 4 as the drawer, and back then returns
        // to the editor it was opened from.
        click(toolbar.premiumButton);
        assertScreen(activity, 4, activity.binding.premiumScreen.getRoot());
        activity.onBackPressed();
        idle();
        assertScreen(activity, 0, activity.binding.createLoanScreen.getRoot());

        // 3 returns to the schedule, the schedule to the editor; the scrim blocks back.
        activity.viewModel.setScreen(3);
        activity.onBackPressed();
        idle();
        assertEquals(2, activity.viewModel.screen);
        // While the scrim is visible, back is ignored and the screen stays 2.
        activity.binding.scrim.setVisibility(View.VISIBLE);
        activity.onBackPressed();
        assertEquals(2, activity.viewModel.screen);
        activity.binding.scrim.setVisibility(View.GONE);
        activity.onBackPressed();
        idle();
        assertScreen(activity, 0, activity.binding.createLoanScreen.getRoot());
        // Back on the editor, with nothing to return to, finishes the activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedLoanIsListedAndOpens() throws IOException {
        MainActivity activity = start();
        saveCar(activity);
        drawer(activity, 1);
        RecyclerView list = activity.binding.loansListScreen.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        // With a row present, the empty message is hidden.
        assertEquals(View.GONE, activity.binding.loansListScreen.tvEmpty.getVisibility());
        draw(activity, "loans_list.png");
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(find(row, "Car"));
        // Its next payment is shown, so the saved payments belong to the saved loan.
        assertNotNull(find(row, activity.getString(R.string.row_next_payment, "106.62")));
        // Tapping the row loads the loan and its 12 payments into the editor.
        click(row);
        assertScreen(activity, 0, activity.binding.createLoanScreen.getRoot());
        assertEquals("Car", activity.viewModel.loan.getValue().getName());
        assertEquals(12, activity.viewModel.payments.getValue().size());
        // Toolbar new loan: a blank loan, which offers no remove.
        click(activity.binding.toolbarScreen.addButton);
        // The new blank loan has id -1, which has not been saved, so the remove button is hidden.
        assertEquals(-1, activity.viewModel.loan.getValue().getId());
        assertEquals(View.GONE, activity.binding.toolbarScreen.removeButton.getVisibility());
    }

    @Test
    public void removeDeletesTheLoanAndItsPayments() {
        MainActivity activity = start();
        // Nothing saved yet: the error, and the list.
        remove(activity, DialogInterface.BUTTON_POSITIVE);
        // Removing with nothing saved shows the error and moves to the loans list.
        assertEquals(activity.getString(R.string.err_remove_loan), ShadowToast.getTextOfLatestToast());
        assertScreen(activity, 1, activity.binding.loansListScreen.getRoot());

        drawer(activity, 0);
        saveCar(activity);
        // Cancelling leaves the loan stored and the editor shown.
        remove(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, AppConfig.getInstance().loans.size());
        assertEquals(0, activity.viewModel.screen);
        remove(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.loan_removed), ShadowToast.getTextOfLatestToast());
        assertScreen(activity, 1, activity.binding.loansListScreen.getRoot());
        assertEquals(0, activity.binding.loansListScreen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.loansListScreen.tvEmpty.getVisibility());
        // Both stored lists are written back empty, so the payments are removed along with their
        // loan.
        assertEquals(0, ListSerializer.deserialize(AppPreferences.getInstance().preferences.getString("PREF_LOANS_LIST", "")).size());
        assertEquals(0, ListSerializer.deserialize(AppPreferences.getInstance().preferences.getString("PREF_PAYMENTS_LIST", "")).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scheduleListsThePaymentsOfTheLoan() throws IOException {
        MainActivity activity = start();
        AbstractLoanFormBinding form = saveCar(activity);
        click(form.scheduleButton);
        // The schedule button opens screen 2 with the loan's payments.
        assertScreen(activity, 2, activity.binding.paymentScheduleScreen.getRoot());
        List<Payment> payments = activity.viewModel.payments.getValue();
        PaymentsBaseBinding schedule = activity.binding.paymentScheduleScreen;
        assertEquals(12, schedule.recyclerView.getAdapter().getItemCount());
        assertNotNull(find(schedule.recyclerView.findViewHolderForAdapterPosition(0).itemView,
                DateFormatter.format(payments.get(0).getDate())));
        // The maturity date shown is the date of the last payment.
        assertEquals(DateFormatter.format(payments.get(11).getDate()), schedule.tvMaturityDay.getText().toString());
        // The next payment is shown as currency, with a dollar sign.
        assertEquals("$106.62", schedule.tvNextPayment.getText().toString());
        draw(activity, "schedule.png");
    }
}
