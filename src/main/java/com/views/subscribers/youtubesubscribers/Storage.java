/*
 * Two static helpers read and write text values in one private preferences file, so numbers such
 * as points go in and out as strings like "15".
 */
package com.views.subscribers.youtubesubscribers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values (points, first-run flag) in the private STORAGEPREF preferences file.
 */
public class Storage
{
    /**
     * Both methods open the file by this one name, so a value saved by one is what the other
     * reads.
     */
    private static final String STORAGEPREF="STORAGEPREF";

    /**
     * A missing key reads as defaultValue.
     */
    public static String readFrompreference(Context context, String key, String defaultValue)
    {
        SharedPreferences sp=context.getSharedPreferences(STORAGEPREF,Context.MODE_PRIVATE);
        return sp.getString(key,defaultValue);
    }
    /**
     * commit writes synchronously, so a read right after this call sees the new value.
     */
    public static void saveTopreference(Context context, String key, String value)
    {
        SharedPreferences sp=context.getSharedPreferences(STORAGEPREF,Context.MODE_PRIVATE);
        sp.edit().putString(key,value).commit();
    }
}
