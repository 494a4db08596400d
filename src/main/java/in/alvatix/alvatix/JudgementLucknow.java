/*
 * Collects a Lucknow judgement search and, when the search view is tapped, checks it and starts
 * ShowJudgementLucknowList with the values as intent extras. The case type comes from a spinner,
 * and the case number and year come from text fields. onCreate binds the fields and fills the
 * spinner, so it must run before showJudgements reads them. The options menu closes this screen
 * and opens another section of the app, chosen by item ID.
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

public class JudgementLucknow extends AppCompatActivity {
    /**
     * Backs the spinner with the entries of the judgement_lko string array, which onCreate loads
     * into the field below.
     */
    ArrayAdapter<String> adapterForLucknowJudgementType;
    String[] arrayForLucknowJudgementType;
    EditText etCaseNumber;
    EditText etCaseYear;
    Spinner spinnerForCaseType;

    /**
     * Item IDs counted up from Menu.FIRST. They must stay distinct, because onOptionsItemSelected
     * routes on them.
     */
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST+1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST+2;
    private static final int JUDGES_MENU_ID = Menu.FIRST+3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST+4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST+5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST+6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judgement_lucknow);
        ActionBar bar = getSupportActionBar();
        bar.setTitle("Search Judgement For");
        bar.setSubtitle("Lucknow");
        spinnerForCaseType = findViewById(R.id.spinnerForCaseType);
        arrayForLucknowJudgementType = getResources().getStringArray(R.array.judgement_lko);
        adapterForLucknowJudgementType = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_dropdown_item, arrayForLucknowJudgementType);
        spinnerForCaseType.setAdapter(adapterForLucknowJudgementType);
        etCaseNumber = findViewById(R.id.etForCaseNumber);
        etCaseYear = findViewById(R.id.etForCaseYear);
    }

    /**
     * Builds the combined string and the sub-type before any check. The extras are sent only if
     * the year has at least four characters, the number is non-empty and the year is not after the
     * current calendar year.
     */
    public void showJudgements(View view){
        Intent i = new Intent(this, ShowJudgementLucknowList.class);
        String spinnerText = spinnerForCaseType.getSelectedItem().toString();
        // Joins type, number and year with slashes: entry "Type [T1]", number 123 and year YYYY
        // give "Type [T1]/123/YYYY".
        String caseDet = spinnerText.concat("/").concat(etCaseNumber.getText()
                .toString()).concat("/").concat(etCaseYear.getText().toString());
        // Takes the text between the first '[' and the first ']' as the sub-type, so the selected
        // entry must contain ']' after '['. For example, "Type [T1]" gives "T1".
        String spinnerTextSub = spinnerText.substring(spinnerText.indexOf("[")+1,
                spinnerText.indexOf("]"));
        // Read at tap time, so the upper bound follows the device clock.
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Checks length only, so any text of four or more characters passes this gate.
        if(etCaseYear.getText().toString().length()<4){
            Toast.makeText(JudgementLucknow.this, "Please check case year", Toast.LENGTH_SHORT)
                    .show();
        }else {
            if (etCaseNumber.getText().toString().equals("") || etCaseNumber.getText().
                    toString().equals("")) {
                Toast.makeText(JudgementLucknow.this, "You did not provide input",
                        Toast.LENGTH_SHORT).show();
            } else {
                if(etCaseYear.getText().toString().length() < 4){
                    Toast.makeText(JudgementLucknow.this, "Please check case year",
                            Toast.LENGTH_SHORT).show();
                }else if (Integer.parseInt(etCaseYear.getText().toString())>currentYear){
                    Toast.makeText(JudgementLucknow.this, "Case year is greater than current" +
                            " year", Toast.LENGTH_SHORT).show();
                }else {
                    if (spinnerTextSub != null) {
                        // The list screen gets the combined caseDetails string as well as each
                        // part separately.
                        i.putExtra("caseDetails", caseDet);
                        i.putExtra("caseSubType", spinnerTextSub);
                        i.putExtra("caseNumber", etCaseNumber.getText().toString());
                        i.putExtra("caseYear", etCaseYear.getText().toString());
                        startActivity(i);

                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //return true so that the menu pop up is opened
        super.onCreateOptionsMenu(menu);

        // Home is added only from Honeycomb on, as an action-bar item with an icon. getItem(0)
        // finds it because it is the first item added.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE,"Home").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            menu.getItem(0).setIcon(R.drawable.home);
        }
        // Orders 1 to 6 place these entries after Home, whose order is Menu.NONE (0).
        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, 1, "Case Status");
        menu.add(Menu.NONE, DISPLAY_MENU_ID,2, "Display Board");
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
        // Returning true keeps the menu displayable; no items change before it is shown.
        return true;
    }
    // define action taken by menu items
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //switch clause to set up what will happen to the menu items
        switch(item.getItemId()){
            // Each branch finishes this screen before starting its target, so Back from the target
            // does not return here.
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
        }
        // IDs that match no case are also reported as handled, so no further menu processing
        // happens.
        return true;
    }
}
