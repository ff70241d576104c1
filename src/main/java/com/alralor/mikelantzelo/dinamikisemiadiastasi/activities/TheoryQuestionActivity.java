/*
 * Hosts one chapter in a single fragment container, switching between a theory fragment and a
 * questions fragment that are both built from the "chapter" text read from the launching intent.
 * Each button tap builds a new fragment and replaces whatever the container holds.
 */
package com.alralor.mikelantzelo.dinamikisemiadiastasi.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alralor.mikelantzelo.dinamikisemiadiastasi.R;
import com.alralor.mikelantzelo.dinamikisemiadiastasi.fragments.QuestionFragment;
import com.alralor.mikelantzelo.dinamikisemiadiastasi.fragments.TheoryFragment;

/**
 * Shows one chapter, named by the "chapter" extra: its theory page first, and its questions page
 * after a tap on Questions. Theory goes back to the theory page.
 */
public class TheoryQuestionActivity extends FragmentActivity {
    /**
     * Read once in onCreate, before any click can happen. Both button listeners and the first page
     * build their fragments from this value.
     */
    String chapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_question);
        chapter = getIntent().getStringExtra("chapter");

        findViewById(R.id.button_theory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(TheoryFragment.newInstance(chapter));
            }
        });
        findViewById(R.id.button_questions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(QuestionFragment.newInstance(chapter));
            }
        });
        // A fresh start shows the theory page. After recreation, the fragment manager restores the
        // fragment that was showing, and replacing it here would always reset to theory.
        if (savedInstanceState == null) {
            show(TheoryFragment.newInstance(chapter));
        }
    }

    private void show(Fragment fragment) {
        // replace removes the current fragment, so going back to theory builds a new one instead
        // of reusing the old one. commit runs later on the main thread, which is why the tests
        // idle the looper after a click.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
