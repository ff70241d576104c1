/*
 * Shows an answer page in a dialog with no title: a WebView with JavaScript enabled and an OK
 * button that dismisses it. The page location arrives as the "answerPath" argument. It is read in
 * onCreate, which runs before onCreateView loads it. onResume, the last step, stretches the window
 * to fill the screen through SetWindowDimensions.
 */
package com.alralor.mikelantzelo.dinamikisemiadiastasi.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alralor.mikelantzelo.dinamikisemiadiastasi.R;
import com.alralor.mikelantzelo.dinamikisemiadiastasi.classes.SetWindowDimensions;

public class DialogShowAnswerFragment extends DialogFragment {
    SetWindowDimensions setWindowDimensions;
    public Context context;
    String answerPath;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_show_answer, container, false);
        context = getActivity();

        WebView webView_answer_text = view.findViewById(R.id.html_text);
        Button button_apantisi_ok = view.findViewById(R.id.button_apantisi_ok);

        //set the settings of webview
        webView_answer_text.getSettings().setJavaScriptEnabled(true);

        //add the html text
        webView_answer_text.loadUrl(answerPath);
        button_apantisi_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing the dialog also dismisses this fragment.
                getDialog().dismiss();
            }
        });
        return view;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must come before any content is set on the window, so it is done here,
        // before the view from onCreateView is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A bundle without the key yields "nothing"; with no bundle at all, answerPath stays
            // null.
            answerPath = args.getString("answerPath", "nothing");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        context = getActivity();
    }

    @Override
    public void onResume() {
        // Uses the context field assigned in onCreateView, which runs before onResume.
        setWindowDimensions = new SetWindowDimensions(context);
        setWindowDimensions.setDimensionsDialogFragment(getDialog());
        context = getActivity();
        super.onResume();
    }


}
