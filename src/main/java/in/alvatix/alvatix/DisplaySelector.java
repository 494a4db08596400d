/*
 * Lets the user pick which court display board to open: openAllahabadDisplay and
 * openLucknowDisplay each start the matching board activity. Neither method finishes this
 * activity, so Back from a board returns here. The options menu, with the same items and ids as
 * the board screens, finishes this activity and starts the chosen one.
 */
package in.alvatix.alvatix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class DisplaySelector extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_selector);
        // Used without a null check, so the theme must supply an action bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle ( "Display Board" );
    }
    /**
     * Public with a single View parameter, the form a layout onClick attribute calls.
     */
    public void openAllahabadDisplay(View view)
    {
        Intent intent = new Intent (DisplaySelector.this,DisplayAllahabad.class);
        startActivity ( intent );
    }
    public void openLucknowDisplay(View view)
    {
        Intent intent = new Intent (DisplaySelector.this,DisplayLucknow.class);
        startActivity ( intent );
    }
    /**
     * Ids rise by one from Menu.FIRST and are matched in onOptionsItemSelected.
     */
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST+1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST+2;
    private static final int JUDGES_MENU_ID = Menu.FIRST+3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST+4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST+5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST+6;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Home exists only from API 11 on; being added first, it is item 0 when its icon is set.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE, "Home").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.getItem(0).setIcon(R.drawable.home);
        }
        // Order 1 to 6 puts these after Home, whose order is Menu.NONE (0).
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, 1, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID, 2, "Display Board");
        menu.add(Menu.NONE, Cause_LIST_MENU_ID, 3, "Cause List");
        menu.add(Menu.NONE, JUDGES_MENU_ID, 4, "Judges");
        menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, 5, "Notifications");
        menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, 6, "Judgements");
        return true;
    }

    /**
     * Makes no change and returns true so the menu is shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case finishes this screen before starting the target, so Back skips it.
        switch (item.getItemId()) {
            case HOME_MENU_ID:
                finish ();
                Intent intent = new Intent(DisplaySelector.this,MainActivity.class);
                startActivity(intent);
                return true;
            case DISPLAY_MENU_ID:
                finish ();
                // Choosing Display Board here replaces this screen with a fresh instance of
                // itself.
                intent = new Intent(DisplaySelector.this,DisplaySelector.class);
                startActivity(intent);
                return true;
            case CASE_STATUS_MENU_ID:
                finish ();
                intent = new Intent(DisplaySelector.this,RunCaseStatus.class);
                startActivity(intent);
                return true;
            case JUDGES_MENU_ID:
                finish ();
                intent = new Intent(DisplaySelector.this,OpenJudgeSelector.class);
                startActivity(intent);
                return true;
            case NOTIFICATIONS_MENU_ID:
                finish ();
                intent = new Intent(DisplaySelector.this,OpenNotification.class);
                startActivity(intent);
                return true;
            case JUDGEMENTS_MENU_ID:
                finish ();
                intent = new Intent(DisplaySelector.this,OpenJudgementSelector.class);
                startActivity(intent);
                return true;
            case Cause_LIST_MENU_ID:
                finish ();
                intent = new Intent(DisplaySelector.this,OpenCauseList.class);
                startActivity(intent);
                return true;


        }
        // Ids with no case still return true, marking the item as handled.
        return true;
    }

}
