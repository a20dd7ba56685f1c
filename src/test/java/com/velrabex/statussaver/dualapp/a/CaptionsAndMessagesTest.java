/*
 * Checks CaptionAdapter, MessageAdapter and JsonParser against one JSON string with two caption
 * types and three messages. Captions list their titles and pass url, position and title to the
 * listener. Messages show a 1-based number and their text, and each can be copied, shared through
 * a chooser, or sent by a third button that shows a toast when no app answers. The last test shows
 * the parser stopping at the first entry that lacks a field, and returning an empty list for text
 * that is not JSON.
 */
package com.velrabex.statussaver.dualapp.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.statussaver.meldavel.dualapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sollalor.statussaverforwhatsapp.TestSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Each test builds its own plain Activity, so clipboard and started-activity checks see only that
 * test's actions.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptionsAndMessagesTest {

    private static final String JSON = "{\"captiontypes\": [{\"title\": \"Love\", \"url\": \"u/love\"}, {\"title\": \"Fun\", \"url\": \"u/fun\"}],"
            + " \"messages\": [{\"message\": \"one\"}, {\"message\": \"two\"}, {\"message\": \"three\"}]}";

    /**
     * Lays the list out so that its rows exist as children, then returns the same RecyclerView.
     */
    private static RecyclerView list(Activity host, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        return TestSupport.laidOut(list);
    }

    /**
     * Reads a TextView's text from the row at the given child index.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void captionsListTitlesAndReportTaps() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> taps = new ArrayList<>();
        RecyclerView list = list(host, new CaptionAdapter(host, new JsonParser(JSON).getCaptionTypes(),
                (url, position, title) -> taps.add(url + " " + position + " " + title)));
        // There is one row per caption type, and both fit in the laid-out list.
        assertEquals(2, list.getChildCount());
        assertEquals("Love", text(list, 0, R.id.text_title));
        list.getChildAt(1).performClick();
        // The listener receives url, position and title in that order, and the lambda joins them
        // with spaces.
        assertEquals(List.of("u/fun 1 Fun"), taps);
    }

    @Test
    public void messagesAreNumberedAndCanBeCopiedAndShared() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = list(host, new MessageAdapter(host, new JsonParser(JSON).getMessages(), host));
        assertEquals(3, list.getChildCount());
        // Numbering starts at 1, so the third row, at index 2, shows "3".
        assertEquals("3", text(list, 2, R.id.textnumber));
        assertEquals("three", text(list, 2, R.id.txtMessage));

        list.getChildAt(1).findViewById(R.id.img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("two", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        list.getChildAt(1).findViewById(R.id.img_share).performClick();
        // Share wraps the send intent in a chooser; the message travels as EXTRA_TEXT of the inner
        // intent stored under EXTRA_INTENT.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals("two", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // With checkActivities(true), startActivity fails when no activity matches the intent, so
        // the third button takes its not-installed path and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getChildAt(1).findViewById(R.id.img_share_ws).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parserKeepsEntriesBeforeABrokenOne() {
        String json = "{\"captiontypes\": [{\"title\": \"Love\", \"url\": \"u\"}, {\"title\": \"No url\"}, {\"title\": \"Fun\", \"url\": \"v\"}]}";
        List<CaptionType> captions = new JsonParser(json).getCaptionTypes();
        // The second entry has no url, so parsing stops there: Love is kept, and Fun, which comes
        // after it, is dropped.
        assertEquals(1, captions.size());
        assertEquals("Love", captions.get(0).getTitle());
        // Text that is not JSON gives an empty list instead of an exception.
        assertEquals(0, new JsonParser("not json").getMessages().size());
    }
}
