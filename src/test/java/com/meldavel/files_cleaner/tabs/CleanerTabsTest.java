/*
 * Checks the cleaner pages in Robolectric. One test mounts TabPagerAdapter in a ViewPager over two
 * folders that each hold one file made by TestSupport; it reads the first row of each page and
 * taps one to check the view intent. The other test builds FileListAdapter directly for a single
 * image and drives its check area, tap and long press. The file provider is reset before each
 * test.
 */
package com.meldavel.files_cleaner.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldavel.files_cleaner.R;
import com.meldavel.files_cleaner.adapter.FileListAdapter;
import com.meldavel.files_cleaner.items.MediaFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sollalor.statussaverforwhatsapp.TestSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The cleaner's tab pages and the file list they show. */
@RunWith(RobolectricTestRunner.class)
public class CleanerTabsTest {

    @Before
    public void freshProvider() throws ReflectiveOperationException {
        TestSupport.resetFileProvider();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void statusTabsListTheCacheAndDownloadFolders() throws Exception {
        // TestSupport.file creates the file in the given folder, and getParentFile gives back the
        // folder the tab is pointed at.
        File cache = TestSupport.file("Cleaner/cache", "notes.pdf", 1000L).getParentFile();
        File downloads = TestSupport.file("Cleaner/download", "README", 1000L).getParentFile();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        // The adapter gets the Status kind and the two folder paths; its titles are checked right
        // after the looper runs.
        TabPagerAdapter tabs = new TabPagerAdapter(host.getSupportFragmentManager(), "Status", cache.getPath(), downloads.getPath());
        pager.setAdapter(tabs);
        // Idling commits the pager's fragment transactions, so both pages and their views exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cache Files", tabs.getPageTitle(0));
        assertEquals("Download Files", tabs.getPageTitle(1));

        // Index 0 is taken as the cache page and index 1 as the download page, following the order
        // the pager added them.
        List<Fragment> pages = host.getSupportFragmentManager().getFragments();
        View cacheRow = TestSupport.laidOut((RecyclerView) pages.get(0).getView()).getChildAt(0);
        assertEquals("notes.pdf", text(cacheRow, R.id.title));
        assertEquals("9", text(cacheRow, R.id.data));
        assertEquals("pdf", text(cacheRow, R.id.extension));
        View downloadRow = TestSupport.laidOut((RecyclerView) pages.get(1).getView()).getChildAt(0);
        assertEquals("README", text(downloadRow, R.id.title));
        // A name without a dot shows an empty extension.
        assertEquals("", text(downloadRow, R.id.extension));

        // The click goes to the child with id recycler_view inside the row, not to the row itself.
        cacheRow.findViewById(R.id.recycler_view).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        // The started intent is ACTION_VIEW, typed from the .pdf extension, with a content URI
        // from the app's file provider authority instead of a plain file path.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertEquals("sollalor.statussaverforwhatsapp.my.package.name.provider", open.getData().getAuthority());
    }

    @Test
    public void imageRowsSelectByCheckAreaAndOpenOnTapAndLongPress() throws Exception {
        File picture = TestSupport.file("Cleaner/cache", "a.jpg", 1000L);
        MediaFile media = new MediaFile();
        media.setName(picture.getName());
        media.setPath(picture.getPath());
        ArrayList<MediaFile> items = new ArrayList<>(List.of(media));
        List<List<MediaFile>> reports = new ArrayList<>();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // With 1 as the first argument the rows have the image view used below; the listener keeps
        // every selection list it is handed.
        list.setAdapter(new FileListAdapter(1, host, items, (view, selection) -> reports.add(selection)));
        View row = TestSupport.laidOut(list).getChildAt(0);

        // Tapping the check area marks the item selected and reports the adapter's own list: the
        // same object as items, not a copy.
        row.findViewById(R.id.checkclick).performClick();
        assertTrue(media.isSelected());
        assertSame(items, reports.get(reports.size() - 1));

        // A tap on the image starts an activity typed from the .jpg extension.
        row.findViewById(R.id.image).performClick();
        assertEquals("image/jpeg", shadowOf(host).getNextStartedActivity().getType());
        // A long press starts another activity, whose intent carries the flag that grants read
        // access to its URI.
        row.findViewById(R.id.image).performLongClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
