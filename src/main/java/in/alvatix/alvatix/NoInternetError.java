/*
 * Shows a no-internet message; restart closes it and opens MainActivity again, which runs the
 * network check there once more.
 */
package in.alvatix.alvatix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class NoInternetError extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_error);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("No Internet");
    }
    /**
     * Finishing first keeps this error screen off the back stack.
     */
    public void restart(View view) {
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
