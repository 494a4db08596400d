/*
 * Collects a case sub-type, case number and case year from a form, checks them, and passes them to
 * GCSLucknow as Intent extras. onCreate fills the spinner from the for_lucknow string array and
 * binds the two text fields that getStatus later reads, so getStatus depends on onCreate having
 * run first. The options menu offers app-wide navigation, and each choice closes this screen
 * before opening its target so this screen is not left on the back stack.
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.Calendar;

public class LucknowCaseStatus extends AppCompatActivity {
    /**
     * Menu item ids start at Menu.FIRST and go up by one; onOptionsItemSelected switches on these
     * values, so each must stay distinct.
     */
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST + 1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST + 2;
    private static final int JUDGES_MENU_ID = Menu.FIRST + 3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST + 4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST + 5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST + 6;
    /**
     * Set once in onCreate and read by getStatus; the spinner's entries come straight from the
     * for_lucknow resource array.
     */
    ArrayAdapter <String> adapterForLucknow;
    Spinner spinnerForCaseSubType;
    String [] forLucknow;
    EditText forCaseNumber, forCaseYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucknow_case_status);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Search case status for");
        actionBar.setSubtitle("Lucknow");
        spinnerForCaseSubType = findViewById(R.id.spinnerForCaseSubType);
        forLucknow = getResources().getStringArray(R.array.for_lucknow);
        // The one-argument resource is used for both the closed spinner and its drop-down rows,
        // since no separate drop-down resource is set.
        adapterForLucknow = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, forLucknow);
        spinnerForCaseSubType.setAdapter(adapterForLucknow);
        forCaseNumber = findViewById(R.id.editTextForCaseNumber);
        forCaseYear = findViewById(R.id.editTextForCaseYear);

    }
    /**
     * Has the View-argument shape of a layout click handler; the view is not used. Checks run in
     * order (empty number or year, year shorter than four characters, year later than the current
     * year), and the first that fails shows a short toast and starts nothing.
     */
    public void getStatus(View view) {
        Intent intent = new Intent(this, GCSLucknow.class);
        String caseSubType = (String) spinnerForCaseSubType.getSelectedItem();
        int count = caseSubType.length();
        // Keeps the text between the first '[' and the last character, so an entry "Name [AB]"
        // gives "AB"; with no '[' at all, indexOf gives -1 and the text from index 0 up to the
        // last character is kept.
        caseSubType = caseSubType.substring(caseSubType.indexOf("[") + 1, count - 1);
        if(caseSubType != null) {
            // Comparison is with the empty string only, so a field holding just spaces passes this
            // check.
            if (forCaseNumber.getText().toString().equals("") || forCaseYear.getText().toString().equals("")) {
                Toast.makeText(this, "You did not provide input", Toast.LENGTH_SHORT).show();
            } else {
                // Only the length is checked here: "123" gets the toast, while "12345" passes on
                // to the year comparison.
                if (forCaseYear.getText().toString().length() < 4) {
                    Toast.makeText(this, "Please check case year", Toast.LENGTH_SHORT).show();
                } else {
                    // Calendar.getInstance() reads the device clock, so the upper bound is the
                    // device's current year; a typed year of 12345 fails the next test.
                    int year = Calendar.getInstance().get(Calendar.YEAR);
                    if (Integer.parseInt(forCaseYear.getText().toString()) > year)
                        Toast.makeText(this, "Case year is greater than current year", Toast.LENGTH_SHORT).show();
                    else {
                        // All three values are sent as strings under the keys caseSubType,
                        // caseNumber and caseYear, which the receiving screen must read by the
                        // same names.
                        intent.putExtra("caseSubType", caseSubType);
                        intent.putExtra("caseNumber", forCaseNumber.getText().toString());
                        intent.putExtra("caseYear", forCaseYear.getText().toString());
                        startActivity(intent);
                    }
                }

            }
        }

    }

    /**
     * Home is added only on API 11 and above and pinned to the action bar; getItem(0) finds it
     * because it is the first item added and has the lowest order (Menu.NONE is 0). The other
     * items land in the overflow, sorted by their order argument.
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
     * Nothing changes between showings; returning true keeps the menu displayed.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }
    /**
     * Every known item finishes this screen and then starts the chosen one, so Back from there
     * does not come back here. The Cause List item opens OpenCauseList. Ids that match no case
     * still return true, which reports the event as handled.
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
        return true;
    }
}
