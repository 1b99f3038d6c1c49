/*
 * Robolectric tests for MainActivity, started through the package's launcher intent so the
 * manifest entry is checked as well. Helpers read the expected titles from the problem_list.txt
 * asset, press back and fetch the dialog that appears, and click a dialog button and then idle the
 * main looper so posted work runs before the asserts. The tests cover the 13 list rows, a row tap
 * that opens DetailsActivity, the exit dialog, and the More Apps store intent with its fallback
 * toast.
 */
package dorralio.surayasin.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The h1000dp qualifier gives a screen tall enough for all 13 rows to be laid out, because a
 * ListView only has children for the rows it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MainActivityTest {

    /** Starts the app the way the launcher does: the manifest's launcher entry. */
    private MainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("dorralio.surayasin.com");
        // launch is null when the package has no launcher entry, so this line then fails with a
        // NullPointerException instead of an assertion error.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private String[] shippedTitles(MainActivity activity) throws Exception {
        // Titles are split on "\r\n", so the asset needs CRLF line endings. With LF alone, the
        // whole file becomes one title and the row checks fail.
        return new String(activity.getAssets().open("problem_list.txt").readAllBytes()).split("\r\n");
    }

    private AlertDialog pressBack(MainActivity activity) {
        activity.onBackPressed();
        // Each back press shows a new dialog, and this returns the most recent one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs tasks posted by the click, such as dismissing the dialog or starting an
        // activity, before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsOneRowPerShippedTitle() throws Exception {
        MainActivity activity = launch();
        String[] titles = shippedTitles(activity);
        ListView list = activity.findViewById(R.id.chapterListView);

        assertEquals(13, list.getChildCount());
        for (int p = 0; p < 13; p++) {
            TextView name = list.getChildAt(p).findViewById(R.id.txtChapterName);
            assertEquals(titles[p], name.getText().toString());
        }
    }

    @Test
    public void tapOnRowOpensThatChapter() throws Exception {
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.chapterListView);

        // The click goes to the itemList view inside the row, not to the ListView item. Row index
        // 2 should start chapter "3", because the chapter number is the position plus one.
        list.getChildAt(2).findViewById(R.id.itemList).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("Chapter"));
        assertEquals(shippedTitles(activity)[2], started.getStringExtra("tittle"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity activity = launch();

        AlertDialog dialog = pressBack(activity);
        assertEquals("More Apps", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        // Negative keeps the activity open, so a second back press is needed before positive can
        // be tested.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        press(pressBack(activity), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsOpensTheStoreOrSaysItIsMissing() {
        MainActivity activity = launch();

        press(pressBack(activity), AlertDialog.BUTTON_NEUTRAL);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://search?q=pub:sample-developer"), store.getData());

        // With checkActivities(true), startActivity throws ActivityNotFoundException when nothing
        // handles the intent. That makes the second press take the branch where the store is
        // missing and a toast is shown.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(pressBack(activity), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
