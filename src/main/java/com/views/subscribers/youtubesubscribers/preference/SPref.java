/*
 * Keeps small persistent flags and counters in one private shared-preferences file, where each
 * read-then-update call returns the value from before its own change, so first-run checks and
 * counters step forward once per call.
 */
package com.views.subscribers.youtubesubscribers.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class SPref {

    private static final String UNIVERSAL_PREF = "UNIVERSAL_PREF";
    /**
     * Reassigned to the same preferences file at the start of every method, so no call depends on
     * an earlier one having set it.
     */
    static SharedPreferences sharedPreferences;

    public static boolean isFirst(Context context) {
        boolean stsIn = false;

        sharedPreferences = context.getSharedPreferences(UNIVERSAL_PREF, Context.MODE_PRIVATE);
        String s = sharedPreferences.getString("isFirst", "yes");
        // Only the first call ever sees the default "yes"; it then stores "no", so every later
        // call returns false.
        if (s.equals("yes")) {
            sharedPreferences.edit().putString("isFirst", "no").commit();
            stsIn = true;
        }

        return stsIn;
    }


    public static int  getCounter(Context context) {
        sharedPreferences = context.getSharedPreferences(UNIVERSAL_PREF, Context.MODE_PRIVATE);
        // Returns the pre-increment value: the first call returns 1 and stores 2, the next returns
        // 2.
        int counter = sharedPreferences.getInt("counter", 1);
        sharedPreferences.edit().putInt("counter", counter + 1).commit();
        return counter;
    }

    public static int getCounterT(Context context) {
        sharedPreferences = context.getSharedPreferences(UNIVERSAL_PREF, Context.MODE_PRIVATE);
        // Same as getCounter but starts at 0, so the first call returns 0 and stores 1.
        int counterT = sharedPreferences.getInt("counterT", 0);
        sharedPreferences.edit().putInt("counterT", counterT + 1).commit();
        return counterT;
    }


    public static boolean isRated(Context context) {
        boolean sts = false;

        sharedPreferences = context.getSharedPreferences(UNIVERSAL_PREF, Context.MODE_PRIVATE);
        String s = sharedPreferences.getString("isRated", "no");
        // Any stored string other than "no" counts as rated, including the "yes" that Rated
        // writes.
        if (!s.equals("no")) {

            sts = true;

        }

        return sts;
    }

    public static void Rated(Context context) {
        sharedPreferences = context.getSharedPreferences(UNIVERSAL_PREF, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("isRated", "yes").commit();
    }


}
