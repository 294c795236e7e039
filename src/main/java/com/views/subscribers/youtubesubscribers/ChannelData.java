/*
 * Data for one video row, with getters for the image URL, title and video id; the id field has no
 * getter.
 */
package com.views.subscribers.youtubesubscribers;

/**
 * One video row, from the backend or from the YouLinks nodes of the database. The database fills
 * the fields by name, so they keep the names of its child keys.
 */
public class ChannelData
{
    String imageURL;
    String title;
    String video_id;
    int id;

    /**
     * The database builds the object with this no-argument constructor before it sets the fields
     * by name, so removing it breaks reads from YouLinks nodes.
     */
    public ChannelData()
    {
    }

    public ChannelData(String imageURL, String title, String video_id, int id)
    {
        this.imageURL = imageURL;
        this.title = title;
        this.video_id = video_id;
        this.id = id;
    }

    public String getImageURL()
    {
        return imageURL;
    }

    public String getTitle()
    {
        return title;
    }

    public String getVideo_id()
    {
        return video_id;
    }
}
