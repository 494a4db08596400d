/*
 * Shows the judges page in a WebView with JavaScript and zoom, after first checking for a network
 * and handing over to the no-internet screen when there is none. The back key walks the WebView's
 * own history before leaving the screen. MyBrowser keeps every tapped link inside the same view,
 * so that history grows. The options menu either finishes this screen and starts another, or, for
 * Search, builds a find bar of plain views inside layoutId. That bar drives the find methods of
 * the browser field set in onCreate.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SittingJudges extends AppCompatActivity {
    /**
     * Ids start at Menu.FIRST, which is 1, so Home is 1 and Search is 8; onOptionsItemSelected
     * matches on these values.
     */
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST + 1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST + 2;
    private static final int JUDGES_MENU_ID = Menu.FIRST + 3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST + 4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST + 5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST + 6;
    private static final int SEARCH_MENU_ID = Menu.FIRST + 7;
    /**
     * Set only by search() when it builds the bar, so it is null until Search is first chosen.
     */
    private  EditText findBox;
    private Button nextButton, closeButton;
    private LinearLayout container;
    /**
     * Assigned in onCreate and used by the back key, the find bar and the menu, so every later
     * method relies on onCreate having run.
     */
    WebView browser;
    /**
     * When there is no active network, or it is neither connected nor connecting, the screen is
     * finished and the no-internet screen started; finish() only marks the activity to close, so
     * the steps after the check still run.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_judge_selector_new);
        getSupportActionBar().setTitle("Hon'ble Judges");
        browser = findViewById(R.id.webViewJudges);

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting())
        {finish();
            startActivity(new Intent(this, NoInternetError.class));
        }

        browser.getSettings().setLoadsImagesAutomatically(true);
        browser.getSettings().setJavaScriptEnabled(true);
        browser.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        browser.loadUrl("https://203.0.113.10/service/android/judges.jsp");
        browser.getSettings().setSupportZoom(true);
        browser.getSettings().setBuiltInZoomControls(true);
        browser.getSettings().setDisplayZoomControls(true);
        // MyBrowser keeps a tapped link in this view instead of handing it to the system, so the
        // back key can return to the page before it.
        browser.setWebViewClient(new MyBrowser());


    }

    /**
     * Acts only on Back key-down events: each press steps back one page while the WebView has
     * history, and closes the screen once it has none; every other key goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (browser.canGoBack()) {
                browser.goBack();


            } else {
                finish();

            }


            // Returning true stops the activity's own back handling, which would otherwise finish
            // the screen even when a page step was taken.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);



        }

    }




    //MENU


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Home and Search are added first with orders 0 and 1 (Menu.NONE is 0), so getItem(0) and
        // getItem(1) reach them to set icons; below Honeycomb, where setShowAsAction is not
        // available, both are left out and only the six text items remain.
        super.onCreateOptionsMenu(menu);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE, "Home").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.getItem(0).setIcon(R.drawable.home);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, SEARCH_MENU_ID, Menu.NONE+1, "Search").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.getItem(1).setIcon(R.drawable.search);
        }
        // These items carry no show-as-action flag, so they stay in the overflow list, ordered by
        // their order numbers 2 to 7.
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, Menu.NONE+2, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID, Menu.NONE+3, "Display Board");

        menu.add(Menu.NONE, Cause_LIST_MENU_ID, Menu.NONE+4, "Cause List");
        menu.add(Menu.NONE, JUDGES_MENU_ID, Menu.NONE+5, "Judges");
        menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, Menu.NONE+6, "Notifications");
        menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, Menu.NONE+7, "Judgements");
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Adds nothing of its own; returning true keeps the menu shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every choice except Search finishes this screen before starting its target, so this
        // screen leaves the back stack; Search stays here and builds the find bar.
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
            case SEARCH_MENU_ID:
                search();
                return true;

        }

        // An id not matched above is still reported as handled.
        return true;
    }

    /**
     * Builds the find bar in layoutId: Next, Close, and a box where Enter finds all.
     */
    public void search() {
        // The container is looked up in the layout set in onCreate; the views are added in the
        // order Next, Close, box, so the box is child 2.
        container = findViewById(R.id.layoutId);
        // The bar is built once; Search again while it is up keeps it as it is
        if (container.getChildCount() > 0)
            return;
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward to the next match of the last findAllAsync search.
                browser.findNext(true);
            }
        });
        container.addView(nextButton);
        closeButton = new Button(this);
        closeButton.setText("Close");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the container lets the next Search pass the child-count check and build
                // a fresh bar with an empty box.
                container.removeAllViews();
            }
        });
        container.addView(closeButton);
        findBox = new EditText(this);
        findBox.setMinEms(30);
        findBox.setSingleLine(true);
        findBox.setHint("Search (Type complete word and press ok) ");
        findBox.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        findBox.setHintTextColor(getResources().getColor(R.color.colorPrimaryDark));
        findBox.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts the search, so the matching key-up does not
                // run it a second time; the whole box text is searched and every match is
                // highlighted.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    browser.findAllAsync(findBox.getText().toString());
                }
                // Returning false lets the box's own key handling still run for every key, Enter
                // included.
                return false;
            }
        });
        container.addView(findBox);
    }

    /**
     * Loads each requested URL in the same WebView and returns true so it is not handled again
     * elsewhere; each load adds to the history the back key walks.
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
