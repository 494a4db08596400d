/*
 * Drives each WebView screen through Robolectric. Several tests walk the SCREENS table, opening
 * each activity with the inherited open helper and asserting on its WebView through the shadow.
 * Other tests fire WebViewClient callbacks by hand to check document links, the progress bar and
 * background colours, and press back through onKeyDown. The search test swaps a screen's browser
 * field for a recording subclass. Loss of network is simulated by clearing the active network
 * info, after which every screen must give way to NoInternetError.
 */
package in.alvatix.alvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WebScreensTest extends AppTest {
    /**
     * Each row holds the activity class, the id of its WebView, the address that must be loaded
     * first, and whether JavaScript must be enabled; LitigantSearch is the only row expecting it
     * off.
     */
    private static final Object[][] SCREENS = {
            {AllahabadCaseStatusWeb.class, R.id.webViewCaseStatus, "https://www.alvatix.in/apps/status/", true},
            {LucknowCaseStatusWeb.class, R.id.webViewCaseStatus, "https://www.alvatix.in/casestatus/input10L.jsp", true},
            {LitigantSearch.class, R.id.webView, "http://www.alvatix.in/casestatus/inputPetResA.jsp", false},
            {AllahabdCauseList.class, R.id.webViewCaseStatus, "https://www.alvatix.in/causelist/indexA.html", true},
            {LucknowCauseList.class, R.id.webViewCaseStatus, "https://www.alvatix.in/causelist/indexL.html", true},
            {OpenCauseList.class, R.id.webViewCauseList, "https://www.alvatix.in/causelist/", true},
            {OpenJudgementHeadlines.class, R.id.webViewJudgementHeadlines,
                    "https://records.court.example/elegalix/AllHeadLines.do", true},
            {SittingJudges.class, R.id.webViewJudges, "https://203.0.113.10/service/android/judges.jsp", true},
            {OpenNotification.class, R.id.webViewNotifications,
                    "https://www.court.example/calendar/itemWiseList.jsp?group=5", true},
            {OpenJudgement.class, R.id.webViewJudgementNew,
                    "https://records.court.example/elegalix/WebStartCaseSearch.do", true}};

    /**
     * For every screen, checks the first address, the JavaScript setting and zoom with built-in
     * controls, then passes an ordinary page link to the client.
     */
    @Test
    public void eachScreenLoadsItsAddressAndKeepsLinksInside() {
        for (Object[] screen : SCREENS) {
            Activity activity = open(((Class<?>) screen[0]).asSubclass(Activity.class));
            WebView browser = activity.findViewById((Integer) screen[1]);
            String name = activity.getClass().getSimpleName();
            assertEquals(name, screen[2], shadowOf(browser).getLastLoadedUrl());
            assertEquals(name, screen[3], browser.getSettings().getJavaScriptEnabled());
            assertTrue(name, browser.getSettings().supportZoom() && browser.getSettings().getBuiltInZoomControls());
            String link = "http://www.alvatix.in/next.html";
            boolean handled = shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, link);
            // Either outcome passes: the client returns false and leaves the link to the WebView,
            // or it handles the link by loading it in the same WebView; in both cases no other
            // activity may start.
            assertTrue(name, !handled || link.equals(shadowOf(browser).getLastLoadedUrl()));
            assertNull(name, shadowOf(activity).getNextStartedActivity());
        }
    }

    /**
     * Each screen lists the endings that must open an external viewer; every other ending tried by
     * assertViewerFor must start nothing.
     */
    @Test
    public void documentLinksGoToAViewer() {
        assertViewerFor(AllahabdCauseList.class, R.id.webViewCaseStatus, ".pdf");
        assertViewerFor(OpenNotification.class, R.id.webViewNotifications, ".pdf", ".doc", ".odt");
        assertViewerFor(OpenJudgement.class, R.id.webViewJudgementNew, ".pdf", ".doc", ".odt");
    }

    @Test
    public void documentWithoutAViewerKeepsTheScreen() {
        // With activity checking on, Robolectric throws ActivityNotFoundException when no app
        // resolves the view intent, so each screen must catch it, show the toast and stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Object[][] screens = {{AllahabdCauseList.class, R.id.webViewCaseStatus},
                {OpenNotification.class, R.id.webViewNotifications}, {OpenJudgement.class, R.id.webViewJudgementNew}};
        for (Object[] screen : screens) {
            Activity activity = open(((Class<?>) screen[0]).asSubclass(Activity.class));
            WebView browser = activity.findViewById((Integer) screen[1]);
            shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, "http://www.alvatix.in/files/order.pdf");
            assertEquals("No app found to open this document", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
    }

    /**
     * Tries four endings on the same link. For example, AllahabdCauseList lists only ".pdf", so
     * the ".pdf" link must start an ACTION_VIEW intent carrying that exact link, while ".doc",
     * ".odt" and ".html" must start nothing.
     */
    private static void assertViewerFor(Class<? extends Activity> screen, int webViewId, String... documents) {
        Activity activity = open(screen);
        WebView browser = activity.findViewById(webViewId);
        WebViewClient client = shadowOf(browser).getWebViewClient();
        for (String ending : new String[] {".pdf", ".doc", ".odt", ".html"}) {
            String link = "http://www.alvatix.in/files/order" + ending;
            client.shouldOverrideUrlLoading(browser, link);
            // getNextStartedActivity takes the intent off the queue, so each ending is judged only
            // by what its own call started.
            Intent viewer = shadowOf(activity).getNextStartedActivity();
            if (Arrays.asList(documents).contains(ending)) {
                assertEquals(Intent.ACTION_VIEW, viewer.getAction());
                assertEquals(link, viewer.getDataString());
            } else {
                assertNull(screen.getSimpleName() + ending, viewer);
            }
        }
    }

    /**
     * Every table screen except OpenJudgementHeadlines gets the back check, and then JudgementTab
     * does too.
     */
    @Test
    public void backStepsBackThenCloses() throws Exception {
        for (Object[] screen : SCREENS) {
            if (screen[0] == OpenJudgementHeadlines.class) {
                continue;
            }
            Activity activity = open(((Class<?>) screen[0]).asSubclass(Activity.class));
            assertBackStepsBack(activity, activity.findViewById((Integer) screen[1]));
        }
        JudgementTab tabs = open(JudgementTab.class);
        // JudgementTab fills its tabs after opening, so the test waits for at least one tab before
        // using its browser.
        waitFor(() -> tabs.tabLayout.getTabCount() > 0);
        assertBackStepsBack(tabs, tabs.browser);
    }

    /**
     * With history available, back must call goBack exactly once and keep the activity; without
     * history, the same key must finish it. The expected count of 1 relies on each screen having a
     * fresh WebView.
     */
    private static void assertBackStepsBack(Activity activity, WebView browser) {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shadowOf(browser).setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(browser).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(browser).setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.getClass().getSimpleName(), activity.isFinishing());
    }

    /**
     * Each screen's browser field is replaced after opening, so the search code reaches the
     * recording WebView instead of the real one.
     */
    @Test
    public void searchShowsAFindBarThatFindsAllAndCloses() {
        OpenCauseList causeList = open(OpenCauseList.class);
        OpenJudgement judgement = open(OpenJudgement.class);
        SittingJudges judges = open(SittingJudges.class);
        Activity[] screens = {causeList, judgement, judges};
        FindingWebView[] browsers = new FindingWebView[3];
        causeList.browser = browsers[0] = new FindingWebView(causeList);
        judgement.browser = browsers[1] = new FindingWebView(judgement);
        judges.browser = browsers[2] = new FindingWebView(judges);
        for (int i = 0; i < screens.length; i++) {
            choose(screens[i], "Search");
            // After Search, the bar must be visible with three children: the EditText at index 2
            // and, at index 1, a view whose click empties the bar.
            LinearLayout bar = screens[i].findViewById(R.id.layoutId);
            assertEquals(View.VISIBLE, bar.getVisibility());
            assertEquals(3, bar.getChildCount());
            EditText box = (EditText) bar.getChildAt(2);
            box.setText("bail");
            // Enter in the box must pass its text to findAllAsync on the browser field.
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            assertEquals("bail", browsers[i].found);
            bar.getChildAt(1).performClick();
            assertEquals(0, bar.getChildCount());
        }
    }

    /** Records what the find bar asks the page to find. */
    private static class FindingWebView extends WebView {
        /**
         * Last text passed to findAllAsync; null until a search runs.
         */
        String found;

        FindingWebView(Context context) {
            super(context);
        }

        /**
         * Records the text instead of searching, so the test can read it back.
         */
        @Override
        public void findAllAsync(String find) {
            found = find;
        }
    }

    /**
     * Starting a page must show the progress bar and turn the root background magenta; finishing
     * it must hide the bar and turn the root gray.
     */
    @Test
    public void pageLoadsShowTheProgressBarAndColours() {
        LitigantSearch litigant = open(LitigantSearch.class);
        OpenJudgementHeadlines headlines = open(OpenJudgementHeadlines.class);
        Activity[] screens = {litigant, headlines};
        int[] roots = {R.id.activity_litigant_search, R.id.activity_open_judgement_headlines};
        int[] webViews = {R.id.webView, R.id.webViewJudgementHeadlines};
        for (int i = 0; i < screens.length; i++) {
            WebView browser = screens[i].findViewById(webViews[i]);
            View root = screens[i].findViewById(roots[i]);
            View progress = screens[i].findViewById(R.id.progressBar);
            WebViewClient client = shadowOf(browser).getWebViewClient();
            client.onPageStarted(browser, "http://www.alvatix.in/page", null);
            assertEquals(View.VISIBLE, progress.getVisibility());
            assertEquals(Color.MAGENTA, ((ColorDrawable) root.getBackground()).getColor());
            client.onPageFinished(browser, "http://www.alvatix.in/page");
            assertEquals(View.GONE, progress.getVisibility());
            assertEquals(Color.GRAY, ((ColorDrawable) root.getBackground()).getColor());
        }
        // After a finished load, the headlines screen must also have hidden textView2.
        assertEquals(View.GONE, headlines.findViewById(R.id.textView2).getVisibility());
    }

    /**
     * With no active network, every screen in the table must finish during creation and start
     * NoInternetError instead of loading.
     */
    @Test
    public void withoutNetworkScreensOpenNoInternet() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Object[] screen : SCREENS) {
            Activity activity = open(((Class<?>) screen[0]).asSubclass(Activity.class));
            assertTrue(activity.getClass().getSimpleName(), activity.isFinishing());
            started(activity, NoInternetError.class);
        }
    }

    /**
     * These two screens are only checked to stay open with a single view under the content root.
     */
    @Test
    public void gatePassAndJsonParsingOpenTheirScreens() {
        for (Activity screen : new Activity[] {open(GatePass.class), open(JSONParsing.class)}) {
            assertFalse(screen.isFinishing());
            assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
        }
    }
}
