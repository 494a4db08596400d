/*
 * Shows one court display board as a table. onCreate builds a three-column header and starts
 * JsoupAsyncTask, which fetches an HTML page on a worker thread and keeps the court number, serial
 * number and list type of each row not marked as out of session. Back on the UI thread, it appends
 * one coloured row per kept entry. The task shares the activity's tl and statusText fields, and
 * its three lists are filled only in doInBackground and read only in onPostExecute. The options
 * menu closes this screen and opens another.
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

public class DisplayAllahabad extends AppCompatActivity {
    /**
     * Holds only the status line; the table goes into a different container, ll, found in
     * onCreate.
     */
    LinearLayout rootLayout;
    /**
     * The three cell fields and tr are replaced on every pass of the row loop in onPostExecute, so
     * afterwards they refer only to the last row added.
     */
    TextView courtNoText, serialNoText, listTypeText, statusText;
    TableRow tr;
    TableLayout tl;
    ProgressBar pb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_allahabad);
        // The result is used without a null check, so the activity's theme must supply an action
        // bar.
        ActionBar actionBar =getSupportActionBar();
        actionBar.setTitle("Display Board For");
        actionBar.setSubtitle("Allahabad");
        // When this boolean resource is true the screen is locked to landscape; otherwise
        // orientation is left to the device.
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
        // Built in code and added to ll; its first child is the header, and data rows follow in
        // the order they were parsed.
        tl = new TableLayout(this);
        tl.addView(headerRow);
        tl.setGravity(Gravity.CENTER);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        ll.addView(tl);


        // Each onCreate starts a new task, so every new instance of this activity downloads the
        // board again.
        new JsoupAsyncTask().execute();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread;
     * results reach the UI through the fields below, not through a return value.
     */
    private class JsoupAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Parallel lists: index k in each one holds a field of the same parsed row.
         */
        ArrayList<String> alCourtNumber = new ArrayList<>();
        ArrayList<String> alSerialNumber = new ArrayList<>();
        ArrayList<String> alListType = new ArrayList<>();
        String courtNumber, serialNumber, listType;
        /**
         * Counts every tr element on the page, including the rows the loop skips.
         */
        int elementCount;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the download. onPostExecute removes the status line,
            // or leaves it telling of a failed download.
            statusText = new TextView(DisplayAllahabad.this);
            statusText.setText("Downloaing Data...");
            statusText.setVisibility(View.VISIBLE);
            statusText.setBackgroundColor(Color.BLUE);
            rootLayout.addView(statusText);

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Connection connection = Jsoup.connect("http://courtview.alvatix.in/courtview/CourtViewAllahabad.do");
                // A stalled server gives up after 30 seconds instead of keeping this task waiting
                // indefinitely.
                connection.timeout(30000);
                Document document = connection.get();
                // Takes every tr element in page order, from all tables on the page.
                Elements rows = document.select("tr");
                elementCount = rows.size();

                // the first and last rows are not court entries
                for (int i = 1; i < rows.size() - 1; i++) {
                    // Rows whose second cell contains this phrase are dropped; a row that passes
                    // is read as three cells, so it must have at least three child elements.
                    if (!rows.get(i).child ( 1 ).text ().contains ( "Court NOT in session!" )) {
                        courtNumber = rows.get(i).child(0).text();
                        serialNumber = rows.get(i).child(1).text(); // getting the serial number from the web site
                        listType = rows.get(i).child(2).text();
                        alCourtNumber.add(courtNumber);
                        alSerialNumber.add(serialNumber);
                        alListType.add ( listType );

                    }
                }

            } catch (IOException e) {
                // On a network or parse failure the lists keep only what was added so far,
                // possibly nothing, and the status line says the download failed.
                System.out.println("exception is " + e);
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A failed download keeps the status line with the failure text, and the table is
            // still built from whatever the lists hold.
            if (failed)
                statusText.setText("Could not download data");
            else
                rootLayout.removeView(statusText);
            // The iterators advance together and the loop ends when any one runs out, which
            // happens at the same step because the three lists always grow together.
            Iterator<String> alCourtNoIterator = alCourtNumber.iterator();
            Iterator<String> alSerialNoIterator = alSerialNumber.iterator();
            Iterator<String> alListTypeIterator = alListType.iterator();
            // Counts data rows from 1: row 1 is odd and gets a blue background with light grey
            // text, row 2 gets magenta with blue text, and so on.
            int i=1;
                    while (alCourtNoIterator.hasNext() && alSerialNoIterator.hasNext() && alListTypeIterator.hasNext() ){
                        final String courtNo = alCourtNoIterator.next();
                        final String serialNo = alSerialNoIterator.next();
                        final String listType = alListTypeIterator.next();
                tr = new TableRow(DisplayAllahabad.this);
                tr.setGravity(Gravity.CENTER); // setting the table row in 3 columns in center of the screen
                courtNoText = new TextView(DisplayAllahabad.this);
                serialNoText = new TextView(DisplayAllahabad.this);
                listTypeText = new TextView ( DisplayAllahabad.this );
                // Caps the court number column at 100 pixels; longer text wraps onto more lines.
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
                // Attaching the row before setting its text does not change the result, since each
                // TextView redraws when its text is set.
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
     * Starts a fresh instance of this activity, which downloads the board again; the current
     * instance is not finished and stays below the new one. The single View parameter is the
     * signature a layout onClick attribute calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void Restart(View view)
    {
        Intent intent = new Intent (DisplayAllahabad.this,DisplayAllahabad.class);
        startActivity(intent);
    }

    /**
     * Item ids start at Menu.FIRST and rise by one; onOptionsItemSelected switches on them.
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
        // Home is added only from API 11 on and is always shown in the action bar; it is item 0
        // because it is added first.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE, "Home").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.getItem(0).setIcon(R.drawable.home);
        }
        // The fourth argument is the sort order: Home uses Menu.NONE (0) and comes first, then
        // these items from 1 to 6.
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, 1, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID, 2, "Display Board");
        menu.add(Menu.NONE, Cause_LIST_MENU_ID, 3, "Cause List");
        menu.add(Menu.NONE, JUDGES_MENU_ID, 4, "Judges");
        menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, 5, "Notifications");
        menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, 6, "Judgements");
        return true;
    }

    /**
     * Changes nothing and returns true so the menu is shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case finishes this activity before starting the chosen one, so Back does not return
        // here.
        switch (item.getItemId()) {
            case HOME_MENU_ID:
                finish ();
                // The intent declared in this case stays in scope for the later cases, which reuse
                // it.
                Intent intent = new Intent(DisplayAllahabad.this,MainActivity.class);
                startActivity(intent);
                return true;
            case DISPLAY_MENU_ID:
                finish ();
                intent = new Intent(DisplayAllahabad.this,DisplaySelector.class);
                startActivity(intent);
                return true;
            case CASE_STATUS_MENU_ID:
                finish ();
                intent = new Intent(DisplayAllahabad.this,RunCaseStatus.class);
                startActivity(intent);
                return true;
            case JUDGES_MENU_ID:
                finish ();
                intent = new Intent(DisplayAllahabad.this,OpenJudgeSelector.class);
                startActivity(intent);
                return true;
            case NOTIFICATIONS_MENU_ID:
                finish ();
                intent = new Intent(DisplayAllahabad.this,OpenNotification.class);
                startActivity(intent);
                return true;
            case JUDGEMENTS_MENU_ID:
                finish ();
                intent = new Intent(DisplayAllahabad.this,OpenJudgementSelector.class);
                startActivity(intent);
                return true;
            case Cause_LIST_MENU_ID:
                finish ();
                intent = new Intent(DisplayAllahabad.this,OpenCauseList.class);
                startActivity(intent);
                return true;


        }
        // An id not listed above still returns true, marking the selection as handled.
        return true;
    }



}
