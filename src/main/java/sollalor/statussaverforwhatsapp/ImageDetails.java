/*
 * Full-screen viewer for one image, displayed with Glide, that the toolbar menu can save, share or
 * delete. onCreate rebuilds the File from a JSON extra and fixes the save folder, and every menu
 * handler then acts on that same file field. The "activity" extra chooses the menu: opened from
 * the downloads screen it offers share and delete, otherwise share and save. Saving goes through
 * copyRecursively, which hands each plain file to copyFile and reports the outcome with a toast.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class ImageDetails extends AppCompatActivity {

    com.google.gson.Gson gson = new com.google.gson.Gson();
    File downloadDir;
    String filePath;
    File file;
    ImageView imageView;
    String activityName;
    private Vibrator vibrator;
    RelativeLayout mainLayout;

    private void shareFile(File file) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        intent.setType("image/*");

        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Compartir con"));
    }




    /**
     * Creates the parent folders and the destination file when absent, copies the source bytes in,
     * shows "Saved File" and constructs a MediaScanHelper for the new file. IOExceptions go to the
     * caller. The finally block closes whichever channels were opened, even when the second stream
     * fails to open.
     */
    private static void copyFile(File source, File destination, Context context) throws IOException {
        if (!destination.getParentFile().exists())
            destination.getParentFile().mkdirs();
        if (!destination.exists())
            destination.createNewFile();
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(source).getChannel();
            outChannel = new FileOutputStream(destination).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
            Toast.makeText(context, "Saved File", Toast.LENGTH_SHORT).show();
            new MediaScanHelper(context, destination);
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Copies sourcePath into targetDirPath under its own name and keeps the folder structure,
     * because a directory recurses with its own target path as the new target folder. Example:
     * /s/a.jpg with target /d becomes /d/a.jpg, and a folder /s/f holding x.jpg becomes
     * /d/f/x.jpg. Each call catches its own exceptions and shows "Couldn't save the file", so one
     * failed child does not stop the loop.
     */
    private static void copyRecursively(String sourcePath, String targetDirPath, Context context) {

        try {
            File source = new File(sourcePath);
            File target = new File(targetDirPath, source.getName());
            if (source.isDirectory()) {
                String[] children = source.list();
                for (int i = 0; i < children.length; i++) {
                    copyRecursively(new File(source, children[i]).getPath(), target.getPath(), context);
                }
            }else {
                copyFile(source, target,context);
            }
        } catch (Exception e) {
           e.printStackTrace();
           Toast.makeText(context, "Couldn't save the file", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_details);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        mainLayout = findViewById(R.id.mainLayout);

        if (toolbar != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        imageView = findViewById(R.id.image);
        activityName = getIntent().getStringExtra("activity");

        filePath = getIntent().getStringExtra("File");
        // The "File" extra holds a JSON string, and Gson turns it back into the File that every
        // menu action uses.
        file = gson.fromJson(filePath, File.class);
        //making the destination path.
        downloadDir = new File(Environment.getExternalStorageDirectory().toString() + "/DescargadorWP");
        // Glide loads the image from the absolute path asynchronously, so onCreate returns before
        // the picture is drawn.
        Glide.with(ImageDetails.this)
                .load(new File(file.getAbsolutePath()))
                .into(imageView);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.download, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.downloadMenu) {
            // Saves into downloadDir. copyRecursively handles its own errors, so the item counts
            // as handled either way.
            copyRecursively(file.getAbsolutePath(), downloadDir.toString(), this);
            return true;
        }
        if (id == R.id.shareMenu) {
            shareFile(file);

            return true;
        }

        if (id == R.id.deleteDMenu) {

                    // The toast and finish run after delete whatever it returns, closing the
                    // viewer.
                    file.delete();
                    Toast.makeText(ImageDetails.this, "File Deleted", Toast.LENGTH_SHORT).show();
                    finish();


            return true;
        }

        if (item.getItemId() == R.id.homeAsUp) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Needs the "activity" extra to be set, since equals is called on it. Example:
        // "DownloadFileFolderActiviy" shows delete and share and hides save, while any other value
        // shows save and share and hides delete.
        if (activityName.equals("DownloadFileFolderActiviy")) {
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
        onBackPressed();
        return true;
    }


}
