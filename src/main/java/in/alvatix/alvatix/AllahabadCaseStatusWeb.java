/*
 * Shows the Allahabad case status web page in a WebView and offers an options menu that jumps to
 * other sections of the app. onCreate checks the active network and starts NoInternetError when
 * there is none. It then sets up the WebView, loads the page and installs MyBrowser so followed
 * links stay in the same view. The back key walks the WebView's history before closing the screen.
 * Each menu choice finishes this activity before starting the chosen one, so back does not return
 * here.
 */
package in.alvatix.alvatix;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AllahabadCaseStatusWeb extends AppCompatActivity {
    /**
     * Assigned in onCreate and read by onKeyDown, so it is null until onCreate has run.
     */
    WebView browser;
    /**
     * Menu.FIRST is 1, so the ids run from 1 for Home to 8; onCreateOptionsMenu and
     * onOptionsItemSelected must share these constants for a tap to reach the right case.
     */
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST + 1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST +2;
    private static final int JUDGES_MENU_ID = Menu.FIRST + 3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST + 4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST + 5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST + 6;
    private static final int SEARCH_MENU_ID = Menu.FIRST + 7;
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allahabad_case_status_web);
        getSupportActionBar().setTitle("Case Status Allahabad");
        browser = findViewById(R.id.webViewCaseStatus);
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the null check
        // covers; isConnectedOrConnecting also counts a link that is still being set up as
        // connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        // When offline, this activity finishes and the error screen is started in its place.
        if (!isConnected ) {
            finish();
            startActivity(new Intent(AllahabadCaseStatusWeb.this, NoInternetError.class));
        }


        browser.getSettings().setLoadsImagesAutomatically(true);
        // Scripts run in the first page and in every page it links to, because MyBrowser keeps
        // those pages in this same view.
        browser.getSettings().setJavaScriptEnabled(true);
        browser.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        //Load page into the WebView
        browser.loadUrl("https://www.alvatix.in/apps/status/");
        // Built-in zoom enables pinch zooming, and setDisplayZoomControls(true) also shows the
        // on-screen zoom buttons.
        browser.getSettings().setSupportZoom(true);
        browser.getSettings().setBuiltInZoomControls(true);
        browser.getSettings().setDisplayZoomControls(true);
        // Keep link navigation inside the WebView
        browser.setWebViewClient(new MyBrowser());

    }

    // Handling back button press
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key press (ACTION_DOWN) is handled. The back key returns true in both branches,
        // so the default back handling never runs for it, while every other key goes to super.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (browser.canGoBack()) {
                        browser.goBack();
                    } else {
                        finish();   // Finish activity
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Loading the URL itself and returning true tells the WebView that the host has handled the
     * navigation, so links open here and not in another app.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
    // create options  menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);


        // Home has the lowest order (1) and is always shown as an action with the home icon; the
        // other items follow by their order values 2 to 7.
        menu.add(Menu.NONE, HOME_MENU_ID, 1, "Home").setIcon(R.drawable.home).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, 2, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID, 3, "Display Board");
        menu.add(Menu.NONE, Cause_LIST_MENU_ID, 4, "Cause List");
        menu.add(Menu.NONE, JUDGES_MENU_ID, 5, "Judges");
        menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, 6, "Notifications");
        menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, 7, "Judgements");
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning true keeps the menu shown; nothing is changed before it is displayed.
        super.onPrepareOptionsMenu(menu);

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case finishes this activity and then starts its target, so only the new screen is
        // left on the back stack.
        switch (item.getItemId()) {
            case HOME_MENU_ID:
                finish();
                startActivity(new Intent(AllahabadCaseStatusWeb.this, MainActivity.class));

                return true;
            case DISPLAY_MENU_ID:
                finish();
                startActivity(new Intent(AllahabadCaseStatusWeb.this, DisplaySelector.class));
                return true;

            case CASE_STATUS_MENU_ID:
                finish();
                startActivity(new Intent(AllahabadCaseStatusWeb.this, RunCaseStatus.class));
                return true;
            case Cause_LIST_MENU_ID:
                finish();
                startActivity(new Intent(AllahabadCaseStatusWeb.this, OpenCauseList.class));
                return true;

            case JUDGES_MENU_ID:
                finish();
                startActivity(new Intent(AllahabadCaseStatusWeb.this, OpenJudgeSelector.class));
                return true;
            case NOTIFICATIONS_MENU_ID:
                finish();
                startActivity(new Intent(AllahabadCaseStatusWeb.this, OpenNotification.class));
                return true;

            case JUDGEMENTS_MENU_ID:
                finish();
                startActivity(new Intent(AllahabadCaseStatusWeb.this, OpenJudgementSelector.class));
                return true;


            default:


        }
        // Ids that match no case also end here with true, so super.onOptionsItemSelected is never
        // called from this activity.
        return true;
    }



}
