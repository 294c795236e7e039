/*
 * Dialog shown on back press. It lists apps read from the BackMenuSFY Firebase node, and each one
 * opens its store page when tapped; a yes button finishes the host activity and a cancel button
 * only dismisses the dialog. arrayList is shared by reference with RVAdapterMenu: the Firebase
 * listener clears and refills it on every change and then notifies the adapter. The listener is
 * attached in onCreateView and removed in onDestroyView.
 */
package com.views.subscribers.youtubesubscribers;

import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class MyAppsDialog extends DialogFragment
{
    RecyclerView appDRV;
    RVAdapterMenu adapterMenu;
    ArrayList<BackMenuModel> arrayList;
    ImageView ivDCancel, ivDYes,iv1,iv2;
    ValueEventListener menuListener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.backpress_dialog,container,false);
        appDRV=view.findViewById(R.id.appDRV);
        appDRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        arrayList=new ArrayList<>();
        // adapterMenu is still null when this listener is attached; this works because Firebase
        // delivers callbacks later on the main thread, after the adapter below has been created.
        menuListener=FirebaseDatabase.getInstance().getReference("BackMenuSFY").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first makes each snapshot replace the list rather than add to it, so
                // repeated updates never duplicate entries.
                arrayList.clear();
                for (DataSnapshot dataSnapshot1: dataSnapshot.getChildren())
                {
                    BackMenuModel backMenuModel=dataSnapshot1.getValue(BackMenuModel.class);
                    arrayList.add(backMenuModel);
                }
                adapterMenu.notifyDataSetChanged();
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });
        adapterMenu=new RVAdapterMenu(getActivity(),arrayList);
        adapterMenu.setItemClickListener(new RVAdapterMenu.ClickListener() {
            @Override
            public void itemclicked(View v, int position) {
                // getAppLink serves as the package name in the store URL; position indexes the
                // same list the adapter shows.
                String packageName=arrayList.get(position).getAppLink();
                open(packageName);
            }
        });
        appDRV.setAdapter(adapterMenu);

        ivDYes=view.findViewById(R.id.ivDialogYes);
        ivDCancel=view.findViewById(R.id.ivDialogCancel);
        ivDYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the host activity, and the dialog goes away with it.
                getActivity().finish();
            }
        });
        ivDCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Only closes the dialog; the activity keeps running.
                    dismiss();

            }
        });


        return view;
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Removes the listener from the same BackMenuSFY path, so later changes no longer touch
        // the list or adapter of the destroyed view.
        FirebaseDatabase.getInstance().getReference("BackMenuSFY").removeEventListener(menuListener);
    }
    /**
     * Same market-scheme-then-web fallback as in InfoActivity; a null link ends up as the text
     * "null" in the URL.
     */
    public void open(String packageName)
    {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName)));
        }
    }
}
