/*
 * Lets the user choose which cause list to open. openAllahabad starts AllahabdCauseList and
 * openLucknow starts LucknowCauseList, each on top of this screen, so back returns here. The
 * options menu offers the other sections of the app. A menu choice finishes this screen and then
 * starts the chosen activity.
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

public class CauseListSelector extends AppCompatActivity {
    /**
     * Ids run from Menu.FIRST (1) for Home up to 7, shared by the menu builder and the selection
     * handler.
     */
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST + 1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST +2;
    private static final int JUDGES_MENU_ID = Menu.FIRST + 3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST + 4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST + 5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST + 6;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Causelist");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cause_list_selector);
    }
    /**
     * The View argument is unused; this is the signature a layout onClick attribute calls.
     */
    public  void  openAllahabad(View view){
        startActivity(new Intent(CauseListSelector.this, AllahabdCauseList.class));
    }
    /**
     * This screen is not finished, so back from the Lucknow list returns here.
     */
    public void  openLucknow(View view){
        startActivity(new Intent(CauseListSelector.this,LucknowCauseList.class));
    }
    // create options  menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Home exists only on API 11 and later. Its order 0 (Menu.NONE) places it before the other
        // items, which use orders 1 to 6.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE, "Home");
            menu.findItem(HOME_MENU_ID).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            // getItem(0) is the Home item, the only one present at this point.
            menu.getItem(0).setIcon(R.drawable.home);
        }
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, 1, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID, 2, "Display Board");
        menu.add(Menu.NONE, Cause_LIST_MENU_ID, 3, "Cause List");
        menu.add(Menu.NONE, JUDGES_MENU_ID, 4, "Judges");
        menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, 5, "Notifications");
        menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, 6, "Judgements");


        return true;
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case finishes this screen and starts its target, so this selector is not kept
        // behind the new screen.
        switch (item.getItemId()) {
            case HOME_MENU_ID:
                finish();
                startActivity(new Intent(CauseListSelector.this, MainActivity.class));

                return true;

            case DISPLAY_MENU_ID:
                finish();
                startActivity(new Intent(CauseListSelector.this, DisplaySelector.class));
                return true;

            case CASE_STATUS_MENU_ID:
                finish();
                startActivity(new Intent(CauseListSelector.this, RunCaseStatus.class));
                return true;

            case JUDGES_MENU_ID:
                finish();
                startActivity(new Intent(CauseListSelector.this, OpenJudgeSelector.class));
                return true;
            case NOTIFICATIONS_MENU_ID:
                finish();
                startActivity(new Intent(CauseListSelector.this, OpenNotification.class));
                return true;

            case JUDGEMENTS_MENU_ID:
                finish();
                startActivity(new Intent(CauseListSelector.this, OpenJudgementSelector.class));
                return true;
            case Cause_LIST_MENU_ID:
                finish();
                startActivity(new Intent(CauseListSelector.this, OpenCauseList.class));
                return true;

            default:


        }
        // An id that matches no case also returns true, skipping super.onOptionsItemSelected.
        return true;
    }
}
