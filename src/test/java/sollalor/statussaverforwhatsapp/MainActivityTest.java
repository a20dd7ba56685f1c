/*
 * Drives MainActivity under Robolectric. The first launch sends the user through IntroActivity
 * once. Status files under WhatsApp/Media/.Statuses fill an images page and a videos page newest
 * first, and an empty folder shows the empty-state views. Each floating button and menu item
 * starts its screen, a share chooser, a dialog or the WhatsApp launcher. Started activities are
 * not run: each test reads the intents queued on the activity's shadow in order, so an unwanted
 * queued intent such as the intro is drained first.
 */
package sollalor.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start, post-create and resume, so the pager and
     * its pages exist when a test looks them up.
     */
    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Taps the picture in the row at the given position and reads the details intent it queued,
     * then decodes the "File" extra (a File as Gson JSON) to get the name. The grid's context must
     * be the MainActivity whose shadow queued that intent.
     */
    private static String tappedFile(RecyclerView grid, int position) {
        grid.getChildAt(position).findViewById(R.id.Pic).performClick();
        Intent details = shadowOf((MainActivity) grid.getContext()).getNextStartedActivity();
        return new Gson().fromJson(details.getStringExtra("File"), File.class).getName();
    }

    @Test
    public void introRunsUntilDoneIsPressed() {
        // With no saved preference, the launch queues IntroActivity as its first started activity.
        Intent intro = shadowOf(open()).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        IntroActivity slides = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        // Two NEXT presses bring up the DONE label, which AppIntro shows only on the last slide,
        // so the intro has three slides. DONE must finish it and store false under "AppIntro" in
        // "PREFS"; the read uses a default of true, so only a written false passes.
        TestSupport.withText(slides.getWindow().getDecorView(), "NEXT").performClick();
        TestSupport.withText(slides.getWindow().getDecorView(), "NEXT").performClick();
        TestSupport.withText(slides.getWindow().getDecorView(), "DONE").performClick();
        assertTrue(slides.isFinishing());
        assertFalse(slides.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getBoolean("AppIntro", true));

        // A second launch in the same test sees that preference and must not queue the intro
        // again.
        MainActivity again = open();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertTrue(next == null || !IntroActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void tabsListStatusesNewestFirstByKind() throws Exception {
        TestSupport.statuses();
        MainActivity viewer = open();
        // Drains the intro launch so that the next intent read is the one a tap starts.
        shadowOf(viewer).getNextStartedActivity();
        RecyclerView images = TestSupport.page(viewer, ImagesFragment2.class, R.id.image_recycler_view);
        RecyclerView videos = TestSupport.page(viewer, VideosFragment2.class, R.id.video_recycler_view);
        // notes.txt is neither an image nor a video, so there are two images and one video. b.jpg
        // (modified at 3,000,000 ms) comes before a.jpg (1,000,000 ms).
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals("b.jpg", tappedFile(images, 0));
        assertEquals("a.jpg", tappedFile(images, 1));
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals("c.mp4", tappedFile(videos, 0));
    }

    @Test
    public void emptyStatusesFolderShowsEmptyState() {
        // No fixture files are written here, so both lists are hidden and both empty-state
        // containers are shown.
        MainActivity viewer = open();
        assertEquals(View.GONE, TestSupport.page(viewer, ImagesFragment2.class, R.id.image_recycler_view).getVisibility());
        assertEquals(View.GONE, TestSupport.page(viewer, VideosFragment2.class, R.id.video_recycler_view).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.emptyimageContainer).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.emptyContainer).getVisibility());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        TestSupport.installWhatsApp();
        MainActivity viewer = open();
        shadowOf(viewer).getNextStartedActivity();
        View add = viewer.findViewById(R.id.add_fab);
        // Two presses leave share_fab unclickable and a third makes it clickable, so add_fab
        // toggles the smaller buttons.
        add.performClick();
        add.performClick();
        assertFalse(viewer.findViewById(R.id.share_fab).isClickable());
        add.performClick();
        assertTrue(viewer.findViewById(R.id.share_fab).isClickable());

        viewer.findViewById(R.id.share_fab).performClick();
        assertTrue(TestSupport.chosen(viewer).getStringExtra(Intent.EXTRA_TEXT).contains("download it with"));
        viewer.findViewById(R.id.folder_fab).performClick();
        assertEquals(DownloadFileFolderActiviy.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        // The test's views still handle clicks after finish(), so the WhatsApp button is checked
        // after the back button.
        viewer.findViewById(R.id.backButton).performClick();
        assertTrue(viewer.isFinishing());
        viewer.findViewById(R.id.whatapp_fab).performClick();
        assertEquals("com.whatsapp", shadowOf(viewer).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void menuItemsOpenTheirScreensAndThePolicy() {
        TestSupport.installWhatsApp();
        MainActivity viewer = open();
        shadowOf(viewer).getNextStartedActivity();
        shadowOf(viewer).clickMenuItem(R.id.carpeta);
        assertEquals(DownloadFileFolderActiviy.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        shadowOf(viewer).clickMenuItem(R.id.share_app);
        assertEquals("text/plain", TestSupport.chosen(viewer).getType());

        shadowOf(viewer).clickMenuItem(R.id.info);
        // The info item opens a dialog whose message is the privacy text and whose text view
        // scrolls.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(viewer.getString(R.string.privacy_message), message.getText().toString());
        assertTrue(message.getMovementMethod() instanceof ScrollingMovementMethod);

        shadowOf(viewer).clickMenuItem(R.id.ic_whatapp);
        assertEquals("com.whatsapp", shadowOf(viewer).getNextStartedActivity().getComponent().getPackageName());
        // Opening WhatsApp from the menu also finishes MainActivity, and nothing else is queued
        // after that launch.
        assertTrue(viewer.isFinishing());
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }
}
