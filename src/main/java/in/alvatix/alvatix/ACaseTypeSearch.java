/*
 * An Android activity that builds a three-level spinner chain (category, then case type, then sub
 * type) from string-array resources and then launches GCSAllahabad with a case code, number and
 * year. onCreate inflates the layout, loads every array, wraps each one in an adapter, and
 * attaches CategorySelected to the category spinner. CategorySelected gives the case type spinner
 * the adapter for the chosen category and installs CaseTypeSelected on it. CaseTypeSelected reads
 * both positions and gives the sub type spinner its adapter. getStatus reads the code from
 * whichever spinner applies, checks the number and year fields, and starts the next screen. The
 * options menu finishes this activity and opens another screen.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class ACaseTypeSearch extends AppCompatActivity {


    /**
     * Menu item ids, consecutive from Menu.FIRST. onOptionsItemSelected switches on these values,
     * so they must stay distinct.
     */
    private static final int HOME_MENU_ID = Menu.FIRST;
    private static final int DISPLAY_MENU_ID = Menu.FIRST+1;
    private static final int CASE_STATUS_MENU_ID = Menu.FIRST+2;
    private static final int JUDGES_MENU_ID = Menu.FIRST+3;
    private static final int NOTIFICATIONS_MENU_ID = Menu.FIRST + 4;
    private static final int JUDGEMENTS_MENU_ID = Menu.FIRST+5;
    private static final int Cause_LIST_MENU_ID = Menu.FIRST+6;

    /**
     * Adapters for the case type spinner. Exactly one is attached at a time, chosen by the
     * category position (0 civil, 1 criminal, 2 tax, 3 original jurisdiction) in CategorySelected.
     */
    ArrayAdapter<String> adapterForCategory;
    ArrayAdapter<String> adapterForCivilCTMain;
    ArrayAdapter<String> adapterForCriminalCTMain;
    ArrayAdapter<String> adapterForTaxMain;
    ArrayAdapter<String> adapterForOriginalJursidictionMain;

    /**
     * Sub type adapters, numbered so that adapter n belongs to case type position n-1 within its
     * category. For example, criminalAdapter3 serves criminal case type position 2.
     */
    ArrayAdapter<String> civilAdapter1, civilAdapter2, civilAdapter3, civilAdapter4, civilAdapter5;
    ArrayAdapter<String> criminalAdapter1, criminalAdapter2, criminalAdapter3, criminalAdapter4, criminalAdapter5, criminalAdapter6;
    ArrayAdapter<String> taxAdapter1, taxAdapter2, taxAdapter3, taxAdapter4, taxAdapter5, taxAdapter6, taxAdapter7, taxAdapter8;

    /**
     * These arrays are read from resources only to back the adapters. Their order fixes the
     * positions that the listeners test.
     */
    String arrayForCategory[];
    String arrayForCivilCTMain[];
    String arrayForTaxMain[];
    String arrayForCriminalCTMain[];
    String arrayForOriginalJurisdiction[];

    String civilArray1[], civilArray2[], civilArray3[], civilArray4[], civilArray5[];
    String criminalArray1[], criminalArray2[], criminalArray3[], criminalArray4[], criminalArray5[], criminalArray6[];
    String taxArray1[], taxArray2[], taxArray3[], taxArray4[], taxArray5[], taxArray6[], taxArray7[], taxArray8[];

    /**
     * Case number and year inputs, read and checked in getStatus.
     */
    EditText forCaseNumber, forCaseYear;
    TextView tvForSubType;
    /**
     * The three spinners in the chain. The contents of the last two are swapped at runtime by the
     * listeners rather than set once.
     */
    Spinner spinnerForCategory, spinnerForCaseType, spinnerForCaseSubType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below searches the view tree
        // that this call inflates.
        setContentView(R.layout.activity_acase_type_search);

        ActionBar actionBar= getSupportActionBar();
        actionBar.setTitle("Search Case Status For");
        actionBar.setSubtitle("Allahabad");

        this.forCaseNumber = this.findViewById(R.id.editTextForCaseNumber);
        this.forCaseYear = this.findViewById(R.id.editTextForCaseYear);

        this.tvForSubType = this.findViewById(R.id.tvForSubType);


        // The category spinner is the only one whose adapter is fixed here. Its listener drives
        // the rest of the chain.
        this.spinnerForCategory = this.findViewById(R.id.spinnerForCategory);
        this.arrayForCategory = this.getResources().getStringArray(R.array.case_category);
        this.adapterForCategory = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.arrayForCategory);
        this.spinnerForCategory.setAdapter(adapterForCategory);
        // A Spinner reports its initial selection to the listener once it is laid out.
        // CategorySelected therefore runs for position 0 at startup and fills the case type
        // spinner without any user action.
        spinnerForCategory.setOnItemSelectedListener(new ACaseTypeSearch.CategorySelected());

        // The four case type adapters are prepared here but not attached. CategorySelected
        // attaches the one that matches the selected category.
        this.spinnerForCaseType = this.findViewById(R.id.spinnerForCaseType);
        this.arrayForCivilCTMain = this.getResources().getStringArray(R.array.civil_case_category);
        this.adapterForCivilCTMain = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.arrayForCivilCTMain);

        this.arrayForCriminalCTMain = this.getResources().getStringArray(R.array.criminal_case_category);
        this.adapterForCriminalCTMain = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.arrayForCriminalCTMain);

        this.arrayForTaxMain = this.getResources().getStringArray(R.array.tax_case_category);
        this.adapterForTaxMain = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.arrayForTaxMain);

        this.arrayForOriginalJurisdiction = this.getResources().getStringArray(R.array.originl_jurisdiction_category);
        this.adapterForOriginalJursidictionMain = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.arrayForOriginalJurisdiction);

        // Sub type adapters are likewise only prepared. They are attached by CaseTypeSelected from
        // the pair of category and case type positions.
        spinnerForCaseSubType = this.findViewById(R.id.spinnerForCaseSubType);
        this.civilArray1 = this.getResources().getStringArray(R.array.hab_sub_type);
        civilAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.civilArray1);

        this.civilArray2 = this.getResources().getStringArray(R.array.rev_sub_type);
        civilAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.civilArray2);

        this.civilArray3 = this.getResources().getStringArray(R.array.app_reg_sub_type);
        civilAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.civilArray3);

        this.civilArray4 = this.getResources().getStringArray(R.array.app_def_sub_type);
        civilAdapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.civilArray4);

        this.civilArray5 = this.getResources().getStringArray(R.array.others_sub_type);
        civilAdapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.civilArray5);

        //Criminal Sub Type Array adapter

        this.criminalArray1 = this.getResources().getStringArray(R.array.wpil_sub_type);
        // Six criminal sub type adapters, matching criminal case type positions 0 to 5 in
        // CaseTypeSelected.
        criminalAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.criminalArray1);

        this.criminalArray2 = this.getResources().getStringArray(R.array.crl_rev_sub_type);
        criminalAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.criminalArray2);

        this.criminalArray3 = this.getResources().getStringArray(R.array.capital_regular_sub_type);
        criminalAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.criminalArray3);

        this.criminalArray4 = this.getResources().getStringArray(R.array.capital_defective_sub_type);
        criminalAdapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.criminalArray4);

        this.criminalArray5 = this.getResources().getStringArray(R.array.reference_sub_type);
        criminalAdapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.criminalArray5);

        this.criminalArray6 = this.getResources().getStringArray(R.array.crl_others_sub_type);
        criminalAdapter6 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.criminalArray6);

        //Tax sub type array adapter

        this.taxArray1 = this.getResources().getStringArray(R.array.writ_tax_sub_type);
        // Eight tax sub type adapters, matching tax case type positions 0 to 7 in
        // CaseTypeSelected.
        taxAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.taxArray1);

        this.taxArray2 = this.getResources().getStringArray(R.array.tax_revison_sub_type);
        taxAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.taxArray2);

        this.taxArray3 = this.getResources().getStringArray(R.array.tax_app_sub_type);
        taxAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.taxArray3);

        this.taxArray4 = this.getResources().getStringArray(R.array.tax_app_def_sub_type);
        taxAdapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.taxArray4);

        this.taxArray5 = this.getResources().getStringArray(R.array.tax_ref_sub_type);
        taxAdapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.taxArray5);


        this.taxArray6 = this.getResources().getStringArray(R.array.tax_ref_def_sub_type);
        taxAdapter6 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.taxArray6);

        this.taxArray7 = this.getResources().getStringArray(R.array.tax_ref_appl_sub_type);
        taxAdapter7 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.taxArray7);

        this.taxArray8 = this.getResources().getStringArray(R.array.tax_ref_appl_def_sub_type);
        taxAdapter8= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.taxArray8);

    }

    /**
     * Reacts to a category change by swapping the case type list and setting the visibility of the
     * sub type label and spinner. Categories outside 0 to 3 change neither adapter, but they still
     * show the label and reinstall the case type listener.
     */
    private class CategorySelected implements AdapterView.OnItemSelectedListener{

        private int Category;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The position is read from the spinner itself rather than from the position argument.
            // For this spinner the two are the same value.
            this.Category = spinnerForCategory.getSelectedItemPosition();

            if(this.Category == 0) {
                spinnerForCaseType.setAdapter(adapterForCivilCTMain);
                spinnerForCaseType.setVisibility(View.VISIBLE);
                // For civil, the sub type spinner stays hidden until CaseTypeSelected shows it.
                // The criminal and tax branches leave its visibility unchanged and rely on that
                // listener as well.
                spinnerForCaseSubType.setVisibility(View.GONE);

            }
            else if(this.Category == 1) {
                spinnerForCaseType.setAdapter(adapterForCriminalCTMain);
                spinnerForCaseType.setVisibility(View.VISIBLE);

            }
            else if(this.Category == 2) {
                spinnerForCaseType.setAdapter(adapterForTaxMain);
                spinnerForCaseType.setVisibility(View.VISIBLE);
            }
            else if(this.Category == 3){
                // Original jurisdiction has no sub type, so both the sub type spinner and its
                // label are hidden. getStatus then reads the code straight from the case type
                // spinner for this category.
                spinnerForCaseType.setAdapter(adapterForOriginalJursidictionMain);
                spinnerForCaseType.setVisibility(View.VISIBLE);
                spinnerForCaseSubType.setVisibility(View.GONE);
                tvForSubType.setVisibility(View.GONE);
            }

            // Only the original jurisdiction category has no sub type label
            if(this.Category != 3) {
                tvForSubType.setVisibility(View.VISIBLE);
            }

            // A fresh CaseTypeSelected replaces the previous one on every category change. A
            // Spinner keeps only one item-selected listener, so none accumulate.
            spinnerForCaseType.setOnItemSelectedListener(new ACaseTypeSearch.CaseTypeSelected());

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Maps each pair of category position and case type position to a sub type adapter. For
     * example, category 2 (tax) with case type 4 attaches taxAdapter5. The three if chains test
     * different category values, so at most one branch runs per call. Category 3, or a case type
     * position past the listed ones, matches nothing and leaves the sub type spinner as it was.
     */
    private class CaseTypeSelected implements AdapterView.OnItemSelectedListener{



        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The case type position is taken from the spinner. The category is re-read in each
            // condition, so the mapping always uses the current category.
            int pos = spinnerForCaseType.getSelectedItemPosition();

            if(spinnerForCategory.getSelectedItemPosition() == 0 && pos == 0)
            {
                spinnerForCaseSubType.setAdapter(civilAdapter1);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);

            }
            else if (spinnerForCategory.getSelectedItemPosition() == 0 && pos == 1)
            {
                spinnerForCaseSubType.setAdapter(civilAdapter2);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);


            }
            else if (spinnerForCategory.getSelectedItemPosition() == 0 && pos == 2)
            {
                spinnerForCaseSubType.setAdapter(civilAdapter3);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);


            }
            else if (spinnerForCategory.getSelectedItemPosition() == 0 && pos == 3)
            {
                spinnerForCaseSubType.setAdapter(civilAdapter4);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);


            }
            else if (spinnerForCategory.getSelectedItemPosition() == 0 && pos == 4)
            {
                spinnerForCaseSubType.setAdapter(civilAdapter5);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);


            }

            // Criminal chain, for category position 1 and case type positions 0 to 5.
            if(spinnerForCategory.getSelectedItemPosition() == 1 && pos == 0)
            {
                spinnerForCaseSubType.setAdapter(criminalAdapter1);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);

            }
            else if (spinnerForCategory.getSelectedItemPosition() == 1 && pos == 1)
            {
                spinnerForCaseSubType.setAdapter(criminalAdapter2);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);


            }
            else if (spinnerForCategory.getSelectedItemPosition() == 1 && pos == 2)
            {
                spinnerForCaseSubType.setAdapter(criminalAdapter3);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);

            }
            else if (spinnerForCategory.getSelectedItemPosition() == 1 && pos == 3)
            {
                spinnerForCaseSubType.setAdapter(criminalAdapter4);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);

            }
            else if (spinnerForCategory.getSelectedItemPosition() == 1 && pos == 4)
            {
                spinnerForCaseSubType.setAdapter(criminalAdapter5);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);

            }
            else if (spinnerForCategory.getSelectedItemPosition() == 1 && pos == 5)
            {
                spinnerForCaseSubType.setAdapter(criminalAdapter6);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);

            }

            // Tax chain, for category position 2 and case type positions 0 to 7.
            if(spinnerForCategory.getSelectedItemPosition() == 2 && pos == 0)
            {
                spinnerForCaseSubType.setAdapter(taxAdapter1);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);

            }
            else if (spinnerForCategory.getSelectedItemPosition() == 2 && pos == 1)
            {
                spinnerForCaseSubType.setAdapter(taxAdapter2);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);

            }
            else if (spinnerForCategory.getSelectedItemPosition() == 2 && pos == 2)
            {
                spinnerForCaseSubType.setAdapter(taxAdapter3);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);

            }
            else if (spinnerForCategory.getSelectedItemPosition() == 2 && pos == 3)
            {
                spinnerForCaseSubType.setAdapter(taxAdapter4);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);

            }
            else if (spinnerForCategory.getSelectedItemPosition() == 2 && pos == 4)
            {
                spinnerForCaseSubType.setAdapter(taxAdapter5);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);

            }
            else if (spinnerForCategory.getSelectedItemPosition() == 2 && pos == 5)
            {
                spinnerForCaseSubType.setAdapter(taxAdapter6);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);

            }
            else if (spinnerForCategory.getSelectedItemPosition() == 2 && pos == 6)
            {
                spinnerForCaseSubType.setAdapter(taxAdapter7);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);

            }
            else if (spinnerForCategory.getSelectedItemPosition() == 2 && pos ==7)
            {
                spinnerForCaseSubType.setAdapter(taxAdapter8);
                spinnerForCaseSubType.setVisibility(View.VISIBLE);

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Builds the overflow menu in code. Menu.NONE is 0, so the order arguments give Case Status
     * through Judgements the sort order 1 to 6.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);

        // The Home item is added only on Honeycomb or later, where it is shown as an action icon.
        // menu.getItem(0) finds it because it is the first item added.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
            menu.add(Menu.NONE, HOME_MENU_ID, Menu.NONE, "Home").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.getItem(0).setIcon(R.drawable.home);
        }

        menu.add(Menu.NONE, CASE_STATUS_MENU_ID, Menu.NONE+1,"Case Status");
        menu.add(Menu.NONE,DISPLAY_MENU_ID,Menu.NONE+2,"Display Board");
        menu.add(Menu.NONE,Cause_LIST_MENU_ID,Menu.NONE+3,"Cause List");
        menu.add(Menu.NONE,JUDGES_MENU_ID,Menu.NONE+4,"Judges");
        menu.add(Menu.NONE,NOTIFICATIONS_MENU_ID,Menu.NONE+5,"Notifications");
        menu.add(Menu.NONE,JUDGEMENTS_MENU_ID,Menu.NONE+6,"Judgements");

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);

        return true;
    }

    /**
     * Every recognized item finishes this activity and then starts its target screen. finish only
     * marks the activity to close, so startActivity still runs from it. The method returns true
     * even for ids it does not handle.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent1;

        switch(item.getItemId())  {

            case HOME_MENU_ID:
                finish();
                intent1 = new Intent(this, MainActivity.class);
                startActivity(intent1);


                break;

            case Cause_LIST_MENU_ID:

                finish();
                intent1 = new Intent(this,OpenCauseList.class);
                startActivity(intent1);

                break;

            case DISPLAY_MENU_ID:

                finish();
                intent1 = new Intent(this,DisplaySelector.class);
                startActivity(intent1);

                break;

            case CASE_STATUS_MENU_ID:

                finish();
                intent1 = new Intent(this, RunCaseStatus.class);

                startActivity(intent1);


                break;



            case JUDGES_MENU_ID:

                finish();
                intent1 = new Intent(this,OpenJudgeSelector.class);
                startActivity(intent1);

                break;

            case NOTIFICATIONS_MENU_ID:

                finish();
                intent1 = new Intent(this, OpenNotification.class);
                startActivity(intent1);

                break;

            case JUDGEMENTS_MENU_ID:

                finish();
                intent1 = new Intent(this, OpenJudgementSelector.class);
                startActivity(intent1);

                break;


        }

        return true;

    }

    /**
     * The click handler for the search action; its signature takes the clicked View. It extracts
     * the case code, validates the number and year, and only when every check passes does it start
     * GCSAllahabad.
     */
    public void getStatus(View view){

        /**
         * Civil, criminal and tax categories take the code from the sub type spinner,
         * any other category takes it from the case type spinner
         */

        String selectedSubType;
        // Categories 0 to 2 take the code from the sub type spinner, so that spinner needs an
        // adapter set by CaseTypeSelected before this runs.
        if (spinnerForCategory.getSelectedItemPosition() == 0 || spinnerForCategory.getSelectedItemPosition() == 1 || spinnerForCategory.getSelectedItemPosition() == 2) {
            selectedSubType = (String) spinnerForCaseSubType.getSelectedItem();
        } else {
            selectedSubType = (String) spinnerForCaseType.getSelectedItem();
        }

            // The code is the text after the first '[' with the final character dropped. For "ABC
            // [45]", length is 8, '[' is at index 4, start is 5, and substring(5, 7) gives "45".
            // If there is no '[', indexOf returns -1 and start becomes 0, so the whole item minus
            // its last character is used.
            int length = selectedSubType.length();
            int start = selectedSubType.indexOf("[") + 1;

            String finalNum = selectedSubType.substring(start, length - 1);

            // The upper bound for the case year comes from the device calendar in the default time
            // zone.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);


            /**
             * Here finalNum stores the case type code given in brackets at the end of the selected item
             */
            Intent intent = new Intent(this, GCSAllahabad.class);

            if (finalNum != null) {

                // The code is put on the intent before validation. This is harmless because the
                // intent is started only in the final branch.
                intent.putExtra("caseSubType", finalNum);

                // The checks run in order: either field empty, then a year shorter than four
                // characters, then a year after the current one. The first failure shows a short
                // Toast and nothing is started. Because of this order, parseInt sees only a year
                // of at least four characters. For example, with the current year 2024, "20" fails
                // the length check, "2999" fails the future check, and "2019" passes.
                if (((forCaseNumber.getText().toString().equals("")) || ((forCaseYear.getText().toString().equals(""))))) {

                    Toast.makeText(this, "You did not provide input", Toast.LENGTH_SHORT).show();

                } else if (forCaseYear.getText().toString().length() < 4) {

                    Toast.makeText(this, "Please check case year", Toast.LENGTH_SHORT).show();

                } else if (Integer.parseInt(forCaseYear.getText().toString()) > currentYear) {

                    Toast.makeText(this, "Case year is greater than current year", Toast.LENGTH_SHORT).show();

                } else {


                    // The number and year are passed as the raw field text. The receiving activity
                    // must read "caseSubType", "caseNumber" and "caseYear" under these same names.
                    intent.putExtra("caseNumber", forCaseNumber.getText().toString());
                    intent.putExtra("caseYear", forCaseYear.getText().toString());

                    startActivity(intent);


                }

            }

    }
}
