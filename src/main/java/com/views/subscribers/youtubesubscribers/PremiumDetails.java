/*
 * Keeps three flags as "yes" or "no" strings in the private SharedPreferences file PREMIUMPREF:
 * premium access, first run, and a second first-run flag stored under firsttimelv. Each reader has
 * a store method that only sets its flag to the non-default value. Premium can thus be turned on
 * once and each first-time flag turned off once, and no method here undoes either.
 */
package com.views.subscribers.youtubesubscribers;

import android.content.Context;
import android.content.SharedPreferences;

public class PremiumDetails
{
    private static final String PREMIUMPREF="PREMIUMPREF";



    public static boolean hasPremiumAccess(Context context)
    {
        boolean premiumAccess=false;
        SharedPreferences sp=context.getSharedPreferences(PREMIUMPREF,Context.MODE_PRIVATE);
        String show=sp.getString("premium","no");
        // Only the exact string "yes" grants access; a missing key reads as "no".
        if (show.equals("yes"))
        {
            premiumAccess=true;
        }
        return premiumAccess;
    }
    public static boolean isFirstTime(Context context)
    {
        boolean firstTime=true;
        SharedPreferences sp=context.getSharedPreferences(PREMIUMPREF,Context.MODE_PRIVATE);
        String show=sp.getString("firsttime","yes");
        // A missing key counts as first time; any stored value other than "yes" ends it.
        if (!show.equals("yes"))
        {
            firstTime=false;
        }
        return firstTime;
    }
    public static boolean isFirstTimeLV(Context context)
    {
        boolean firstTimelv=true;
        SharedPreferences sp=context.getSharedPreferences(PREMIUMPREF,Context.MODE_PRIVATE);
        String show=sp.getString("firsttimelv","yes");
        if (!show.equals("yes"))
        {
            firstTimelv=false;
        }
        return firstTimelv;
    }
    public static void storePremiumAcess(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(PREMIUMPREF,Context.MODE_PRIVATE);
        // commit writes synchronously and blocks the calling thread until the file is saved.
        sp.edit().putString("premium","yes").commit();
    }
    public static void storeFirstTime(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(PREMIUMPREF,Context.MODE_PRIVATE);
        sp.edit().putString("firsttime","no").commit();
    }
    public static void storeFirstTimeLV(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(PREMIUMPREF,Context.MODE_PRIVATE);
        sp.edit().putString("firsttimelv","no").commit();
    }
}
