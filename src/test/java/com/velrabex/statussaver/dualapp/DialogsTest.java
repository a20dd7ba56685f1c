/*
 * Drives RatingDialogFragment and UpdateDialog inside Host, an activity that records ratings and
 * counts update calls. The tests check texts, visibility and what the listener received. rating()
 * shows a fresh rating dialog and idles the main looper so its view is built, and stars() clicks
 * the rating bar's child for a star count. The cases are a low rating that switches to a feedback
 * panel, high ratings reported on Rate and on Cancel, and the update dialog's two buttons.
 */
package com.velrabex.statussaver.dualapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrabex.statussaver.meldavel.dualapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The rating and update dialogs, shown by a host activity that listens to them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    public static class Host extends AppCompatActivity implements RatingDialogFragment.RatingListener, UpdateDialog.UpdateListener {
        /**
         * Keeps every reported rating in order, so a test can check both the values and how many
         * calls arrived.
         */
        final List<Integer> ratings = new ArrayList<>();
        int updates;

        @Override
        public void onRatingSelected(int rating) {
            ratings.add(rating);
        }

        @Override
        public void onUpdate() {
            updates++;
        }
    }

    /**
     * openHost builds a new host before each test, so ratings and updates start empty.
     */
    private Host host;

    @Before
    public void openHost() {
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    private View rating() {
        RatingDialogFragment.newInstance("Rate us").show(host.getSupportFragmentManager(), "rate");
        // The first idle runs the show transaction. The second advances the clock by two seconds,
        // so anything the dialog posted with a delay has run before its views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return ((RatingDialogFragment) host.getSupportFragmentManager().findFragmentByTag("rate")).getView();
    }

    /**
     * count is 1-based: two stars clicks child 1, five stars clicks child 4.
     */
    private static void stars(View dialog, int count) {
        ((ViewGroup) dialog.findViewById(R.id.simpleRatingBar)).getChildAt(count - 1).performClick();
    }

    private static String text(View dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void lowRatingAsksForFeedbackThenSubmitReportsIt() {
        View dialog = rating();
        // Before any star is picked, the animated bar is hidden and the plain bar is shown.
        assertEquals(View.GONE, dialog.findViewById(R.id.animateRatingBar).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.simpleRatingBar).getVisibility());
        stars(dialog, 2);
        assertEquals("Oh, no!", text(dialog, R.id.text_like));
        assertEquals("Please leave us some feedback.", text(dialog, R.id.text_appreciate));
        // With two stars, Rate opens the feedback panel instead of reporting, so the listener
        // hears nothing until Submit.
        dialog.findViewById(R.id.btnRate).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.feedback_dialog).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rate_dialog).getVisibility());
        assertTrue(host.ratings.isEmpty());
        dialog.findViewById(R.id.text_submit).performClick();
        assertEquals(List.of(2), host.ratings);
    }

    @Test
    public void highRatingIsReportedAndCancelReportsTheCurrentOne() {
        View dialog = rating();
        stars(dialog, 5);
        assertEquals("Rate on Google play", text(dialog, R.id.text_rate));
        assertEquals("We like you too!", text(dialog, R.id.text_like));
        // Rate with five stars reports 5 and leaves the dialog open. The stars then change to 4,
        // and Cancel reports 4, giving the list [5, 4].
        dialog.findViewById(R.id.btnRate).performClick();
        stars(dialog, 4);
        // The Rate label follows the star count: five shows the store text, four shows plain
        // "Rate".
        assertEquals("Rate", text(dialog, R.id.text_rate));
        dialog.findViewById(R.id.text_cancel).performClick();
        assertEquals(List.of(5, 4), host.ratings);
    }

    @Test
    public void updateCallsTheListenerAndCloseDoesNot() {
        UpdateDialog update = new UpdateDialog(host, host);
        update.show();
        // Update calls onUpdate once and dismisses the dialog.
        update.findViewById(R.id.btnupdate).performClick();
        assertEquals(1, host.updates);
        assertFalse(update.isShowing());

        UpdateDialog closed = new UpdateDialog(host, host);
        closed.show();
        // Close dismisses the dialog as well but leaves the update count at 1.
        closed.findViewById(R.id.btnCloseupdate).performClick();
        assertEquals(1, host.updates);
        assertFalse(closed.isShowing());
    }
}
