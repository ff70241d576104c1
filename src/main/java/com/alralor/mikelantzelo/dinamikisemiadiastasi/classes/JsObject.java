/*
 * Lets page scripts in a WebView open native screens: a dialog holding a bundled asset page, a
 * full-screen activity, a success toast, or an answer dialog fragment. Each fragment in this
 * document registers one instance on its WebView, built with that fragment's context. JavaScript
 * calls arrive on a background thread, so pictureMethod moves its view work onto the UI thread.
 * The dialog and setWindowDimensions fields are overwritten on each such call.
 */
package com.alralor.mikelantzelo.dinamikisemiadiastasi.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.alralor.mikelantzelo.dinamikisemiadiastasi.R;
import com.alralor.mikelantzelo.dinamikisemiadiastasi.activities.FullscreenActivity;
import com.alralor.mikelantzelo.dinamikisemiadiastasi.activities.TheoryQuestionActivity;
import com.alralor.mikelantzelo.dinamikisemiadiastasi.fragments.DialogShowAnswerFragment;
import com.shashank.sony.fancytoastlib.FancyToast;

public class JsObject {
    public Context context;
    private Dialog dialog;
    SetWindowDimensions setWindowDimensions;

    /**
     * The context must be an Activity for pictureMethod and a TheoryQuestionActivity for
     * androidAlert, since each method casts it to that type.
     */
    public JsObject(Context c) {
        context = c;
    }

    @JavascriptInterface
    public void pictureMethod(String name) {
        // Bridge calls come on a background thread, and views are built on the UI thread.
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebView webView = new WebView(context);
                webView.loadUrl("file:///android_asset/" + name);
                dialog = new Dialog(context);
                dialog.setContentView(webView);
                dialog.show();
                setWindowDimensions = new SetWindowDimensions(context);
                // Sizing runs after show(): the width equals the screen width in pixels, and the
                // height wraps the content.
                setWindowDimensions.setWindowHeightWidthDialog(dialog);
            }
        });
    }

    @JavascriptInterface
    public void playSimulation(String path) {
        Intent intent = new Intent(context, FullscreenActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void showSuccessToast(){
        FancyToast.makeText(context, context.getString(R.string.apantisate_sosta_se_oles_tis_erotiseis), Toast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
    }

    @JavascriptInterface
    public void androidAlert(String answerPath){
        //launch the dialog fragment
        FragmentManager fm = ((TheoryQuestionActivity) context).getSupportFragmentManager();
        DialogShowAnswerFragment df = new DialogShowAnswerFragment();

        //pass where to find the html file
        Bundle args = new Bundle();
        args.putString("answerPath", answerPath);
        df.setArguments(args);

        df.show(fm, "dialogShowAnswerFragment");
    }
}
