package com.views.subscribers.youtubesubscribers.ads;

/**
 * Held by MainActivity; it has no members yet.
 */
public class MyAdds
{
}
