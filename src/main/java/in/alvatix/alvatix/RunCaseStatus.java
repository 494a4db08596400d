/*
 * Shows the case-status screen and the options menu that jumps between the app's sections. The two
 * public methods that take a View can serve as click handlers, and each opens one of two web
 * screens on top of this one. onCreateOptionsMenu builds up to seven items keyed by the ID
 * constants. onOptionsItemSelected maps those IDs back to a target screen and finishes this one
 * before starting it.
 */
package in.alvatix.alvatix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class RunCaseStatus extends AppCompatActivity {

    /**
     * Menu.FIRST is 1, so the IDs run from 1 to 7 with no repeats. They are not the display order,
     * which comes from the order argument in onCreateOptionsMenu: Display Board has ID 2 and order
     * 2, while Case Status has ID 3 and order 1.
     */
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST + 2;
    private static final int JUDGES_MENU_ID = Menu.FIRST + 3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST + 4;
    private static final int DISPLAY_MENU_ID = Menu.FIRST + 1;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST + 5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST + 6;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_case_status);
    }

    /**
     * Starts the Allahabad web screen without finishing this one, so Back returns here.
     */
    public void openAllahabadDisplay(View view){
        Intent allahabadCaseStatus = new Intent(RunCaseStatus.this,AllahabadCaseStatusWeb.class);
        startActivity(allahabadCaseStatus);

    }

    /**
     * Same as openAllahabadDisplay, but for the Lucknow web screen.
     */
    public void openLucknowDisplay(View view){
        Intent lucknowCaseStatus = new Intent(RunCaseStatus.this,LucknowCaseStatusWeb.class);
        startActivity(lucknowCaseStatus);
    }

    /**
     * Home is added only from Honeycomb on, as an always-visible action, and below that the menu
     * has six items. When getItem(0) runs, Home is the only item, so it is the one that gets the
     * icon.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

// Group 0, ID 1, Order 0, Title = "Home"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE, "Home")
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.getItem(0).setIcon(R.drawable.home);
        }
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, 1, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID, 2, "Display Board");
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

    /**
     * This method is the action that happens when a menu item is selected, so basically when that menu
     * item is clicked, based on the switch case, we can handle what happens when that menu item is clicked
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch calls finish() before starting its target, so the screens do not pile up.
        // Case Status does this too and replaces this screen with a fresh instance of itself.
        switch (item.getItemId()) {
            case HOME_MENU_ID:
                finish();
                Intent home = new Intent(RunCaseStatus.this,MainActivity.class);
                startActivity(home);
                return true;
            case CASE_STATUS_MENU_ID:
                finish();
                Intent caseStatus = new Intent(RunCaseStatus.this,RunCaseStatus.class);
                startActivity(caseStatus);
                return true;
            case DISPLAY_MENU_ID:
                finish();
                Intent display = new Intent(RunCaseStatus.this,DisplaySelector.class);
                startActivity(display);
                return true;
            case NOTIFICATIONS_MENU_ID:
                finish();
                Intent notifications = new Intent(RunCaseStatus.this,OpenNotification.class);
                startActivity(notifications);
                return true;
            case JUDGES_MENU_ID:
                finish();
                Intent judges = new Intent(RunCaseStatus.this,OpenJudgeSelector.class);
                startActivity(judges);
                return true;
            case JUDGEMENTS_MENU_ID:
                finish();
                Intent judgements = new Intent(RunCaseStatus.this,OpenJudgementSelector.class);
                startActivity(judgements);
                return true;
            case Cause_LIST_MENU_ID:
                finish();
                Intent causeList = new Intent(RunCaseStatus.this,OpenCauseList.class);
                startActivity(causeList);
                return true;
        }
        // IDs with no case also return true, so the selection counts as handled and never reaches
        // the superclass.
        return true;
    }
}
