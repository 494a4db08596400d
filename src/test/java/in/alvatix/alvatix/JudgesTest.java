package in.alvatix.alvatix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;

public class JudgesTest extends AppTest {
    @Test
    public void chiefJusticeShowsTheFirstJudgesProfilePage() throws Exception {
        OpenJudgeSelector selector = open(OpenJudgeSelector.class);
        selector.openCJDisplay(null);
        ChiefJustice chiefJustice = open(ChiefJustice.class, started(selector, ChiefJustice.class));
        WebView browser = chiefJustice.findViewById(R.id.webView);
        waitFor(() -> shadowOf(browser).getLastLoadedUrl() != null);
        assertEquals("http://www.alvatix.in/service/cj-profile.html", shadowOf(browser).getLastLoadedUrl());
        assertEquals(View.GONE, chiefJustice.findViewById(R.id.progressBar).getVisibility());
    }
}
