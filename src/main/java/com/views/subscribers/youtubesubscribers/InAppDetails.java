/*
 * Constants for in-app billing: the product id to buy and the licence public key.
 */
package com.views.subscribers.youtubesubscribers;

public class InAppDetails
{
    public static final String product_id="yts.iap.item";
    public static final String key="YOUR_LICENSE_PUBLIC_KEY";

}
