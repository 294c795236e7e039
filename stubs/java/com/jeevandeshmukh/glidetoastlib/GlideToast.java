/*
 * Stand-in for the GlideToast library, which no registry here serves: a plain Android Toast of the
 * text, at the top, centre or bottom of the screen; the type, icon and colour are not drawn.
 */
package com.jeevandeshmukh.glidetoastlib;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

public class GlideToast {

    public static final int LENGTHLONG = Toast.LENGTH_LONG;
    public static final String SUCCESSTOAST = "SUCCESSTOAST";
    public static final String BOTTOM = "BOTTOM";
    public static final String CENTER = "CENTER";

    public static class makeToast {

        private final Toast toast;

        public makeToast(Activity activity, String text, int length, String type, String gravity, int icon, String colour) {
            toast = Toast.makeText(activity, text, length);
            if (CENTER.equals(gravity)) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else if (BOTTOM.equals(gravity)) {
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
            }
        }

        public void show() {
            toast.show();
        }
    }
}
