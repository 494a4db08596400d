/*
 * Checks the chief justice screen. Opened from the judge selector, it loads one profile page into
 * its WebView and then hides the progress bar. When the fetch fails, the bar still hides but no
 * page is loaded. With no active network, the screen finishes at once, starts NoInternetError and
 * never queues a background fetch.
 */
package in.alvatix.alvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class JudgesTest extends AppTest {
    @Test
    public void chiefJusticeShowsTheFirstJudgesProfilePage() throws Exception {
        OpenJudgeSelector selector = open(OpenJudgeSelector.class);
        selector.openCJDisplay(null);
        ChiefJustice chiefJustice = open(ChiefJustice.class, started(selector, ChiefJustice.class));
        WebView browser = chiefJustice.findViewById(R.id.webView);
        // The page is loaded only after a background step, so the test polls until a URL appears
        // instead of asserting right after opening.
        waitFor(() -> shadowOf(browser).getLastLoadedUrl() != null);
        assertEquals("http://www.alvatix.in/service/cj-profile.html", shadowOf(browser).getLastLoadedUrl());
        assertEquals(View.GONE, chiefJustice.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void failedFetchOrNoNetworkLoadsNoPage() throws Exception {
        // The try block closes the failing response before the offline half runs, so the two cases
        // do not mix.
        try (AutoCloseable server = serving(500, "Internal error")) {
            ChiefJustice chiefJustice = open(ChiefJustice.class);
            View progress = chiefJustice.findViewById(R.id.progressBar);
            waitFor(() -> progress.getVisibility() == View.GONE);
            assertNull(shadowOf((WebView) chiefJustice.findViewById(R.id.webView)).getLastLoadedUrl());
        }
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        List<Runnable> fetches = new ArrayList<>();
        // Background tasks are collected instead of run, so the count of zero at the end shows
        // that the offline screen did not even schedule a fetch.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        ChiefJustice offline = open(ChiefJustice.class);
        assertTrue(offline.isFinishing());
        started(offline, NoInternetError.class);
        assertEquals(0, fetches.size());
    }
}
