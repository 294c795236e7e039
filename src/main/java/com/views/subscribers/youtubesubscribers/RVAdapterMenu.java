/*
 * Shows BackMenuModel entries as rows from app_dialo_rv_row, each with a title and an image loaded
 * from its image link through the shared ImageLoader singleton. The list is held by reference, so
 * the owner can refill it and call notifyDataSetChanged, as MyAppsDialog does. A tap anywhere on a
 * row goes to the registered ClickListener with the row's position. Rows get no background colour
 * from this adapter.
 */
package com.views.subscribers.youtubesubscribers;

import android.content.Context;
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

class RVAdapterMenu extends RecyclerView.Adapter<RVAdapterMenu.ViewHolder>
{
    Context context;
    ArrayList<BackMenuModel> data;
    ImageLoader imageLoader =ImageLoader.getInstance();
    ClickListener clickListener;


    public RVAdapterMenu(Context context, ArrayList<BackMenuModel> data)
    {
        this.context = context;
        this.data = data;
        // Sets a default configuration built from this context on the loader before any row calls
        // displayImage.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }



    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView title;
        ImageView img;
        CardView cardView;
        public ViewHolder(View itemView)
        {
            super(itemView);
            img=itemView.findViewById(R.id.iv1);
            title=itemView.findViewById(R.id.appDtv1);
            cardView=itemView.findViewById(R.id.CVApp1);
            // Clicks are dropped while no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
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
        // Removes the entry from the shared list, so the owner's list loses it too.
        data.remove(position);
        notifyItemRemoved(position);
    }
    @NonNull
    @Override
    public RVAdapterMenu.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(context).inflate(R.layout.app_dialo_rv_row,parent,false);
        RVAdapterMenu.ViewHolder holder=new RVAdapterMenu.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        BackMenuModel data1=data.get(position);
        holder.title.setText(data1.getTitle());
        // Starts an asynchronous image load for the entry's image link into the row's ImageView.
        imageLoader.displayImage(data1.getImgLink(),holder.img);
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


    public  interface  ClickListener
    {
        void  itemclicked(View view, int position);
    }
}
