/*
 * The start (not a test): the backend stand-in (stubs/data/backend.json) on a free loopback port,
 * the JVM's proxy setting pointed at it, and the app's MainActivity under Robolectric with the
 * database stand-in on stubs/data/firebase.json. It waits until the lists have loaded, prints
 * their titles and saves the screen as target/main-screen.png.
 * Run: mvn test -Dtest=AppStart
 */
package com.views.subscribers.youtubesubscribers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Idles the main looper every 50 ms until the premium and full lists both hold rows or 30 seconds
 * pass, then goes on with whatever loaded; one more half-second wait and idle gives later
 * callbacks a chance to run before printing and drawing the decor view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer("stubs/data/backend.json");
        int port = server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        System.out.println("backend stand-in on 127.0.0.1:" + port);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end
                && (activity.arrayListPremium.isEmpty() || activity.arrList.isEmpty()); ) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        print("Most clicked", activity.arrayListMost);
        print("Premium (shuffled)", activity.arrayListPremium);
        print("All videos", activity.arrList);
        System.out.println("Points: " + activity.btnPoints.getText());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved as target/main-screen.png");
        server.stop();
    }

    private static void print(String list, List<ChannelData> rows) {
        System.out.println(list + ":");
        for (ChannelData row : rows) {
            System.out.println("  " + row.getTitle());
        }
    }
}
