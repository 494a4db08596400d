/*
 * Shows one judgement page in a WebView, using the address passed in the caseDetails intent extra.
 * It adds a find-in-page bar, two share actions and the app-wide navigation menu. The url field is
 * set once in onCreate and read by both share actions, so they send that starting address even
 * after navigation inside the page. search builds its controls into the layoutId container only
 * when it is empty, and Close empties it again so the next Search rebuilds them. Navigation items
 * finish this screen before opening their target.
 */
package in.alvatix.alvatix;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.lang.reflect.Method;

public class JudgementView extends AppCompatActivity {
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST+1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST+2;
    private static final int JUDGES_MENU_ID = Menu.FIRST+3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST+4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST+5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST+6;
    /**
     * Search and the two share items add three more IDs, which must stay distinct from the seven
     * navigation IDs above.
     */
    private static final int SEARCH_MENU_ID = Menu.FIRST+7;
    private static final int WHATSAPP_MENU_ID = Menu.FIRST+8;
    private static final int SHARE_MENU_ID = Menu.FIRST+9;
    WebView browser;
    private Button closeButton;
    private Button nextButton;
    private EditText findBox;
    /**
     * Holds the find bar; its child count tells search whether the bar is already up.
     */
    private LinearLayout container;

    /**
     * Address loaded at start and sent by both share items; only onCreate assigns it.
     */
    String url = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judgement_view);
        android.support.v7.app.ActionBar bar = getSupportActionBar();
        bar.setTitle("View Judgement For Selected Judgement");
        Bundle extras = getIntent().getExtras();
        // Without extras, url stays null and nothing is loaded. When extras exist, they must hold
        // a caseDetails string.
        if(extras != null){
            url = extras.getString("caseDetails").toString();
        }
        browser = findViewById(R.id.webView);
        if (url != null) {
            browser.loadUrl(url);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //return true so that the menu pop up is opened
        super.onCreateOptionsMenu(menu);
        // Home takes index 0 through order Menu.NONE (0), which getItem(0) relies on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE,"Home").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            menu.getItem(0).setIcon(R.drawable.home);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            // Search has order 1, so it sits at index 1 after Home. Both are added under the same
            // API check.
            menu.add(Menu.NONE, SEARCH_MENU_ID,1,"Search").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            menu.getItem(1).setIcon(R.drawable.search);
        }

            // Orders 2 to 7 keep these entries between Search and the share items.
            menu.add(Menu.NONE, CASE_STATUS_MENU_ID, 2, "Case Status");
            menu.add(Menu.NONE, DISPLAY_MENU_ID, 3, "Display Board");
            menu.add(Menu.NONE, Cause_LIST_MENU_ID, 4, "Cause List");
            menu.add(Menu.NONE, JUDGES_MENU_ID, 5, "Judges");
            menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, 6, "Notifications");
            menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, 7, "Judgements");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Order 8 puts this item at index 8, after Home, Search and the six entries, which
                // getItem(8) relies on. It is the action-bar share item with an icon.
                menu.add(Menu.NONE, WHATSAPP_MENU_ID,8,"Share").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                menu.getItem(8).setIcon(R.drawable.wa);
            }
            // Menu-only share with no target package, left to the system's intent resolution.
            menu.add(Menu.NONE, SHARE_MENU_ID, 9, "Share");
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
            // Navigation branches finish this screen first, so Back from the target does not
            // return here.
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
            // Search and both share items keep this screen open.
            case SEARCH_MENU_ID:
                search();
                return true;
            case WHATSAPP_MENU_ID:
                // Sends url as plain text to the single app package given by setPackage.
                Intent whatsappIntent = new Intent();
                whatsappIntent.setAction(Intent.ACTION_SEND);
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, url);
                whatsappIntent.setType("text/plain");
                whatsappIntent.setPackage("com.whatsapp");
                startActivity(whatsappIntent);
                return true;
            case SHARE_MENU_ID:
                // The same plain-text send without a package, so the system resolves which app
                // takes it.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                return true;
        }
        // IDs that match no case are also reported as handled.
        return true;
    }

    /**
     * Builds the find bar on demand: Next, Close and an input set in layoutId, once while it is up.
     */
    public void search(){
        // Looked up on every call; the field lets the Close listener clear it later.
        container = findViewById(R.id.layoutId);
        // The bar is built once; Search again while it is up keeps it as it is
        if (container.getChildCount() > 0)
            return;
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves forward to the next match of the last findAllAsync query.
                browser.findNext(true);
            }
        });
        container.addView(nextButton);
        closeButton = new Button(this);
        closeButton.setText("Close");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the container, which lets the child-count check in search pass again.
                container.removeAllViews();
            }
        });
        container.addView(closeButton);
        findBox = new EditText(this);
        findBox.setMinEms(30);
        findBox.setSingleLine(true);
        findBox.setHint("Search (Type complete word and press ok) ");
        findBox.setTextColor(Color.BLUE);
        findBox.setHintTextColor(getResources().getColor(R.color.colorPrimaryDark));
        findBox.setOnKeyListener(new View.OnKeyListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Runs the search only on Enter key-down; key-up events and other keys do nothing
                // here.
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // findAllAsync needs API 16, which the annotation on onKey marks.
                    browser.findAllAsync(findBox.getText().toString());
                    Method m = null;
                    try {
                        // hidden WebView method that highlights the find results
                        m = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                        m.invoke(browser, true);
                    } catch (Exception x) {

                    }
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });
        container.addView(findBox);
    }
}
