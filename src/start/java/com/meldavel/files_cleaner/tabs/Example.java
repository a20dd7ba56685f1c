/*
 * Runs each component in turn inside a Robolectric activity and prints what it shows. It covers
 * the rating dialog after five stars, the update dialog after its button, and caption and message
 * lists built from one JSON string. It also covers the cleaner's two tabs over freshly written
 * files, a track's text form, and AppPrefs values read back after writing. The helpers lay out
 * each RecyclerView at a fixed size, because rows exist as child views only after measure and
 * layout.
 */
package com.meldavel.files_cleaner.tabs;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velrabex.statussaver.dualapp.RatingDialogFragment;
import com.velrabex.statussaver.dualapp.UpdateDialog;
import com.velrabex.statussaver.dualapp.a.CaptionAdapter;
import com.velrabex.statussaver.dualapp.a.CaptionType;
import com.velrabex.statussaver.dualapp.a.JsonParser;
import com.velrabex.statussaver.dualapp.a.MessageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import sollalor.statussaverforwhatsapp.AppPrefs;
import tv.danmaku.ijk.media.player.a.a_2;
import tv.danmaku.ijk.media.player.a.c;
import tv.danmaku.ijk.media.player.e;

/**
 * The README's example: plays the caller's part for each part that no screen of the app shows,
 * in the host (Robolectric), and prints what came back. It sits in the tabs package because
 * TabPagerAdapter's constructor is package-private. Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /** The host activity: it shows the dialogs and listens to them. */
    public static class Host extends AppCompatActivity implements RatingDialogFragment.RatingListener, UpdateDialog.UpdateListener {
        /**
         * Host implements both dialog listener interfaces, so the dialogs' callbacks land here and
         * show in the printed output.
         */
        @Override
        public void onRatingSelected(int rating) {
            System.out.println("  the host was told the rating: " + rating);
        }

        @Override
        public void onUpdate() {
            System.out.println("  the host was asked to update");
        }
    }

    /**
     * Attaches the adapter with a vertical layout manager and lays the list out, so getChildAt can
     * reach its rows.
     */
    private static RecyclerView list(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return laidOut(list);
    }

    /**
     * The raw ints passed to measure decode as MeasureSpecs of mode UNSPECIFIED with sizes 480 and
     * 2000. layout then gives the list a 480 by 2000 box to fill with rows.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(480, 2000);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * Reads a TextView's text by view id inside the given row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void run() throws Exception {
        // setup runs create, start, postCreate, resume and visible, so the host can show dialogs
        // right away.
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        System.out.println("Rating dialog: 5 stars, then Rate");
        RatingDialogFragment.newInstance("Rate us").show(host.getSupportFragmentManager(), "rate");
        // Runs the main looper through two seconds of simulated time, so the fragment's view
        // exists and any delayed dialog work has run before its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View rating = host.getSupportFragmentManager().findFragmentByTag("rate").getView();
        ((ViewGroup) rating.findViewById(com.velrabex.statussaver.meldavel.dualapp.R.id.simpleRatingBar)).getChildAt(4).performClick();
        System.out.println("  " + text(rating, com.velrabex.statussaver.meldavel.dualapp.R.id.text_like)
                + " / " + text(rating, com.velrabex.statussaver.meldavel.dualapp.R.id.text_rate));
        // Rate with five stars selected; Host prints the rating the dialog reports.
        rating.findViewById(com.velrabex.statussaver.meldavel.dualapp.R.id.btnRate).performClick();

        System.out.println("Update dialog: Update");
        UpdateDialog update = new UpdateDialog(host, host);
        update.show();
        // The update button calls the host's onUpdate; the next line prints whether the dialog is
        // still showing afterwards.
        update.findViewById(com.velrabex.statussaver.meldavel.dualapp.R.id.btnupdate).performClick();
        System.out.println("  still showing: " + update.isShowing());

        System.out.println("Captions and messages from one JSON string");
        // One JSON document holds both arrays, captiontypes and messages, and each JsonParser
        // below reads its own array from it.
        String json = "{\"captiontypes\": [{\"title\": \"Love\", \"url\": \"https://example.org/love\"},"
                + " {\"title\": \"Funny\", \"url\": \"https://example.org/funny\"}],"
                + " \"messages\": [{\"message\": \"Good morning!\"}, {\"message\": \"Good night!\"}]}";
        RecyclerView captions = list(host, new CaptionAdapter(host, new JsonParser(json).getCaptionTypes(), new CaptionAdapter.CaptionListener() {
            @Override
            public void onCaptionClick(String url, int position, String title) {
                System.out.println("  tapped caption " + position + ": " + title + " " + url);
            }
        }));
        // Child 1 is the second caption, so the listener prints position 1 with that caption's
        // title and url.
        captions.getChildAt(1).performClick();
        RecyclerView messages = list(host, new MessageAdapter(host, new JsonParser(json).getMessages(), host));
        // The loop covers every row laid out in the 2000-pixel height, which is room for both
        // messages.
        for (int i = 0; i < messages.getChildCount(); i++) {
            System.out.println("  message " + text(messages.getChildAt(i), com.velrabex.statussaver.meldavel.dualapp.R.id.textnumber)
                    + ": " + text(messages.getChildAt(i), com.velrabex.statussaver.meldavel.dualapp.R.id.txtMessage));
        }
        // The copy icon of the first row puts that message on the clipboard, which is read back on
        // the next lines.
        messages.getChildAt(0).findViewById(com.velrabex.statussaver.meldavel.dualapp.R.id.img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("  copied: " + clipboard.getPrimaryClip().getItemAt(0).getText());

        System.out.println("Cleaner tabs over a cache and a download folder");
        File cache = new File(Environment.getExternalStorageDirectory(), "Cleaner/cache");
        File downloads = new File(Environment.getExternalStorageDirectory(), "Cleaner/download");
        // mkdirs creates each folder along with any missing parents. Each folder then gets one
        // file, so each tab has one row to print.
        cache.mkdirs();
        downloads.mkdirs();
        try (FileWriter out = new FileWriter(new File(cache, "thumbs.db"))) {
            out.write("cached");
        }
        try (FileWriter out = new FileWriter(new File(downloads, "report.pdf"))) {
            out.write("a report");
        }
        ViewPager pager = new ViewPager(host);
        // A ViewPager that hosts fragment pages needs a view id; one is generated because the
        // pager is built in code.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        TabPagerAdapter tabs = new TabPagerAdapter(host.getSupportFragmentManager(), "Status", cache.getPath(), downloads.getPath());
        pager.setAdapter(tabs);
        // Idling the main looper runs the pending fragment transactions, so the pages and their
        // views exist before the loop.
        shadowOf(Looper.getMainLooper()).idle();
        int page = 0;
        // page counts only StatusPage fragments, so the title index keeps pace with the pages
        // found even if other fragments are present.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StatusFragmentFactory.StatusPage) {
                // StatusPage's root view is its RecyclerView; laying it out creates the first row
                // read below.
                View row = laidOut((RecyclerView) fragment.getView()).getChildAt(0);
                System.out.println("  " + tabs.getPageTitle(page++) + ": " + text(row, com.meldavel.files_cleaner.R.id.title)
                        + ", " + text(row, com.meldavel.files_cleaner.R.id.data) + " bytes, "
                        + text(row, com.meldavel.files_cleaner.R.id.extension));
            }
        }

        System.out.println("Track info");
        // Fills three fields of a stream record, builds a track from it, sets the audio track type
        // and prints the track's string form.
        e.a_2 stream = new e.a_2();
        stream.codecName = "aac";
        stream.bitRate = 128000;
        stream.sampleRate = 44100;
        c track = new c(stream);
        track.a(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
        System.out.println("  " + track);
        // Prints the length of the array returned for a player that has no data source set.
        System.out.println("  tracks of a new player: " + a_2.a(new MediaPlayer()).length);

        System.out.println("AppPrefs");
        // Writes an int and a boolean, then reads them back. The key "absent" was never written,
        // so its read shows the default -1.
        AppPrefs.putInt2(host, AppPrefs.checkRatedKey, 3);
        AppPrefs.putBoolean2(host, AppPrefs.ratedKey, true);
        System.out.println("  " + AppPrefs.checkRatedKey + " = " + AppPrefs.getInt2(host, AppPrefs.checkRatedKey, 0)
                + ", " + AppPrefs.ratedKey + " = " + AppPrefs.getBoolean2(host, AppPrefs.ratedKey, false)
                + ", absent = " + AppPrefs.getInt2(host, "absent", -1));
    }
}
