/*
 * Acts as the home screen: it shows the main layout, checks for an active network and redirects to
 * NoInternetError when there is none. The open methods have the View-argument shape of layout
 * click handlers; each starts one section of the app on top of this screen without closing it, so
 * Back returns here.
 */
package in.alvatix.alvatix;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A null NetworkInfo means no network; a connecting one is treated as connected.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        boolean isConnected = info != null && info.isConnectedOrConnecting();
        if(!isConnected) {
            // The error screen replaces this one, and its restart handler opens MainActivity again
            // so this check runs once more.
            finish();
            Intent intent = new Intent(this, NoInternetError.class);
            startActivity(intent);
        }
    }
    public void openDisplaySelectorActivity(View view) {
        Intent intent = new Intent(this, DisplaySelector.class);
        startActivity(intent);
    }
    public void openCaseStatusActivity(View view) {
        Intent intent = new Intent(this, RunCaseStatus.class);
        startActivity(intent);
    }
    /**
     * Opens CauseListSelector, whereas the options menus on other screens go straight to
     * OpenCauseList.
     */
    public void openCauseListActivity(View view) {
        Intent intent = new Intent(this, CauseListSelector.class);
        startActivity(intent);
    }
    public void openJudgementSelectorActivity(View view) {
        Intent intent = new Intent(this, OpenJudgementSelector.class);
        startActivity(intent);
    }
    public void openJudgeDetails(View view) {
        Intent intent = new Intent(this, OpenJudgeSelector.class);
        startActivity(intent);
    }
    public void openNotifications(View view) {
        Intent intent = new Intent(this, OpenNotification.class);
        startActivity(intent);
    }
}
