/*
 * Downloads a judgement search results page off the main thread with Jsoup and turns each date row
 * of its fourth table into a scrollable tab. When a tab is chosen, the link paired with it loads
 * in the embedded WebView. The AsyncTask's fields carry the parsed dates and links from
 * doInBackground to onPostExecute. onPostExecute runs on the UI thread and builds the tabs and a
 * URL array indexed by tab position. onCreate must bind the views before starting the task,
 * because both of its UI callbacks use them.
 */
package in.alvatix.alvatix;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class JudgementTab extends AppCompatActivity {
    ProgressBar pb;
    ConstraintLayout root;
    TabLayout tabLayout;
    ViewPager viewPager;
    WebView browser;
    TextView tvForCaseDetails;
    TextView tvForMessage;
    TextView tv4;
    /**
     * Address of the most recently selected judgement, set by the tab listener.
     */
    String url = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judgement_tab);
        pb = findViewById(R.id.progressBar);
        browser = findViewById(R.id.browser);
        root = findViewById(R.id.activity_show_judgement_list);
        tabLayout = findViewById(R.id.tabLayout);
        // Started after the views are bound, because onPreExecute uses root and pb straight away.
        new JsoupAsyncTask().execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through pages opened in the WebView and closes the screen only when there is
        // no earlier page. Other keys go to the default handler.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (browser.canGoBack()) {
                        browser.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class JsoupAsyncTask extends AsyncTask<Void, Void, Void> {

        int numberOfLinks;
        String judgementDate;
        /**
         * Filled on the background thread and read in onPostExecute; AsyncTask makes these writes
         * visible there.
         */
        ArrayList<String> judgementsURL = new ArrayList<>();
        ArrayList<String> judgementDates = new ArrayList<>();
        /**
         * Stays null when the download fails, which onPostExecute reports with a toast.
         */
        Document doc = null;

        @Override
        protected void onPreExecute() {
            // Greys the screen while loading; onPostExecute sets it back to white.
            root.setBackgroundColor(Color.GRAY);
            pb.setVisibility(View.VISIBLE);
            int x, y;

            Display display = getWindowManager().getDefaultDisplay();
            Point point = new Point();
            // Display.getSize needs API 13. On older devices the point stays 0,0, so the padding
            // is 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                display.getSize(point);
            }
            x = point.x;
            y = point.y;
            // Offsets the spinner by half the width and a twentieth of the height. For example,
            // 1080 x 1920 gives left 540 and top 96.
            pb.setPadding(x / 2, y / 20, 10, 10);
            pb.getIndeterminateDrawable().setColorFilter(Color.MAGENTA, PorterDuff.Mode.MULTIPLY);
        }
        @Override
        protected Void doInBackground(Void... params) {
            // The query parameters are fixed in the address, so every run fetches the same results
            // page.
            String searchUrl = "http://192.168.0.180/elegalix/WebCaseSearch.do?highCourtBenchCode=A&caseTypeCode=A482&caseYear=2017&caseNumber=254";
            if(searchUrl !=null) {
                try {
                    // Gives up after 30 seconds rather than waiting indefinitely.
                    doc = Jsoup.connect(searchUrl).timeout(30000).get();

                } catch (IOException e) {
                    System.out.println("alex "+e);
                    e.printStackTrace();
                }
                // On an IOException doc stays null, so both lists stay empty and no tabs are
                // built.
                if (doc != null) {
                    Elements links = doc.select("a[href]");
                    numberOfLinks = links.size();
                    System.out.println("ttc " + numberOfLinks);
                    // A page with no links yields no dates either, because both lists are filled
                    // only inside this branch.
                    if (numberOfLinks != 0) {
                        // The fourth table holds the dates in its second column. A page with fewer
                        // than four tables has no date rows.
                        Elements tables = doc.select("table");
                        Element dateTable = tables.size() > 3 ? tables.get(3) : new Element("table");
                        Elements rows = dateTable.select("tr");
                        for (int i = 1; i < rows.size(); i++) { //first row is the col names so skip it.
                            Element row = rows.get(i);
                            Elements cols = row.children();
                            // Each data row must have at least two cells. The second cell's text
                            // becomes the tab label.
                            judgementDate = cols.get(1).text();
                            if (judgementDate != null) {
                                judgementDates.add(judgementDate);
                            }
                        }
                        for (int i = 0; i < numberOfLinks; i++) {

                            // Keeps links at positions 0, 2, 4 and so on, so six links give three
                            // URLs.
                            if (i % 2 == 0) {
                                // abs:href resolves a relative href against the page's base
                                // address.
                                String link = links.get(i).attr("abs:href");
                                judgementsURL.add(link);
                            }
                        }
                    }
                }else{
                    System.out.println("alex doc not found jkds");
                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after doInBackground, so the views can be changed here.
            pb.setVisibility(View.GONE);
            root.setBackgroundColor(Color.WHITE);
            if (doc == null)
                Toast.makeText(JudgementTab.this, "Could not fetch judgements", Toast.LENGTH_SHORT).show();
            Iterator<String> dateIterator = judgementDates.iterator();
            Iterator<String> urlIterator = judgementsURL.iterator();
            // One tab per date, in table row order. Tab i is later paired with URL i.
            while (dateIterator.hasNext()) {
                tabLayout.addTab(tabLayout.newTab().setText(dateIterator.next()));
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            tabLayout.setSelected(true);
            int tabCount = tabLayout.getTabCount();
            System.out.println("tab count "+tabCount);
            // Sized by the number of date tabs. URLs beyond the dates are left out; fewer leave
            // trailing nulls, which onTabSelected skips.
            final String judgementURL[] = new String[tabCount];
            int j=0;
            while(urlIterator.hasNext() && j < tabCount){
                judgementURL[j] = urlIterator.next();
                j++;
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab position indexes the array built above, which follows the date
                    // order.
                    url = judgementURL[tab.getPosition()];
                    if(url != null) {
                        System.out.println("url is " + url);
                        // The settings are applied again on every selection, before the page
                        // loads.
                        browser.getSettings().setLoadsImagesAutomatically(true);
                        browser.getSettings().setJavaScriptEnabled(true);
                        browser.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                        browser.getSettings().setSupportZoom(true);
                        browser.getSettings().setBuiltInZoomControls(true);
                        browser.getSettings().setDisplayZoomControls(true);
                        // Keeps followed links inside this WebView.
                        browser.setWebViewClient(new MyBrowser());
                        browser.loadUrl(url);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // The first tab is selected before this listener exists, so tapping it
                    // arrives here
                    onTabSelected(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }
            });
        }
    }
    /**
     * Loads every requested address in the same WebView and returns true to mark it handled, so no
     * other app is asked to open it.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
