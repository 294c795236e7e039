/*
 * Plain holder for one app row's title, image link and app link, all read through getters and
 * never set here.
 */
package com.views.subscribers.youtubesubscribers;

/**
 * One app of the "BackMenuSFY" node. appLink is the app's package name.
 */
public class BackMenuModel
{
    String title;
    String imgLink;
    String appLink;

    public String getTitle()
    {
        return title;
    }

    public String getImgLink()
    {
        return imgLink;
    }

    public String getAppLink()
    {
        return appLink;
    }
}
