/*
 * Binds ChannelData entries to rows built from channel_row_prem, showing each title and loading
 * each image URL through the shared ImageLoader singleton. Clicks on a row's card, not the whole
 * row, go to the ClickListener with the holder's position. Card colours cycle through a fixed
 * palette in bind order, with the counter held per adapter, so a row's colour depends on how many
 * binds came before it. delete edits the caller's list in place and animates the removal.
 */
package com.views.subscribers.youtubesubscribers;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder>
{
    Context context;
    ArrayList<ChannelData> data;
    ImageLoader imageLoader =ImageLoader.getInstance();
    ClickListener clickListener;

    /**
     * A separate twelve-colour array from ChannelAdapter.colors, so editing one leaves the other
     * unchanged.
     */
    public  static  String[] colors={"#00adff", "#00fa9a", "#f8f8ff","#00ffff",
            "#31f288","#bdbdbd","#83b5c7","#c0db4c","#ff69b4","#ffa500","#b4eeb4","#a0db8e"};
    int counter=0;
    public RVAdapter(Context context, ArrayList<ChannelData> data)
    {
        this.context = context;
        this.data = data;
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView ctv;
        ImageView cimv;
        CardView cardView;
        public ViewHolder(View itemView)
        {
            super(itemView);
            ctv=itemView.findViewById(R.id.ctextView);
            cimv=itemView.findViewById(R.id.cimg);
            cardView=itemView.findViewById(R.id.CRCard);
            // The listener is on the card only, so a tap on the row outside the card is not
            // reported.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener!=null)
                    {
                        clickListener.itemclicked(view,getPosition());
                    }
                }
            });
        }
    }
    public  void delete(int position)
    {
        // Removes from the list before notifying, so the item count already matches; a position
        // outside 0 to size-1 throws.
        data.remove(position);
        notifyItemRemoved(position);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(context).inflate(R.layout.channel_row_prem,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // Every bind takes the next palette colour; after the last one the palette starts over.
        if (counter==colors.length)
        {
            counter=0;
        }
        // Example: after 12 binds the counter is 12, so the 13th bind resets it to 0 and uses
        // index 0, then the post-increment leaves it at 1.
        holder.cardView.setCardBackgroundColor(Color.parseColor(colors[counter++]));
        ChannelData data1=data.get(position);
        holder.ctv.setText(data1.getTitle());
        // Starts an asynchronous load of the image URL into cimv.
        imageLoader.displayImage(data1.getImageURL(),holder.cimv);
    }

    @Override
    public int getItemCount()
    {
        return  data.size();
    }
    public void setItemClickListener(ClickListener clickListener1)
    {
        this.clickListener=clickListener1;
    }


    /**
     * Implemented by the owner to react to a tapped card, given its position.
     */
    public  interface  ClickListener
    {
        void  itemclicked(View view,int position);
    }
}
