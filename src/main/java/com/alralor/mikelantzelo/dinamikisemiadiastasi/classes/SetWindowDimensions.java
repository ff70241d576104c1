/*
 * Sizes a dialog's window on the default display. setDimensionsDialogFragment makes the window
 * fill its parent both ways, applies a slide animation style and resizes the window for the soft
 * keyboard. setWindowHeightWidthDialog sets the width to the full screen width in pixels and lets
 * the height follow the content. Both read d.getWindow(), so the dialog must already have a
 * window.
 */
package com.alralor.mikelantzelo.dinamikisemiadiastasi.classes;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alralor.mikelantzelo.dinamikisemiadiastasi.R;

public class SetWindowDimensions {
    private Context context;
    public SetWindowDimensions(Context c){
        context = c;
    }



    //set dimensions of the FULL_WINDOW
    public void setDimensionsDialogFragment(Dialog d){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        WindowManager.LayoutParams params = d.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        d.getWindow().setAttributes(params);
        d.getWindow().getAttributes().windowAnimations = R.style.dialog_animation_slide;
        // ADJUST_RESIZE shrinks the window when the keyboard opens, instead of letting the
        // keyboard cover the content.
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    //set The width of the desirable dialog the same so the webview to take the ful width of the screen
    public void setWindowHeightWidthDialog(Dialog d){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        Double widthMultiplier = 1.0;
        // E.g. 1080 pixels times 1.0 gives 1080.0, which intValue() truncates to 1080.
        Double width = metrics.widthPixels * widthMultiplier;
        d.getWindow().setLayout(width.intValue(), WindowManager.LayoutParams.WRAP_CONTENT);
    }



}
