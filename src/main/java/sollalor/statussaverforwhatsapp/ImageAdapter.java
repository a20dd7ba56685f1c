/*
 * Binds a list of image files to grid cells, each showing a Glide thumbnail with share and save
 * buttons. Tapping a thumbnail does one of two things. When the hosting context's class is
 * GalleryActivity, it opens the file in an external viewer through a FileProvider Uri. Otherwise
 * it starts ImageDetails with the file serialized by Gson and a shared-element transition. Saving
 * goes through copyPath, copyRecursive and copyFile into DescargadorWP on external storage, and
 * the outcome is reported in a toast. The list is held by reference, so the fragment that passes
 * it in shares it with the adapter.
 */
package sollalor.statussaverforwhatsapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Same list instance ImagesFragment2 clears and refills, so getItemCount follows that list.
     */
    private List<File> items;

    /**
     * Root for saved copies; a source /x/b.jpg is saved as <external storage>/DescargadorWP/b.jpg.
     */
    File galleryDir = new File(Environment.getExternalStorageDirectory().toString() + "/DescargadorWP");
    int selectedPosition = 0;
    /**
     * Screen started for thumbnail taps from any host other than GalleryActivity.
     */
    Class<?> detailsActivity = ImageDetails.class;
    String shareType = "image/*";

    Activity activity;
    /**
     * Turns the tapped File into the JSON text sent in the "File" extra.
     */
    com.google.gson.Gson gson = new com.google.gson.Gson();
    private Context context;


    public ImageAdapter(Context context, List<File> items) {
        activity = (Activity) this.context;
        this.context = context;
        this.items = items;

    }


    private void shareImage(File file) {

        // relax the VM policy so a file:// Uri can be handed to other apps
        StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder();

        StrictMode.setVmPolicy(vmPolicyBuilder.build());

        // Created only after the policy swap above; the builder has no detections enabled, so
        // handing this Uri to the chooser is not flagged.
        Uri uri = Uri.fromFile(file);


        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType(shareType);

        // Subject and text are empty; only EXTRA_STREAM carries the file.
        share.putExtra(Intent.EXTRA_SUBJECT, "");
        share.putExtra(Intent.EXTRA_TEXT, "");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(share, "Compartir con"));
    }

    //copy a single file
    @SuppressWarnings("resource")
    private static void copyFile(File source, File destination) throws IOException {
        // Creates DescargadorWP on the first save; if mkdirs fails, the failure shows up when the
        // output stream is opened.
        if (!destination.getParentFile().exists()) {
            destination.getParentFile().mkdirs();
        }

        if (!destination.exists()) {
            destination.createNewFile();
        }

        FileChannel src = null;
        FileChannel dst = null;
        try {
            src = new FileInputStream(source).getChannel();

            dst = new FileOutputStream(destination).getChannel();
            // Copies src.size() bytes from position 0. Opening a FileOutputStream truncates an
            // existing file first, so saving the same name twice overwrites the copy rather than
            // appending.
            dst.transferFrom(src, 0, src.size());

        } finally {
            // Runs even when the transfer throws, so neither channel is left open.
            if (src != null) {
                src.close();
            }
            if (dst != null) {
                dst.close();
            }
        }
    }


    /**
     * Used by the save button; true means no exception reached the top-level copyRecursive call.
     */
    static boolean copyPath(String source, String target) {
        return copyRecursive(source, target);
    }

    /**
     * Any exception is printed and the copy reports false.
     */
    private static boolean copyRecursive(String sDir, String dDir) {


        // Places sDir inside dDir under its own name, e.g. /x/a.jpg into /g gives /g/a.jpg; a
        // directory recurses with dFile as the new target. Nested calls catch their own
        // exceptions, so only a failure at this level makes the result false.
        try {
            File sFile = new File(sDir);
            File dFile = new File(dDir, sFile.getName());

            if (sFile.isDirectory()) {
                // list() returns null for an unreadable directory; the NullPointerException is
                // caught below and the result is false.
                for (String kid : sFile.list()) {
                    copyRecursive(new File(sFile, kid).getPath(), dFile.getPath());
                }
            } else {
                copyFile(sFile, dFile);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflated with no parent, so the layout parameters on the item's root in XML are not
        // applied against the grid.
        View v = LayoutInflater.from(context).inflate(R.layout.list_image_item, null);

        return new ImageAdapter.ImageViewHolder(v);


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {


        // Final so that the click listeners below act on the file bound at this position.
        final File imageFile = items.get(position);


        RequestBuilder<Drawable> imageTypeRequest = Glide.with(context).load(new File(imageFile.getAbsolutePath()));
        imageTypeRequest.into(((ImageAdapter.ImageViewHolder) viewHolder).imageView);


        ((ImageAdapter.ImageViewHolder) viewHolder).imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch depends on the host's simple class name, so a host renamed from
                // GalleryActivity gets the details screen instead.
                if (context.getClass().getSimpleName().equals("GalleryActivity")) {
                    File file = items.get(position);
                    // The authority must match a FileProvider declared for this package with this
                    // suffix; otherwise getUriForFile throws IllegalArgumentException.
                    Uri path1 = androidx.core.content.FileProvider.getUriForFile(
                            context,
                            context.getApplicationContext().getPackageName() + ".my.package.name.provider",
                            file);
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);

                    String mimeType = "*/*";
                    MimeTypeMap myMime = MimeTypeMap.getSingleton();
                    if (myMime.hasExtension(MimeTypeMap.getFileExtensionFromUrl(path1.toString()))) {
                        mimeType = myMime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path1.toString()));
                    }
                    try {
                        Log.e("Mime", mimeType);
                        intent1.setDataAndType(path1, mimeType);
                        // Lets the receiving viewer read the content Uri for this intent.
                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent1);
                    } catch (ActivityNotFoundException anfe) {
                        // Reached only when no installed app handles ACTION_VIEW for this type.
                        Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent(context, detailsActivity);
                    intent.putExtra("File", gson.toJson(imageFile));
                    intent.putExtra("activity", context.getClass().getSimpleName());

                    // Casting context to Activity requires the adapter to be built with an
                    // Activity. "foto" must match the transition name of the shared view in the
                    // details layout.
                    androidx.core.app.ActivityOptionsCompat options =
                            androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                                    ((ImageAdapter.ImageViewHolder) viewHolder).imageView,
                                    "foto");
                    context.startActivity(intent, options.toBundle());

                }
            }
        });

        ((ImageAdapter.ImageViewHolder) viewHolder).shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shareImage(imageFile);
            }
        });

        ((ImageAdapter.ImageViewHolder) viewHolder).downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (copyPath(imageFile.getAbsolutePath(), galleryDir.toString())) {
                    Toast.makeText(context, "File Saved In Gallery", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Couldn't save the file", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    /**
     * Holds the thumbnail and the two buttons from list_image_item; the IDs must exist in that
     * layout, or the fields stay null and binding throws.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageButton downloadButton, shareButton;


        ImageViewHolder(View itemView) {
            super(itemView);

            downloadButton = itemView.findViewById(R.id.download_button);

            imageView = itemView.findViewById(R.id.Pic);

            shareButton = itemView.findViewById(R.id.share_button);


        }
    }

}
