/*
 * Shows one video and lets the user save a copy to DescargadorWP, share it, or delete it. The
 * video arrives as a Gson-encoded File in the "File" extra and is played in a VideoView. Save and
 * share are offered as buttons and as menu items that call the same copyRecursive and shareFile.
 * The "activity" extra picks the menu: for DownloadFileFolderActiviy, delete and share are shown
 * and save is hidden. Copy results are reported by toasts inside the copy helpers, not returned.
 */
package sollalor.statussaverforwhatsapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import tcking.github.com.giraffeplayer2.VideoView;
import tcking.github.com.giraffeplayer2.e;
import tcking.github.com.giraffeplayer2.i;
import tv.danmaku.ijk.media.player.f;

public class VideoDetails extends androidx.appcompat.app.AppCompatActivity {

    /**
     * JSON text from the "File" extra, not a path; gson turns it into videoFile.
     */
    String filePath;
    File videoFile;
    /**
     * Simple class name of the launching screen, read only by onPrepareOptionsMenu.
     */
    String callerActivity;
    com.google.gson.Gson gson = new com.google.gson.Gson();
    ImageButton downloadButton, shareButton;
    File galleryDir;
    private Vibrator vibrator;

    private void shareFile(File file) {

        // relax the VM policy so a file:// Uri can be handed to other apps
        StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder();

        StrictMode.setVmPolicy(vmPolicyBuilder.build());

        Uri uri = Uri.fromFile(file);


        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("video/*");

        share.putExtra(Intent.EXTRA_SUBJECT, "");
        share.putExtra(Intent.EXTRA_TEXT, "");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Compartir con"));
    }
    //copy a single file
    @SuppressWarnings("resource")
    private static void copyFile(File source, File destination, Context context) throws IOException {
        // Creates the save folder on the first save.
        if (!destination.getParentFile().exists())
            destination.getParentFile().mkdirs();

        if (!destination.exists()) {
            destination.createNewFile();
        }

        FileChannel src = null;
        FileChannel dst = null;
        try {
            src = new FileInputStream(source).getChannel();
            dst = new FileOutputStream(destination).getChannel();
            // Copies the whole file from position 0 into a destination that FileOutputStream has
            // truncated, so an earlier copy of the same name is replaced.
            dst.transferFrom(src, 0, src.size());
            // Shown as soon as the transfer returns; failures get their toast from copyRecursive's
            // catch instead.
            Toast.makeText(context, "File Saved In Gallery", Toast.LENGTH_LONG).show();
            // Constructed with the saved file right after the copy; the instance is not kept.
            new MediaScanHelper(
                    context,
                    destination
            );
        } finally {
            if (src != null) {
                src.close();
            }
            if (dst != null) {
                dst.close();
            }
        }
    }


    /**
     * Copies sDir into dDir under its own name, descending into directories. For example, /a/b.mp4
     * into /g lands at /g/b.mp4. Any exception is printed and shown in a toast.
     */
    private static void copyRecursive(String sDir, String dDir, Context context) {


        // sDir goes inside dDir under its own name, e.g. /x/v.mp4 into /g becomes /g/v.mp4. Each
        // nested call catches its own exception, so a folder with several failing files shows one
        // failure toast per file. A null list() from an unreadable folder is also caught here.
        try {
            File sFile = new File(sDir);
            File dFile = new File(dDir, sFile.getName());

            if (sFile.isDirectory()) {
                for (String kid : sFile.list()) {
                    copyRecursive(new File(sFile, kid).getPath(), dFile.getPath(), context);
                }
            } else {
                copyFile(sFile, dFile, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Couldn't save the file", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        // The action bar exists only once a non-null toolbar has been set as the support action
        // bar.
        if (toolbar != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // Resets the shared ad frequency in AppPrefs each time this screen is created.
        AppPrefs.adFrequency = 3;


        downloadButton = findViewById(R.id.download_button);
        shareButton = findViewById(R.id.share_button);

        filePath = getIntent().getStringExtra("File");
        callerActivity = getIntent().getStringExtra("activity");
        // Reads back the JSON written by an adapter's gson.toJson(file).
        videoFile = gson.fromJson(filePath, File.class);


        // Same root that ImageAdapter saves into and the two fragments list by default.
        galleryDir = new File(Environment.getExternalStorageDirectory().toString() + "/DescargadorWP");


        VideoView videoView = findViewById(R.id.video_view);

        e player = videoView
                .a(videoFile.getAbsolutePath())
                .getPlayer();


        // Playback starts as soon as the screen is created, without user action.
        player.start();


        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Same copy as the save menu item; the result appears as a toast.
                copyRecursive(videoFile.getAbsolutePath(), galleryDir.toString(), VideoDetails.this);


            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Vibrates for 200 ms before sharing, only on devices that report a vibrator.
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(200);
                }

                shareFile(videoFile);
            }
        });


        // Every callback is empty, and the two that return a boolean return false.
        videoView.a(new i() {
            @Override
            public void a(e player) {

            }

            @Override
            public void a(e player, int state) {


            }

            @Override
            public void b(e player) {

            }

            @Override
            public void b(e player, int state) {

            }

            @Override
            public void c(e player) {

            }

            @Override
            public boolean a(e player, int what, int extra) {
                return false;
            }

            @Override
            public void a(e player, String message) {

            }

            @Override
            public void a(int percent, int bufferingSpeed) {

            }

            @Override
            public void b(int width, int height) {

            }

            @Override
            public boolean b(e player, int what, int extra) {
                return false;
            }

            @Override
            public void c(int width, int height) {

            }

            @Override
            public void a(e player, f statusInfo) {

            }

            @Override
            public void d(e player) {

            }

            @Override
            public void e(e player) {

            }

            @Override
            public void f(e player) {

            }

            @Override
            public void g(e player) {

            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.download, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();


        if (id == R.id.downloadMenu) {

            // Same copy as the save button.
            copyRecursive(videoFile.getAbsolutePath(), galleryDir.toString(), VideoDetails.this);


            return true;
        }

        if (id == R.id.shareMenu) {

            shareFile(videoFile);

            return true;
        }

        if (id == R.id.deleteDMenu) {


            // Reachable only when the menu was prepared for DownloadFileFolderActiviy, because
            // onPrepareOptionsMenu hides this item otherwise. The screen closes right after the
            // delete.
            videoFile.delete();
            Toast.makeText(VideoDetails.this, "File Deleted", Toast.LENGTH_SHORT).show();
            finish();

            return true;
        }

        // Up navigation is also routed through onSupportNavigateUp; both go back.
        if (id == R.id.homeAsUp) {


            onBackPressed();
            return true;
        }


        // Unhandled items return false without going to super.
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Must equal the launching class's simple name exactly; any other value gets save and
        // share instead of delete.
        if (callerActivity.equals("DownloadFileFolderActiviy")) {
            menu.findItem(R.id.deleteDMenu).setVisible(true);
            menu.findItem(R.id.shareMenu).setVisible(true);
            menu.findItem(R.id.downloadMenu).setVisible(false);


        } else {
            menu.findItem(R.id.deleteDMenu).setVisible(false);
            menu.findItem(R.id.downloadMenu).setVisible(true);
            menu.findItem(R.id.shareMenu).setVisible(true);
        }


        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Up behaves like the back button and reports the event as handled.
        onBackPressed();
        return true;

    }
}
