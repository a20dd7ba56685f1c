/*
 * Fills DescargadorWP under external storage with saved files and checks two screens over it. The
 * downloads screen lists images and videos newest first, passes its name to the details screen and
 * goes up on home. The gallery hands a tapped file to an outside viewer through a FileProvider
 * content URI and shows a toast when no app takes it.
 */
package sollalor.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velrabex.statussaver.dualapp.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The two screens over DescargadorWP: the downloads screen and the gallery. */
@RunWith(RobolectricTestRunner.class)
public class SavedFilesTest {

    /**
     * Each Robolectric test gets its own external storage folder, but FileProvider's cache of
     * paths outlives a test, so it is cleared before each one.
     */
    @Before
    public void freshProvider() throws ReflectiveOperationException {
        TestSupport.resetFileProvider();
    }

    /**
     * Newest first, this gives new.jpg (3,000,000) then old.jpg (1,000,000) for images, and
     * voice.3gp (4,000,000) then clip.mp4 (2,000,000) for videos. notes.txt, the newest, appears
     * on neither page.
     */
    private static void saved() throws Exception {
        TestSupport.file("DescargadorWP", "old.jpg", 1_000_000L);
        TestSupport.file("DescargadorWP", "new.jpg", 3_000_000L);
        TestSupport.file("DescargadorWP", "clip.mp4", 2_000_000L);
        TestSupport.file("DescargadorWP", "voice.3gp", 4_000_000L);
        TestSupport.file("DescargadorWP", "notes.txt", 5_000_000L);
    }

    /**
     * Taps a row's picture and returns the intent its activity queued, either a details screen or
     * an outside viewer.
     */
    private static Intent tap(RecyclerView grid, int position) {
        grid.getChildAt(position).findViewById(R.id.Pic).performClick();
        return shadowOf((android.app.Activity) grid.getContext()).getNextStartedActivity();
    }

    private static String name(Intent details) {
        return new Gson().fromJson(details.getStringExtra("File"), File.class).getName();
    }

    @Test
    public void downloadsScreenListsSavedFilesNewestFirstAndGoesUp() throws Exception {
        saved();
        DownloadFileFolderActiviy screen = Robolectric.buildActivity(DownloadFileFolderActiviy.class).setup().get();
        assertEquals("Downloaded", ((Toolbar) screen.findViewById(R.id.my_toolbar)).getTitle().toString());
        RecyclerView images = TestSupport.page(screen, ImagesFragment2.class, R.id.image_recycler_view);
        RecyclerView videos = TestSupport.page(screen, VideosFragment2.class, R.id.video_recycler_view);
        assertEquals(2, images.getAdapter().getItemCount());
        Intent details = tap(images, 0);
        assertEquals("new.jpg", name(details));
        // The caller name lets the details screen choose its menu; StatusFilesTest shows it offers
        // delete instead of download for this caller.
        assertEquals("DownloadFileFolderActiviy", details.getStringExtra("activity"));
        assertEquals("old.jpg", name(tap(images, 1)));
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("voice.3gp", name(tap(videos, 0)));
        assertEquals("clip.mp4", name(tap(videos, 1)));

        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void galleryOpensSavedFilesInAnOutsideViewer() throws Exception {
        saved();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView images = TestSupport.page(gallery, ImagesFragment2.class, R.id.image_recycler_view);
        // Read access to the content URI is granted by a flag because the viewer runs in another
        // app.
        Intent view = tap(images, 0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("sollalor.statussaverforwhatsapp.my.package.name.provider", view.getData().getAuthority());
        assertEquals("image/jpeg", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        RecyclerView videos = TestSupport.page(gallery, VideosFragment2.class, R.id.video_recycler_view);
        // With activity checks on, starting an intent that no registered activity resolves fails,
        // and the gallery answers with the toast read below. The image tap above ran before this,
        // so it was not affected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        videos.getChildAt(0).findViewById(R.id.Pic).performClick();
        assertEquals("Couldn't find app that open this file ", ShadowToast.getTextOfLatestToast());

        gallery.findViewById(R.id.closeButton).performClick();
        assertTrue(gallery.isFinishing());
    }
}
