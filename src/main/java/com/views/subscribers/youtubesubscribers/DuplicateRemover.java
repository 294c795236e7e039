package com.views.subscribers.youtubesubscribers;

import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Removes entries under "YouLinksPremium" whose video id occurs more than once among the last 500
 * entries.
 */
public class DuplicateRemover extends AsyncTask
{
    Context context;

    public DuplicateRemover(Context context) {
        this.context=context;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    ArrayList<ChannelData> arrayList;

    @Override
    protected Object doInBackground(Object[] params)
    {
        // Only registers a listener and returns at once. The reads and deletions happen later in
        // Firebase callbacks, after doInBackground has finished.
        arrayList=new ArrayList<>();
        FirebaseDatabase.getInstance().getReference("YouLinksPremium").limitToLast(500).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                for (DataSnapshot ds:dataSnapshot.getChildren())
                {
                    ChannelData data=ds.getValue(ChannelData.class);
                    arrayList.add(data);

                }
                // Second read of the same 500 entries. Each one is checked against the first read,
                // so every copy of a repeated id but the last is removed.
                FirebaseDatabase.getInstance().getReference("YouLinksPremium").limitToLast(500).addListenerForSingleValueEvent(new ValueEventListener() {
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
     * True only when at least two entries carry this id, and then one of them leaves the list; an
     * empty list gives false. link must not be null.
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

    }
}
