/*
 * Checks that a network is active, then opens a case status search form by litigant name in a
 * WebView. While each page loads, a progress bar shows and the layout is tinted. If no network is
 * active, the screen finishes and opens NoInternetError. Back steps through WebView history before
 * closing. The options menu finishes this screen and opens another section, chosen by item ID.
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
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LitigantSearch extends AppCompatActivity {
    WebView browser;
    /**
     * Layout whose background color shows loading state: magenta when a page starts, gray when it
     * finishes, white on Back.
     */
    private RelativeLayout rl;
    private ProgressBar pBar;
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST+1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST+2;
    private static final int JUDGES_MENU_ID = Menu.FIRST+3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST+4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST+5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST+6;

    /**
     * The API floor covers setDisplayZoomControls, which needs Honeycomb.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_litigant_search);
        ActionBar bar = getSupportActionBar();
        bar.setTitle("Search Case Status By Litigant Name");
        bar.setSubtitle("Allahabad");
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A null active network, or one that is neither connected nor connecting, counts as
        // offline. A network that is still connecting counts as online.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        if (!isConnected) {
            // finish only schedules closing, so the rest of onCreate still runs after the error
            // screen is started.
            finish();
            Intent toNoInternetError = new Intent(this, NoInternetError.class);
            startActivity(toNoInternetError);
        }
        rl = findViewById(R.id.activity_litigant_search);
        browser = findViewById(R.id.webView);
        pBar = findViewById(R.id.progressBar);
        browser.loadUrl("http://www.alvatix.in/casestatus/inputPetResA.jsp");
        // Zoom is turned on with built-in on-screen controls.
        browser.getSettings().setSupportZoom(true);
        browser.getSettings().setBuiltInZoomControls(true);
        browser.getSettings().setDisplayZoomControls(true);
        browser.setWebViewClient(new MyBrowser());
        browser.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                rl.setBackgroundColor(Color.MAGENTA);
                pBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url){
                rl.setBackgroundColor(Color.GRAY);
                pBar.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Resets the background to white before stepping back; the next page start
                    // colors it again.
                    rl.setBackgroundColor(Color.WHITE);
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
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //return true so that the menu pop up is opened
        super.onCreateOptionsMenu(menu);

        // Home is added only from Honeycomb on, as an action-bar item with an icon. getItem(0)
        // finds it because it is the first item added.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE,"Home").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            menu.getItem(0).setIcon(R.drawable.home);
        }
        // Orders 1 to 6 place these entries after Home, whose order is Menu.NONE (0).
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, 1, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID,2, "Display Board");
        menu.add(Menu.NONE, Cause_LIST_MENU_ID, 3, "Cause List");
        menu.add(Menu.NONE, JUDGES_MENU_ID, 4, "Judges");
        menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, 5, "Notifications");
        menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, 6, "Judgements");
        // Returning true lets the menu be shown.
        return true;
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }
    // define action taken by menu items
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //switch clause to set up what will happen to the menu items
        switch(item.getItemId()){
            // Each branch finishes this screen before starting its target, so Back from the target
            // does not return here.
            case DISPLAY_MENU_ID:
                finish();
                Intent toOpenDisplay = new Intent(this, DisplaySelector.class);
                startActivity(toOpenDisplay);
                return true;
            case CASE_STATUS_MENU_ID:
                finish();
                Intent toOpenCaseStatus = new Intent(this, RunCaseStatus.class);
                startActivity(toOpenCaseStatus);
                return true;
            case JUDGES_MENU_ID:
                finish();
                Intent toOpenJudges = new Intent(this, OpenJudgeSelector.class);
                startActivity(toOpenJudges);
                return true;
            case NOTIFICATIONS_MENU_ID:
                finish();
                Intent toOpenNotification = new Intent(this, OpenNotification.class);
                startActivity(toOpenNotification);
                return true;
            case JUDGEMENTS_MENU_ID:
                finish();
                Intent toOpenJudgements = new Intent(this, OpenJudgementSelector.class);
                startActivity(toOpenJudgements);
                return true;
            case Cause_LIST_MENU_ID:
                finish();
                Intent toOpenCauseList = new Intent(this, OpenCauseList.class);
                startActivity(toOpenCauseList);
                return true;
            case HOME_MENU_ID:
                finish();
                Intent toHome = new Intent(this, MainActivity.class);
                startActivity(toHome);
                return true;
        }
        // IDs that match no case are also reported as handled.
        return true;
    }
    /**
     * Loads every requested address in the same WebView and returns true to mark it handled.
     */
    private class MyBrowser extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
