/*
 * Runs the main screen of a video-exchange app. It downloads two lists of videos from an HTTP
 * backend, shows them in three RecyclerViews and a scratch card, and opens a tapped video in the
 * YouTube app or a browser, adding 2 points that Storage keeps. Spending 11 points through addLink
 * fetches the pasted video's title from YouTube oEmbed and posts it to the backend's insert
 * script, refunding the points when that post fails. Four Firebase listeners on one database path
 * can close the activity, force an update dialog, show a notice board or start a timed
 * interstitial loop, and onDestroy removes them together with the handler's callbacks. Network
 * callbacks post back to the main thread before they touch any list or adapter.
 */
package com.views.subscribers.youtubesubscribers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cooltechworks.views.ScratchImageView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jeevandeshmukh.glidetoastlib.GlideToast;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.views.subscribers.youtubesubscribers.ads.MyAdds;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Screen state lives in fields shared by lifecycle callbacks, Firebase listeners and network
 * callbacks. The three ChannelData lists are filled once by loadContent, and click handlers read
 * them by adapter position, so each list's order must match what its adapter shows.
 */
public class MainActivity extends AppCompatActivity {

    Dialog dialog;
    ImageView b1, b2, b3;
    ChannelAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * arrList holds the second feed and is the only list checkForExistence scans. arrayListPremium
     * holds every parsed row of the first feed, shuffled. arrayListMost holds the first ten of
     * those rows in server order.
     */
    ArrayList<ChannelData> arrList, arrayListPremium, arrayListMost;
    RecyclerView lv, rvP, rvMostClicked;
    Button btnPoints;
    EditText editLink;
    ProgressDialog pro;
    ScratchImageView IVScratchReveal;
    RVAdapter rvAdapter;
    RVAdapter rvAdapterMost;
    TextView TVItemScratchReveal;
    boolean firstTImeRV = true;
    /**
     * rPart is the scratched share as a whole percent, set by the reveal listener. num is the
     * arrayListPremium index picked for the scratch card, and ShowSurprise reuses it.
     */
    int rPart = 0;
    int num = 0;
    int SurFT = 1;
    int counterMostViewed = 0;
    /**
     * Built with the activity as context when the object is constructed; loadContent replaces it,
     * and refresh loads rewarded videos through that second instance.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    /**
     * True from the moment a rewarded video is received until onResume, so adRunner's loop shows
     * no interstitial while the video plays.
     */
    boolean videoAdRunning = false;
    /**
     * Set when a rewarded video completes; onResume shows one toast for it and then clears it.
     */
    private boolean isRewarded = false;

    FirebaseDatabase db;
    DatabaseReference dr, drMost, drSurprise, drNotice, drRedirect, drPremium;
    ValueEventListener lifeListener, redirectListener, noticeListener, adListener;
    /**
     * All four listeners watch this same root and each reads one child under the key held in
     * childName.
     */
    DatabaseReference drAd = FirebaseDatabase.getInstance().getReference("examplelabs");
    String childName = "sfy";
    /**
     * Last value read from the adshowflag child for childName; only "1" lets adRunner and showInfo
     * show interstitials.
     */
    String adShowFlag = "0";
    /**
     * handler carries the repeating interstitial loop; adRunner and onDestroy clear its callbacks.
     */
    Handler handle2, handler = new Handler();
    boolean runHandler = true;
    /**
     * adCounter sets the interstitial period; the loop multiplies it by 1000, giving 25 seconds.
     */
    int adCounter = 25, mostCounter = 0;
    MyAdds myAdds;
    String existFlag = "not";

    /**
     * The ad SDK is set up and its splash disabled before any view exists. requestWindowFeature
     * must come before setContentView, or the platform throws. The layout must be set before
     * initFont, loadContent and the Firebase listeners look up views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        initFont();
        loadContent();
        initFirebase();

    }

    /**
     * Each listener fires once with the current data and again on every change, so the kill
     * switch, redirect, notice and ad flag all take effect while the screen is open.
     */
    private void initFirebase() {

        initLife();
        initRedirect();
        initNotice();
        initAds();

    }

    /**
     * Turns off the SDK's automatic interstitials; the timed ones here come from adRunner instead.
     */
    private void initAds() {
        StartAppAd.disableAutoInterstitial();
        adListener = drAd.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                adShowFlag = dataSnapshot.child("adshowflag").child(childName).getValue(String.class);

                // Any value other than "1" leaves a running loop in place; the flag check inside
                // the loop is then what stops ads from showing.
                if (adShowFlag.equals("1")) {
                    adRunner();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void initLife() {
        drNotice = FirebaseDatabase.getInstance().getReference("examplelabs");
        lifeListener = drNotice.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // Closes the screen whenever the live value is anything but "1", ignoring
                    // case. A missing value throws inside the try and leaves the screen open.
                    if (!dataSnapshot.child("live").child(childName).getValue(String.class).equalsIgnoreCase("1")) {
                        finish();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    private void initRedirect() {
        drRedirect = FirebaseDatabase.getInstance().getReference("examplelabs");
        redirectListener = drRedirect.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    final String mVal = dataSnapshot.child("redirect").child(childName).getValue(String.class);

                    // "none" means no redirect. Any other value is treated as a URI, and both
                    // buttons pass it to openPlay.
                    if (!(mVal.equalsIgnoreCase("none"))) {

                        AlertDialog.Builder AD = new AlertDialog.Builder(MainActivity.this)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openPlay(mVal);
                                    }
                                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openPlay(mVal);
                                    }
                                }).setMessage("New Update Available You Must Update Now!");

                        // The listener watches the whole root, so any change anywhere under it
                        // shows this dialog again while the value is not "none".
                        AD.show();

                    }


                } catch (Exception e) {
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    private void initNotice() {
        drNotice = FirebaseDatabase.getInstance().getReference("examplelabs");
        noticeListener = drNotice.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // Views are looked up on every change because the listener can fire many
                    // times. A missing notice value throws and leaves the board as it was.
                    final TextView tvNoticeBoard = findViewById(R.id.noticeBoardTV);
                    final CardView cvNoticeBoard = findViewById(R.id.noticeBoardCV);
                    final GifImageView loginGif = findViewById(R.id.loginGif);
                    final String mVal = dataSnapshot.child("noticeboard").child(childName).getValue(String.class);
                    if (!(mVal.equalsIgnoreCase("none"))) {

                        tvNoticeBoard.setVisibility(View.VISIBLE);
                        cvNoticeBoard.setVisibility(View.VISIBLE);
                        loginGif.setVisibility(View.VISIBLE);

                        tvNoticeBoard.setText("New Update From Developer Click Here!");

                        tvNoticeBoard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openPlay(mVal);
                            }
                        });

                        loginGif.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openPlay(mVal);

                            }
                        });

                    } else {
                        // Only the text and the card are hidden here; loginGif keeps whatever
                        // visibility and click handler it had before.
                        tvNoticeBoard.setVisibility(View.GONE);
                        cvNoticeBoard.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }


    /**
     * Opens mVal with any app that handles ACTION_VIEW for it. If none is found, the same intent
     * is tried once more, and a second failure ends in a toast.
     */
    public void openPlay(String mVal) {
        try {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(mVal));
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(mVal));
                startActivity(goToMarket);
            } catch (Exception e1) {
                Toast.makeText(MainActivity.this, "There is some problem!", Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Starts the interstitial loop. The first run comes after adCounter milliseconds (25 ms) and
     * each later run after adCounter*1000 ms (25 s). runHandler is never cleared in this class, so
     * the loop lasts until the handler's callbacks are removed.
     */
    private void adRunner() {
        try{
        // Each change of the flag starts the loop anew, so an earlier loop is dropped first.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Skipped while a rewarded video is showing or after the flag has moved away from
                // "1"; the repost below happens either way.
                if (!videoAdRunning && adShowFlag.equals("1"))
                    StartAppAd.showAd(MainActivity.this);

                if(runHandler)
                   handler.postDelayed(this, adCounter*1000);

            }
        },adCounter);}
        catch (Exception e){}


    }

    /**
     * Builds all three lists. It shows a progress dialog, restores or seeds the points, then fires
     * two GET requests whose bodies fill the lists on the main thread. The grid adapter is
     * attached before either response can be applied, which is why the second feed's callback can
     * call notifyDataSetChanged on it.
     */
    private void loadContent() {
        try {

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            // Dismissed only when the first feed's response has been applied or its request fails.
            progressDialog.show();
            btnPoints = findViewById(R.id.button3);
            editLink = findViewById(R.id.editText);

            IVScratchReveal = findViewById(R.id.IVScratchReveal);
            rvP = findViewById(R.id.listVPremium);
            rvMostClicked = findViewById(R.id.rvMostClicked);

            rvP.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
            rvMostClicked.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));

            // The "ft" preference marks the first launch: 15 points are seeded once and "ft" is
            // then stored as "false". Later launches show the stored points, defaulting to 15.
            if (Boolean.parseBoolean(Storage.readFrompreference(this, "ft", "true"))) {
                btnPoints.setText("15");
                Storage.saveTopreference(this, "points", "15");
                Storage.saveTopreference(this, "ft", "false");
            } else
                btnPoints.setText(Storage.readFrompreference(this, "points", "15"));

            startAppAd = new StartAppAd(this);

            lv = findViewById(R.id.listV);
            lv.setLayoutManager(new GridLayoutManager(this, 3));

            arrList = new ArrayList<>();
            arrayListPremium = new ArrayList<>();
            arrayListMost = new ArrayList<>();

            // url feeds the Most Clicked strip, the two-row premium grid and the scratch card;
            // url2 feeds the three-column grid.
            final String url = "http://www.server.example/m_disp.php";
            final String url2 = "http://www.server.example/m_disp2.php";

            // doInBackground only enqueues the call. OkHttp runs the call on its own thread, and
            // the response is handed to the main looper before any list or view is touched.
            AsyncTask<Void, Void, Void> AT = new AsyncTask<Void, Void, Void>() {


                List<String> myData;
                int mycounter = 1;

                @Override
                protected Void doInBackground(Void... voids) {
                    Request request = new Request.Builder().url(url).build();
                    OkHttpClient client = new OkHttpClient();
                    Call call = client.newCall(request);
                    Callback callback = new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Only this first feed reports a failed request to the user; url2's
                            // onFailure does nothing.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    Toast.makeText(MainActivity.this, "Content not loaded !", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, final Response response) {
                            try {
                                // rows are separated by "@,@", fields within a row by "@@"
                                final String[] data = response.body().string().split("@,@");

                                new Handler(Looper.getMainLooper()).post(new Runnable() {

                                    @Override
                                    public void run() {

                                        myData = Arrays.asList(data);

                                        for (String s : myData) {
                                            String[] obj = s.split("@@");
                                            try {

                                                // A row needs a numeric field 0 and fields up to
                                                // index 3. Field 3 goes to Config.getThumb, as
                                                // doTask does with a video id. A row that throws,
                                                // such as "12@@x" with only two fields, is skipped
                                                // without advancing mycounter.
                                                ChannelData data1 = new ChannelData(Config.getThumb(obj[3]), obj[2], obj[3], Integer.parseInt(obj[0]));
                                                // mycounter starts at 1, so the first ten good rows
                                                // (counter 1 to 10) also go to the Most Clicked
                                                // list; from the eleventh row on, rows go only to
                                                // the premium list.
                                                if (mycounter < 11) {
                                                    arrayListMost.add(data1);
                                                    mycounter++;
                                                }
                                                arrayListPremium.add(data1);
                                            } catch (Exception e) {

                                            }

                                        }
                                        // Shuffled after arrayListMost was copied row by row, so
                                        // Most Clicked keeps server order while the premium grid
                                        // and the scratch card see a random order.
                                        Collections.shuffle(arrayListPremium);

                                        // Runs only now because the scratch card draws its video
                                        // from arrayListPremium, which is empty until this
                                        // response is parsed.
                                        initSurprise();

                                        rvAdapterMost = new RVAdapter(MainActivity.this, arrayListMost);
                                        rvMostClicked.setAdapter(rvAdapterMost);
                                        rvAdapterMost.setItemClickListener(new RVAdapter.ClickListener() {
                                            @Override
                                            public void itemclicked(View v, int position) {

                                                // Reports the click to the backend, then opens the
                                                // video. The explicit WatchActivity intent is used
                                                // when the YouTube package is installed; otherwise,
                                                // or if that activity is not found, a plain view
                                                // intent opens the same URL.
                                                increaseCounter(arrayListMost.get(position).getTitle(), arrayListMost.get(position).getVideo_id());

                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse("http://www.youtube.com/watch?v=" + arrayListMost.get(position).video_id));
                                                intent.setClassName("com.google.android.youtube", "com.google.android.youtube.WatchActivity");
                                                Intent ix = new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("http://www.youtube.com/watch?v=" + arrayListMost.get(position).getVideo_id()));
                                                try {
                                                    if (appInstalledOrNot("com.google.android.youtube"))
                                                        startActivity(intent);
                                                    else
                                                        startActivity(ix);
                                                } catch (ActivityNotFoundException ex) {
                                                    startActivity(ix);
                                                }
                                                // Each opened video adds 2 points, e.g. a stored
                                                // "15" becomes "17". The label catches up through
                                                // updatePoints in the next lifecycle callback.
                                                Storage.saveTopreference(MainActivity.this, "points", "" + (Integer.parseInt(Storage.readFrompreference(MainActivity.this, "points", "15")) + 2));

                                            }
                                        });

                                        // Built on the shuffled list, so positions here do not
                                        // match arrayListMost.
                                        rvAdapter = new RVAdapter(MainActivity.this, arrayListPremium);
                                        rvP.setAdapter(rvAdapter);
                                        rvAdapter.setItemClickListener(new RVAdapter.ClickListener() {
                                            @Override
                                            public void itemclicked(View v, int position) {

                                                increaseCounter(arrayListPremium.get(position).getTitle(), arrayListPremium.get(position).getVideo_id());

                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse("http://www.youtube.com/watch?v=" + arrayListPremium.get(position).video_id));
                                                intent.setClassName("com.google.android.youtube", "com.google.android.youtube.WatchActivity");
                                                Intent ix = new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("http://www.youtube.com/watch?v=" + arrayListPremium.get(position).getVideo_id()));
                                                try {
                                                    if (appInstalledOrNot("com.google.android.youtube"))
                                                        startActivity(intent);
                                                    else
                                                        startActivity(ix);
                                                } catch (ActivityNotFoundException ex) {
                                                    startActivity(ix);
                                                }
                                                Storage.saveTopreference(MainActivity.this, "points", "" + (Integer.parseInt(Storage.readFrompreference(MainActivity.this, "points", "15")) + 2));

                                            }
                                        });
                                        // The dialog closes only after both adapters are in place.
                                        progressDialog.dismiss();
                                    }

                                });

                            } catch (Exception e) {
                                // An unreadable body ends here; nothing is posted to the main
                                // thread, so these lists stay empty.
                                e.printStackTrace();
                            }
                        }
                    };

                    call.enqueue(callback);

                    return null;
                }

            };
            // Both requests start together and their replies may arrive in either order; each
            // reply fills only its own lists.
            AT.execute();

            AsyncTask<Void, Void, Void> AT2 = new AsyncTask<Void, Void, Void>() {

                List<String> myData;
                int mycounter = 1;

                @Override
                protected Void doInBackground(Void... voids) {
                    Request request = new Request.Builder().url(url2).build();
                    OkHttpClient client = new OkHttpClient();
                    Call call = client.newCall(request);
                    Callback callback = new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                        }

                        @Override
                        public void onResponse(Call call, final Response response) {
                            try {
                                // Same row format as the first feed, with "@,@" between rows and
                                // "@@" between fields.
                                final String[] data = response.body().string().split("@,@");

                                new Handler(Looper.getMainLooper()).post(new Runnable() {

                                    @Override
                                    public void run() {

                                        myData = Arrays.asList(data);

                                        for (String s : myData) {

                                            try {

                                                String[] obj = s.split("@@");

                                                // Unlike the first feed, field 1 is used directly as
                                                // the first constructor argument instead of a
                                                // thumbnail from Config.getThumb.
                                                ChannelData data1 = new ChannelData(obj[1], obj[2], obj[3], Integer.parseInt(obj[0]));

                                                // checkForExistence scans arrList, so every link
                                                // counts as new until this feed has loaded.
                                                arrList.add(data1);


                                            } catch (Exception e) {

                                            }

                                        }
                                        // adapter was assigned in loadContent, which returns
                                        // before this posted runnable can run on the main thread.
                                        adapter.notifyDataSetChanged();

                                    }

                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    call.enqueue(callback);

                    return null;
                }

            };
            AT2.execute();

            // Created just after the request starts; the list stays empty until the response is
            // posted back.
            adapter = new ChannelAdapter(MainActivity.this, arrList);
            lv.setAdapter(adapter);
            adapter.setItemClickListener(new ChannelAdapter.ClickListener() {
                @Override
                public void itemclicked(View v, int position) {

                    increaseCounter(arrList.get(position).getTitle(), arrList.get(position).getVideo_id());

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://www.youtube.com/watch?v=" + arrList.get(position).video_id));
                    intent.setClassName("com.google.android.youtube", "com.google.android.youtube.WatchActivity");
                    Intent ix = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=" + arrList.get(position).getVideo_id()));
                    try {
                        if (appInstalledOrNot("com.google.android.youtube"))
                            startActivity(intent);
                        else
                            startActivity(ix);
                    } catch (ActivityNotFoundException ex) {
                        startActivity(ix);
                    }
                    // Adds 2 points per opened video, as the other two lists do.
                    Storage.saveTopreference(MainActivity.this, "points", "" + (Integer.parseInt(Storage.readFrompreference(MainActivity.this, "points", "15")) + 2));
                }
            });

            new DuplicateRemover(this).execute();
            new DuplicateRemoverNormal(this).execute();

        } catch (Exception e) {
            // Any exception during setup is shown as a toast, and the steps after the failing one
            // are skipped.
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks a random premium video for the scratch card. With an empty list, num stays 0 and no
     * image loads, but the listener is still attached.
     */
    private void initSurprise() {

        try {

            num = 0;
            if (arrayListPremium.size() > 0) {
                // nextInt(size) gives 0 to size-1, e.g. 0 to 9 for ten rows.
                num = new Random().nextInt(arrayListPremium.size());

                ImageLoader imageLoader = ImageLoader.getInstance();
                imageLoader.init(ImageLoaderConfiguration.createDefault(this));
                imageLoader.displayImage(arrayListPremium.get(num).imageURL, IVScratchReveal);
            }

            // Captured so the delayed open uses the pick made now, even if num changes later.
            final int finalNum = num;
            IVScratchReveal.setRevealListener(new ScratchImageView.IRevealListener() {
                @Override
                public void onRevealed(ScratchImageView scratchImageView) {

                    new GlideToast.makeToast(MainActivity.this, "Revealed !", GlideToast.LENGTHLONG, GlideToast.SUCCESSTOAST, GlideToast.CENTER, R.drawable.checked, "#ffffff").show();

                    // The video opens 2 seconds after the reveal toast, and only if the list is
                    // still non-empty. It earns the same 2 points as a tap in a list.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (arrayListPremium.size() > 0) {

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("http://www.youtube.com/watch?v=" + arrayListPremium.get(finalNum).video_id));
                                intent.setClassName("com.google.android.youtube", "com.google.android.youtube.WatchActivity");
                                Intent ix = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://www.youtube.com/watch?v=" + arrayListPremium.get(finalNum).getVideo_id()));
                                try {
                                    if (appInstalledOrNot("com.google.android.youtube"))
                                        startActivity(intent);
                                    else
                                        startActivity(ix);
                                } catch (ActivityNotFoundException ex) {
                                    startActivity(ix);
                                }
                                Storage.saveTopreference(MainActivity.this, "points", "" + (Integer.parseInt(Storage.readFrompreference(MainActivity.this, "points", "15")) + 2));

                            }
                        }
                    }, 2000);

                }

                @Override
                public void onRevealPercentChangedListener(ScratchImageView scratchImageView, float v) {

                    // The value is taken as a fraction and scaled by 100, e.g. 0.53 becomes 53.
                    // That passes the 50 mark, so the rest of the card is revealed.
                    rPart = (int) (v * 100);

                    if (rPart > 50) {
                        IVScratchReveal.reveal();
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the bundled font to the two section headings; a missing asset only produces a toast.
     */
    private void initFont() {
        try {
            TextView tvMostClicked = findViewById(R.id.tvMostClicked);
            TextView tvScratchReveal = findViewById(R.id.tvScratchReveal);

            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/puritan.ttf");

            tvMostClicked.setTypeface(tf);
            tvScratchReveal.setTypeface(tf);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the clicked video's title and id as a multipart form to the update script on a
     * background task. The reply is only logged and an IOException is only printed; the caller
     * opens the video without waiting for the reply.
     */
    private void increaseCounter(final String title, final String vid) {
        try {
            AsyncTask<Void, Void, Void> AT = new AsyncTask<Void, Void, Void>() {


                @Override
                protected Void doInBackground(Void... voids) {

                    MultipartBody body = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("title", title + "")
                            .addFormDataPart("vid", vid + "")
                            .build();

                    Request request = new Request.Builder().post(body).url(update).build();
                    OkHttpClient client = new OkHttpClient();
                    Call call = client.newCall(request);

                    try {

                        String result = call.execute().body().string();

                        Log.d("devlog", result + "");

                    } catch (IOException e) {

                        e.printStackTrace();
                    }

                    return null;
                }
            };
            AT.execute();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Endpoints for counting clicks (increaseCounter) and for adding videos (doTask).
     */
    String update = "http://www.server.example/update.php";
    String insert = "http://www.server.example/insert.php";

    /**
     * Returns true when the package manager knows the given package name; getPackageInfo throws
     * NameNotFoundException when it does not.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Back never closes the screen directly; it opens the exit dialog instead.
     */
    @Override
    public void onBackPressed() {
        showDialogBack();
    }

    /**
     * b1 closes the screen. b2 swaps b3's image, then dismisses the dialog 300 ms later so the new
     * image is shown first.
     */
    private void showDialogBack() {
        dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.backpress_dialog2);
        b1 = dialog.findViewById(R.id.iv_dialog2);
        b2 = dialog.findViewById(R.id.iv_dialog3);
        b3 = dialog.findViewById(R.id.iv_dialog1);

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();


            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                b3.setImageResource(R.drawable.happy);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 300);
            }
        });
        dialog.show();
    }

    /**
     * Refreshes the points label, spins the refresh button, and loads a rewarded video that is
     * shown as soon as it arrives. videoAdRunning pauses the timed interstitials until onResume. A
     * completed video adds 2 points and sets isRewarded for the toast in onResume.
     */
    public void refresh(View v) {

        try {
            updatePoints();
            ImageButton refresh = findViewById(R.id.imageButton);
            refresh.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
            Toast.makeText(this, "loading...", Toast.LENGTH_SHORT).show();
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    videoAdRunning = true;
                    startAppAd.showAd();
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());
                }
            });
            // Set after loadAd is requested, each time refresh runs.
            startAppAd.setVideoListener(new VideoListener() {
                @Override
                public void onVideoCompleted() {
                    // e.g. 15 stored points become 17.
                    Storage.saveTopreference(MainActivity.this, "points", "" + (Integer.parseInt(Storage.readFrompreference(MainActivity.this, "points", "15")) + 2));
                    Toast.makeText(MainActivity.this, "Earned 2 Points!", Toast.LENGTH_SHORT).show();
                    isRewarded = true;
                }

            });
        } catch (Exception e) {
        }

    }


    /**
     * Shows the stored points, or "15" when none are saved. Every visible lifecycle step calls it,
     * so coming back from YouTube or a video ad shows the new total.
     */
    public void updatePoints() {
        btnPoints.setText(Storage.readFrompreference(this, "points", "15"));
    }

    /**
     * Adding a link needs at least 11 points and costs 11. The id is the 11 characters after "v="
     * or after ".be/". doTask looks it up and posts it, and the 11 points are taken unless the id
     * is already in arrList. The total is saved even when the link is rejected; dt is then
     * unchanged.
     */
    public void addLink(View view) {

        try {

            int dt = Integer.parseInt(Storage.readFrompreference(this, "points", "15"));

            if (dt >= 11) {

                if (!editLink.getText().toString().isEmpty()) {
                    try {
                        String l = editLink.getText().toString();


                        if (l.contains("v=") || l.contains(".be")) {
                            if (l.contains("v=")) {
                                // e.g. "watch?v=abcdefghijk&t=5" gives "abcdefghijk". Fewer than
                                // 11 characters after the marker throw and show the link error
                                // toast.
                                l = l.substring(l.indexOf("v=") + 2, l.indexOf("v=") + 11 + 2);
                                doTask(l);
                                // Checked on the same arrList that doTask checked, and doTask does
                                // not change it, so both give the same answer.
                                if (!checkForExistence(l))
                                    dt = dt - 11;
                            }
                            // Tested on l as it stands, so after the "v=" branch this looks at the
                            // already cut 11-character id.
                            if (l.contains(".be")) {
                                // Adding 4 skips ".be/", e.g. "x.be/abcdefghijk" gives
                                // "abcdefghijk".
                                l = l.substring(l.indexOf(".be") + 4, l.indexOf(".be") + 11 + 4);
                                doTask(l);
                                if (!checkForExistence(l))
                                    dt = dt - 11;
                            }
                        } else
                            Toast.makeText(this, "Invalid link!", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(this, "link error plz. check your link!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "enter valid link", Toast.LENGTH_SHORT).show();
                }
                Storage.saveTopreference(this, "points", dt + "");
                updatePoints();
            } else {
                // Below 11 points, nothing is deducted or saved.
                ToastPlease("You don't have enough points to add link. \nplease click the 'Golden Coin' Button to earn some points or subscribe to other channels to earn more points.\n\nThank You,\nTeam SFY.");
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Fetches the video's title from YouTube oEmbed on a plain thread. Unless the id is already in
     * arrList, it then posts the thumbnail URL, title and id to the insert script. A title that
     * cannot be fetched stays empty and the video is posted anyway. Each outcome closes the
     * progress dialog and shows a toast.
     */
    public void doTask(final String videoId) {
        pro = new ProgressDialog(MainActivity.this);
        try {
            pro.setMessage("Adding Video !!");
            pro.show();

            // A one-element array lets the worker thread store the title for the form built later.
            final String[] title2 = {""};
            // Checked here on the main thread, which alone fills arrList.
            final boolean exists = checkForExistence(videoId);

            new Thread(new Runnable() {
                public void run() {
                    try {

                        // The title is the "title" field of the JSON reply; a network or parse
                        // error is only printed.
                        URL embededURL = new URL("http://www.youtube.com/oembed?url=https://www.youtube.com/watch?v=" + videoId + "&format=json");

                        JSONObject json = new JSONObject(IOUtils.toString(embededURL));

                        title2[0] = json.getString("title");

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (!exists) {

                        // The insert runs in a further background task started from this worker
                        // thread.
                        AsyncTask<Void, Void, Void> AT = new AsyncTask<Void, Void, Void>() {

                            @Override
                            protected Void doInBackground(Void... voids) {

                                MultipartBody body = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("imagURL", Config.getThumb(videoId) + "")
                                        .addFormDataPart("title", title2[0] + "")
                                        .addFormDataPart("vid", videoId + "")
                                        .build();

                                try {

                                    Request request = new Request.Builder().post(body).url(insert).build();
                                    OkHttpClient client = new OkHttpClient();
                                    Call call = client.newCall(request);

                                    Response response = call.execute();
                                    // A non-2xx reply becomes an exception so that it takes the
                                    // refund path below.
                                    if (!response.isSuccessful())
                                        throw new IOException("insert answered " + response.code());
                                    String rr = response.body().string();

                                    Log.d("Devlog", rr + "");

                                    if (pro.isShowing()) {

                                        pro.dismiss();

                                    }

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            ToastPlease(" Video Added Successfully !!");
                                            if (pro.isShowing()) {
                                                pro.dismiss();
                                            }
                                            editLink.setText("");
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Nothing was stored: the 11 points that addLink took come back.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (pro.isShowing()) {
                                                pro.dismiss();
                                            }
                                            // Adds back the 11 points, e.g. 4 left after the
                                            // deduction become 15 again.
                                            Storage.saveTopreference(MainActivity.this, "points", "" + (Integer.parseInt(Storage.readFrompreference(MainActivity.this, "points", "15")) + 11));
                                            updatePoints();
                                            ToastPlease(" Video not added, try again !!");
                                        }
                                    });
                                }

                                return null;
                            }

                        };

                        AT.execute();

                    } else {

                        // No post and no deduction here: addLink also skips taking the 11 points
                        // when the id exists.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (pro.isShowing()) {
                                    pro.dismiss();
                                }
                                ToastPlease(" Link already exists !!");
                            }
                        });
                    }
                }
            }).start();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Scans arrList only; the first feed's lists are not searched. An empty or not-yet-loaded
     * arrList gives false.
     */
    private boolean checkForExistence(final String videoId) {
        boolean flag = false;
        try {

            for (ChannelData data : arrList) {
                if (data.getVideo_id().equals(videoId))
                    flag = true;
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
        return flag;

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Back from the rewarded video's screen, so timed interstitials may show again.
            videoAdRunning = false;
            updatePoints();
            if (isRewarded) {
                Toast.makeText(MainActivity.this, "You are rewarded", Toast.LENGTH_SHORT).show();
                isRewarded = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * onStart, onRestart and onPause all refresh the points label; an exception there is ignored.
     */
    @Override
    protected void onStart() {
        super.onStart();

        try {
            updatePoints();
        } catch (Exception e) {
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            updatePoints();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            updatePoints();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Stops the ad loop and detaches all four listeners so that none can call finish, show a
     * dialog or touch views after destruction. initLife and initNotice both assigned drNotice for
     * the same path, so it serves to remove both of their listeners.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        drAd.removeEventListener(adListener);
        drNotice.removeEventListener(lifeListener);
        drRedirect.removeEventListener(redirectListener);
        drNotice.removeEventListener(noticeListener);
    }

    /**
     * Opens the scratch card's video again once it is revealed, adding 2 points each time. num is
     * the index picked by initSurprise.
     */
    public void ShowSurprise(View view) {

        try {
            if (IVScratchReveal.isRevealed()) {
                if (arrayListPremium.size() > 0) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://www.youtube.com/watch?v=" + arrayListPremium.get(num).video_id));
                    intent.setClassName("com.google.android.youtube", "com.google.android.youtube.WatchActivity");
                    Intent ix = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=" + arrayListPremium.get(num).getVideo_id()));
                    try {
                        if (appInstalledOrNot("com.google.android.youtube"))
                            startActivity(intent);
                        else
                            startActivity(ix);
                    } catch (ActivityNotFoundException ex) {
                        startActivity(ix);
                    }
                    Storage.saveTopreference(MainActivity.this, "points", "" + (Integer.parseInt(Storage.readFrompreference(MainActivity.this, "points", "15")) + 2));

                } else {
                    Toast.makeText(MainActivity.this, "Content not loaded !", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(MainActivity.this, "Scratch it first", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }


    public void ToastPlease(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Opens the info screen and shows an interstitial over it when the ad flag is "1".
     */
    public void showInfo(View view) {

        startActivity(new Intent(MainActivity.this, InfoActivity.class));

        if (adShowFlag.equals("1"))
            StartAppAd.showAd(MainActivity.this);

    }
}
