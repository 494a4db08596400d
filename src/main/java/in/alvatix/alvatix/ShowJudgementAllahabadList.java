/*
 * Fetches the judgement search results for one case at the Allahabad bench and lists them, and
 * tapping a row opens a judgement viewer. onCreate copies the case fields from the intent extras
 * into activity fields and starts JsoupAsyncTask. The task's onPreExecute greys the screen and
 * shows a spinner, and doInBackground downloads the results page and pairs its links with table
 * dates into a Folder array. onPostExecute then fills the list and sets the status message. The
 * options menu is the same navigation menu as on the case-status screen.
 */
package in.alvatix.alvatix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShowJudgementAllahabadList extends AppCompatActivity {

    /**
     * Set from the intent extras in onCreate, then read by the background task to build the query
     * and by both UI steps to show the case.
     */
    String caseDetails, subType;
    String caseNumber, caseYear;
    ProgressBar pb;
    LinearLayout ll1, ll2, root;
    TextView tvForCaseDetails, tvForMessage;
    TextView tv4;

    /**
     * Same IDs and display orders as the case-status screen, running from 1 to 7.
     */
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST + 2;
    private static final int JUDGES_MENU_ID = Menu.FIRST + 3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST + 4;
    private static final int DISPLAY_MENU_ID = Menu.FIRST + 1;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST + 5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST + 6;

    ListView listViewArticles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_judgement_allahabad_list);

        // The title and subtitle read together as the heading, with the subtitle naming the bench.
        ActionBar ab = getSupportActionBar();
        ab.setTitle("Judgement list For");
        ab.setSubtitle("Allahabad");

        pb = findViewById(R.id.pb);
        ll1 = findViewById(R.id.forCaseDetails);
        ll2 = findViewById(R.id.ll1);
        root = findViewById(R.id.activity_show_judgement_list);

        // If the intent carries no extras at all, the four fields stay null, and the query string
        // gets the text null in their places.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            caseDetails = extras.getString("caseDetails").toString();
            subType = extras.getString("caseSubType").toString();
            caseNumber = extras.getString("caseNumber").toString();
            caseYear = extras.getString("caseYear").toString();
        }

        tvForMessage = findViewById(R.id.message);
        tvForCaseDetails = findViewById(R.id.case_details);


        // execute() runs onPreExecute right away on this thread, so tvForMessage and
        // tvForCaseDetails must be assigned above this call.
        new JsoupAsyncTask().execute();


    }

    /**
     * Builds the same menu as the case-status screen: Home is added only from Honeycomb on and is
     * the only item when its icon is set.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

// Group 0, ID 1, Order 0, Title = "Home"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE, "Home")
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.getItem(0).setIcon(R.drawable.home);
        }
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, 1, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID, 2, "Display Board");
        menu.add(Menu.NONE, Cause_LIST_MENU_ID, 3, "Cause List");
        menu.add(Menu.NONE, JUDGES_MENU_ID, 4, "Judges");
        menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, 5, "Notifications");
        menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, 6, "Judgements");

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    /**
     * This method is the action that happens when a menu item is selected, so basically when that menu
     * item is clicked, based on the switch case, we can handle what happens when that menu item is clicked
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch finishes this list before starting the target, so Back from there does not
        // come back to it.
        switch (item.getItemId()) {
            case HOME_MENU_ID:
                finish();
                Intent home = new Intent(ShowJudgementAllahabadList.this, MainActivity.class);
                startActivity(home);
                return true;
            case CASE_STATUS_MENU_ID:
                finish();
                Intent caseStatus = new Intent(ShowJudgementAllahabadList.this, RunCaseStatus.class);
                startActivity(caseStatus);
                return true;
            case DISPLAY_MENU_ID:
                finish();
                Intent display = new Intent(ShowJudgementAllahabadList.this, DisplaySelector.class);
                startActivity(display);
                return true;
            case NOTIFICATIONS_MENU_ID:
                finish();
                Intent notifications = new Intent(ShowJudgementAllahabadList.this, OpenNotification.class);
                startActivity(notifications);
                return true;
            case JUDGES_MENU_ID:
                finish();
                Intent judges = new Intent(ShowJudgementAllahabadList.this, OpenJudgeSelector.class);
                startActivity(judges);
                return true;
            case JUDGEMENTS_MENU_ID:
                finish();
                Intent judgements = new Intent(ShowJudgementAllahabadList.this, OpenJudgementSelector.class);
                startActivity(judgements);
                return true;
            case Cause_LIST_MENU_ID:
                finish();
                Intent causeList = new Intent(ShowJudgementAllahabadList.this, OpenCauseList.class);
                startActivity(causeList);
                return true;
        }
        // IDs with no case also return true and are treated as handled.
        return true;
    }

    /**
     * One fetch runs per creation of the activity. Its fields are written in doInBackground on a
     * worker thread and read in onPostExecute, which AsyncTask runs on the main thread after
     * doInBackground returns.
     */
    private class JsoupAsyncTask extends AsyncTask<Void, Void, Void> {

        ArrayList<String> judgementsURL = new ArrayList<String>();
        ArrayList<String> judgementDates = new ArrayList<String>();
        int numberOfLinks;
        String judgementDate;
        Folder[] folderData;
        /**
         * Set only when the download throws. It chooses the failure message and keeps the
         * no-result layout hidden.
         */
        boolean fetchFailed;


        /**
         * Runs on the main thread before the download: greys the root, shows the spinner and shows
         * the fetching message with the case details.
         */
        protected void onPreExecute() {
            root.setBackgroundColor(Color.GRAY);
            pb.setVisibility(View.VISIBLE);
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            tvForMessage.setText("Fetching Records For : ");
            tvForCaseDetails.setText(caseDetails);
            tvForCaseDetails.setTextColor(Color.BLACK);
            int width = 0;
            int height = 0;
            // Display.getSize is used only from API 13 on, so older devices keep width and height
            // at 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                display.getSize(size);
                width = size.x;
                height = size.y;
            }
            // Places the spinner near mid-screen. On a 1080 by 1920 display the left padding is
            // 540 and the top is 96, and with sizes of 0 only the 10-pixel right and bottom
            // padding remain.
            pb.setPadding(width / 2, height / 20, 10, 10);
            pb.getIndeterminateDrawable().setColorFilter(Color.MAGENTA, PorterDuff.Mode.MULTIPLY);
        }


        protected Void doInBackground(Void... strings) {

            // Query values are appended exactly as they came in the extras. The bench code here is
            // A, where the Lucknow list sends L.
            String url = "http://elegalix.alvatix.in/elegalix/WebCaseSearch.do?highCourtBenchCode=A" +
                    "&caseTypeCode=" + subType + "&caseYear=" + caseYear + "&caseNumber=" + caseNumber;
            Document judgementDoc = null;
            if (url != null) {
                try {
                    // Gives up after 30 seconds. An IOException leaves judgementDoc null and
                    // numberOfLinks at 0, and the message tells of the failure.
                    judgementDoc = Jsoup.connect(url).timeout(30000).get();
                } catch (IOException e) {
                    e.printStackTrace();
                    fetchFailed = true;
                }

                if (judgementDoc != null) {
                    // numberOfLinks counts every anchor with an href on the page. It decides both
                    // whether the tables are read and which links become URLs.
                    Elements links = judgementDoc.select("a[href]");
                    numberOfLinks = links.size();
                    // A page with no links adds no dates and no URLs, so folderData ends up empty.
                    if (numberOfLinks == 0) {

                    } else {
                        Elements tables = judgementDoc.select("table");
                        // The results are read from the fourth table on the page. Row 0 is skipped
                        // and column 1 of each later row is taken as the date. A page with fewer
                        // than four tables has no result rows.
                        Element customTable = tables.size() > 3 ? tables.get(3) : new Element("table");
                        // Each row after the first must have at least two cells, since child(1) is
                        // read from it.
                        Elements rows = customTable.select("tr");
                        for (int i = 1; i < rows.size(); i++) {
                            Element row = rows.get(i);
                            judgementDate = row.child(1).text();
                            if (judgementDate != null)
                                judgementDates.add(judgementDate);
                        }


                        // Only links at odd positions are kept, and abs:href resolves each href
                        // against the page address. For example, 7 links give URLs from positions
                        // 1, 3 and 5, which is numberOfLinks / 2 rounded down.
                        for (int i = 0; i < numberOfLinks; i++) {
                            if (i % 2 != 0) {
                                Element link = links.get(i);
                                String judgementURL = link.attr("abs:href");
                                judgementsURL.add(judgementURL);
                            }
                        }
                    }
                }
            }

            // Each entry consumes one date and one URL, so there are as many entries as the
            // shorter of the two lists holds.
            folderData = new Folder[Math.min(judgementsURL.size(), judgementDates.size())];
            // URLs and dates are paired by position: the nth odd-position link goes with the nth
            // table row after the header.
            Iterator<String> urlIterator = judgementsURL.iterator();
            Iterator<String> dateIterator = judgementDates.iterator();
            for (int i = 0; i < folderData.length; i++) {
                String date = null;
                // judgementsURL holds numberOfLinks / 2 entries and the array is no longer than
                // that, so this test holds for every i and each entry takes the next date.
                if (i < numberOfLinks / 2) {
                    date = dateIterator.next();
                }
                // Only prints the drawable id for even positions; it does not change the entries.
                if (i % 2 == 0) {
                    System.out.println("image id is " + R.drawable.viewtext);
                }
                folderData[i] = new Folder(R.drawable.viewtext, urlIterator.next(), date);
            }
            return null;
        }

        /**
         * Runs on the main thread after the download, whether or not the download failed.
         */
        protected void onPostExecute(Void result) {

            pb.setVisibility(View.GONE);
            root.setBackgroundColor(Color.WHITE);
            ll1.setBackgroundColor(Color.MAGENTA);
            // The message depends only on whether the download threw, not on how many rows were
            // found.
            tvForMessage.setText(fetchFailed ? "Could not fetch records for : " : "Showing Judgement List For : ");
            tvForMessage.setTextColor(Color.BLUE);
            tvForCaseDetails.setText(caseDetails);
            // The no-result layout shows when no judgement was read from a fetched page. The
            // adapter then gets an empty array.
            if (folderData.length == 0 && !fetchFailed) {

                ll2.setVisibility(View.VISIBLE);

            }
            // The adapter is set even for an empty array, and the list then shows no rows.
            FolderAdapter adapter = new FolderAdapter(ShowJudgementAllahabadList.this, R.layout.listview_item_row, folderData);

            listViewArticles = findViewById(R.id.listView1);
            listViewArticles.setAdapter(adapter);

//Click on List Item
            listViewArticles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Reads the text of the clicked row's textViewFolderName view and passes it as the
                // caseDetails extra. This local variable hides the activity field of the same
                // name.
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    String caseDetails = ((TextView) view.findViewById(R.id.textViewFolderName)).getText().toString();
                    Intent i1 = new Intent(ShowJudgementAllahabadList.this, JudgementView.class);
                    i1.putExtra("caseDetails", caseDetails);
                    startActivity(i1);
                }
            });
        }
    }
}
