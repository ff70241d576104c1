/*
 * Displays one chapter's questions in a WebView, choosing an HTML file from the app's assets by
 * chapter title and device language. newInstance stores the title in the arguments. onCreateView
 * reads it back, enables JavaScript and registers a JsObject under the name "Android" so page
 * scripts can call native code. It then runs runGreek or runEnglish. Each of those compares the
 * title against every chapter title resource and loads the matching folder's questions.html or
 * questions_eng.html. A title matching no resource leaves the WebView without a page.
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

public class QuestionFragment extends DialogFragment {
    View myFragment;
    WebView webView_question;
    String chapter;

    /**
     * Keeping the chapter in the arguments bundle, rather than in a constructor parameter, lets it
     * survive when the system recreates the fragment.
     */
    public static QuestionFragment newInstance(String chapter) {
        QuestionFragment f = new QuestionFragment();

        // Supply the chapter as an argument.
        Bundle args = new Bundle();
        args.putString("chapter", chapter);
        f.setArguments(args);

        return f;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myFragment = inflater.inflate(R.layout.fragment_question, container, false);
        // Needs the arguments set by newInstance; the value must equal one of the title resources
        // exactly for any page to load.
        chapter = getArguments().getString("chapter");

        webView_question = myFragment.findViewById(R.id.webview_questions);
        // Language codes are ISO 639, e.g. "el" for Greek; every other code, "en" included, gets
        // the English pages.
        String language = Locale.getDefault().getLanguage();
        //set the settings of the webview
        webView_question.getSettings().setJavaScriptEnabled(true);

        //declare a java interface to handle messages from the js in the website
        webView_question.addJavascriptInterface(new JsObject(getContext()), "Android");
        if(language.equals("el")){
            runGreek();
        }else{
            runEnglish();
        }

        return myFragment;
    }



    /**
     * Every branch is a separate if with no else, so all comparisons run; if two title resources
     * held the same text, the later load would replace the earlier one.
     */
    private void runGreek(){
        // The title is compared with resources of the current locale, so the caller must pass a
        // string read from the same resources, e.g. getString(R.string.adraneia).
        if(chapter.equals(getContext().getResources().getString(R.string.sinthesi_sigrammikon_dinameon))){
            // Asset folder names do not always equal the resource key (compare this path with its
            // key, and the baros and analisi_dinamis_se_sinistoses branches), so paths must be
            // copied from assets.
            webView_question.loadUrl("file:///android_asset/sinthesi_sigramikon_dinameon/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.adraneia))){
            webView_question.loadUrl("file:///android_asset/adraneia/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.protos_nomos_neftona))){
            webView_question.loadUrl("file:///android_asset/protos_nomos_tou_neftona/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.defteros_nomos_neftona))){
            webView_question.loadUrl("file:///android_asset/defteros_nomos_tou_neftona/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.i_ennoia_tou_barous))){
            // The folder is baros, not the key's name; renaming the asset folder means editing
            // this path and the English one.
            webView_question.loadUrl("file:///android_asset/baros/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.eleftheri_ptosi))){
            webView_question.loadUrl("file:///android_asset/eleftheri_ptosi/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.tritos_nomos_tou_neftona))){
            webView_question.loadUrl("file:///android_asset/tritos_nomos_tou_neftona/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.sinthesi_dinameon_sto_epipedo))){
            webView_question.loadUrl("file:///android_asset/sinthesi_dinameon_sto_epipedo/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.analisi_se_sinistoses))){
            // The folder analisi_dinamis_se_sinistoses differs from the key analisi_se_sinistoses.
            webView_question.loadUrl("file:///android_asset/analisi_dinamis_se_sinistoses/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.isoropia_dinameon_sto_epipedo))){
            webView_question.loadUrl("file:///android_asset/isoropia_dinameon_sto_epipedo/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.tribi))){
            webView_question.loadUrl("file:///android_asset/tribi/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.periodos))){
            webView_question.loadUrl("file:///android_asset/periodos/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.sixnotita))){
            webView_question.loadUrl("file:///android_asset/sixnotita/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.grammiki_taxitita))){
            webView_question.loadUrl("file:///android_asset/grammiki_taxitita/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.goniaki_taxitita))){
            webView_question.loadUrl("file:///android_asset/goniaki_taxitita/questions.html");
        }
        // From here down, each key and its folder share the same name, e.g.
        // kentromolos_epitaxinsi.
        if(chapter.equals(getContext().getResources().getString(R.string.kentromolos_epitaxinsi))){
            webView_question.loadUrl("file:///android_asset/kentromolos_epitaxinsi/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.omali_kikliki_kinisi))){
            webView_question.loadUrl("file:///android_asset/omali_kikliki_kinisi/questions.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.kentromolos_dinami))){
            webView_question.loadUrl("file:///android_asset/kentromolos_dinami/questions.html");
        }
        // Adding a chapter means a new branch here and in runEnglish, plus asset pages for both
        // languages.
        if(chapter.equals(getContext().getResources().getString(R.string.orizontia_boli))){
            webView_question.loadUrl("file:///android_asset/orizontia_boli/questions.html");
        }
    }

    /**
     * Runs the same title checks against the same folders as runGreek, loading questions_eng.html;
     * the two lists must stay in step or a chapter shows questions in only one language.
     */
    private void runEnglish(){
        // Titles come from the current locale's resources, the same ones the caller used to build
        // the chapter string.
        if(chapter.equals(getContext().getResources().getString(R.string.sinthesi_sigrammikon_dinameon))){
            // Uses the same folder spelling as the Greek branch, so only the file name differs.
            webView_question.loadUrl("file:///android_asset/sinthesi_sigramikon_dinameon/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.adraneia))){
            webView_question.loadUrl("file:///android_asset/adraneia/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.protos_nomos_neftona))){
            webView_question.loadUrl("file:///android_asset/protos_nomos_tou_neftona/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.defteros_nomos_neftona))){
            webView_question.loadUrl("file:///android_asset/defteros_nomos_tou_neftona/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.i_ennoia_tou_barous))){
            // The same baros folder as in runGreek, with the _eng suffix on the file.
            webView_question.loadUrl("file:///android_asset/baros/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.eleftheri_ptosi))){
            webView_question.loadUrl("file:///android_asset/eleftheri_ptosi/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.tritos_nomos_tou_neftona))){
            webView_question.loadUrl("file:///android_asset/tritos_nomos_tou_neftona/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.sinthesi_dinameon_sto_epipedo))){
            webView_question.loadUrl("file:///android_asset/sinthesi_dinameon_sto_epipedo/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.analisi_se_sinistoses))){
            // The same folder as in runGreek, analisi_dinamis_se_sinistoses.
            webView_question.loadUrl("file:///android_asset/analisi_dinamis_se_sinistoses/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.isoropia_dinameon_sto_epipedo))){
            webView_question.loadUrl("file:///android_asset/isoropia_dinameon_sto_epipedo/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.tribi))){
            // E.g. the tribi title loads assets/tribi/questions_eng.html.
            webView_question.loadUrl("file:///android_asset/tribi/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.periodos))){
            webView_question.loadUrl("file:///android_asset/periodos/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.sixnotita))){
            webView_question.loadUrl("file:///android_asset/sixnotita/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.grammiki_taxitita))){
            webView_question.loadUrl("file:///android_asset/grammiki_taxitita/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.goniaki_taxitita))){
            webView_question.loadUrl("file:///android_asset/goniaki_taxitita/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.kentromolos_epitaxinsi))){
            webView_question.loadUrl("file:///android_asset/kentromolos_epitaxinsi/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.omali_kikliki_kinisi))){
            webView_question.loadUrl("file:///android_asset/omali_kikliki_kinisi/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.kentromolos_dinami))){
            webView_question.loadUrl("file:///android_asset/kentromolos_dinami/questions_eng.html");
        }
        if(chapter.equals(getContext().getResources().getString(R.string.orizontia_boli))){
            // Last branch; add new chapters after it and mirror them in runGreek.
            webView_question.loadUrl("file:///android_asset/orizontia_boli/questions_eng.html");
        }
    }

}
