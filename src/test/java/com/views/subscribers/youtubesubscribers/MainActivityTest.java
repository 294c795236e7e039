/*
 * Tests MainActivity against the local BackendServer and the sample database: startup with
 * fullscreen, 15 starting points and a loading dialog, the three video lists and their card
 * colours, watching a video, adding a link, the golden coin, the scratch card, duplicate removal
 * and the back dialog. Point checks read the "points" preference and follow from the start of 15:
 * each watch, reward or scratch-card open adds 2, and each added link takes 11. Server-side
 * effects are checked through backend.find, and asynchronous ones through waitFor.
 */
package com.views.subscribers.youtubesubscribers;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.cooltechworks.views.ScratchImageView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.IOUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void mainScreenOpensFullScreenWithFifteenPointsAndLoadsUnderADialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The window flags are a bit mask, so only the FLAG_FULLSCREEN bit is tested.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("15", main.btnPoints.getText().toString());
        // The points helper gives null for a missing key, so "15" here shows the first start saved
        // it.
        assertEquals("15", points(main));
        // Right after setup, the latest dialog is the loading ProgressDialog.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading...", shadowOf(loading).getMessage().toString());
        waitFor(() -> !loading.isShowing() && !main.arrayListPremium.isEmpty());

        // A later start reads the saved value, so the button shows 20 rather than 15.
        Storage.saveTopreference(main, "points", "20");
        assertEquals("20", startMain().get().btnPoints.getText().toString());

        // With the server stopped, requests fail; the loading dialog must still close and the
        // "Content not loaded !" toast must show.
        backend.stop();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !offline.progressDialog.isShowing());
        assertTrue(ShadowToast.showedToast("Content not loaded !"));
    }

    @Test
    public void listsShowTheBackendsRows() throws IOException {
        MainActivity main = startMain().get();
        // m_disp.php sorts rows by clicks, highest first, so the most-clicked list must show its
        // first ten titles in that order.
        List<String> byClicks = titles("m_disp.php");
        RecyclerView premium = main.findViewById(R.id.listVPremium);
        assertEquals(byClicks.subList(0, 10), titles(main.findViewById(R.id.rvMostClicked)));
        // Only the premium list's set of titles is compared, so both lists are sorted first.
        List<String> shown = titles(premium);
        Collections.sort(shown);
        Collections.sort(byClicks);
        assertEquals(byClicks, shown);
        // m_disp2.php sorts by id, highest first, and listV keeps that order exactly.
        assertEquals(titles("m_disp2.php"), titles(main.findViewById(R.id.listV)));

        RecyclerView.ViewHolder row = premium.findViewHolderForAdapterPosition(0);
        // The colour is masked to its low 24 bits and written in lowercase hex, so for example
        // 0xff123456 becomes "#123456", which must be one of RVAdapter.colors.
        assertTrue(Arrays.asList(RVAdapter.colors).contains(String.format("#%06x",
                ((android.support.v7.widget.CardView) row.itemView).getCardBackgroundColor().getDefaultColor() & 0xffffff)));
        assertEquals(main.arrayListPremium.get(0).getImageURL(),
                ImageLoader.getInstance().getLoadingUriForView((ImageView) row.itemView.findViewById(R.id.cimg)).replaceAll("_\\d+x\\d+$", ""));
    }

    /** The titles of a backend page, in its order. */
    private static List<String> titles(String page) throws IOException {
        List<String> titles = new ArrayList<>();
        // The request goes through the proxy to the local server. Rows are split on "@,@" and
        // fields on "@@", and field 2 is the title in id@@imageURL@@title@@vid. An empty page
        // gives one empty row, and [2] then throws.
        for (String row : IOUtils.toString(new URL("http://www.server.example/" + page), "UTF-8").split("@,@")) {
            titles.add(row.split("@@")[2]);
        }
        return titles;
    }

    @Test
    public void paletteColoursEveryCardAndWrapsAfterItsLastColour() {
        MainActivity main = startMain().get();
        // Both adapters run over arrList. Binding positions 0 to 12 checks that colours follow
        // position modulo 12, so position 12 wraps back to colors[0].
        List<RecyclerView.Adapter> adapters = Arrays.asList(new ChannelAdapter(main, main.arrList), new RVAdapter(main, main.arrList));
        for (RecyclerView.Adapter adapter : adapters) {
            for (int bind = 0; bind < 13; bind++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(main.lv, 0);
                adapter.bindViewHolder(row, bind);
                assertEquals(Color.parseColor(ChannelAdapter.colors[bind % 12]),
                        ((android.support.v7.widget.CardView) row.itemView.findViewById(R.id.CRCard)).getCardBackgroundColor().getDefaultColor());
            }
        }
    }

    @Test
    public void clickingARowOfAnyListCountsTheClickOpensTheVideoAndGivesTwoPoints() {
        MainActivity main = startMain().get();
        int points = 15;
        // Each list is read against the data behind it: rvMostClicked uses arrayListMost,
        // listVPremium uses arrayListPremium and listV uses arrList.
        for (int list : new int[]{R.id.rvMostClicked, R.id.listVPremium, R.id.listV}) {
            // YouTube's package is installed just before listV. Only listV's intent is expected to
            // name WatchActivity; the other two carry no component.
            if (list == R.id.listV) {
                PackageInfo youtube = new PackageInfo();
                youtube.packageName = "com.google.android.youtube";
                shadowOf(main.getPackageManager()).installPackage(youtube);
            }
            RecyclerView rows = main.findViewById(list);
            List<ChannelData> shown = list == R.id.rvMostClicked ? main.arrayListMost : list == R.id.listV ? main.arrList : main.arrayListPremium;
            String vid = shown.get(1).getVideo_id();
            // The count is taken before the tap, so the wait below can demand exactly one more
            // from update.php.
            int clicks = backend.find(vid).clicks;
            rows.findViewHolderForAdapterPosition(1).itemView.performClick();

            Intent watch = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, watch.getAction());
            assertEquals("http://www.youtube.com/watch?v=" + vid, watch.getDataString());
            assertEquals(list == R.id.listV ? "com.google.android.youtube.WatchActivity" : null,
                    watch.getComponent() == null ? null : watch.getComponent().getClassName());
            // Each tap adds 2 points, so the saved value runs 17, 19 and then 21.
            points += 2;
            assertEquals(String.valueOf(points), points(main));
            waitFor(() -> backend.find(vid).clicks == clicks + 1);
        }
    }

    @Test
    public void addingAWatchLinkInsertsTheVideoWithItsTitleForElevenPoints() {
        MainActivity main = startMain().get();
        EditText link = main.findViewById(R.id.editText);
        link.setText("https://www.youtube.com/watch?v=Nw2aB7cDe6Q");
        click(main, "Add");
        // The 11 points are taken at once, so 15 becomes 4 before the server has answered.
        assertEquals("4", main.btnPoints.getText().toString());
        // The toast and the insert both arrive asynchronously, so the test waits for both.
        waitFor(() -> ShadowToast.showedToast(" Video Added Successfully !!") && backend.find("Nw2aB7cDe6Q") != null);
        assertEquals("", link.getText().toString());
        // The title comes from the oEmbed answer for that id, which the data file lists under
        // notListed.
        assertEquals("My first channel trailer", backend.find("Nw2aB7cDe6Q").title);
        assertEquals(Config.getThumb("Nw2aB7cDe6Q"), backend.find("Nw2aB7cDe6Q").imageURL);
        // insert.php gives the next id above the highest, and m_disp2.php sorts ids highest first,
        // so a new start shows the added video at the top of arrList.
        assertEquals("Nw2aB7cDe6Q", startMain().get().arrList.get(0).getVideo_id());
    }

    @Test
    public void addLinkRefusesEmptyInvalidAndListedLinksAndWantsElevenPoints() {
        MainActivity main = startMain().get();
        EditText link = main.findViewById(R.id.editText);
        click(main, "Add");
        assertEquals("enter valid link", ShadowToast.getTextOfLatestToast());
        link.setText("https://www.example.com/clip/Nw5fG8hIj7R");
        click(main, "Add");
        assertEquals("Invalid link!", ShadowToast.getTextOfLatestToast());
        link.setText("https://youtu.be/" + main.arrList.get(3).getVideo_id());
        click(main, "Add");
        waitFor(() -> ShadowToast.showedToast(" Link already exists !!"));
        assertEquals("15", points(main));

        link.setText("https://youtu.be/Nw5fG8hIj7R");
        click(main, "Add");
        waitFor(() -> backend.find("Nw5fG8hIj7R") != null);
        // A new youtu.be link is inserted and costs 11, leaving 4.
        assertEquals("4", points(main));
        click(main, "Add");
        // At 4 points, below the 11 an add costs, Add is refused and the points stay at 4.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You don't have enough points to add link."));
        assertEquals("4", points(main));

        Storage.saveTopreference(main, "points", "15");
        backend.stop();
        link.setText("https://youtu.be/Nw2aB7cDe6Q");
        click(main, "Add");
        // With points back at 15 and the server down, the insert fails and the button still shows
        // 15 afterwards.
        waitFor(() -> ShadowToast.showedToast(" Video not added, try again !!"));
        assertEquals("15", main.btnPoints.getText().toString());
    }

    @Test
    public void goldenCoinPlaysARewardedVideoForTwoPoints() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        main.findViewById(R.id.imageButton).performClick();
        assertNotNull(main.findViewById(R.id.imageButton).getAnimation());
        assertEquals("loading...", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();
        // Idling the looper plays the rewarded video to its end, which grants 2 points, giving 17.
        assertEquals("Earned 2 Points!", ShadowToast.getTextOfLatestToast());
        assertEquals("17", points(main));
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").stream().anyMatch(log -> log.msg.equals("rewarded video shown")));
        controller.pause().resume();
        // Pausing and resuming shows "You are rewarded" again, but the points stay at 17.
        assertEquals("You are rewarded", ShadowToast.getTextOfLatestToast());
        assertEquals("17", main.btnPoints.getText().toString());
        int shown = interstitials();
        // Twenty-five seconds of looper time must show at least one more interstitial.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertTrue("timed interstitials go on", interstitials() > shown);
    }

    @Test
    public void scratchingOverHalfRevealsTheCardAndOpensTheVideoItShows() {
        MainActivity main = startMain().get();
        ScratchImageView card = main.findViewById(R.id.IVScratchReveal);
        String shown = ImageLoader.getInstance().getLoadingUriForView(card);
        click(main, "Open");
        assertEquals("Scratch it first", ShadowToast.getTextOfLatestToast());
        scratch(card, 0.3f);
        assertFalse(card.isRevealed());
        scratch(card, 0.8f);
        assertTrue(card.isRevealed());
        assertEquals("Revealed !", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        String vid = shadowOf(main).getNextStartedActivity().getData().getQueryParameter("v");
        // startsWith, because the loading URI carries the loader's size suffix after the thumbnail
        // URL.
        assertTrue(shown, shown.startsWith(Config.getThumb(vid)));
        assertEquals("17", points(main));
        click(main, "Open");
        assertEquals(vid, shadowOf(main).getNextStartedActivity().getData().getQueryParameter("v"));
        assertEquals("19", points(main));
    }

    @Test
    public void revealedCardWithNoVideosSaysContentNotLoaded() throws Exception {
        // The backend gets a data file with no videos, so the fully revealed card has nothing to
        // open.
        startBackend(file("{\"videos\": []}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScratchImageView card = main.findViewById(R.id.IVScratchReveal);
        waitFor(() -> !main.progressDialog.isShowing());
        scratch(card, 1);
        assertTrue(card.isRevealed());
        click(main, "Open");
        assertEquals("Content not loaded !", ShadowToast.getTextOfLatestToast());
    }

    /** Finger strokes across the card, top to bottom, over this share of its height. */
    private static void scratch(ScratchImageView card, float share) {
        long now = SystemClock.uptimeMillis();
        for (float y = 0; y <= card.getHeight() * share; y += card.getHeight() / 10f) {
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, card.getWidth(), y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, card.getWidth(), y, 0));
        }
    }

    @Test
    public void loadRemovesRepeatedVideoIdsKeepingOneEntryOfEach() {
        startMain();
        waitFor(() -> ShadowToast.showedToast("Duplicate Entries Removed !"));
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("Rv7mK2pQx1A", "Gc1nY6uPq3C", "Fx8bJ3eRt4D", "Bd4hT9wLs2B", "Sm5kW0aZy5E"), videoIds("YouLinks"));
        assertEquals(Arrays.asList("Tf9gQ4sMb7G", "Wp2vH7cNd6F", "Cq6rL1xVh8H"), videoIds("YouLinksPremium"));
    }

    /**
     * The single-value listener runs on the main looper, so the looper is idled before returning;
     * without that the list would still be empty.
     */
    private static List<String> videoIds(String node) {
        List<String> ids = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference(node).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot entry : snapshot.getChildren()) {
                    // getValue fills ChannelData's fields from the child keys by name.
                    ids.add(entry.getValue(ChannelData.class).getVideo_id());
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(getMainLooper()).idle();
        return ids;
    }

    @Test
    public void backKeyAsksFirstThenStaysHappyOrExits() {
        MainActivity main = startMain().get();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_dialog3).performClick();
        ImageView face = dialog.findViewById(R.id.iv_dialog1);
        assertEquals(R.drawable.happy, shadowOf(face.getDrawable()).getCreatedFromResId());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_dialog2).performClick();
        assertTrue(main.isFinishing());
    }
}
