/*
 * Robolectric tests that start DetailsActivity from an intent carrying a chapter number and a
 * title, then read back what its text views show. The open helper builds the intent and drives the
 * activity to the resumed state, and text reads a TextView by id. The tests check the title and
 * the matching chapter text, an empty body for a chapter with no text, and that back finishes the
 * activity.
 */
package dorralio.surayasin.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /**
     * The extra keys "Chapter" and "tittle" must match what DetailsActivity reads. setup() runs
     * create, start and resume, so the views are filled before the activity is returned.
     */
    private DetailsActivity open(String chapter, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("Chapter", chapter).putExtra("tittle", title);
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    private String text(DetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTitleAndThatChaptersText() throws Exception {
        DetailsActivity activity = open("13", "The Hill");

        assertEquals("The Hill", text(activity, R.id.txt_Name));
        // The expected body is the raw asset "13.txt" decoded with the default charset, so the
        // activity must show that file exactly as stored.
        assertEquals(new String(activity.getAssets().open("13.txt").readAllBytes()),
                text(activity, R.id.txtChapterDetails));
    }

    @Test
    public void chapterOutsideOneToThirteenLeavesTextEmpty() {
        // Chapter "14" should give an empty body, not an error.
        assertEquals("", text(open("14", "None"), R.id.txtChapterDetails));
    }

    @Test
    public void backFinishesTheChapter() {
        DetailsActivity activity = open("1", "The Gate");

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
