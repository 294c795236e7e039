/*
 * Base for the Robolectric app tests. Before each test it starts a BackendServer on a free
 * loopback port, routes the JVM's http and https traffic to it through proxy properties, and
 * points the firebase.database.file property at a temporary copy of stubs/data/firebase.json.
 * After each test it stops the server. The static helpers then drive MainActivity: startMain waits
 * for both lists, waitFor pumps the main looper under a deadline, and the others click, read rows,
 * read points or count interstitials from the log.
 */
package com.views.subscribers.youtubesubscribers;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in on its data file and the database stand-in on a fresh copy of its sample. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public abstract class AppTest {

    /**
     * Each test gets new temporary files, which are removed after it, so a database file written
     * in one test never reaches the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    BackendServer backend;

    @Before
    public void startStandIns() throws Exception {
        startBackend("stubs/data/backend.json");
        useDatabase(new String(Files.readAllBytes(Paths.get("stubs/data/firebase.json")), StandardCharsets.UTF_8));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    void startBackend(String dataFile) throws Exception {
        // A test may call this again with another data file, as the empty-list test does; the old
        // server is stopped first so only the newest listens and @After stops that one.
        if (backend != null) {
            backend.stop();
        }
        backend = new BackendServer(dataFile);
        // Port 0 lets the system pick a free port; the returned real port becomes the proxy port
        // for both schemes.
        String port = String.valueOf(backend.start(0));
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
    }

    void useDatabase(String json) throws Exception {
        // Later calls, as in RemoteSwitchesTest, name a different file for the rest of the test.
        System.setProperty("firebase.database.file", file(json));
    }

    String file(String text) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /** MainActivity as the launcher opens it, once both lists have loaded. */
    static ActivityController<MainActivity> startMain() {
        // The lists load asynchronously, so right after setup both can still be empty; the wait
        // covers arrList and arrayListPremium.
        final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !main.get().arrList.isEmpty() && !main.get().arrayListPremium.isEmpty());
        return main;
    }

    static void waitFor(BooleanSupplier done) {
        // A condition that never holds fails with "timed out" after 10000 ms instead of hanging
        // the run.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs what has been posted to the main looper, such as load results, and the
            // 20 ms sleep gives other threads time to post more.
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static int interstitials() {
        // Tests compare counts before and after an action, since startup may already have logged
        // some "interstitial shown" lines.
        return (int) ShadowLog.getLogsForTag("StartAppAd").stream().filter(log -> log.msg.equals("interstitial shown")).count();
    }

    static String points(Activity activity) {
        // The default is null, so a key that was never saved reads as null, not as a starting
        // value.
        return Storage.readFrompreference(activity, "points", null);
    }

    /** Clicks the view that shows this text, as a finger would. */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first view with this text is clicked; if none is found, get(0) throws, and if
        // the view has no click listener, performClick returns false and the assertion fails with
        // the text as its message.
        assertTrue(text, found.get(0).performClick());
    }

    /** The titles that a list's rows show, each row bound as the list binds it. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is bound into a fresh holder of view type 0 rather than a laid-out one, so
            // rows scrolled off screen are read too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            titles.add(((TextView) row.itemView.findViewById(R.id.ctextView)).getText().toString());
        }
        return titles;
    }
}
