/*
 * Offers two choices: one click handler opens BenchSelector and the other opens the headlines
 * screen. The options menu moves between the app's main screens. The two handlers leave this
 * screen open, so Back from either target returns here; every menu item instead finishes this
 * screen first.
 */
package in.alvatix.alvatix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class OpenJudgementSelector extends AppCompatActivity {
    /**
     * Item ids start at Menu.FIRST (1); each must be unique because onOptionsItemSelected
     * dispatches on them.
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
        getSupportActionBar().setTitle("Judgements");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_judgement_selector);
    }

    /**
     * Public with a single View argument, the shape Android needs for a handler named in a
     * layout's onClick attribute. The view itself is not used.
     */
    public void openJudgement(View v){
        startActivity(new Intent(this, BenchSelector.class));
    }

    /**
     * Starts OpenJudgementHeadlines without finishing this screen, so it stays beneath the new
     * one.
     */
    public void openHeadlines(View v){
        startActivity(new Intent(this, OpenJudgementHeadlines.class));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Home is added only on Honeycomb and later. With order 0 it sorts first, so getItem(0) is
        // Home.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE, "Home").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.getItem(0).setIcon(R.drawable.home);

        }
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, Menu.NONE+1, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID, Menu.NONE+2, "Display Board");

        menu.add(Menu.NONE, Cause_LIST_MENU_ID, Menu.NONE+3, "Cause List");
        menu.add(Menu.NONE, JUDGES_MENU_ID, Menu.NONE+4, "Judges");
        menu.add(Menu.NONE, NOTIFICATIONS_MENU_ID, Menu.NONE+5, "Notifications");
        menu.add(Menu.NONE, JUDGEMENTS_MENU_ID, Menu.NONE+6, "Judgements");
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
        // Each known id finishes this screen before it starts the target. An unknown id still
        // returns true.
        switch (item.getItemId()) {

            case HOME_MENU_ID:
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;
            // Choosing Judgements here finishes this screen and starts a new instance of it, which
            // shows it again in its initial state.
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

        }

        return true;
    }

}
