/*
 * Checks the status cells and the two details screens. Cells on MainActivity's pages save a copy
 * into DescargadorWP, share the original file through a chooser and open ImageDetails or
 * VideoDetails. The details screens are started here directly, with an intent built like the
 * cells' one. Keyed by the "activity" extra, they show download for a status and delete for a
 * saved file, and each saves, shares or deletes through its menu or buttons.
 */
package sollalor.statussaverforwhatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.view.Menu;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

/** The image and video cells, and the details screens they open. */
@RunWith(RobolectricTestRunner.class)
public class StatusFilesTest {

    /**
     * saved("") is the DescargadorWP path itself, since File drops the trailing slash.
     */
    private static File saved(String name) {
        return new File(Environment.getExternalStorageDirectory(), "DescargadorWP/" + name);
    }

    /**
     * Builds the intent the cells send: the file as Gson JSON under "File" and the caller's name
     * under "activity".
     */
    private static Intent details(Class<?> screen, File file, String caller) {
        return new Intent().setClassName("sollalor.statussaverforwhatsapp", screen.getName())
                .putExtra("File", new Gson().toJson(file)).putExtra("activity", caller);
    }

    private static Menu menu(android.app.Activity screen) {
        // Runs any work queued on the main thread before the toolbar's menu is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((Toolbar) screen.findViewById(R.id.my_toolbar)).getMenu();
    }

    private static void assertMenu(Menu menu, boolean download, boolean delete) {
        assertEquals(download, menu.findItem(R.id.downloadMenu).isVisible());
        assertEquals(delete, menu.findItem(R.id.deleteDMenu).isVisible());
        // Share stays visible whichever screen opened the details.
        assertTrue(menu.findItem(R.id.shareMenu).isVisible());
    }

    @Test
    public void imageCellSavesSharesAndOpensDetails() throws Exception {
        TestSupport.statuses();
        MainActivity viewer = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the intro launch queued on first run.
        shadowOf(viewer).getNextStartedActivity();
        RecyclerView grid = TestSupport.page(viewer, ImagesFragment2.class, R.id.image_recycler_view);
        File status = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/b.jpg");

        // A plain file where the DescargadorWP folder should be makes the save fail with a toast.
        // Deleting it lets the next save create the folder.
        File blocked = saved("");
        assertTrue(blocked.createNewFile());
        grid.getChildAt(0).findViewById(R.id.download_button).performClick();
        assertEquals("Couldn't save the file", ShadowToast.getTextOfLatestToast());
        assertTrue(blocked.delete());

        grid.getChildAt(0).findViewById(R.id.download_button).performClick();
        // TestSupport.file writes each file's name as its bytes, so the copy must hold "b.jpg"
        // like the original.
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(saved("b.jpg").toPath()));
        assertEquals("File Saved In Gallery", ShadowToast.getTextOfLatestToast());

        grid.getChildAt(0).findViewById(R.id.share_button).performClick();
        Intent share = TestSupport.chosen(viewer);
        assertEquals("image/*", share.getType());
        // The shared stream is a file URI of the status itself, not of the saved copy.
        assertEquals(Uri.fromFile(status), share.getParcelableExtra(Intent.EXTRA_STREAM));

        grid.getChildAt(0).findViewById(R.id.Pic).performClick();
        Intent open = shadowOf(viewer).getNextStartedActivity();
        assertEquals(ImageDetails.class.getName(), open.getComponent().getClassName());
        // Row 0 is b.jpg, the newest image, and the caller name sent is "MainActivity".
        assertEquals("MainActivity", open.getStringExtra("activity"));
    }

    @Test
    public void videoCellSharesVideoAndOpensVideoDetails() throws Exception {
        TestSupport.statuses();
        MainActivity viewer = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(viewer).getNextStartedActivity();
        RecyclerView grid = TestSupport.page(viewer, VideosFragment2.class, R.id.video_recycler_view);

        grid.getChildAt(0).findViewById(R.id.share_button).performClick();
        assertEquals("video/*", TestSupport.chosen(viewer).getType());
        grid.getChildAt(0).findViewById(R.id.download_button).performClick();
        assertTrue(saved("c.mp4").exists());
        grid.getChildAt(0).findViewById(R.id.Pic).performClick();
        assertEquals(VideoDetails.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void imageDetailsFromViewerDownloadsAndSharesAnImage() throws Exception {
        File status = TestSupport.file("WhatsApp/Media/.Statuses", "b.jpg", 1000L);
        ImageDetails screen = Robolectric.buildActivity(ImageDetails.class, details(ImageDetails.class, status, "MainActivity")).setup().get();
        // Opened from MainActivity, the screen shows download and hides delete.
        assertMenu(menu(screen), true, false);

        shadowOf(screen).clickMenuItem(R.id.downloadMenu);
        File copy = saved("b.jpg");
        assertTrue(copy.exists());
        // The details menu toasts "Saved File", unlike the cells' "File Saved In Gallery", and
        // asks the media scanner to scan the copy's path.
        assertEquals("Saved File", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.getAbsolutePath()));

        shadowOf(screen).clickMenuItem(R.id.shareMenu);
        assertEquals("image/*", TestSupport.chosen(screen).getType());
    }

    @Test
    public void imageDetailsFromDownloadsDeletesTheSavedFile() throws Exception {
        File saved = TestSupport.file("DescargadorWP", "b.jpg", 1000L);
        ImageDetails screen = Robolectric.buildActivity(ImageDetails.class, details(ImageDetails.class, saved, "DownloadFileFolderActiviy")).setup().get();
        // Opened from DownloadFileFolderActiviy, the menu swaps: delete is shown and download
        // hidden. Deleting removes the file, shows a toast and closes the screen.
        assertMenu(menu(screen), false, true);

        shadowOf(screen).clickMenuItem(R.id.deleteDMenu);
        assertFalse(saved.exists());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoDetailsPlaysSavesSharesAndFollowsTheMenuRules() throws Exception {
        File status = TestSupport.file("WhatsApp/Media/.Statuses", "c.mp4", 1000L);
        VideoDetails screen = Robolectric.buildActivity(VideoDetails.class, details(VideoDetails.class, status, "MainActivity")).setup().get();
        // The video_view layout wraps the VideoView as its first child. START means playback was
        // started on the status path.
        VideoView surface = (VideoView) ((android.view.ViewGroup) screen.findViewById(R.id.video_view)).getChildAt(0);
        assertEquals(status.getAbsolutePath(), shadowOf(surface).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(surface).getCurrentVideoState());
        assertMenu(menu(screen), true, false);

        screen.findViewById(R.id.download_button).performClick();
        assertTrue(saved("c.mp4").exists());
        assertEquals("File Saved In Gallery", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.share_button).performClick();
        assertEquals("video/*", TestSupport.chosen(screen).getType());
        // The shadow keeps the length of the last vibration, which is 200 ms, from the presses
        // above.
        assertEquals(200, shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // The same c.mp4 that the download button just saved is reopened as if from the downloads
        // screen.
        File saved = saved("c.mp4");
        VideoDetails fromDownloads = Robolectric.buildActivity(VideoDetails.class, details(VideoDetails.class, saved, "DownloadFileFolderActiviy")).setup().get();
        assertMenu(menu(fromDownloads), false, true);
        shadowOf(fromDownloads).clickMenuItem(R.id.deleteDMenu);
        assertFalse(saved.exists());
        assertTrue(fromDownloads.isFinishing());
    }
}
