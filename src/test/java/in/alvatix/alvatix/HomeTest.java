/*
 * Checks navigation between screens: the home screen's six buttons and the no-internet round trip
 * when no network is active. It also checks that each navigation item in every listed screen's
 * menu finishes that screen and starts the right target.
 */
package in.alvatix.alvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.Button;

import android.view.Menu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

public class HomeTest extends AppTest {
    @Test
    public void homeButtonsOpenTheirScreens() {
        // Expected targets in the order of the home layout's buttons; the button count must match
        // this list exactly.
        Class<?>[] screens = {DisplaySelector.class, RunCaseStatus.class, CauseListSelector.class,
                OpenJudgementSelector.class, OpenJudgeSelector.class, OpenNotification.class};
        MainActivity home = open(MainActivity.class);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screens.length, buttons.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            // performClick returns true only when a click listener is set, and started consumes
            // that click's intent before the next button is pressed.
            assertTrue(((Button) buttons.getChildAt(i)).performClick());
            started(home, screens[i]);
        }
    }

    @Test
    public void withoutNetworkHomeOpensNoInternetWhichReopensHome() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network sends the home screen's onCreate down its no-network branch.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity home = open(MainActivity.class);
        assertTrue(home.isFinishing());
        started(home, NoInternetError.class);

        NoInternetError error = open(NoInternetError.class);
        assertEquals("No Internet", error.getSupportActionBar().getTitle());
        ViewGroup content = (ViewGroup) ((ViewGroup) error.findViewById(android.R.id.content)).getChildAt(0);
        // The error screen's first child must be the control that finishes it and reopens home.
        content.getChildAt(0).performClick();
        assertTrue(error.isFinishing());
        started(error, MainActivity.class);
    }

    @Test
    public void menuChoiceFinishesTheScreenAndOpensTheChosenOne() {
        // Titles with no entry here, such as Search or Share, are skipped; Cause List in a menu
        // leads to OpenCauseList, not to the selector the home button opens.
        Map<String, Class<?>> targets = new HashMap<>();
        targets.put("Home", MainActivity.class);
        targets.put("Case Status", RunCaseStatus.class);
        targets.put("Display Board", DisplaySelector.class);
        targets.put("Cause List", OpenCauseList.class);
        targets.put("Judges", OpenJudgeSelector.class);
        targets.put("Notifications", OpenNotification.class);
        targets.put("Judgements", OpenJudgementSelector.class);
        Class<?>[] screens = {DisplaySelector.class, RunCaseStatus.class, CauseListSelector.class, BenchSelector.class,
                OpenJudgementSelector.class, OpenJudgeSelector.class, AllahabadSearchSelector.class,
                ACaseTypeSearch.class, LucknowCaseStatus.class, JudgementAllahabad.class, JudgementLucknow.class,
                OpenNotification.class, OpenCauseList.class, OpenJudgement.class, OpenJudgementHeadlines.class,
                SittingJudges.class, AllahabadCaseStatusWeb.class, LucknowCaseStatusWeb.class, AllahabdCauseList.class,
                LucknowCauseList.class, LitigantSearch.class, JudgementView.class};
        List<String> wrong = new ArrayList<>();
        for (Class<?> screen : screens) {
            Menu menu = new RoboMenu(RuntimeEnvironment.getApplication());
            // This instance only builds the menu; a fresh instance is opened for each item, so
            // each choice is judged by its own finishing state and started queue.
            open(screen.asSubclass(Activity.class)).onCreateOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                Class<?> target = targets.get(menu.getItem(i).getTitle().toString());
                if (target == null) {
                    continue;
                }
                Activity activity = open(screen.asSubclass(Activity.class));
                activity.onOptionsItemSelected(menu.getItem(i));
                Intent next = shadowOf(activity).getNextStartedActivity();
                // A choice counts as wrong if the screen did not finish, started nothing, or
                // started a different class.
                if (!activity.isFinishing() || next == null || !next.getComponent().getClassName().equals(target.getName())) {
                    wrong.add(screen.getSimpleName() + " " + menu.getItem(i).getTitle());
                }
            }
        }
        // Collecting every failure before a single assert names all wrong screen and item pairs in
        // one run.
        assertEquals(new ArrayList<String>(), wrong);
    }
}
