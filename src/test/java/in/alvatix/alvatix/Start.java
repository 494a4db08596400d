/*
 * Starts the local court server, builds MainActivity through its whole lifecycle, and prints the
 * action bar title and the label of each Button directly under the content root's first child.
 */
package in.alvatix.alvatix;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import court.CourtServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: Robolectric is its host here. Opens Home as Android would and prints what
 * the screen shows. Run by the README's start command alone, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // The server goes up before the activity is built; start returns early when the proxy port
        // is already bound, so a second call in the same JVM does not fail.
        CourtServer.start();
        AppCompatActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Title: " + home.getSupportActionBar().getTitle());
        // getChildAt(0) is the inflated layout, and only its direct children are scanned, so
        // buttons nested deeper are not printed.
        ViewGroup content = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof Button) {
                System.out.println("Button: " + ((Button) child).getText());
            }
        }
    }
}
