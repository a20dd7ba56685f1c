/*
 * Opens HelpActivity in Robolectric and checks its FAQ screen: the action bar title, three
 * question groups, and the first answer shown once group 0 is expanded. It also checks that the ad
 * view is hidden and that the close button, the Up item and Back each finish the activity.
 */
package com.velrabex.statussaver.dualapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.velrabex.statussaver.meldavel.dualapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sollalor.statussaverforwhatsapp.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /**
     * Each call builds a new activity, so the three finish checks don't share one instance.
     */
    private HelpActivity open() {
        return Robolectric.buildActivity(HelpActivity.class).setup().get();
    }

    @Test
    public void faqShowsQuestionsAndAnswersWithoutAnAd() {
        HelpActivity help = open();
        assertEquals("FAQs", help.getSupportActionBar().getTitle().toString());
        ExpandableListView faq = help.findViewById(R.id.lvExp);
        assertEquals(3, faq.getExpandableListAdapter().getGroupCount());
        // After group 0 is expanded and laid out, child 0 is the question row and child 1 its
        // first answer, since answers follow their group.
        faq.expandGroup(0);
        TestSupport.laidOut(faq);
        assertEquals("How to use?", ((TextView) faq.getChildAt(0)).getText().toString());
        assertTrue(((TextView) faq.getChildAt(1)).getText().toString().startsWith("1> Open Whats Web"));
        assertEquals(View.GONE, help.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void closeUpAndBackFinish() {
        HelpActivity closed = open();
        closed.findViewById(R.id.closeButton).performClick();
        assertTrue(closed.isFinishing());
        HelpActivity up = open();
        // clickMenuItem with android.R.id.home acts like tapping the action bar's Up button.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        HelpActivity back = open();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
