/*
 * Robolectric tests of the editor toolbar's export menu, run with saved loan 3 "Car" open. The CSV
 * item writes the payment schedule to the external cache and starts a share chooser. The PDF item
 * only shows a toast, and a loan without payments writes nothing. The last test checks CsvWriter's
 * quoting directly.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import app.csv.CsvWriter;
import payments.AppConfig;
import ru.quavilio.loancalculatorcreditcalc.AppTestBase;
import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;
import ru.quavilio.loancalculatorcreditcalc.model.Payment;

public class ExportMenuItemListenerTest extends AppTestBase {
    private MainActivity activity;

    /** Starts the app with saved loan 3 "Car" open in the editor. */
    @Before
    public void openLoan() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Loan loan = new Loan();
        loan.setId(3);
        loan.setName("Car");
        AppConfig.getInstance().loans.add(loan);
        activity.viewModel.editLoan(loan);
        // drops the start's notification permission request
        shadowOf(activity).clearNextStartedActivities();
    }

    /** Taps the toolbar's export button, then the given item of its popup. */
    private void export(int itemId) {
        ((ViewGroup) activity.findViewById(R.id.buttons)).getChildAt(3).performClick();
        // The export button is the fourth child of the buttons row; the item is then run on the
        // popup that the button opened.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(itemId, 0);
    }

    private File csv() {
        // The expected file name is built from the loan name.
        return new File(activity.getExternalCacheDir(), "Payment schedule Car.csv");
    }

    @Test
    public void csvOfTheScheduleIsWrittenAndShared() throws Exception {
        Calendar date = Calendar.getInstance();
        date.set(2030, Calendar.JANUARY, 15);
        Payment first = new Payment(3, date.getTimeInMillis(), new BigDecimal("510"), new BigDecimal("1000"), new BigDecimal("12"));
        date.add(Calendar.MONTH, 1);
        Payment second = new Payment(3, date.getTimeInMillis(), new BigDecimal("505"), new BigDecimal("500"), new BigDecimal("12"));
        // The payments are saved out of order, yet the file lists them by date, numbered from 1.
        AppConfig.getInstance().savePayments(Arrays.asList(second, first));

        export(R.id.btnExportCsv);

        byte[] bytes = Files.readAllBytes(csv().toPath());
        // The file starts with the UTF-8 byte order mark, so the text after it is decoded
        // separately.
        assertArrayEquals(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, Arrays.copyOf(bytes, 3));
        // Cells are tab-separated and all quoted, dates are day/month/year, and amounts carry the
        // dollar sign and two decimals.
        assertEquals("\"No.\"\t\"Payment date\"\t\"Amount\"\t\"Principal\"\t\"Interest\"\t\"Remaining amount\"\n"
                        + "\"1\"\t\"15/01/2030\"\t\"$510.00\"\t\"$500.00\"\t\"$10.00\"\t\"$1,000.00\"\n"
                        + "\"2\"\t\"15/02/2030\"\t\"$505.00\"\t\"$500.00\"\t\"$5.00\"\t\"$500.00\"\n",
                new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8));
        // The started activity wraps the send intent in EXTRA_INTENT, as a chooser does. The file
        // is shared through the file provider's export path, with the space percent-encoded.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/csv", send.getType());
        assertEquals(Uri.parse("content://ru.quavilio.loancalculatorcreditcalc.fileprovider/export/Payment%20schedule%20Car.csv"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void pdfIsAnnouncedAndLoanWithoutPaymentsWritesNothing() {
        export(R.id.btnExportPdf);
        // PDF export only shows the in-development message.
        assertEquals(activity.getString(R.string.functionality_in_development), ShadowToast.getTextOfLatestToast());

        export(R.id.btnExportCsv);
        // With no payments, no file is written and no share intent is started.
        assertFalse(csv().exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void csvCellsAreQuotedWithInnerQuotesDoubled() throws Exception {
        StringWriter out = new StringWriter();
        // Inner quotes are doubled, and an empty cell still gets its pair of quotes; the row ends
        // in a newline.
        new CsvWriter(out, '\t', '"', '"').writeRow(new String[]{"say \"hi\"", ""}, new StringBuilder());
        assertEquals("\"say \"\"hi\"\"\"\t\"\"\n", out.toString());
    }
}
