/*
 * Holds app-wide constants and builds YouTube links from a video id: getThumb returns the default
 * thumbnail image URL and getURL returns the watch page URL.
 */
package com.views.subscribers.youtubesubscribers;

public class Config
{
    public static final String PackageName="com.views.subscribers.youtubesubscribers";
    public  static final String DEVELOPER_KEY="YOUR_DEVELOPER_KEY";
    public  static final String leadBoltAPIKEY="YOUR_LEADBOLT_API_KEY";

    public static String getThumb(String id)
    {
        String url="https://img.youtube.com/vi/"+id+"/default.jpg";
        return url;
    }
    public static String getURL(String id)
    {
        String url="https://www.youtube.com/watch?v="+id;
        return url;
    }

}
