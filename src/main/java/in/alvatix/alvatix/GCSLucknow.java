/*
 * Fetches a court case's status page for the case type, number and year passed in the launching
 * intent and shows the result as a two-column table of labels and values. onCreate creates every
 * row and text view and reads the extras, then starts JsoupAsyncTask. That task builds the query
 * URL and reads table cells off the page by fixed positions on a worker thread, then fills the
 * table on the UI thread. The options menu either closes this screen and opens another one, or
 * shares the query URL that the task stored in url.
 */
package in.alvatix.alvatix;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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

public class GCSLucknow extends AppCompatActivity {

    private ProgressBar pBar;
    LinearLayout root1; // this is root LinearLayout in the layout

    TableLayout tableLayout; //this is the program generated table layout for showing the result
    /**
     * One row per label and value pair; row 1 also holds the lone not-found cell, and row 10 holds
     * the next date or new case number, depending on the status.
     */
    TableRow tableRow1,tableRow2,tableRow3,tableRow4,tableRow5,tableRow6,
            tableRow7,tableRow8,tableRow9,tableRow10;
    TextView tv,tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,tv12,tv13,tv14,tv15,tv16,
            tv17,tv18,tv19; //these are textviews that will be used as "table cells" in dynamic table creation

    // to hold the url to be parsed
    String url=null;

    /**
     * Set from the intent extras in onCreate and joined into the query URL by the background task.
     */
    String caseNumber,caseYear,subType;
    String caseDetails;


    /**
     * IDs are offsets from Menu.FIRST and only need to be distinct; the order argument given to
     * menu.add decides where each item appears.
     */
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST + 1;

    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST + 4;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST + 6;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST + 2;
    private static final int JUDGES_MENU_ID = Menu.FIRST + 3;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST + 5;
    private static final int WHATSAPP_MENU_ID = Menu.FIRST + 7;
    private static final int SHARE_MENU_ID = Menu.FIRST + 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gcslucknow);

        // this is for displaying Case Status with district subtitle in the action bar
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // a theme that provides one.
        ab.setTitle("Case Status For");
        ab.setSubtitle("Lucknow");

        LinearLayout ll;
        ll= findViewById(R.id.ll);
        root1= findViewById(R.id.ll1);
        pBar= findViewById(R.id.progressBar);
        tableLayout=new TableLayout(this); // dynamically creating the table layout
        tableLayout.setBackgroundColor(111111);


        /* dynamically creating table rows */
        tableRow1=new TableRow(this);
        tableRow2=new TableRow(this);
        tableRow3=new TableRow(this);
        tableRow4=new TableRow(this);
        tableRow5=new TableRow(this);
        tableRow6=new TableRow(this);
        tableRow7=new TableRow(this);
        tableRow8=new TableRow(this);
        tableRow9=new TableRow(this);
        tableRow10=new TableRow(this);


        /*dynamically creating textviews */
        tv=new TextView(this);
        // Labels go in tv, tv2, tv4 up to tv18 and values in tv1, tv3 up to tv19; tv1 is also used
        // alone for the not-found message.
        tv1=new TextView(this);
        tv2=new TextView(this);
        tv3=new TextView(this);
        tv4=new TextView(this);
        tv5=new TextView(this);
        tv6=new TextView(this);
        tv7=new TextView(this);
        tv8=new TextView(this);
        tv9=new TextView(this);
        tv10=new TextView(this);
        tv11=new TextView(this);
        tv12=new TextView(this);
        tv13=new TextView(this);
        tv14=new TextView(this);
        tv15=new TextView(this);
        tv16=new TextView(this);
        tv17=new TextView(this);
        tv18=new TextView(this);
        tv19=new TextView(this);

        //addview of tablelayout
        ll.addView(tableLayout);

        // With no extras at all, the three case fields stay null and string concatenation later
        // puts the text "null" into the URL.
        Bundle extras=getIntent().getExtras();
        if(extras!=null)
        {
            // Each of the three keys must be present, since toString is called on what getString
            // returns.
            subType=extras.getString("caseSubType").toString();
            caseNumber=extras.getString("caseNumber").toString();
            caseYear=extras.getString("caseYear").toString();

        }

        // Started only after every view exists and the extras are read, because doInBackground
        // reads the case fields and onPostExecute fills the views created above.
        new JsoupAsyncTask().execute();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Home gets order Menu.NONE (0), so it sorts ahead of orders 1 to 8 and is item index 0
        // when its icon is set.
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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, WHATSAPP_MENU_ID, 7,
                    "Whatsapp Share").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            // getItem counts by sorted position: Home is at 0 and the entries with orders 1 to 6
            // are at indexes 1 to 6, so index 7 is the WhatsApp item.
            menu.getItem(7)
                    .setIcon(R.drawable.wa);
        }

        menu.add(Menu.NONE, SHARE_MENU_ID, 8, "Share");


        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Returning true keeps the menu available to be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        // Navigation entries call finish first, which takes this screen off the back stack, so
        // Back from the new screen does not return here; the new activity still starts.
        switch (item.getItemId()) {
            case HOME_MENU_ID:
                finish();
                i = new Intent(this, MainActivity.class);
                startActivity(i);
                return true;
            case DISPLAY_MENU_ID:
                finish();
                i = new Intent(this, DisplaySelector.class);
                startActivity(i);
                return true;
            case CASE_STATUS_MENU_ID:
                finish();
                i = new Intent(this, RunCaseStatus.class);
                startActivity(i);
                return true;
            case JUDGES_MENU_ID:
                finish();
                i = new Intent(this, OpenJudgeSelector.class);
                startActivity(i);
                return true;
            case NOTIFICATIONS_MENU_ID:
                finish();
                i = new Intent(this, OpenNotification.class);
                startActivity(i);
                return true;
            case JUDGEMENTS_MENU_ID:
                finish();
                i = new Intent(this, OpenJudgementSelector.class);
                startActivity(i);
                return true;
            case Cause_LIST_MENU_ID:
                finish();
                i = new Intent(this, OpenCauseList.class);
                startActivity(i);
                return true;

            case WHATSAPP_MENU_ID:
                // url is the address built by the background task; until that task assigns it,
                // this extra is null.
                i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT,url);
                i.setType("text/plain");
                // setPackage limits the send to that one app package.
                i.setPackage("com.whatsapp");
                startActivity(i);

                return true;

            case SHARE_MENU_ID:
                // Without a package, the system may offer every app that handles plain-text sends.
                i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT,url);
                i.setType("text/plain");
                startActivity(i);

                return true;

        }

        // Unknown IDs also return true, so the event counts as handled and is not passed on to the
        // superclass.
        return true;
    }

    /**
     * Runs one fetch: onPreExecute and onPostExecute run on the UI thread and doInBackground runs
     * on a worker thread, with parsed values passed between them through the fields below.
     */
    private class  JsoupAsyncTask extends AsyncTask<Void,Void,Void>{

        /**
         * All are null until doInBackground reaches them, and onPostExecute decides what to show
         * based on whether caseStatus is null.
         */
        String caseStatus,caseDetailsN,Petitioner,Respondent,petitionerCounsel,respondentCounsel,
                Category,dateOfFiling,lastListedOn,nextListingDate,newcaseNumber;

        ArrayList<String> alCourtNumber=new ArrayList<String>();
        ArrayList<String> alSerialNumber= new ArrayList<String>();
        ArrayList<String> alListType= new ArrayList<String>();

        @Override
        protected void onPreExecute() {

            pBar.setVisibility(View.VISIBLE); //show progress bar

            //this is for changing the background colour...for instance if the background in activity
            //main layout is white and text is also white then this code can be employed to change
            //the bg colour
            root1.setBackgroundColor(Color.MAGENTA);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try{


                //create the URL according to the case type selected by end-user
                url="http://www.alvatix.in/casestatus/caseDetailL.jsp?type=";

                // Produces the form "...?type=AB&num=12&year=Y" for subType "AB" and caseNumber
                // "12"; the parameters are not URL-encoded.
                url=url.concat(subType+"&num=").concat(caseNumber+"&year=").concat(caseYear);

                // caseDetails is appended only when it is not null.
                if(caseDetails!=null)
                url=url.concat(caseDetails);

                if(url!=null) {
                    // Gives up after 30 seconds rather than waiting indefinitely for the response.
                    Document doc = Jsoup.connect(url).timeout(30000).get();
                    // Every tr element in document order; the reads below use fixed row and cell
                    // positions, so they depend on the page layout.
                    Elements elements = doc.select("tr");


                  int rowCount=  elements.size();
                    // More than two rows triggers a full read, exactly two reads only the status,
                    // and zero or one row reads nothing, which leaves caseStatus null so
                    // onPostExecute shows a toast.
                    if(rowCount>2) {
                        // child(0) is a row's first cell and child(1) its second; row 2 is never
                        // read.
                        caseStatus = elements.get(0).child(0).text();
                        caseDetailsN = elements.get(1).child(0).text();
                        // Example: with six rows (indexes 0 to 5), get(6) throws, so every field
                        // up to petitionerCounsel is set and respondentCounsel onward stay null.
                        Petitioner = elements.get(3).child(1).text();
                        Respondent = elements.get(4).child(1).text();
                        petitionerCounsel = elements.get(5).child(1).text();
                        respondentCounsel = elements.get(6).child(1).text();
                        Category = elements.get(7).child(1).text();
                        dateOfFiling = elements.get(8).child(1).text();
                        lastListedOn = elements.get(9).child(1).text();

                        // These are substring tests checked in order, so a status containing both
                        // "Disposed" and "Pending" takes the Disposed branch; a changed case
                        // number is read from the first cell of row 10, not the second.
                        if (caseStatus.contains("Disposed")) {
                            // disposed cases have no next date row
                        } else if (caseStatus.contains("Pending") || caseStatus.contains("Recalled")) {
                            nextListingDate = elements.get(10).child(1).text();

                        } else if (caseStatus.contains("Case Number Changed")) {
                            newcaseNumber = elements.get(10).child(0).text();

                        }
                    }
                    else if(rowCount==2)
                    {
                        caseStatus = elements.get(0).child(0).text();
                    }


                }



            }
            catch(IOException | IndexOutOfBoundsException e)
            {
            }



            // On an IOException or a missing row the fields keep whatever was set before the
            // failure, and onPostExecute still runs.
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // Runs on the UI thread, so it may touch the views directly.
            pBar.setVisibility(View.GONE); // remove progress bar
            root1.setBackgroundColor(Color.GRAY); //adjust the background again to required colour

            // Nothing was loaded (network error or unexpected page)
            if (caseStatus == null) {
                Toast.makeText(GCSLucknow.this, "Could not fetch case status", Toast.LENGTH_SHORT).show();
                return;
            }
            // A status containing "Case not found" becomes one red cell on a yellow background,
            // and no other rows are added.
            if(caseStatus.contains("Case not found"))
            {
                tv1.setText(caseStatus);
                tv1.setTextColor(Color.RED);
                tv1.setTextSize(20.0f);
                root1.setBackgroundColor(Color.YELLOW);

                tableRow1.addView(tv1); //add Textview to the row
                tableRow1.getChildAt(0).setBackgroundColor(Color.BLUE);  //change the single cell bg colour


                //add the table row to table layout
                tableLayout.addView(tableRow1);
            }
            else {
                // Rows 1 to 9 always appear in this order, each a label cell followed by a value
                // cell; any value the fetch did not reach is still null here.
                tv.setText("Case status");
                tv1.setText(caseStatus);

                // A view can have only one parent, and these rows and views were created once in
                // onCreate, so filling the table relies on this task running once per activity.
                tableRow1.addView(tv); //add Textview to the row
                tableRow1.addView(tv1); //add Textview to the row
                tableLayout.addView(tableRow1); //add the table row to table layout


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

                // Repeats the status tests from doInBackground in the same order, so the row 10
                // label matches the field that was read. Disposed gets an empty value, and a
                // status that matches none of the tests leaves row 10 out.
                if (caseStatus.contains("Disposed")) {
                    tv18.setText("Next Date / New case number");
                    tv19.setText("");
                    tableRow10.addView(tv18);
                    tableRow10.addView(tv19);
                    tableLayout.addView(tableRow10);
                } else if (caseStatus.contains("Pending") || caseStatus.contains("Recalled")) {
                    tv18.setText("Next Date");
                    tv19.setText(nextListingDate);
                    tableRow10.addView(tv18);
                    tableRow10.addView(tv19);
                    tableLayout.addView(tableRow10);

                } else if (caseStatus.contains("Case Number Changed")) {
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
