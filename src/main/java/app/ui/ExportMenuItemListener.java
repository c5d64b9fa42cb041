/*
 * Handles the export popup menu for the loan open in the view model. The PDF item only shows a
 * toast saying the feature is in development. The CSV item builds the payment schedule: a header
 * row plus one row per payment, with amounts formatted in the loan's currency. It writes the rows
 * tab-separated, after a byte order mark, to a file in the external cache. It then offers the file
 * through a share chooser using a FileProvider URI, and a failure while writing or sharing shows
 * an export error toast.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import app.calc.LoanCalculations;
import app.csv.CsvWriter;
import payments.AppConfig;

import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.model.LoanCurrency;
import ru.quavilio.loancalculatorcreditcalc.model.Payment;

public final class ExportMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public ExportMenuItemListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;
        if (menuItem.getItemId() == R.id.btnExportPdf) {
            Toast.makeText(mainActivity.getApplicationContext(), R.string.functionality_in_development, Toast.LENGTH_LONG).show();
        } else if (menuItem.getItemId() == R.id.btnExportCsv && mainActivity.viewModel.loan.getValue() != null) {
            ArrayList<Payment> payments = AppConfig.getInstance().getLoanPayments(mainActivity.viewModel.loan.getValue().getId());
            // An empty payment list exports nothing and shows no message.
            if (!payments.isEmpty()) {
                // Starts with the first configured currency and replaces it with the one whose id
                // equals the loan's currency. If no id matches, the first currency is used.
                LoanCurrency currency = AppConfig.getInstance().currencies.get(0);
                for (LoanCurrency loanCurrency : AppConfig.getInstance().currencies) {
                    if (loanCurrency.getId().equals(mainActivity.viewModel.loan.getValue().getCurrency())) {
                        currency = loanCurrency;
                        break;
                    }
                }
                // Keeps the default locale's layout but uses the loan's currency code, with at
                // most two fraction digits. Currency.getInstance throws IllegalArgumentException
                // for a code that is not ISO 4217.
                NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
                currencyFormat.setMaximumFractionDigits(2);
                currencyFormat.setCurrency(Currency.getInstance(currency.getId()));
                ArrayList<String> rows = new ArrayList<>();
                // Cells are joined with '#' here and split on '#' before writing, so no header
                // text or formatted value may contain '#'.
                rows.add(String.format(Locale.getDefault(), "%s#%s#%s#%s#%s#%s",
                        mainActivity.getString(R.string.payment_number), mainActivity.getString(R.string.payment_date),
                        mainActivity.getString(R.string.amount), mainActivity.getString(R.string.principal),
                        mainActivity.getString(R.string.interest), mainActivity.getString(R.string.remaining_amount)));
                for (int i = 0; i < payments.size(); i++) {
                    Payment payment = payments.get(i);
                    // Numbering starts at 1, so the first payment is row 1 under the header.
                    rows.add(String.format(Locale.getDefault(), "%d#%s#%s#%s#%s#%s",
                            i + 1,
                            LoanCalculations.formatDate(payment.getDate()),
                            currencyFormat.format(payment.getAmount()),
                            currencyFormat.format(payment.getPrincipal()),
                            currencyFormat.format(payment.getInterest()),
                            currencyFormat.format(payment.getRemainingLoan())));
                }
                CsvWriter writer = null;
                FileOutputStream stream = null;
                try {
                    // The file name is the localized schedule title, a space, the loan name and
                    // ".csv". A file left by an earlier export of the same loan is deleted first.
                    File file = new File(mainActivity.getExternalCacheDir(),
                            mainActivity.getString(R.string.payment_schedule) + " "
                                    + mainActivity.viewModel.loan.getValue().getName() + ".csv");
                    if (file.exists()) {
                        file.delete();
                    }
                    stream = new FileOutputStream(file);
                    // UTF-8 byte order mark
                    stream.write(239);
                    stream.write(187);
                    stream.write(191);
                    // No charset is given, so the platform default is used. On Android this is
                    // UTF-8, which matches the byte order mark.
                    OutputStreamWriter outputWriter = new OutputStreamWriter(stream);
                    // Cells are separated by tab, with '"' for both quote and escape.
                    writer = new CsvWriter(outputWriter, '\t', '"', '"');
                    for (String row : rows) {
                        String[] cells = row.split("#");
                        // A failed row stops the export with the error message below.
                        writer.writeRow(cells, new StringBuilder(1024));
                    }
                    // Every row reaches the file before it is shared; a failure here is shown too.
                    outputWriter.flush();
                    // The authority must match the app's declared FileProvider, and the file must
                    // lie under one of its configured paths; otherwise getUriForFile throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(mainActivity, "ru.quavilio.loancalculatorcreditcalc.fileprovider", file);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("text/csv");
                    // The read grant lets the chosen app open the content URI. NEW_TASK allows the
                    // chooser to start as a separate task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getString(R.string.share_via)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(mainActivity.getApplicationContext(), R.string.err_export_csv, Toast.LENGTH_LONG).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(mainActivity.getApplicationContext(), R.string.err_export_csv, Toast.LENGTH_LONG).show();
                } finally {
                    // the stream is left alone when closing the writer fails
                    try {
                        // The writer is closed before the stream, and the stream is then flushed
                        // and closed.
                        if (writer != null) {
                            writer.close();
                        }
                        if (stream != null) {
                            stream.flush();
                            stream.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return true;
    }
}
