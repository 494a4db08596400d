/*
 * Shows the Lucknow court display board as a table, built the same way as the Allahabad board but
 * from a different page. onCreate adds a three-column header and starts JsoupAsyncTask. That task
 * fetches and parses the page on a worker thread, keeping court number, serial number and list
 * type for each court in session, then appends one coloured row per entry on the UI thread. The
 * activity's tl and statusText fields are shared with the task, and the task's lists pass data
 * from doInBackground to onPostExecute. The options menu closes this screen and opens the chosen
 * one.
 */
package in.alvatix.alvatix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class DisplayLucknow extends AppCompatActivity {
    /**
     * Container for the status line only; the table is placed in ll instead.
     */
    LinearLayout rootLayout;
    /**
     * Cell views and tr are reassigned on each loop pass, so after the loop they refer to the last
     * row.
     */
    TextView courtNoText, serialNoText, listTypeText, statusText;
    TableRow tr;
    TableLayout tl;
    ProgressBar pb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the Allahabad board's layout, so both activities depend on it containing the ll
        // and ll1 ids.
        setContentView(R.layout.activity_display_allahabad);
        // Used without a null check, so the theme must provide an action bar.
        ActionBar actionBar =getSupportActionBar();
        actionBar.setTitle("Display Board For");
        actionBar.setSubtitle("Lucknow");
        // A true value for this resource forces landscape; false leaves orientation unchanged.
        if (getResources().getBoolean(R.bool.landscape_only_mobile))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        LinearLayout ll = findViewById(R.id.ll);
        rootLayout = findViewById(R.id.ll1);
        TextView tv1 = new TextView(this);
        TextView tv2= new TextView(this);
        TextView tv3 = new TextView(this);
        tv1.setText("Court No.");
        tv2.setText("Serial No.");
        tv3.setText("List Type");
        tv1.setTextColor(Color.BLUE);
        tv2.setTextColor(Color.BLUE);
        tv3.setTextColor(Color.BLUE);
        tv1.setTextSize(20);
        tv2.setTextSize(20);
        tv3.setTextSize(20);
        TableRow headerRow = new TableRow(this);
        headerRow.addView(tv1);
        headerRow.addView(tv2);
        headerRow.addView(tv3);
        headerRow.setGravity (Gravity.CENTER );
        // The header is its first child; data rows are appended after it in parsed order.
        tl = new TableLayout(this);
        tl.addView(headerRow);
        tl.setGravity(Gravity.CENTER);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        ll.addView(tl);


        // A new download starts each time onCreate runs, including for each new instance started
        // by Restart.
        new JsoupAsyncTask().execute();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread;
     * data crosses between them through these fields.
     */
    private class JsoupAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Parallel lists that grow together, so the same index refers to the same row in all
         * three.
         */
        ArrayList<String> alCourtNumber = new ArrayList<>();
        ArrayList<String> alSerialNumber = new ArrayList<>();
        ArrayList<String> alListType = new ArrayList<>();
        String courtNumber, serialNumber, listType;
        /**
         * The total number of tr elements found, skipped rows included.
         */
        int elementCount;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Added on the UI thread before downloading. onPostExecute removes it, or leaves it
            // telling of a failed download.
            statusText = new TextView(DisplayLucknow.this);
            statusText.setText("Downloaing Data...");
            statusText.setVisibility(View.VISIBLE);
            statusText.setBackgroundColor(Color.BLUE);
            rootLayout.addView(statusText);

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Connection connection = Jsoup.connect("http://courtview.alvatix.in/courtview/CourtViewLucknow.do");
                // The request gives up after 30 seconds rather than waiting without limit.
                connection.timeout(30000);
                Document document = connection.get();
                // Every tr element in the page, in document order, whatever table it belongs to.
                Elements rows = document.select("tr");
                elementCount = rows.size();

                // the first and last rows are not court entries
                for (int i = 1; i < rows.size() - 1; i++) {
                    // Courts whose second cell reports this phrase are left out; any other row is
                    // read as three cells and must have at least that many child elements.
                    if (!rows.get ( i ).child ( 1 ).text ().contains ( "Court NOT in session!" )) {
                        courtNumber = rows.get(i).child(0).text();
                        serialNumber = rows.get(i).child(1).text(); // getting the serial number from the web site
                        listType = rows.get(i).child(2).text();
                        alCourtNumber.add(courtNumber);
                        alSerialNumber.add(serialNumber);
                        alListType.add ( listType );
                    }
                }

            } catch (IOException e) {
                // After a failure the table shows whatever rows were collected before it, possibly
                // only the header, and the status line says the download failed.
                System.out.println("exception is " + e);
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // On failure the status line stays with the failure message; otherwise it is removed
            // before the rows are drawn.
            if (failed)
                statusText.setText("Could not download data");
            else
                rootLayout.removeView(statusText);
            // Walked in lockstep; the loop ends when the first list runs out, and since all three
            // lists grow together they end at the same step.
            Iterator<String> alCourtNoIterator = alCourtNumber.iterator();
            Iterator<String> alSerialNoIterator = alSerialNumber.iterator();
            Iterator<String> alListTypeIterator = alListType.iterator();
            // Data row counter starting at 1: odd rows get a blue background with light grey text,
            // even rows magenta with blue text.
            int i=1;
            while (alCourtNoIterator.hasNext() && alSerialNoIterator.hasNext() && alListTypeIterator.hasNext() ){
                final String courtNo = alCourtNoIterator.next();
                final String serialNo = alSerialNoIterator.next();
                final String listType = alListTypeIterator.next();
                tr = new TableRow(DisplayLucknow.this);
                tr.setGravity(Gravity.CENTER); // setting the table row in 3 columns in center of the screen
                courtNoText = new TextView(DisplayLucknow.this);
                serialNoText = new TextView(DisplayLucknow.this);
                listTypeText = new TextView ( DisplayLucknow.this );
                // Limits the court number cell to 100 pixels wide, so longer numbers wrap.
                courtNoText.setMaxWidth ( 100 );
                tr.addView(courtNoText);
                tr.addView(serialNoText);
                tr.addView(listTypeText);
                // alternate row colours
                if (i%2 ==0){
                    tr.setBackgroundColor(Color.MAGENTA);
                    courtNoText.setTextColor(Color.BLUE);
                    serialNoText.setTextColor(Color.BLUE);
                    listTypeText.setTextColor(Color.BLUE);
                }
                else {
                    tr.setBackgroundColor(Color.BLUE);
                    courtNoText.setTextColor(Color.LTGRAY);
                    serialNoText.setTextColor(Color.LTGRAY);
                    listTypeText.setTextColor(Color.LTGRAY);
                }
                // The row goes into the table before its cell text is set; setting the text later
                // still updates what is shown.
                tl.addView(tr);
                courtNoText.setTextSize(20);
                serialNoText.setTextSize(20);
                listTypeText.setTextSize(20);
                courtNoText.setText(courtNo);
                serialNoText.setText(serialNo);
                listTypeText.setText(listType);
                i++;
            }
        }
    }
    /**
     * Opens a new instance of this activity, which downloads again, while leaving the current one
     * on the back stack. Its View parameter fits a layout onClick attribute.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void Restart(View view)
    {
        Intent intent = new Intent (DisplayLucknow.this,DisplayLucknow.class);
        startActivity(intent);
    }

    /**
     * Consecutive ids from Menu.FIRST, matched by the switch in onOptionsItemSelected.
     */
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST+1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST+2;
    private static final int JUDGES_MENU_ID = Menu.FIRST+3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST+4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST+5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST+6;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Below API 11 no Home item is added; otherwise it is the first item added, so getItem(0)
        // is Home.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE, "Home").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.getItem(0).setIcon(R.drawable.home);
        }
        // Order values 1 to 6 place these after Home, whose order is Menu.NONE (0).
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, 1, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID, 2, "Display Board");
        menu.add(Menu.NONE, Cause_LIST_MENU_ID, 3, "Cause List");
        menu.add(Menu.NONE, JUDGES_MENU_ID, 4, "Judges");
        menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, 5, "Notifications");
        menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, 6, "Judgements");
        return true;
    }

    /**
     * Leaves the menu unchanged and returns true so it is displayed.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case calls finish before starting its target, removing this screen from the back
        // stack.
        switch (item.getItemId()) {
            case HOME_MENU_ID:
                finish ();
                Intent intent = new Intent(DisplayLucknow.this,MainActivity.class);
                startActivity(intent);
                return true;
            case DISPLAY_MENU_ID:
                finish ();
                intent = new Intent(DisplayLucknow.this,DisplaySelector.class);
                startActivity(intent);
                return true;
            case CASE_STATUS_MENU_ID:
                finish ();
                intent = new Intent(DisplayLucknow.this,RunCaseStatus.class);
                startActivity(intent);
                return true;
            case JUDGES_MENU_ID:
                finish ();
                intent = new Intent(DisplayLucknow.this,OpenJudgeSelector.class);
                startActivity(intent);
                return true;
            case NOTIFICATIONS_MENU_ID:
                finish ();
                intent = new Intent(DisplayLucknow.this,OpenNotification.class);
                startActivity(intent);
                return true;
            case JUDGEMENTS_MENU_ID:
                finish ();
                intent = new Intent(DisplayLucknow.this,OpenJudgementSelector.class);
                startActivity(intent);
                return true;
            case Cause_LIST_MENU_ID:
                finish ();
                intent = new Intent(DisplayLucknow.this,OpenCauseList.class);
                startActivity(intent);
                return true;


        }
        // Unlisted ids also return true, so they count as handled.
        return true;
    }



}
