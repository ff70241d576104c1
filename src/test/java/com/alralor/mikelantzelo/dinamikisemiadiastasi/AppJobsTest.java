/*
 * Robolectric tests that drive the app the way a user would, always starting from a tap on a list
 * position in MainActivity. The helpers chain together: tapChapter captures the started intent,
 * openChapter builds TheoryQuestionActivity from it, and showQuestions switches pages. Each test
 * checks the URL a WebView last loaded rather than any rendered page. The JsObject bridges are
 * fetched from the WebViews under the names the pages call, "activity" on theory and "Android" on
 * questions, and their methods are called directly as a page script would. Tests marked with the
 * el qualifier run in Greek, and the others in the default English.
 */
package com.alralor.mikelantzelo.dinamikisemiadiastasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.alralor.mikelantzelo.dinamikisemiadiastasi.activities.FullscreenActivity;
import com.alralor.mikelantzelo.dinamikisemiadiastasi.activities.MainActivity;
import com.alralor.mikelantzelo.dinamikisemiadiastasi.activities.TheoryQuestionActivity;
import com.alralor.mikelantzelo.dinamikisemiadiastasi.classes.JsObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, each from MainActivity, its start. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /** Taps the chapter at position in MainActivity and returns the intent that the tap starts. */
    static Intent tapChapter(int position) {
        // setup runs create, start and resume, so the list adapter is in place before the item
        // click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getListView()).performItemClick(position);
        // The intent is only recorded, not launched, so callers build the target activity
        // themselves.
        return shadowOf(main).getNextStartedActivity();
    }

    static TheoryQuestionActivity openChapter(int position) {
        // The extra arrives exactly as MainActivity set it, and because there is no saved state,
        // the theory fragment is already shown after setup.
        return Robolectric.buildActivity(TheoryQuestionActivity.class, tapChapter(position)).setup().get();
    }

    /** Taps the Questions control and returns the questions page's WebView. */
    static WebView showQuestions(TheoryQuestionActivity activity) {
        activity.findViewById(R.id.button_questions).performClick();
        // The fragment replace is committed asynchronously. Idling runs it so that
        // webview_questions exists before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.webview_questions);
    }

    static String loadedUrl(WebView webView) {
        // The shadow records the last URL passed to loadUrl. Nothing is fetched or rendered.
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void mainActivityListsTheChaptersAndATapOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // There are 19 rows, one per CHAPTERS entry in its order, shown with the English strings.
        assertEquals(19, main.getListView().getCount());
        assertEquals("Inertia", main.getListView().getItemAtPosition(1));

        // Position 18 is the last entry, so this tap checks both the target class and the extra
        // text.
        Intent intent = tapChapter(18);
        assertEquals(TheoryQuestionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Horizontal projection", intent.getStringExtra("chapter"));
    }

    @Test
    public void theoryPageIsTheChaptersEnglishOne() {
        // Position 4 maps to the baros asset folder. The default locale gives the _eng suffix.
        WebView theory = openChapter(4).findViewById(R.id.webview_theory);
        assertEquals("file:///android_asset/baros/theory_eng.html", loadedUrl(theory));
    }

    @Test
    @Config(qualifiers = "el")
    public void theoryPageIsTheChaptersGreekOneUnderGreek() {
        // Under Greek, the page name has no language suffix.
        WebView theory = openChapter(0).findViewById(R.id.webview_theory);
        assertEquals("file:///android_asset/sinthesi_sigramikon_dinameon/theory.html", loadedUrl(theory));
    }

    @Test
    public void questionsControlShowsTheQuestionsAndTheoryGoesBack() {
        TheoryQuestionActivity activity = openChapter(8);
        WebView questions = showQuestions(activity);
        assertEquals("file:///android_asset/analisi_dinamis_se_sinistoses/questions_eng.html", loadedUrl(questions));

        // Going back builds a new theory fragment, which must load the same chapter's English
        // theory page.
        activity.findViewById(R.id.button_theory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView theory = activity.findViewById(R.id.webview_theory);
        assertEquals("file:///android_asset/analisi_dinamis_se_sinistoses/theory_eng.html", loadedUrl(theory));
    }

    private JsObject questionsBridge(TheoryQuestionActivity activity) {
        // This bridge is registered under "Android", the name the questions pages call.
        return (JsObject) shadowOf(showQuestions(activity)).getJavascriptInterface("Android");
    }

    @Test
    @Config(qualifiers = "el")
    public void showSuccessToastShowsTheSuccessText() {
        questionsBridge(openChapter(2)).showSuccessToast();
        // The expected text is the Greek success string, because this test runs under el.
        assertEquals("Απαντήσατε σωστά σε όλες τις ερωτήσεις!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void androidAlertShowsTheAnswerUntilOk() {
        TheoryQuestionActivity activity = openChapter(10);
        questionsBridge(activity).androidAlert("file:///android_asset/tribi/answer.html");
        // androidAlert shows a dialog fragment through a transaction, so the looper must run
        // before the tag lookup finds it.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment answer = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialogShowAnswerFragment");
        Dialog dialog = answer.getDialog();
        assertTrue(dialog.isShowing());
        // The dialog window must use the slide animation style.
        assertEquals(R.style.dialog_animation_slide, dialog.getWindow().getAttributes().windowAnimations);
        assertEquals("file:///android_asset/tribi/answer.html", loadedUrl(dialog.findViewById(R.id.html_text)));

        dialog.findViewById(R.id.button_apantisi_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The OK button dismisses the dialog, which needs another looper pass to take effect.
        assertFalse(dialog.isShowing());
    }

    private static JsObject theoryBridge(TheoryQuestionActivity activity) {
        // The cast picks the WebView overload of shadowOf. findViewById alone would not give a
        // type that selects it.
        return (JsObject) shadowOf((WebView) activity.findViewById(R.id.webview_theory)).getJavascriptInterface("activity");
    }

    @Test
    public void playSimulationOpensThePathFullScreen() {
        TheoryQuestionActivity activity = openChapter(5);
        theoryBridge(activity).playSimulation("file:///android_asset/simulation.html");

        // playSimulation starts FullscreenActivity with the path extra. The recorded intent is
        // then built here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        FullscreenActivity fullscreen = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
        // FullscreenActivity's code sets no window flags, so this flag must come from its theme.
        assertTrue((fullscreen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup content = fullscreen.findViewById(android.R.id.content);
        // The bare WebView is the content view, so it is the first child of android.R.id.content.
        assertEquals("file:///android_asset/simulation.html", loadedUrl((WebView) content.getChildAt(0)));
    }

    @Test
    public void pictureMethodShowsThePictureFullWidth() {
        TheoryQuestionActivity activity = openChapter(3);
        // The argument is a name under the assets. The dialog prefixes it with the asset root, as
        // the expected URL shows.
        theoryBridge(activity).pictureMethod("picture.png");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertEquals("file:///android_asset/picture.png", loadedUrl((WebView) content.getChildAt(0)));
        // The dialog window is stretched to the full screen width in pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, dialog.getWindow().getAttributes().width);
    }
}
