/*
 * Shows a fixed remote web page in a WebView, with an options menu that moves to the app's other
 * screens and an in-page text search bar. onCreate checks connectivity, sets up the WebView and
 * installs MyBrowser. MyBrowser keeps ordinary links inside the WebView and hands document links
 * to an outside viewer. The Back key walks back through WebView history before it closes the
 * screen. search builds the find bar into the layoutId container on first use; its widgets then
 * drive the WebView's find calls, and Close empties the container so the next Search rebuilds it.
 */
package in.alvatix.alvatix;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import android.widget.Toast;

import java.lang.reflect.Method;

public class OpenJudgement extends AppCompatActivity {
    /**
     * Item ids start at Menu.FIRST (1), so Home is 1 and Search is 8. They must all differ,
     * because onOptionsItemSelected picks its action by id alone.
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
     * Assigned in onCreate and used later by onKeyDown and by the find-bar listeners.
     */
    WebView browser;
    /**
     * Find-bar widgets, created only by search; they stay null until the Search item is first
     * chosen.
     */
    private  EditText findBox;
    private Button nextButton, closeButton;
    /**
     * Looked up again on every search call; its child count shows whether the bar is already on
     * screen.
     */
    private LinearLayout container;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_judgement);
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // When there is no active network (null info), or the network is neither connected nor
        // connecting, this screen closes and NoInternetError opens.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting())
        {finish();
            startActivity(new Intent(this, NoInternetError.class));
        }


        browser = findViewById(R.id.webViewJudgementNew);
        browser.getSettings().setLoadsImagesAutomatically(true);
        browser.getSettings().setJavaScriptEnabled(true);
        browser.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        browser.getSettings().setSupportZoom(true);
        browser.getSettings().setBuiltInZoomControls(true);
        browser.getSettings().setDisplayZoomControls(true);
        browser.loadUrl("https://records.court.example/elegalix/WebStartCaseSearch.do");
        browser.setWebViewClient(new MyBrowser());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back moves one page back through WebView history while there is any, and closes the
            // screen only from the first page. True is returned in both cases so the system does
            // not also act on the key.
            if (browser.canGoBack()) {
                browser.goBack();


            } else {
                finish();

            }


            return true;
        } else {
            // Any other key, or a Back event that is not a key-down, goes to the default handling.
            return super.onKeyDown(keyCode, event);


        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Home and Search are added only on Honeycomb and later, where they are pinned to the
        // action bar with icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE, "Home").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            // Home has order Menu.NONE (0), so it sorts first and getItem(0) reaches it.
            menu.getItem(0).setIcon(R.drawable.home);

        }
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, Menu.NONE+1, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID, Menu.NONE+2, "Display Board");

        menu.add(Menu.NONE, Cause_LIST_MENU_ID, Menu.NONE+3, "Cause List");
        menu.add(Menu.NONE, JUDGES_MENU_ID, Menu.NONE+4, "Judges");
        menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, Menu.NONE+5, "Notifications");
        menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, Menu.NONE+6, "Judgements");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, SEARCH_MENU_ID, Menu.NONE+7, "Search").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            // getItem counts by sorted position: Home is at 0 and the six text items at 1 to 6, so
            // Search, with order 7, is at index 7. That holds only because Home is added under the
            // same version check.
            menu.getItem(7).setIcon(R.drawable.search);

        }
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
        // Each navigation item closes this screen before opening its target, so Back from the
        // target does not come here. Search stays on this screen. An unmatched id still returns
        // true, which marks the selection as handled.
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

        return true;
    }

    public void search(){
        container = findViewById(R.id.layoutId);
        // The bar is built once; Search again while it is up keeps it as it is
        if (container.getChildCount() > 0)
            return;
        // Next, Close and the text box are added in that order, and they appear in the container
        // in that order.
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument true steps forward to the following match of the last findAllAsync
                // search.
                browser.findNext(true);

            }
        });
        container.addView(nextButton);
        closeButton=new Button(this);
        closeButton.setText("Close");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing every child brings the count back to zero, so the next Search builds a
                // fresh bar with new widgets.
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
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts a search, so the matching key-up does not
                // search a second time.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // The whole box text is searched as one string; typing two words looks for
                        // that exact phrase.
                        String word=findBox.getText().toString();
                        browser.findAllAsync(word);

                        // Hidden WebView method that keeps the match highlighting visible
                        try {
                            // The method is looked up by name at run time with one boolean
                            // parameter. Any failure to find or call it is swallowed below, and
                            // only the findAllAsync result remains.
                            Method m = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                            m.invoke(browser, true);
                        } catch (Exception ignored) {
                        }

                    }
                }
                // Returning false lets the EditText still handle every key, Enter included.
                return false;
            }
        });

        container.addView(findBox);
    }


    /**
     * Decides how each link tapped inside the page is opened.
     */
    private class MyBrowser extends WebViewClient

    {

        @Override

        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Only a URL whose text ends exactly in .pdf, .doc or .odt goes to another app. The
            // test is case-sensitive, and a trailing query stops the match, so a.pdf?x=1 or A.PDF
            // loads inside the WebView.
            if (url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".odt"))
            {
                System.out.println(url);
                Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If no app can view the document, a short toast appears and the WebView stays
                    // on its current page.
                    Toast.makeText(OpenJudgement.this, "No app found to open this document", Toast.LENGTH_SHORT).show();
                }
            }
            else
                view.loadUrl(url);

            // Returning true in both branches tells the WebView that this client handled the
            // navigation, so it does not load the URL a second time itself.
            return true;

        }



    }


}
