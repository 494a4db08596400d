/*
 * Shows a remote headlines page in a WebView with a loading indicator, titled Headlines, and
 * offers the same options menu as the app's other screens. onCreate checks connectivity, sets up
 * and loads the WebView, then installs an anonymous client. That client's page-start and
 * page-finish callbacks show and hide the progress bar and its text and switch the layout's
 * background color. Menu items close this screen and open the one chosen.
 */
package in.alvatix.alvatix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class OpenJudgementHeadlines extends AppCompatActivity {
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST + 1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST + 2;
    private static final int JUDGES_MENU_ID = Menu.FIRST + 3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST + 4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST + 5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST + 6;
    /**
     * Progress bar and its label. onCreate finds them, and the page callbacks show or hide them.
     */
    ProgressBar pBar = null;
    TextView tv;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_judgement_headlines);

        getSupportActionBar().setTitle("Headlines");

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // When there is no active network, or it is neither connected nor connecting, this screen
        // closes and NoInternetError opens.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting())
        {finish();
            startActivity(new Intent(this, NoInternetError.class));
        }
        WebView browser = findViewById(R.id.webViewJudgementHeadlines);
        pBar = findViewById(R.id.progressBar);
        // Declared final so the anonymous client below can capture it; pBar and tv are fields and
        // need no such capture.
        final RelativeLayout rl=findViewById(R.id.activity_open_judgement_headlines);
        tv=findViewById(R.id.textView2);

        browser.getSettings().setLoadsImagesAutomatically(true);
        browser.getSettings().setJavaScriptEnabled(true);
        browser.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        browser.getSettings().setSupportZoom(true);
        browser.getSettings().setBuiltInZoomControls(true);
        browser.getSettings().setDisplayZoomControls(true);
        browser.loadUrl("https://records.court.example/elegalix/AllHeadLines.do");
        browser.setWebViewClient(new MyBrowser());

        // Shows the loading indicator while a page is loading
        browser.setWebViewClient(new WebViewClient(){

            // Each new page load, link taps included, turns the background magenta and shows the
            // progress bar and its text.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                rl.setBackgroundColor(Color.MAGENTA);
                tv.setVisibility(View.VISIBLE);
                pBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // When a page finishes loading, the background turns gray and both indicator views
                // are set to GONE, so they also stop taking layout space.
                rl.setBackgroundColor(Color.GRAY);
                pBar.setVisibility(View.GONE);
                tv.setVisibility(View.GONE);

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Home is added only on Honeycomb and later and is pinned to the action bar. With order 0
        // it sorts first, so getItem(0) is Home.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE, "Home").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.getItem(0).setIcon(R.drawable.home);

        }
        // The six text items take orders 1 to 6 and appear in that sequence after Home.
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, Menu.NONE+1, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID, Menu.NONE+2, "Display Board");

        menu.add(Menu.NONE, Cause_LIST_MENU_ID, Menu.NONE+3, "Cause List");
        menu.add(Menu.NONE, JUDGES_MENU_ID, Menu.NONE+4, "Judges");
        menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, Menu.NONE+5, "Notifications");
        menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, Menu.NONE+6, "Judgements");
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning true keeps the menu displayable.
        super.onPrepareOptionsMenu(menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every known id finishes this screen before starting its target, so Back from the target
        // does not come here. Any other id still returns true.
        switch (item.getItemId()) {

            case HOME_MENU_ID:
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case JUDGEMENTS_MENU_ID:
                finish();
                startActivity(new Intent(this, OpenJudgementSelector.class));
                return true;

            case NOTIFICATIONS_MENU_ID:
                finish();
                startActivity(new Intent(this, OpenNotification.class));
                return true;

            case CASE_STATUS_MENU_ID:
                finish();
                startActivity(new Intent(this, RunCaseStatus.class));
                return true;

            case DISPLAY_MENU_ID:
                finish();
                startActivity(new Intent(this, DisplaySelector.class));
                return true;

            case JUDGES_MENU_ID:
                finish();
                startActivity(new Intent(this, OpenJudgeSelector.class));
                return true;

            case Cause_LIST_MENU_ID:
                finish();
                startActivity(new Intent(this, OpenCauseList.class));
                return true;

        }

        return true;
    }

    /**
     * Loads every tapped link inside the same view and returns true so the WebView does not load
     * it again itself.
     */
    private class MyBrowser extends WebViewClient

    {

        @Override

        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            return true;

        }

    }

}
