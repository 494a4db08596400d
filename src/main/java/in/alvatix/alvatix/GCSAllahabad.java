/*
 * Shows the court case status for the case subtype, number and year passed in the launching
 * intent's extras. onCreate joins the three values with slashes, hex-encodes the result into
 * caseDetails and starts JsoupAsyncTask. The task fetches the status page off the UI thread and
 * reads its table rows by position. It then fills a two-column label/value TableLayout on the UI
 * thread. The shared url field is null until the task builds the request address, and the share
 * menu items send it. The other menu items finish this screen and open another one.
 */
package in.alvatix.alvatix;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GCSAllahabad extends AppCompatActivity {
    /**
     * Each ID is a distinct consecutive offset from Menu.FIRST, and the same constant is used when
     * adding an item and when matching it in onOptionsItemSelected.
     */
    private static final int  HOME_MENU_ID = Menu.FIRST;
    private static final int  DISPLAY_MENU_ID = Menu.FIRST + 1;
    private static final int  CASE_STATUS_MENU_ID = Menu.FIRST + 2;
    private static final int  JUDGES_MENU_ID = Menu.FIRST + 3;
    private static final int  NOTIFICATIONS_MENU_ID = Menu.FIRST + 4;
    private static final int  JUDGEMENTS_MENU_ID = Menu.FIRST + 5;
    private static final int  Cause_LIST_MENU_ID = Menu.FIRST + 6;
    private static final int  WHATSAPP_MENU_ID = Menu.FIRST + 7;
    private static final int SHARE_MENU_ID = Menu.FIRST + 8;
    /**
     * After onCreate, caseDetails holds the hex string, not the slash-joined text; it stays null
     * when the intent had no extras.
     */
    String caseNumber,caseYear,subType, caseDetails;
    /**
     * Stays null until doInBackground assigns it, so a share chosen before then sends null text.
     */
    String url = null;
    LinearLayout root1;
    private ProgressBar pBar;
    // For table based views
    TextView tv,tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,tv12,tv13,tv14,tv15,tv16,tv17,tv18,tv19;
    TableLayout tableLayout;
    /**
     * Rows pair with views in order: tableRow1 holds tv and tv1, tableRow2 holds tv2 and tv3, and
     * so on up to tableRow10 with tv18 and tv19.
     */
    TableRow tableRow1,tableRow2,tableRow3,tableRow4,tableRow5,tableRow6,tableRow7,tableRow8,tableRow9,tableRow10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gcsallahabad);

        //To set the ActionBar title
        ActionBar ab = getSupportActionBar();
        ab.setTitle("Case Status For");
        ab.setSubtitle("Allahabad");

        // ll hosts the results table, while root1's background colour marks the stage: magenta
        // while loading, gray when done, yellow when the case is not found.
        LinearLayout ll = findViewById(R.id.ll);
        root1 = findViewById(R.id.ll1);
        pBar=findViewById(R.id.progressBar);

        // For table based views
        tableLayout  = new TableLayout(this);
        tableLayout.setBackgroundColor(111111);

        tableRow1  = new TableRow(this);
        tableRow2  = new TableRow(this);
        tableRow3  = new TableRow(this);
        tableRow4  = new TableRow(this);
        tableRow5  = new TableRow(this);
        tableRow6  = new TableRow(this);
        tableRow7  = new TableRow(this);
        tableRow8  = new TableRow(this);
        tableRow9  = new TableRow(this);
        tableRow10  = new TableRow(this);

        tv  = new TextView(this);
        tv1  = new TextView(this);
        tv2  = new TextView(this);
        tv3  = new TextView(this);
        tv4  = new TextView(this);
        tv5  = new TextView(this);
        tv6  = new TextView(this);
        tv7  = new TextView(this);
        tv8  = new TextView(this);
        tv9  = new TextView(this);
        tv10  = new TextView(this);
        tv11  = new TextView(this);
        tv12  = new TextView(this);
        tv13  = new TextView(this);
        tv14  = new TextView(this);
        tv15  = new TextView(this);
        tv16  = new TextView(this);
        tv17  = new TextView(this);
        tv18  = new TextView(this);
        tv19  = new TextView(this);

        // The table is attached while still empty; rows are added to it only in onPostExecute.
        ll.addView(tableLayout);

        // With no extras, caseDetails stays null and the request goes to the base address with an
        // empty id.
        Bundle b = getIntent().getExtras();
        if(b != null)
        {
            subType = b.getString("caseSubType").toString();
            caseNumber = b.getString("caseNumber").toString();
            caseYear = b.getString("caseYear").toString();

            // For example, subtype "A", number "1" and year "20" give "A/1/20".
            caseDetails=subType.concat("/").concat(caseNumber).concat("/").concat(caseYear);

            // Hex-encode the string

            StringBuilder hex = new StringBuilder();

            // Each char becomes its hex code with no separator, so "A/1/20" becomes
            // "412f312f3230".
            for (int j=0; j < caseDetails.length(); j++)
            {
                hex.append(Integer.toHexString(caseDetails.charAt(j)));
            }
            caseDetails = hex.toString();

        }
        // The task runs once per onCreate; the views it adds are created only once, and Android
        // rejects adding a view that already has a parent.
        new JsoupAsyncTask().execute();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Home is added first, with order 0, so getItem(0) here is the Home item and gets the
        // icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE, "Home").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.getItem(0).setIcon(R.drawable.home);
        }

        // The explicit order values 1 to 8 fix where each item appears in the menu.
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, 1, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID, 2, "Display Board");
        menu.add(Menu.NONE, Cause_LIST_MENU_ID, 3, "Cause List");
        menu.add(Menu.NONE, JUDGES_MENU_ID, 4, "Judges");
        menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, 5, "Notifications");
        menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, 6, "Judgements");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // With Home at index 0 and these six at 1 to 6, this item sits at index 7, which the
            // next line relies on.
            menu.add(Menu.NONE, WHATSAPP_MENU_ID, 7, "Whatsapp Share").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.getItem(7).setIcon(R.drawable.wa);
        }
        menu.add(Menu.NONE, SHARE_MENU_ID, 8, "Share");

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any unmatched ID also falls through to return true, marking the selection as handled.
        switch (item.getItemId()) {

            case HOME_MENU_ID:
                // finish() only schedules this activity's end, so the startActivity call below
                // still runs.
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;

            case DISPLAY_MENU_ID:
                finish();
                startActivity(new Intent(this, DisplaySelector.class));
                return true;

            case CASE_STATUS_MENU_ID:
                finish();
                startActivity(new Intent(this, RunCaseStatus.class));
                return true;

            case JUDGES_MENU_ID:
                finish();
                startActivity(new Intent(this, OpenJudgeSelector.class));
                return true;

            case NOTIFICATIONS_MENU_ID:
                finish();
                startActivity(new Intent(this, OpenNotification.class));
                return true;

            case JUDGEMENTS_MENU_ID:
                finish();
                startActivity(new Intent(this, OpenJudgementSelector.class));
                return true;

            case Cause_LIST_MENU_ID:
                finish();
                startActivity(new Intent(this, OpenCauseList.class));
                return true;

            case WHATSAPP_MENU_ID:

                // setPackage limits the send to a single app package instead of offering a
                // chooser.
                Intent whatsappIntent = new Intent();
                whatsappIntent.setAction(Intent.ACTION_SEND);
                // Shares the request address built by doInBackground, which includes the
                // hex-encoded case id.
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, url);
                whatsappIntent.setType("text/plain");
                whatsappIntent.setPackage("com.whatsapp");
                startActivity(whatsappIntent);

                return true;

            case SHARE_MENU_ID:

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                shareIntent.setType("text/plain");
                startActivity(shareIntent);

                return true;
        }
        return true;
    }


    /**
     * Runs the network fetch in doInBackground and the view building in onPostExecute. Its fields
     * carry the parsed text between the two.
     */
    private class JsoupAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Any field that is never read stays null, and TextView shows null text as empty.
         */
        String caseStatus, caseDetailsN, Petitioner, Respondent, petitionerCounsel,
                respondentCounsel, Category, dateOfFiling, lastListedOn, nextListingDate, newcaseNumber;

        ArrayList<String> alCourtNumber = new ArrayList<String>();
        ArrayList<String> alSerialNumber = new ArrayList<String>();
        ArrayList<String> alListType = new ArrayList<String>();

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread before the background work starts.
            pBar.setVisibility(View.VISIBLE);
            root1.setBackgroundColor(Color.MAGENTA);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Reassigned on every run, so the hex id is appended to a fresh base and not to an
                // earlier URL.
                url = "http://www.alvatix.in/casestatus/caseDetailA.jsp?eid=";

                if (caseDetails != null)
                    url = url.concat(caseDetails);


                if (url != null) {
                    // Gives up after 30 seconds rather than waiting indefinitely.
                    Document doc = Jsoup.connect(url).timeout(30000).get();
                    Elements rows = doc.select("tr");
                    int rowCount = rows.size();
                    // The page is read by fixed row position. Row 0 holds the status and row 1 the
                    // details, each in child 0. Rows 3 to 9 hold label/value pairs with the value
                    // in child 1. Row 2 is never read. A shorter page keeps what was read before
                    // the missing row.
                    if (rowCount > 2) {
                        caseStatus = rows.get(0).child(0).text();

                        caseDetailsN = rows.get(1).child(0).text();
                        Petitioner = rows.get(3).child(1).text();
                        Respondent = rows.get(4).child(1).text();
                        petitionerCounsel = rows.get(5).child(1).text();
                        respondentCounsel = rows.get(6).child(1).text();
                        Category = rows.get(7).child(1).text();
                        dateOfFiling = rows.get(8).child(1).text();
                        lastListedOn = rows.get(9).child(1).text();

                        // The Disposed test comes first, so a status that also mentions Pending
                        // reads no row 10.
                        if(!caseStatus.contains("Disposed"))
                        {
                            // Row 10 holds a value cell at child 1 for a next date, but for a
                            // changed number the text is read from child 0.
                            if((caseStatus.contains("Pending")) || (caseStatus.contains("Recalled")))
                                nextListingDate = rows.get(10).child(1).text();
                            else if(caseStatus.contains("Case Number Changed"))
                                newcaseNumber = rows.get(10).child(0).text();
                        }


                    }
                    else if (rowCount==2)
                        caseStatus = rows.get(0).child(0).text();

                }
            } catch (IOException | IndexOutOfBoundsException e) {
            }

            // Exceptions are dropped above; whatever fields were set before the failure reach
            // onPostExecute unchanged.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the UI thread, so touching the views here is allowed.
            pBar.setVisibility(View.GONE);
            root1.setBackgroundColor(Color.GRAY);

            // Nothing was loaded (network error or unexpected page)
            if (caseStatus == null) {
                Toast.makeText(GCSAllahabad.this, "Could not fetch case status", Toast.LENGTH_SHORT).show();
                return;
            }

            // A "Case not found" status gets one red row on a blue cell, with a yellow background,
            // and no label column.
            if (caseStatus.contains("Case not found")) {
                tv1.setText(caseStatus);
                tv1.setTextColor(Color.RED);
                tv1.setTextSize(20);
                root1.setBackgroundColor(Color.YELLOW);
                tableRow1.addView(tv1);
                tableRow1.getChildAt(0).setBackgroundColor(Color.BLUE);
                tableLayout.addView(tableRow1);

            } else {

                // A page with exactly two rows also lands here, so the rows after the status show
                // empty values.
                tv.setText("Case status");
                tv1.setText(caseStatus);

                tableRow1.addView(tv);
                tableRow1.addView(tv1);
                tableLayout.addView(tableRow1);

                tv2.setText("Case details");
                tv3.setText(caseDetailsN);

                tableRow2.addView(tv2);
                tableRow2.addView(tv3);
                tableLayout.addView(tableRow2);

                tv4.setText("Petitioner");
                tv5.setText(Petitioner);

                tableRow3.addView(tv4);
                tableRow3.addView(tv5);
                tableLayout.addView(tableRow3);

                tv6.setText("Respondent");
                tv7.setText(Respondent);

                tableRow4.addView(tv6);
                tableRow4.addView(tv7);
                tableLayout.addView(tableRow4);

                tv8.setText("Petitioner Counsel");
                tv9.setText(petitionerCounsel);

                tableRow5.addView(tv8);
                tableRow5.addView(tv9);
                tableLayout.addView(tableRow5);

                tv10.setText("Respondent Counsel");
                tv11.setText(respondentCounsel);

                tableRow6.addView(tv10);
                tableRow6.addView(tv11);
                tableLayout.addView(tableRow6);

                tv12.setText("Category");
                tv13.setText(Category);

                tableRow7.addView(tv12);
                tableRow7.addView(tv13);
                tableLayout.addView(tableRow7);

                tv14.setText("Date of filing");
                tv15.setText(dateOfFiling);

                tableRow8.addView(tv14);
                tableRow8.addView(tv15);
                tableLayout.addView(tableRow8);

                tv16.setText("Last Listed on");
                tv17.setText(lastListedOn);

                tableRow9.addView(tv16);
                tableRow9.addView(tv17);
                tableLayout.addView(tableRow9);

                // A disposed case still gets a tenth row, but its value is left blank.
                if(caseStatus.contains("Disposed"))
                {
                    tv18.setText("Next Date / New case number");
                    tv19.setText("");

                    tableRow10.addView(tv18);
                    tableRow10.addView(tv19);
                    tableLayout.addView(tableRow10);

                } else if((caseStatus.contains("Pending")) || (caseStatus.contains("Recalled")))
                {
                    // A status with none of the four keywords adds no tenth row at all.
                    tv18.setText("Next Date");
                    tv19.setText(nextListingDate);

                    tableRow10.addView(tv18);
                    tableRow10.addView(tv19);
                    tableLayout.addView(tableRow10);

                } else if(caseStatus.contains("Case Number Changed"))
                {

                    // newcaseNumber came from child 0 of row 10, unlike the other values, which
                    // came from child 1.
                    tv18.setText("New case number");
                    tv19.setText(newcaseNumber);

                    tableRow10.addView(tv18);
                    tableRow10.addView(tv19);
                    tableLayout.addView(tableRow10);

                }

            }
        }
    }
}
