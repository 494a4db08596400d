/*
 * A search form: a spinner of judgement case types loaded from a string array resource, plus
 * fields for case number and year. showJudgements checks the year and number, pulls the bracketed
 * code out of the chosen label and starts ShowJudgementAllahabadList with the inputs as intent
 * extras. The options menu closes this screen and opens the chosen section; unlike the case status
 * screen, it has no share entries.
 */
package in.alvatix.alvatix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.Calendar;

public class JudgementAllahabad extends AppCompatActivity {

    Spinner spinnerForCaseType;
    /**
     * Every label must contain a code between "[" and "]", because showJudgements cuts the code
     * out with indexOf.
     */
    String[] arrayForAllahabadJudgementType;
    ArrayAdapter<String> adapterForAllahabadJudgementType;
    EditText etCaseNumber,etCaseYear;

    /**
     * Distinct offsets from Menu.FIRST; the order argument passed to menu.add sets the display
     * position.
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
        setContentView(R.layout.activity_judgement_allahabad);

        // this is for displaying the judgement search title with district subtitle in the action bar
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        // Needs a theme with an action bar, because getSupportActionBar returns null otherwise.
        ab.setTitle("Search Judgement For");
        ab.setSubtitle("Allahabad");

        spinnerForCaseType=findViewById(R.id.spinnerForCaseType);

        arrayForAllahabadJudgementType=getResources().getStringArray(R.array.judgement_ald);

        // No separate drop-down resource is set, so simple_spinner_dropdown_item lays out both the
        // closed spinner and its list rows.
        adapterForAllahabadJudgementType=new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                arrayForAllahabadJudgementType);

        spinnerForCaseType.setAdapter(adapterForAllahabadJudgementType);

        etCaseNumber=findViewById(R.id.etForCaseNumber);
        etCaseYear=findViewById(R.id.etForCaseYear);

    }

    /**
     * Has the public void (View) shape an XML onClick attribute needs; it validates the inputs
     * first and starts the list screen only if they pass.
     */
    public void showJudgements(View v)
    {
        int currentYear;

        Intent showJudgement=new Intent(this, ShowJudgementAllahabadList.class);

        String caseType=(String)spinnerForCaseType.getSelectedItem();
        // Built from the full label before caseType is trimmed, e.g. label "Abc [X1]", number
        // "12", year Y gives "Abc [X1]/12/Y".
        String caseDetails = caseType.concat("/").concat(etCaseNumber.getText().toString())
                .concat("/").concat(etCaseYear.getText().toString());
        // For "Abc [X1]", "[" is at 4 and "]" at 7, so substring(5, 7) gives "X1"; a label without
        // "[" gives substring(0, -1), which throws StringIndexOutOfBoundsException.
        caseType=caseType.substring(caseType.indexOf("[")+1,caseType.indexOf("]"));
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);


        // This check runs before the empty-input check, so an empty year field shows the year
        // message rather than the missing-input one.
        if(etCaseYear.getText().toString().length()<4)
        {
            Toast.makeText(this, "Please check case year", Toast.LENGTH_SHORT).show();
            return;
        }

        // Year length is already at least 4 here, so this branch catches an empty case number.
        if(etCaseNumber.getText().toString().equals("") || etCaseNumber.getText().toString().equals(""))
        {
            Toast.makeText(this, "You did not provide input", Toast.LENGTH_SHORT).show();
            return;
        }
        else if(etCaseYear.getText().toString().length()<4)
        {
            Toast.makeText(this, "Please check case year", Toast.LENGTH_SHORT).show();

        }
        else if(Integer.parseInt(etCaseYear.getText().toString())>currentYear) {
            Toast.makeText(this, "Case year is greater than current year", Toast.LENGTH_SHORT).show();

        }
        else
        {
            if(caseType!=null) {
                // Sends the full label path plus the bracketed code, number and year under the
                // same keys the case status screen reads.
                showJudgement.putExtra("caseDetails",caseDetails);
                showJudgement.putExtra("caseSubType", caseType);
                showJudgement.putExtra("caseNumber", etCaseNumber.getText().toString());
                showJudgement.putExtra("caseYear", etCaseYear.getText().toString());
                startActivity(showJudgement);
            }

        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Home uses order Menu.NONE (0), so it sorts first and is index 0 when its icon is set.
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


        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        // finish is called before each start, so Back from the opened screen skips this form.
        switch (item.getItemId()) {
            case HOME_MENU_ID:
                finish();
                i = new Intent(this, MainActivity.class);
                startActivity(i);
                return true;
            case DISPLAY_MENU_ID:
                finish();
                i = new Intent(this, DisplaySelector.class);
                startActivity(i);
                return true;
            case CASE_STATUS_MENU_ID:
                finish();
                i = new Intent(this, RunCaseStatus.class);
                startActivity(i);
                return true;
            case JUDGES_MENU_ID:
                finish();
                i = new Intent(this, OpenJudgeSelector.class);
                startActivity(i);
                return true;
            case NOTIFICATIONS_MENU_ID:
                finish();
                i = new Intent(this, OpenNotification.class);
                startActivity(i);
                return true;
            case JUDGEMENTS_MENU_ID:
                finish();
                i = new Intent(this, OpenJudgementSelector.class);
                startActivity(i);
                return true;
            case Cause_LIST_MENU_ID:
                finish();
                i = new Intent(this, OpenCauseList.class);
                startActivity(i);
                return true;

        }

        // Unknown IDs also return true, so they are treated as handled and never reach the
        // superclass.
        return true;
    }
}
