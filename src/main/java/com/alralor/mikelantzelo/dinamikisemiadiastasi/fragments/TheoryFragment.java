/*
 * Displays one chapter's theory page in a WebView, choosing an HTML file from assets by chapter
 * title and device language. newInstance passes the title through the arguments, and onCreateView
 * reads it back. onCreateView then enables JavaScript, exposes a JsObject to page scripts as
 * "activity", allows pages to request new windows, and hands off to runGreek or runEnglish. Those
 * compare the title to each title resource in turn and load theory.html or theory_eng.html from
 * the matching asset folder.
 */
package com.alralor.mikelantzelo.dinamikisemiadiastasi.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.alralor.mikelantzelo.dinamikisemiadiastasi.R;
import com.alralor.mikelantzelo.dinamikisemiadiastasi.classes.JsObject;

import java.util.Locale;

public class TheoryFragment extends DialogFragment {
    View myFragment;
    WebView webView_theory;
    String chapter;

    /**
     * Use this rather than the constructor: arguments are restored with the fragment, so the
     * chapter is still there after recreation.
     */
    public static TheoryFragment newInstance(String chapter) {
        TheoryFragment f = new TheoryFragment();
        // Supply the chapter as an argument.
        Bundle args = new Bundle();
        args.putString("chapter", chapter);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myFragment = inflater.inflate(R.layout.fragment_theory, container, false);
        // Throws if the fragment was created without arguments, since getArguments() would then
        // return null.
        chapter = getArguments().getString("chapter");

        //find the webview of the fragment
        webView_theory = myFragment.findViewById(R.id.webview_theory);
        // Only "el" selects the Greek pages; any other language code gets theory_eng.html.
        String language = Locale.getDefault().getLanguage();
        //set the settings of the webview
        webView_theory.getSettings().setJavaScriptEnabled(true);
        // Scripts call these methods through window.activity, a different name from the "Android"
        // used by the question pages. JsObject needs the host Activity as its context for
        // pictureMethod, which getContext() returns while the fragment is attached.
        webView_theory.addJavascriptInterface(new JsObject(getContext()), "activity");
        // Requests to open a new window, such as window.open, are then sent to
        // WebChromeClient.onCreateWindow instead of replacing this page.
        webView_theory.getSettings().setSupportMultipleWindows(true);


        // The interface and settings are in place before either run method calls loadUrl, so the
        // first page load already sees the "activity" object.
        if(language.equals("el")){
            runGreek();
        }else{
            runEnglish();
        }

        return myFragment;
    }


    /**
     * Nineteen independent if checks, one per chapter title, each ending in the same theory.html
     * file name. Nothing stops later matches, so duplicate title texts would leave the last one
     * loaded.
     */
    private void runGreek(){
        // The comparison uses equals, so it is exact and case-sensitive against the title text in
        // the current locale.
        if(chapter.equals(getContext().getResources().getString(R.string.sinthesi_sigrammikon_dinameon))){
            // The asset path is written out in full rather than built from the key, because folder
            // names like this one and baros do not always follow the key.
            webView_theory.loadUrl("file:///android_asset/sinthesi_sigramikon_dinameon/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.adraneia))){
            webView_theory.loadUrl("file:///android_asset/adraneia/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.protos_nomos_neftona))){
            webView_theory.loadUrl("file:///android_asset/protos_nomos_tou_neftona/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.defteros_nomos_neftona))){
            webView_theory.loadUrl("file:///android_asset/defteros_nomos_tou_neftona/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.i_ennoia_tou_barous))){
            // E.g. the i_ennoia_tou_barous title loads assets/baros/theory.html.
            webView_theory.loadUrl("file:///android_asset/baros/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.eleftheri_ptosi))){
            webView_theory.loadUrl("file:///android_asset/eleftheri_ptosi/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.tritos_nomos_tou_neftona))){
            webView_theory.loadUrl("file:///android_asset/tritos_nomos_tou_neftona/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.sinthesi_dinameon_sto_epipedo))){
            webView_theory.loadUrl("file:///android_asset/sinthesi_dinameon_sto_epipedo/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.analisi_se_sinistoses))){
            // The folder name is longer than the key; it matches the question pages' folder.
            webView_theory.loadUrl("file:///android_asset/analisi_dinamis_se_sinistoses/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.isoropia_dinameon_sto_epipedo))){
            webView_theory.loadUrl("file:///android_asset/isoropia_dinameon_sto_epipedo/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.tribi))){
            webView_theory.loadUrl("file:///android_asset/tribi/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.periodos))){
            webView_theory.loadUrl("file:///android_asset/periodos/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.sixnotita))){
            // A chapter's theory and question pages live in the same folder, so a renamed folder
            // must be updated in both fragments.
            webView_theory.loadUrl("file:///android_asset/sixnotita/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.grammiki_taxitita))){
            webView_theory.loadUrl("file:///android_asset/grammiki_taxitita/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.goniaki_taxitita))){
            webView_theory.loadUrl("file:///android_asset/goniaki_taxitita/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.kentromolos_epitaxinsi))){
            webView_theory.loadUrl("file:///android_asset/kentromolos_epitaxinsi/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.omali_kikliki_kinisi))){
            webView_theory.loadUrl("file:///android_asset/omali_kikliki_kinisi/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.kentromolos_dinami))){
            webView_theory.loadUrl("file:///android_asset/kentromolos_dinami/theory.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.orizontia_boli))){
            // No branch follows; an unknown title gives a blank WebView, not an error.
            webView_theory.loadUrl("file:///android_asset/orizontia_boli/theory.html");
        }
    }
    /**
     * English twin of runGreek with identical titles and folders, only the file becoming
     * theory_eng.html; keep the two in step when chapters change.
     */
    private void runEnglish(){
        // Still compared against resource strings, so the caller's title must come from the same
        // resources to match.
        if(chapter.equals(getContext().getResources().getString(R.string.sinthesi_sigrammikon_dinameon))){
            webView_theory.loadUrl("file:///android_asset/sinthesi_sigramikon_dinameon/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.adraneia))){
            webView_theory.loadUrl("file:///android_asset/adraneia/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.protos_nomos_neftona))){
            webView_theory.loadUrl("file:///android_asset/protos_nomos_tou_neftona/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.defteros_nomos_neftona))){
            webView_theory.loadUrl("file:///android_asset/defteros_nomos_tou_neftona/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.i_ennoia_tou_barous))){
            // The same baros folder as the Greek branch.
            webView_theory.loadUrl("file:///android_asset/baros/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.eleftheri_ptosi))){
            webView_theory.loadUrl("file:///android_asset/eleftheri_ptosi/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.tritos_nomos_tou_neftona))){
            webView_theory.loadUrl("file:///android_asset/tritos_nomos_tou_neftona/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.sinthesi_dinameon_sto_epipedo))){
            webView_theory.loadUrl("file:///android_asset/sinthesi_dinameon_sto_epipedo/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.analisi_se_sinistoses))){
            // The folder name again differs from the analisi_se_sinistoses key.
            webView_theory.loadUrl("file:///android_asset/analisi_dinamis_se_sinistoses/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.isoropia_dinameon_sto_epipedo))){
            webView_theory.loadUrl("file:///android_asset/isoropia_dinameon_sto_epipedo/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.tribi))){
            webView_theory.loadUrl("file:///android_asset/tribi/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.periodos))){
            // E.g. the periodos title loads assets/periodos/theory_eng.html.
            webView_theory.loadUrl("file:///android_asset/periodos/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.sixnotita))){
            webView_theory.loadUrl("file:///android_asset/sixnotita/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.grammiki_taxitita))){
            webView_theory.loadUrl("file:///android_asset/grammiki_taxitita/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.goniaki_taxitita))){
            webView_theory.loadUrl("file:///android_asset/goniaki_taxitita/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.kentromolos_epitaxinsi))){
            webView_theory.loadUrl("file:///android_asset/kentromolos_epitaxinsi/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.omali_kikliki_kinisi))){
            webView_theory.loadUrl("file:///android_asset/omali_kikliki_kinisi/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.kentromolos_dinami))){
            webView_theory.loadUrl("file:///android_asset/kentromolos_dinami/theory_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.orizontia_boli))){
            // Last of the nineteen branches; with no match, nothing is loaded.
            webView_theory.loadUrl("file:///android_asset/orizontia_boli/theory_eng.html");
        }
    }
}
