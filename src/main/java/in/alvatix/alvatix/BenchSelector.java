package in.alvatix.alvatix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class BenchSelector extends AppCompatActivity {
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST + 1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST +2;
    private static final int JUDGES_MENU_ID = Menu.FIRST + 3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST + 4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST + 5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST + 6;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bench_selector);
    }

    public void  openAllahabadDisplay(View view){
        startActivity(new Intent(BenchSelector.this, JudgementAllahabad.class));
    }
    public void openLucknowDisplay(View view)
    {
        startActivity(new Intent(BenchSelector.this, JudgementLucknow.class));
    }
    // create options  menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {

            menu.add(0, HOME_MENU_ID, 0, "Home");
            menu.findItem(HOME_MENU_ID).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.getItem(0).setIcon(R.drawable.home);
        }
        menu.add(0, CASE_STATUS_MENU_ID, 1, "Case Status");
        menu.add(0, DISPLAY_MENU_ID, 2, "Display Board");
        menu.add(0, Cause_LIST_MENU_ID, 3, "Cause List");
        menu.add(0, JUDGES_MENU_ID, 4, "Judges");
        menu.add(0, NOTIFICATIONS_MENU_ID, 5, "Notifications");
        menu.add(0, JUDGEMENTS_MENU_ID, 6, "Judgements");


        return true;
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case HOME_MENU_ID:
                finish();
                startActivity(new Intent(BenchSelector.this, MainActivity.class));

                return true;

            case DISPLAY_MENU_ID:
                finish();
                startActivity(new Intent(BenchSelector.this, DisplaySelector.class));
                return true;

            case CASE_STATUS_MENU_ID:
                finish();
                startActivity(new Intent(BenchSelector.this, RunCaseStatus.class));
                return true;

            case JUDGES_MENU_ID:
                finish();
                startActivity(new Intent(BenchSelector.this, OpenJudgeSelector.class));
                return true;
            case NOTIFICATIONS_MENU_ID:
                finish();
                startActivity(new Intent(BenchSelector.this, OpenNotification.class));
                return true;

            case JUDGEMENTS_MENU_ID:
                finish();
                startActivity(new Intent(BenchSelector.this, OpenJudgementSelector.class));
                return true;
            case Cause_LIST_MENU_ID:
                finish();
                startActivity(new Intent(BenchSelector.this, OpenCauseList.class));
                return true;

            default:


        }
        return true;
    }

}
