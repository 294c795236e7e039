package com.views.subscribers.youtubesubscribers;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jeevandeshmukh.glidetoastlib.GlideToast;

import java.util.ArrayList;

/**
 * Same duplicate sweep as for the premium list, run against "YouLinks", with a toast at the end.
 */
public class DuplicateRemoverNormal extends AsyncTask
{
    Context context;
    public DuplicateRemoverNormal(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }
    ArrayList<ChannelData> arrayList;
    @Override
    protected Object doInBackground(Object[] params) {
        arrayList=new ArrayList<>();
        // Returns right after registering. Both reads and every removeValue run later in Firebase
        // callbacks.
        FirebaseDatabase.getInstance().getReference("YouLinks").limitToLast(500).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                for (DataSnapshot ds:dataSnapshot.getChildren())
                {
                    ChannelData data=ds.getValue(ChannelData.class);
                    arrayList.add(data);

                }

                // Rereads the same 500 entries. Each one is compared with the whole first read, so
                // of the entries sharing an id all but the last are deleted.
                FirebaseDatabase.getInstance().getReference("YouLinks").limitToLast(500).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot)
                    {
                        for (DataSnapshot ds:dataSnapshot.getChildren())
                        {
                            ChannelData data=ds.getValue(ChannelData.class);

                            if (linkMoreThanOne(data.getVideo_id()))
                            {
                                ds.getRef().removeValue();
                            }
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {}
                });
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });
        return null;
    }
    /**
     * Counts matches of link in the first read. It needs two or more, and then drops one match from
     * the list; an empty list or a single match gives false.
     */
    private boolean linkMoreThanOne(String link)
    {
        boolean more=false;
        int lkMoreThanOne=0;
        ChannelData match=null;
        if (arrayList.size() > 0)
        {
            for (ChannelData dataInArray:arrayList)
            {
                if (link.equals(dataInArray.getVideo_id()))
                {
                    ++lkMoreThanOne;
                    match=dataInArray;
                }
            }
            if (lkMoreThanOne > 1)
            {
                more=true;
                // The copy about to be deleted leaves the count, so one entry of the id stays.
                arrayList.remove(match);
            }
        }

        return more;
    }

    @Override
    protected void onPostExecute(Object o)
    {
        super.onPostExecute(o);
        // context must be an Activity or this cast throws. The toast follows doInBackground's
        // immediate return, so it can appear before any entry is deleted.
        new GlideToast.makeToast((Activity) context,"Duplicate Entries Removed !",GlideToast.LENGTHLONG, GlideToast.SUCCESSTOAST,GlideToast.BOTTOM,R.drawable.checked, "#ffffff").show();
    }
}
