package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the FancyToast library, which no registry here serves: only the members that the
 * app calls. makeText gives a plain Toast that shows the message; the type and the icon flag are
 * not drawn.
 */
public class FancyToast {
    public static final int SUCCESS = 1;

    public static Toast makeText(Context context, CharSequence message, int duration, int type, boolean androidIcon) {
        return Toast.makeText(context, message, duration);
    }
}
