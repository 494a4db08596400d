/*
 * Shows a remote case-status search page inside a WebView, with JavaScript and zoom enabled, after
 * checking for an active network and sending the user to NoInternetError if there is none.
 * MyBrowser keeps every link the page follows inside the same WebView, and onKeyDown maps the Back
 * key onto the WebView's history before closing the screen. The options menu gives app-wide
 * navigation, and each choice closes this screen first.
 */
package in.alvatix.alvatix;

import android.content.Context;
import android.content.Intent;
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

public class LucknowCaseStatusWeb extends AppCompatActivity {
    /**
     * Assigned in onCreate; onKeyDown reads its history, so key handling relies on onCreate having
     * set it.
     */
    WebView browser;
    /**
     * Ids start at Menu.FIRST; onOptionsItemSelected matches on them, so they must stay distinct.
     */
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST + 1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST + 2;
    private static final int JUDGES_MENU_ID = Menu.FIRST + 3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST + 4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST + 5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST + 6;
    private static final int SEARCH_MENU_ID = Menu.FIRST + 7;


    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies the WebView with id webViewCaseStatus; the title set below is what
        // marks this screen as the Lucknow case-status page.
        setContentView(R.layout.activity_allahabad_case_status_web);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Case Status Lucknow");
        browser = findViewById(R.id.webViewCaseStatus);

        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // before isConnectedOrConnecting; a network that is still connecting counts as connected.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        boolean isConnected = info != null && info.isConnectedOrConnecting();
        if(!isConnected) {
            // finish() only marks the activity to close, so the statements after this block still
            // run in this call.
            finish();
            Intent intent = new Intent(this, NoInternetError.class);
            startActivity(intent);
        }
        browser.getSettings().setLoadsImagesAutomatically(true);
        browser.getSettings().setJavaScriptEnabled(true);

        browser.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        browser.loadUrl("https://www.alvatix.in/casestatus/input10L.jsp");
        // Built-in zoom enables pinch zoom, and setDisplayZoomControls(true) also shows the
        // on-screen zoom buttons.
        browser.getSettings().setSupportZoom(true);
        browser.getSettings().setBuiltInZoomControls(true);
        browser.getSettings().setDisplayZoomControls(true);
        // The client is attached after loadUrl has been called; it handles the navigations that
        // follow.
        browser.setWebViewClient(new MyBrowser());
    }

    /**
     * Loading the URL in the given view and returning true keeps link clicks in this WebView
     * instead of handing them to a separate browser app.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Back steps through the WebView's own history first: after following two links, two presses
     * go back two pages and a third closes the screen. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (browser.canGoBack()) {
                browser.goBack();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    /**
     * Home is pinned to the action bar with its icon and no API check; the other six items go to
     * the overflow in the order given by their order argument.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(Menu.NONE, HOME_MENU_ID, Menu.FIRST, "Home").setIcon(R.drawable.home).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, Menu.FIRST + 1, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID, Menu.FIRST + 2, "Display Board");
        menu.add(Menu.NONE, Cause_LIST_MENU_ID, Menu.FIRST + 3, "Cause List");
        menu.add(Menu.NONE, JUDGES_MENU_ID, Menu.FIRST + 4, "Judges");
        menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, Menu.FIRST + 5, "Notifications");
        menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, Menu.FIRST + 6, "Judgements");
        return true;
    }
    /**
     * The menu stays the same every time it opens; returning true lets it show.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }
    /**
     * Each known item finishes this screen and then starts the target, so this screen does not
     * stay behind it; ids that match no case still return true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case HOME_MENU_ID:
                finish();
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            case DISPLAY_MENU_ID:
                finish();
                intent = new Intent(this, DisplaySelector.class);
                startActivity(intent);
                return true;
            case CASE_STATUS_MENU_ID:
                finish();
                intent = new Intent(this, RunCaseStatus.class);
                startActivity(intent);
                return true;
            case JUDGES_MENU_ID:
                finish();
                intent = new Intent(this, OpenJudgeSelector.class);
                startActivity(intent);
                return true;
            case NOTIFICATIONS_MENU_ID:
                finish();
                intent = new Intent(this, OpenNotification.class);
                startActivity(intent);
                return true;
            case JUDGEMENTS_MENU_ID:
                finish();
                intent = new Intent(this, OpenJudgementSelector.class);
                startActivity(intent);
                return true;
            case Cause_LIST_MENU_ID:
                finish();
                intent = new Intent(this, OpenCauseList.class);
                startActivity(intent);
                return true;
        }
        return true;
    }
}
