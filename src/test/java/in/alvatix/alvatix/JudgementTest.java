/*
 * Checks the judgement screens: the two search forms' input checks and the extras they send, and
 * the list screens' rows and no-result layout. It also checks opening a judgement together with
 * its find bar and share, the tab screen's date tabs, and how list and tab screens read pages with
 * extra tables or links. Lists and tabs fetch in the background, so each test waits on the looper
 * before checking them.
 */
package in.alvatix.alvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class JudgementTest extends AppTest {
    /**
     * Prefix of a judgement's address; the test appends the id and view mode.
     */
    private static final String JUDGEMENT = "http://elegalix.alvatix.in/elegalix/WebShowJudgment.do?judgmentID=";

    @Test
    public void formsCheckInputAndOpenTheListWithItsExtras() {
        String nextYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        // Inputs pair with toasts by index: a two-digit year, an empty number, then next year.
        String[][] inputs = {{"254", "17"}, {"", "2017"}, {"254", nextYear}};
        String[] toasts = {"Please check case year", "You did not provide input", "Case year is greater than current year"};
        for (int i = 0; i < inputs.length; i++) {
            JudgementAllahabad allahabad = open(JudgementAllahabad.class);
            fill(allahabad.etCaseNumber, allahabad.etCaseYear, inputs[i]);
            allahabad.showJudgements(null);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(allahabad).getNextStartedActivity());
            JudgementLucknow lucknow = open(JudgementLucknow.class);
            fill(lucknow.etCaseNumber, lucknow.etCaseYear, inputs[i]);
            lucknow.showJudgements(null);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(lucknow).getNextStartedActivity());
        }
        JudgementAllahabad allahabad = open(JudgementAllahabad.class);
        // Case type 1 must give sub type A482 and case details built from its label, number and
        // year joined by slashes.
        allahabad.spinnerForCaseType.setSelection(1);
        fill(allahabad.etCaseNumber, allahabad.etCaseYear, new String[] {"254", "2017"});
        allahabad.showJudgements(null);
        Intent list = started(allahabad, ShowJudgementAllahabadList.class);
        assertEquals("Application u/s 482 [A482]/254/2017", list.getStringExtra("caseDetails"));
        assertEquals("A482", list.getStringExtra("caseSubType"));
        assertEquals("254", list.getStringExtra("caseNumber"));
        assertEquals("2017", list.getStringExtra("caseYear"));
    }

    @Test
    public void listShowsARowPerJudgementAndATapOpensIt() throws Exception {
        ShowJudgementLucknowList list = openList(ShowJudgementLucknowList.class, "300", "2021");
        ListView rows = list.findViewById(R.id.listView1);
        ListAdapter adapter = rows.getAdapter();
        String[] dates = {"14/07/2021", "02/12/2021", "09/05/2022"};
        assertEquals(dates.length, adapter.getCount());
        for (int i = 0; i < dates.length; i++) {
            // A null convertView makes the adapter build each row anew.
            View row = adapter.getView(i, null, rows);
            assertEquals("Judgement Date :" + dates[i], ((TextView) row.findViewById(R.id.textViewDate)).getText().toString());
        }
        // ll1 is the no-result layout, which stays hidden while rows exist.
        assertEquals(View.GONE, list.findViewById(R.id.ll1).getVisibility());

        // Tapping the second row, at position 1 with id 1, must open the judgement view on that
        // row's judgement in text view.
        rows.performItemClick(adapter.getView(1, null, rows), 1, 1);
        JudgementView view = open(JudgementView.class, started(list, JudgementView.class));
        String address = JUDGEMENT + "5702&view=text";
        assertEquals(address, shadowOf((WebView) view.findViewById(R.id.webView)).getLastLoadedUrl());
        // Search builds Next, Close and the box, so the bar has three children with the box last.
        choose(view, "Search");
        LinearLayout bar = view.findViewById(R.id.layoutId);
        assertEquals(3, bar.getChildCount());
        assertTrue(bar.getChildAt(2) instanceof EditText);
        choose(view, "Share");
        assertEquals(address, started(view, null).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void caseWithoutJudgementsShowsTheNoResultLayout() throws Exception {
        ShowJudgementAllahabadList list = openList(ShowJudgementAllahabadList.class, "1", "2020");
        assertEquals(0, ((ListView) list.findViewById(R.id.listView1)).getAdapter().getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll1).getVisibility());
    }

    @Test
    public void pagesWithOtherLinksOrFewerTablesShowOnlyTheirJudgements() throws Exception {
        // Three empty tables come before the judgement table, and its single row holds two links,
        // with three navigation links after the table; only one tab and one list row may result.
        String judgements = "<table></table><table></table><table></table><table><tr><th>No.</th><th>Date</th></tr>"
                + "<tr><td>1</td><td>10/08/2017</td><td><a href=\"/j?id=1\">Judgement</a> "
                + "<a href=\"/j?id=1&amp;view=text\">View</a></td></tr></table>"
                + "<a href=\"/search\">New Search</a> <a href=\"/help\">Help</a> <a href=\"/\">Home</a>";
        try (AutoCloseable server = serving(200, judgements)) {
            JudgementTab tabs = open(JudgementTab.class);
            waitFor(() -> tabs.tabLayout.getTabCount() > 0);
            assertEquals(1, tabs.tabLayout.getTabCount());
            for (Class<? extends Activity> screen : new Class[] {ShowJudgementAllahabadList.class, ShowJudgementLucknowList.class}) {
                ListView rows = openList(screen, "1", "2017").findViewById(R.id.listView1);
                assertEquals(1, rows.getAdapter().getCount());
            }
        }
        // A page holding only a not-found row and one link must give no rows and show the
        // no-result layout on both list screens.
        try (AutoCloseable server = serving(200, "<table><tr><td>No record found</td></tr></table><a href=\"/search\">New Search</a>")) {
            for (Class<? extends Activity> screen : new Class[] {ShowJudgementAllahabadList.class, ShowJudgementLucknowList.class}) {
                Activity list = openList(screen, "1", "2017");
                assertEquals(0, ((ListView) list.findViewById(R.id.listView1)).getAdapter().getCount());
                assertEquals(View.VISIBLE, list.findViewById(R.id.ll1).getVisibility());
            }
        }
    }

    /** Opens a list screen as the form does, for a WPC case, and waits for its rows. */
    private static <T extends Activity> T openList(Class<T> screen, String number, String year) throws Exception {
        // Carries the same extras the form sends, with WPC as the sub type and case details in the
        // form's label/number/year shape.
        Intent search = new Intent().putExtra("caseDetails", "Writ Petition Civil [WPC]/" + number + "/" + year)
                .putExtra("caseSubType", "WPC").putExtra("caseNumber", number).putExtra("caseYear", year);
        T list = open(screen, search);
        ListView rows = list.findViewById(R.id.listView1);
        // The adapter is set only once the fetch finishes, so a null adapter means the list is
        // still loading.
        waitFor(() -> rows.getAdapter() != null);
        return list;
    }

    @Test
    public void tabsShowJudgementDatesAndLoadTheChosenOne() throws Exception {
        JudgementTab tabs = open(JudgementTab.class);
        waitFor(() -> tabs.tabLayout.getTabCount() > 0);
        // Two judgements give two tabs, each titled with its date; selecting a tab loads that
        // judgement's address in the browser.
        assertEquals(2, tabs.tabLayout.getTabCount());
        assertEquals("10/08/2017", tabs.tabLayout.getTabAt(0).getText().toString());
        assertEquals("22/09/2017", tabs.tabLayout.getTabAt(1).getText().toString());
        tabs.tabLayout.getTabAt(0).select();
        assertEquals("http://192.168.0.180/elegalix/WebShowJudgment.do?judgmentID=5501",
                shadowOf(tabs.browser).getLastLoadedUrl());
        TabLayout.Tab second = tabs.tabLayout.getTabAt(1);
        second.select();
        assertEquals("http://192.168.0.180/elegalix/WebShowJudgment.do?judgmentID=5502",
                shadowOf(tabs.browser).getLastLoadedUrl());
    }
}
