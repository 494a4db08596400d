/*
 * Base class for the screen tests: each test begins with the court server running. Its static
 * helpers open activities through Robolectric's lifecycle and read the intents those activities
 * start. They also choose menu items, fill forms, swap in a local HTTP server for one block, and
 * pump the main looper until background results arrive. A typical sequence is to open a screen,
 * act on it, call started to take the intent it launched, and pass that intent to open for the
 * next screen.
 */
package in.alvatix.alvatix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import court.CourtServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** Opens screens as Android would, with the stand-in court server up, and reads what they start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Runs before every test in each subclass, so screens fetch from the court server unless a
     * serving block is open.
     */
    @Before
    public void startCourtServer() throws Exception {
        CourtServer.start();
    }

    /**
     * setup() drives the activity through create, start and resume, so network checks and first
     * fetches in onCreate have begun when this returns.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the intent at the given screen, so an intent read back by started, or a
        // bare one carrying only extras, can be opened directly.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen that activity started last, checked to be of the given class unless that is null. */
    static Intent started(Activity activity, Class<?> screen) {
        // Started intents come back one at a time and each is removed as it is read, so two calls
        // in a row read two successive starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertTrue("started " + intent, screen == null || intent.getComponent() != null
                && intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    /** Builds the screen's options menu and chooses the item with that title. */
    static void choose(Activity activity, String title) {
        // A fresh menu is built on each call; titles are CharSequences, hence contentEquals, and
        // the first matching item wins.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle())) {
                activity.onOptionsItemSelected(item);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    static void fill(EditText number, EditText year, String[] input) {
        // input holds the case number first and the year second, the layout of every input array
        // in the tests.
        number.setText(input[0]);
        year.setText(input[1]);
    }

    /**
     * Until closed, every request the app makes is answered with this status and page in place of
     * the court server's: a page or failure that the court's records can't give.
     */
    static AutoCloseable serving(int status, String page) throws IOException {
        // Port 0 lets the system pick a free loopback port; every path gets the given status and
        // the page wrapped in html and body tags, sent with its byte length.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Pointing http.proxyPort at this server routes the app's requests through it; the
        // previous value is kept and put back when the returned closeable runs, just before the
        // server stops.
        String court = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return () -> {
            System.setProperty("http.proxyPort", court);
            server.stop(0);
        };
    }

    /** Runs the main looper until the condition holds, as background work posts its results. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20 seconds from the start and is checked before each pass; each pass
        // then idles the main looper and sleeps 20 ms, and a condition already true returns at
        // once without idling.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
