/*
 * Full-screen screen that explains the app's points system in fixed text set in fonts from assets.
 * It opens the app's store page when the rating bar changes, and can share a store link through a
 * chooser. While the activity lives, it keeps a Firebase listener on the Users node that copies
 * the adShow child into adShowFlag; onCreate attaches the listener and onDestroy detaches it. Back
 * does not close the activity but shows MyAppsDialog, whose yes button finishes it.
 */
package com.views.subscribers.youtubesubscribers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class InfoActivity extends AppCompatActivity
{
    /**
     * Stays "0" until the first snapshot arrives; getValue returns null when Users has no adShow
     * child, so the flag can then become null.
     */
    String adShowFlag = "0";
    DatabaseReference drAd = FirebaseDatabase.getInstance().getReference("Users");
    ValueEventListener adListener;
    RatingBar ratingBar;
    TextView itv,ittv;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Turns off the StartApp splash ad for this activity.
        StartAppAd.disableSplash();
        // requestWindowFeature has to run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_info);
        itv=findViewById(R.id.infoTV);
        ittv=findViewById(R.id.ittv);
        // Both fonts come from assets, and createFromAsset throws if a file is missing, so
        // onCreate would fail.
        Typeface t1=Typeface.createFromAsset(getAssets(),"fonts/quick.otf");
        ittv.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/puritan.ttf"));
        itv.setTypeface(t1);
        itv.setText("This application works as an exchange of subscribers, one subscribes to the other's channel to win points & using these points one can add more & more video links of their channel into the app to get more subscribers.\n\n" +
                "One needs atleast 11 points to add a video link in the app, if you have consumed all your points then you can earn more points by watching ads or subscribing to other's channel.\n\n" +
                "You can watch ads by clicking 'Golden Coin' Icon, After watching the complete ad you will be rewarded with '2 Points' each time.\n\n" +
                "So what are you waiting for just click 'Golden Coin' Icon & earn more points.\n\n" +
                "Thank You,\n" +
                "Team SFY.");
        ratingBar=findViewById(R.id.ratingBar);
        // Any rating change, whatever its value and whether or not the user made it, opens the
        // store page.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                open(Config.PackageName);
            }
        });
        initAds();
    }

    /**
     * Tries the store app's market scheme first and falls back to the web store page when no
     * activity handles it; if neither can be handled, the second startActivity throws.
     */
    public void open(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }

    }


    /**
     * Sends plain text with a subject and the store link through a chooser; any exception is
     * caught and nothing is shown.
     */
    public void shareApp(View v) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Subscribers for youtube");
            String sAux = "\nTry "+"*Subscribers For Youtube*"+" App to gain Subscribers & Views Instantly \n\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + Config.PackageName + " \n\n";
            i.putExtra("android.intent.extra.TEXT", sAux);
            this.startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }

    }

    private void initAds()
    {
        // A persistent listener, so adShowFlag follows every later change of the Users node until
        // onDestroy removes it.
        adListener=drAd.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                adShowFlag=dataSnapshot.child("adShow").getValue(String.class);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });
    }
    private void showBackP()
    {
        new MyAppsDialog().show(getFragmentManager(),"MyAppsDialog");
    }
    /**
     * Overrides the default finish, so the activity closes only when the dialog's yes button calls
     * finish.
     */
    @Override
    public void onBackPressed()
    {
        showBackP();
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Detaches the listener attached in initAds, so Users stops sending updates to this
        // destroyed activity.
        drAd.removeEventListener(adListener);
    }



}
