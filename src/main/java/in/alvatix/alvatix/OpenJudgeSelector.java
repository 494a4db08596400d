/*
 * Lets the user open ChiefJustice or SittingJudges through two handlers that take a View argument,
 * and offers app-wide navigation through the options menu. Menu choices finish this screen before
 * starting their target, while the two judge handlers leave it open beneath the screen they start.
 */
package in.alvatix.alvatix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class OpenJudgeSelector extends AppCompatActivity {
    /**
     * Ids run from Menu.FIRST to FIRST+6; onOptionsItemSelected relies on their being distinct.
     */
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST + 1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST + 2;
    private static final int JUDGES_MENU_ID = Menu.FIRST + 3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST + 4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST + 5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST + 6;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_judge_selector);
    }
    /**
     * Starts ChiefJustice without finishing this screen, so Back returns here.
     */
    public void openCJDisplay(View view) {
        Intent intent = new Intent(this, ChiefJustice.class);
        startActivity(intent);
    }
    /**
     * A layout onClick attribute has to match this capitalised name exactly, since the handler is
     * looked up by its name.
     */
    public void SittingJudges(View view) {
        Intent intent = new Intent(this, SittingJudges.class);
        startActivity(intent);
    }
    /**
     * Home is added only on API 11 and above, with order Menu.NONE (0) so it sorts ahead of the
     * rest, which start at Menu.FIRST; getItem(0) therefore finds it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE, "Home").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.getItem(0).setIcon(R.drawable.home);
        }
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, Menu.FIRST, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID, Menu.FIRST + 1, "Display Board");
        menu.add(Menu.NONE, Cause_LIST_MENU_ID, Menu.FIRST + 2, "Cause List");
        menu.add(Menu.NONE, JUDGES_MENU_ID, Menu.FIRST + 3, "Judges");
        menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, Menu.FIRST + 4, "Notifications");
        menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, Menu.FIRST + 5, "Judgements");
        return true;
    }
    /**
     * Returning true shows the menu unchanged each time.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }
    /**
     * Choosing Judges finishes this instance and starts a new OpenJudgeSelector, so the screen is
     * rebuilt and not kept.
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
        // Ids that match no case are still reported as handled by returning true.
        return true;
    }

}
