/*
 * Checks the case status forms and result screens for both benches. It covers which case type and
 * sub type lists each category brings up, the table a result screen builds from the fetched page,
 * and the share intents. It also covers how missing rows, unknown cases and failed fetches show,
 * and the input checks that keep a form from starting a search. Result screens are reached either
 * by driving a form and reopening the intent it starts, or by opening them with a hand-built
 * intent. Either way, the test waits on the looper until the table has rows.
 */
package in.alvatix.alvatix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CaseStatusTest extends AppTest {
    /**
     * Prefix of the address a result screen shares; the expected value appends the encoded case id
     * exactly as given.
     */
    private static final String PAGE_A = "http://www.alvatix.in/casestatus/caseDetailA.jsp?eid=";

    @Test
    public void categoryAndCaseTypeChooseTheirLists() {
        ACaseTypeSearch form = open(ACaseTypeSearch.class);
        // Indexed by category, then case type: subTypes[1][5] is the sub type list for the sixth
        // criminal case type.
        int[][] subTypes = {
                {R.array.hab_sub_type, R.array.rev_sub_type, R.array.app_reg_sub_type, R.array.app_def_sub_type,
                        R.array.others_sub_type},
                {R.array.wpil_sub_type, R.array.crl_rev_sub_type, R.array.capital_regular_sub_type,
                        R.array.capital_defective_sub_type, R.array.reference_sub_type, R.array.crl_others_sub_type},
                {R.array.writ_tax_sub_type, R.array.tax_revison_sub_type, R.array.tax_app_sub_type,
                        R.array.tax_app_def_sub_type, R.array.tax_ref_sub_type, R.array.tax_ref_def_sub_type,
                        R.array.tax_ref_appl_sub_type, R.array.tax_ref_appl_def_sub_type}};
        int[] caseTypes = {R.array.civil_case_category, R.array.criminal_case_category, R.array.tax_case_category};
        // Categories 0 to 2 have a sub type list for every case type, and the sub type spinner
        // must be visible and filled for each.
        for (int category = 0; category < 3; category++) {
            select(form.spinnerForCategory, category);
            assertArrayEquals(form.getResources().getStringArray(caseTypes[category]), items(form.spinnerForCaseType));
            for (int type = 0; type < subTypes[category].length; type++) {
                select(form.spinnerForCaseType, type);
                assertEquals(Spinner.VISIBLE, form.spinnerForCaseSubType.getVisibility());
                assertArrayEquals(form.getResources().getStringArray(subTypes[category][type]), items(form.spinnerForCaseSubType));
            }
        }
        // Category 3 has case types but no sub types, so both the sub type spinner and its label
        // must be hidden.
        select(form.spinnerForCategory, 3);
        assertArrayEquals(form.getResources().getStringArray(R.array.originl_jurisdiction_category), items(form.spinnerForCaseType));
        assertEquals(Spinner.GONE, form.spinnerForCaseSubType.getVisibility());
        assertEquals(Spinner.GONE, form.tvForSubType.getVisibility());
    }

    @Test
    public void allahabadCaseFillsTheTableAndSharesItsAddress() throws Exception {
        // civil, habeas corpus, first sub type: HCWP
        GCSAllahabad status = searchAllahabad(0, 0, 0, "101", "2020");
        assertTable(status.tableLayout, "Case status", "Pending", "Case details", "HCWP No. 101 of 2020",
                "Petitioner", "Ram Kumar", "Respondent", "State of U.P.", "Petitioner Counsel", "S. Mishra",
                "Respondent Counsel", "Govt. Advocate", "Category", "Habeas Corpus", "Date of filing", "12/03/2020",
                "Last Listed on", "05/11/2026", "Next Date", "20/01/2027");
        // Both the general share and the messaging-app share must carry the same address, each
        // read as the next started intent.
        String address = PAGE_A + "484357502f3130312f32303230";
        choose(status, "Share");
        Intent share = started(status, null);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(address, share.getStringExtra(Intent.EXTRA_TEXT));
        choose(status, "Whatsapp Share");
        Intent whatsapp = started(status, null);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(address, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void statusDecidesTheLastRow() throws Exception {
        // criminal, criminal others, second sub type: A482
        TableLayout disposed = searchAllahabad(1, 5, 1, "254", "2017").tableLayout;
        assertEquals(10, disposed.getChildCount());
        assertEquals("Disposed", cell(disposed, 0, 1));
        assertEquals("", cell(disposed, 9, 1));
        // original jurisdiction, first case type: OS
        TableLayout changed = searchAllahabad(3, 0, -1, "7", "2019").tableLayout;
        assertEquals("New case number", cell(changed, 9, 0));
        assertEquals("OS 12 of 2021", cell(changed, 9, 1));
        // An unknown number yields a single row holding only the not-found message.
        TableLayout unknown = searchAllahabad(0, 0, 0, "999", "2020").tableLayout;
        assertEquals(1, unknown.getChildCount());
        assertEquals("Case not found", cell(unknown, 0, 0));
    }

    @Test
    public void lucknowCaseFillsTheTable() throws Exception {
        LucknowCaseStatus form = open(LucknowCaseStatus.class);
        form.forCaseNumber.setText("300");
        form.forCaseYear.setText("2021");
        // Called directly, as the button's click handler would be, with null for the view.
        form.getStatus(null);
        Intent intent = started(form, GCSLucknow.class);
        assertEquals("WPC", intent.getStringExtra("caseSubType"));
        GCSLucknow status = open(GCSLucknow.class, intent);
        // The result screen fetches in the background, so rows appear only after the looper has
        // run.
        waitFor(() -> status.tableLayout.getChildCount() > 0);
        assertTable(status.tableLayout, "Case status", "Pending", "Case details", "WPC No. 300 of 2021",
                "Petitioner", "Anil Yadav", "Respondent", "State of U.P.", "Petitioner Counsel", "M. Khan",
                "Respondent Counsel", "Chief Standing Counsel", "Category", "Service", "Date of filing", "21/01/2021",
                "Last Listed on", "02/12/2026", "Next Date", "13/01/2027");
    }

    @Test
    public void pendingPageWithoutItsNextDateRowShowsTheRest() throws Exception {
        // A pending page holding only the seven detail rows after its header, each value set to
        // its label's length; row 8, Last Listed on, has 14 characters, so it should read 14.
        StringBuilder page = new StringBuilder("<table><tr><td>Pending</td></tr><tr><td>WPC No. 5 of 2021</td></tr>"
                + "<tr><th>Particulars</th><th>Details</th></tr>");
        for (String label : new String[] {"Petitioner", "Respondent", "Petitioner Counsel", "Respondent Counsel",
                "Category", "Date of Filing", "Last Listed on"}) {
            page.append("<tr><td>").append(label).append("</td><td>").append(label.length()).append("</td></tr>");
        }
        try (AutoCloseable server = serving(200, page.append("</table>").toString())) {
            for (Class<? extends Activity> screen : new Class[] {GCSAllahabad.class, GCSLucknow.class}) {
                Activity status = open(screen, caseSearch("5", "2021"));
                TableLayout table = screen == GCSAllahabad.class
                        ? ((GCSAllahabad) status).tableLayout : ((GCSLucknow) status).tableLayout;
                waitFor(() -> table.getChildCount() > 0);
                // Status, case details, seven detail rows, and a Next Date row whose value stays
                // blank because the page has none.
                assertEquals(10, table.getChildCount());
                assertEquals("Pending", cell(table, 0, 1));
                assertEquals("14", cell(table, 8, 1));
                assertEquals("Next Date", cell(table, 9, 0));
                assertEquals("", cell(table, 9, 1));
            }
        }
    }

    @Test
    public void failedFetchSaysSoAndLeavesTheTableEmpty() throws Exception {
        // A 500 status must produce the toast and leave the table without rows.
        try (AutoCloseable server = serving(500, "Internal error")) {
            GCSLucknow status = open(GCSLucknow.class, caseSearch("300", "2021"));
            waitFor(() -> "Could not fetch case status".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, status.tableLayout.getChildCount());
        }
    }

    private static Intent caseSearch(String number, String year) {
        return new Intent().putExtra("caseSubType", "WPC").putExtra("caseNumber", number).putExtra("caseYear", year);
    }

    @Test
    public void formsRejectMissingShortAndFutureInput() {
        // Computed on each run, so the last input is always one year ahead of the current year.
        String nextYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        // Inputs pair with toasts by index: an empty number, an empty year, a two-digit year, then
        // next year.
        String[][] inputs = {{"", "2020"}, {"101", ""}, {"101", "20"}, {"101", nextYear}};
        String[] toasts = {"You did not provide input", "You did not provide input", "Please check case year",
                "Case year is greater than current year"};
        for (int i = 0; i < inputs.length; i++) {
            // Fresh forms for each input, so the latest toast and the started-activity queue
            // belong to this input alone.
            ACaseTypeSearch allahabad = open(ACaseTypeSearch.class);
            LucknowCaseStatus lucknow = open(LucknowCaseStatus.class);
            fill(allahabad.forCaseNumber, allahabad.forCaseYear, inputs[i]);
            allahabad.getStatus(null);
            assertRejected(allahabad, toasts[i]);
            fill(lucknow.forCaseNumber, lucknow.forCaseYear, inputs[i]);
            lucknow.getStatus(null);
            assertRejected(lucknow, toasts[i]);
        }
    }

    private GCSAllahabad searchAllahabad(int category, int caseType, int subType, String number, String year)
            throws Exception {
        // Drives the form as a user would: category, case type, then sub type only when subType is
        // 0 or more, then number and year; the intent it starts is reopened as the result screen.
        ACaseTypeSearch form = open(ACaseTypeSearch.class);
        select(form.spinnerForCategory, category);
        select(form.spinnerForCaseType, caseType);
        if (subType >= 0) {
            select(form.spinnerForCaseSubType, subType);
        }
        fill(form.forCaseNumber, form.forCaseYear, new String[] {number, year});
        form.getStatus(null);
        GCSAllahabad status = open(GCSAllahabad.class, started(form, GCSAllahabad.class));
        waitFor(() -> status.tableLayout.getChildCount() > 0);
        return status;
    }

    private static void select(Spinner spinner, int position) {
        // Selection listeners run from a posted message, so the looper is idled for 100 ms to let
        // the dependent spinner be refilled before the next step.
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String[] items(Spinner spinner) {
        SpinnerAdapter adapter = spinner.getAdapter();
        String[] items = new String[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (String) adapter.getItem(i);
        }
        return items;
    }

    private static void assertRejected(Activity form, String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A rejected form must not have started any screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    private static String cell(TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    private static void assertTable(TableLayout table, String... cells) {
        List<String> shown = new ArrayList<>();
        // Reads cells row by row, left to right, so for two-column rows the expected list
        // alternates label and value.
        for (int row = 0; row < table.getChildCount(); row++) {
            for (int column = 0; column < ((TableRow) table.getChildAt(row)).getChildCount(); column++) {
                shown.add(cell(table, row, column));
            }
        }
        assertArrayEquals(cells, shown.toArray());
    }
}
