/*
 * Opens every chapter's theory and questions pages in both languages, reads each one from the
 * assets, and follows every src attribute and every quoted bridge call recursively, so that a
 * missing target fails the test. It also checks which bridge calls each kind of page makes
 * directly: theory pages make exactly pictureMethod and playSimulation, and questions pages make
 * exactly androidAlert.
 */
package com.alralor.mikelantzelo.dinamikisemiadiastasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alralor.mikelantzelo.dinamikisemiadiastasi.activities.TheoryQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Every chapter's pages, as the fragments load them, exist, and so does each page they lead to. */
@RunWith(RobolectricTestRunner.class)
public class ChapterPagesTest {
    private static final String ASSETS = "file:///android_asset/";
    /**
     * Group 1 is a bridge call such as activity.pictureMethod and group 2 its single-quoted
     * argument. Group 3 is the value of a double-quoted src attribute.
     */
    private static final Pattern LINK = Pattern.compile("((?:activity|Android)\\.\\w+)\\('([^']+)'\\)|src=\"([^\"]+)\"");

    /**
     * Set for each chapter before open is called, because open reads the assets through it.
     */
    private TheoryQuestionActivity activity;

    /** Reads the asset at url, failing when there is none, and checks each page it leads to. */
    private Set<String> open(String url) throws IOException {
        // Any URL outside the asset root fails, with the URL as the message.
        assertTrue(url, url.startsWith(ASSETS));
        String name = url.substring(ASSETS.length());
        String page;
        try (InputStream in = activity.getAssets().open(name)) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Set<String> calls = new HashSet<>();
        Matcher link = LINK.matcher(page);
        while (link.find()) {
            if (link.group(3) != null) {
                // src is taken as relative to the page's own folder. From baros/theory.html,
                // src="img/a.png" opens baros/img/a.png, and normalize folds any "..".
                open(ASSETS + Paths.get(name).resolveSibling(link.group(3)).normalize());
            } else {
                // The sets from recursive calls are dropped, so the result holds only calls
                // written in this page itself.
                calls.add(link.group(1));
                // pictureMethod takes a name under the assets, the others a full URL.
                open(link.group(1).endsWith("pictureMethod") ? ASSETS + link.group(2) : link.group(2));
            }
        }
        return calls;
    }

    private void checkEveryChapter(String suffix) throws IOException {
        // The 19 positions cover every row of MainActivity's list.
        for (int position = 0; position < 19; position++) {
            activity = AppJobsTest.openChapter(position);

            String theory = AppJobsTest.loadedUrl(activity.findViewById(R.id.webview_theory));
            assertTrue(theory, theory.endsWith("/theory" + suffix + ".html"));
            assertEquals(Set.of("activity.pictureMethod", "activity.playSimulation"), open(theory));

            String questions = AppJobsTest.loadedUrl(AppJobsTest.showQuestions(activity));
            assertTrue(questions, questions.endsWith("/questions" + suffix + ".html"));
            assertEquals(Set.of("Android.androidAlert"), open(questions));
        }
    }

    @Test
    public void englishPagesAndWhereTheyLeadExist() throws IOException {
        checkEveryChapter("_eng");
    }

    @Test
    @Config(qualifiers = "el")
    public void greekPagesAndWhereTheyLeadExist() throws IOException {
        // Greek pages carry no suffix, so theory.html and questions.html are expected.
        checkEveryChapter("");
    }
}
