/*
 * Shows the chief justice profile page. onCreate checks the network and starts JsoupAsyncTask only
 * when online. That task downloads a service page off the main thread, reads the onclick attribute
 * of its first h4 element and cuts out the quoted path to build the profile URL. onPostExecute
 * loads that URL into the WebView. While the download runs, a progress bar is shown on a magenta
 * background, and both are reset afterwards. Options menu choices finish this screen and start the
 * chosen section.
 */
package in.alvatix.alvatix;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class ChiefJustice extends AppCompatActivity {
    /**
     * Ids start at Menu.FIRST (1) for Home and must match the cases in onOptionsItemSelected.
     */
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST + 1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST +2;
    private static final int JUDGES_MENU_ID = Menu.FIRST + 3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST + 4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST + 5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST + 6;
    /**
     * Assigned only in onPostExecute, so it stays null until the background task has finished.
     */
    WebView browser;
    /**
     * pBar and root1 are looked up in onCreate before the task starts, because onPreExecute and
     * onPostExecute both use them.
     */
    private ProgressBar pBar;
    RelativeLayout root1;
    @Override
    @TargetApi(11)
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chief_justice);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Hon'ble The Chief Justice");
        actionBar.setSubtitle("Profile");

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        root1=  findViewById(R.id.activity_chief_justice);
        pBar = findViewById(R.id.progressBar);

        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        boolean isConnected = netInfo != null &&
                netInfo.isConnectedOrConnecting();

        // The return keeps the task from starting when the device is offline.
        if (!isConnected) {
            finish();
            startActivity(new Intent(ChiefJustice.this, NoInternetError.class));
            return;
        }

        // The task's pre and post steps run on the UI thread, while doInBackground runs on a
        // worker thread.
        new JsoupAsyncTask().execute();
    }

    // Reads the service page to find the profile URL, then shows it in the WebView
    private class JsoupAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Written by doInBackground and read by onPostExecute. It stays null when the download
         * fails, and onPostExecute then shows no page.
         */
        String  url;
        @Override
        protected void onPreExecute() {
            // The spinner and the magenta background show that a download is in progress, until
            // onPostExecute resets them.
            pBar.setVisibility(View.VISIBLE);
            root1.setBackgroundColor(Color.MAGENTA);
        }

        @Override
        protected Void doInBackground(Void... params) {

            Document doc = null;

            try {
                // The timeout is 30000 ms, which is 30 seconds. An IOException, including a
                // timeout, ends the task with url still null.
                doc = Jsoup.connect("http://www.alvatix.in/service/").timeout(30000).get();

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            // Only the first h4 element on the page is used; its onclick attribute holds the
            // profile path.
            Elements headings = doc.select("h4");
            String onclick = headings.get(0).attr("onclick");
            System.out.println("KIRAN");
            System.out.println("judge id  = " + onclick);

            // The page path sits between the single quotes of the onclick handler
            int start = onclick.indexOf("'");
            // For example, with onclick "load('judge/cj.html')", start is 5 and end is 19.
            // substring(6, 19) is then "judge/cj.html", which is appended to the service base URL.
            int end = onclick.lastIndexOf("'");
            url = "http://www.alvatix.in/service/".concat(onclick.substring(start + 1, end));

            System.out.println("url is  = " + url);

            return null;
        }

        @Override
        @TargetApi(11)
        protected void onPostExecute(Void result)
        {
            // The spinner is hidden and the background turns white whether or not a URL was found.
            pBar.setVisibility(View.GONE);
            root1.setBackgroundColor(Color.WHITE);

            // The WebView is looked up here, after the download, rather than in onCreate.
            browser=findViewById(R.id.webView);

            // No page to show when the service page could not be read
            if (url == null)
                return;
            //Load page into the WebView
            browser.loadUrl(url);
            // Pinch zoom and the on-screen zoom buttons are enabled after the load has been
            // requested.
            browser.getSettings().setSupportZoom(true);
            browser.getSettings().setBuiltInZoomControls(true);
            browser.getSettings().setDisplayZoomControls(true);

        }

    }

    // create options  menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            // Home is added only on API 11 and later, with order 0, so it precedes the items given
            // orders 1 to 6.
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE, "Home");
            menu.findItem(HOME_MENU_ID).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            // Index 0 is Home, the only item added so far.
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
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case finishes this screen before starting its target, so back does not return to
        // the profile.
        switch (item.getItemId()) {
            case HOME_MENU_ID:
                finish();
                startActivity(new Intent(ChiefJustice.this, MainActivity.class));

                return true;

            case DISPLAY_MENU_ID:
                finish();
                startActivity(new Intent(ChiefJustice.this, DisplaySelector.class));
                return true;

            case CASE_STATUS_MENU_ID:
                finish();
                startActivity(new Intent(ChiefJustice.this, RunCaseStatus.class));
                return true;

            case JUDGES_MENU_ID:
                finish();
                startActivity(new Intent(ChiefJustice.this, OpenJudgeSelector.class));
                return true;
            case NOTIFICATIONS_MENU_ID:
                finish();
                startActivity(new Intent(ChiefJustice.this, OpenNotification.class));
                return true;

            case JUDGEMENTS_MENU_ID:
                finish();
                startActivity(new Intent(ChiefJustice.this, OpenJudgementSelector.class));
                return true;
            case Cause_LIST_MENU_ID:
                finish();
                startActivity(new Intent(ChiefJustice.this, OpenCauseList.class));
                return true;

            default:


        }
        // Ids that match no case still return true, so super.onOptionsItemSelected is never
        // called.
        return true;
    }

}
