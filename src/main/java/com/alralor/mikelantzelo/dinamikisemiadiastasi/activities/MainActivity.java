package com.alralor.mikelantzelo.dinamikisemiadiastasi.activities;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alralor.mikelantzelo.dinamikisemiadiastasi.R;

/**
 * The app's start: lists the chapters in the device language. A tap opens the chapter in
 * TheoryQuestionActivity, passing its text as "chapter", which the fragments compare with
 * getString().
 */
public class MainActivity extends ListActivity {
    // In the order of the checks in TheoryFragment and QuestionFragment.
    private static final int[] CHAPTERS = {
            R.string.sinthesi_sigrammikon_dinameon, R.string.adraneia, R.string.protos_nomos_neftona,
            R.string.defteros_nomos_neftona, R.string.i_ennoia_tou_barous, R.string.eleftheri_ptosi,
            R.string.tritos_nomos_tou_neftona, R.string.sinthesi_dinameon_sto_epipedo,
            R.string.analisi_se_sinistoses, R.string.isoropia_dinameon_sto_epipedo, R.string.tribi,
            R.string.periodos, R.string.sixnotita, R.string.grammiki_taxitita, R.string.goniaki_taxitita,
            R.string.kentromolos_epitaxinsi, R.string.omali_kikliki_kinisi, R.string.kentromolos_dinami,
            R.string.orizontia_boli};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] chapters = new String[CHAPTERS.length];
        for (int i = 0; i < CHAPTERS.length; i++) {
            chapters[i] = getString(CHAPTERS[i]);
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, chapters));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(this, TheoryQuestionActivity.class);
        intent.putExtra("chapter", (String) l.getItemAtPosition(position));
        startActivity(intent);
    }
}
