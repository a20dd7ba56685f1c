/*
 * Shows a list of MediaFile entries in a RecyclerView. One layout mode is fixed at construction
 * and picks the row layout and holder for every position: an image tile, a video tile, or a
 * document-style row. Binding fills each row from its MediaFile and restores its checkbox from
 * isSelected. Ticking a box writes the flag back into the shared items list and reports the whole
 * list to the OnSelectionChangeListener. Tapping a row opens the file in another app through
 * FileProvider and an ACTION_VIEW intent, with the MIME type taken from the file extension.
 */
package com.meldavel.files_cleaner.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.meldavel.files_cleaner.R;
import com.meldavel.files_cleaner.items.MediaFile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes use the same numbers as the layoutMode values getItemViewType maps to them,
     * so mode 4 gives TYPE_LIST (4).
     */
    private final int TYPE_IMAGE = 1;
    private final int TYPE_VIDEO = 2;
    private final int TYPE_THUMBNAIL = 3;
    private final int TYPE_LIST = 4;
    private final int TYPE_DOCUMENT = 6;

    /**
     * Read on every getItemViewType call, so every row shares one type. Values other than 2, 3, 4
     * and 6 (1, 5, 0 and so on) all give TYPE_IMAGE.
     */
    private int layoutMode;

    /**
     * Used for inflation, Glide, Toasts and startActivity. startActivity is called without
     * FLAG_ACTIVITY_NEW_TASK, so this needs to be an Activity context for the open actions to
     * work.
     */
    private Context context;

    /**
     * The caller's list is stored as given, not copied. setSelected calls from the checkbox
     * handlers change the caller's MediaFile objects directly.
     */
    private ArrayList<MediaFile> items;
    /**
     * May be null. Every checkbox handler checks for null before calling it.
     */
    private OnSelectionChangeListener listener;

    /**
     * The selection argument is the adapter's whole items list, not only the ticked entries, so
     * the receiver has to filter by isSelected itself.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChanged(View checkBox, List<MediaFile> selection);
    }

    public FileListAdapter(int layoutMode, Context context, ArrayList<MediaFile> items, OnSelectionChangeListener listener) {
        this.layoutMode = layoutMode;
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so the result depends only on layoutMode. For example, mode 6
        // gives TYPE_DOCUMENT and mode 5 falls to TYPE_IMAGE.
        switch (layoutMode) {
            case 2:
                return TYPE_VIDEO;
            case 3:
                return TYPE_THUMBNAIL;
            case 4:
                return TYPE_LIST;
            case 6:
                return TYPE_DOCUMENT;
            default:
                return TYPE_IMAGE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_THUMBNAIL and TYPE_LIST reach the final else and share the doc_content layout and
        // DocViewHolder with TYPE_DOCUMENT. The three document-style bind branches rely on that
        // cast.
        if (viewType == TYPE_IMAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.image_content, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == TYPE_VIDEO) {
            View view = LayoutInflater.from(context).inflate(R.layout.videos_content, parent, false);
            return new VideoViewHolder(view);
        } else if (viewType == TYPE_DOCUMENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.doc_content, parent, false);
            return new DocViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.doc_content, parent, false);
            return new DocViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch calls getItemViewType again. Because it depends only on layoutMode, the
        // branch always matches the holder class that onCreateViewHolder built.
        if (getItemViewType(position) == TYPE_IMAGE) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            MediaFile media = items.get(position);
            // Loads the file at getPath asynchronously and cross-fades it in. Until then the
            // bundled img drawable is shown as the thumbnail request, so recycled tiles do not
            // briefly show an old image.
            Glide.with(context).load(media.getPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(Glide.with(context).load(Integer.valueOf(R.drawable.img)))
                    .into(imageViewHolder.image);
            // Returning true consumes the long press, so the click listener set below does not
            // also fire and launch a second viewer.
            imageViewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The path text goes through Uri.parse and back to a string and is used as a
                    // filesystem path, so getPath is expected to be a plain file path, not a
                    // content URI.
                    File yourFile = new File(String.valueOf(Uri.parse(media.getPath())));
                    // The authority must equal the one declared for the FileProvider in the
                    // manifest. The file must also lie under one of that provider's configured
                    // roots, or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", yourFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    MimeTypeMap map = MimeTypeMap.getSingleton();
                    // The extension comes from the generated content URI. A URI ending in
                    // photo.jpg gives "jpg", which MimeTypeMap maps to image/jpeg.
                    String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                    // Fallback for extensions the platform map does not know, such as ".xyz". The
                    // chooser then offers any app that accepts any type.
                    String type = "*/*";
                    if (map.hasExtension(ext)) {
                        type = map.getMimeTypeFromExtension(ext);
                    }

                    try {
                        Log.e("Mime", type);
                        intent.setDataAndType(uri, type);
                        // Without this read grant the receiving app could not open the content
                        // URI, because the provider is only readable by this app.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Only ActivityNotFoundException is caught here, so when no installed app
                        // handles the type the user gets a Toast instead of a crash.
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            });

            // A normal tap does the same open as the long press. The two handlers differ only in
            // that this one returns nothing.
            imageViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File yourFile = new File(String.valueOf(Uri.parse(media.getPath())));
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", yourFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    MimeTypeMap map = MimeTypeMap.getSingleton();
                    String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                    String type = "*/*";
                    if (map.hasExtension(ext)) {
                        type = map.getMimeTypeFromExtension(ext);
                    }

                    try {
                        Log.e("Mime", type);
                        intent.setDataAndType(uri, type);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {

                        Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The larger tap area flips the checkbox. setChecked fires the checkbox's change
            // listener below, which already stores the flag and notifies the listener.
            imageViewHolder.checkClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean selected;
                    if (imageViewHolder.checkBox.isChecked()) {
                        selected = false;
                        imageViewHolder.checkBox.setChecked(false);
                    } else {
                        selected = true;
                        imageViewHolder.checkBox.setChecked(true);
                    }

                    // Writes the same value the change listener just stored. getAdapterPosition is
                    // read at tap time, so the current row is updated even if items shifted after
                    // binding.
                    items.get(imageViewHolder.getAdapterPosition()).setSelected(selected);
                }
            });

            // Attaching this listener replaces the one left by the holder's previous item. It has
            // to happen before the checked state is restored below, or the restore would write
            // into the previously bound entry.
            imageViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    items.get(imageViewHolder.getAdapterPosition()).setSelected(isChecked);
                    if (listener != null) {
                        // Passes the whole list on each change. Restoring a recycled box whose
                        // state differs also lands here and re-reports the same selection.
                        listener.onSelectionChanged(compoundButton, items);
                    }
                }
            });

            // Restores the box from the model, because a recycled holder still shows the checked
            // state of whatever row it held before.
            if (media.isSelected()) {
                imageViewHolder.checkBox.setChecked(true);
            } else {
                imageViewHolder.checkBox.setChecked(false);
            }
        } else if (getItemViewType(position) == TYPE_VIDEO) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            MediaFile media = items.get(position);
            // getColor holds a color resource id and getIcon a drawable resource id.
            // ContextCompat.getColor resolves the id to an ARGB value, and the play badge uses it
            // for both fill and border.
            videoViewHolder.play.setCircleBackgroundColor(ContextCompat.getColor(videoViewHolder.play.getContext(), media.getColor()));
            videoViewHolder.play.setBorderColor(ContextCompat.getColor(videoViewHolder.play.getContext(), media.getColor()));
            videoViewHolder.play.setImageResource(media.getIcon());
            // Same asynchronous load as the image tiles, but with the video drawable as the
            // placeholder. Glide takes the preview frame from the file at getPath.
            Glide.with(context).load(media.getPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(Glide.with(context).load(Integer.valueOf(R.drawable.video)))
                    .into(videoViewHolder.image);

            // Long press opens the video with the same FileProvider and MIME lookup as the image
            // tiles. For example, clip.mp4 gives video/mp4. Returning true keeps the tap handler
            // from also firing.
            videoViewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    File yourFile = new File(String.valueOf(Uri.parse(media.getPath())));
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", yourFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    MimeTypeMap map = MimeTypeMap.getSingleton();
                    String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                    String type = "*/*";
                    if (map.hasExtension(ext)) {
                        type = map.getMimeTypeFromExtension(ext);
                    }

                    try {
                        Log.e("Mime", type);
                        intent.setDataAndType(uri, type);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            });

            // Plain tap on the video preview, same intent as the long press.
            videoViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File yourFile = new File(String.valueOf(Uri.parse(media.getPath())));
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", yourFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    MimeTypeMap map = MimeTypeMap.getSingleton();
                    String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                    String type = "*/*";
                    if (map.hasExtension(ext)) {
                        type = map.getMimeTypeFromExtension(ext);
                    }

                    try {
                        Log.e("Mime", type);
                        intent.setDataAndType(uri, type);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // For video rows the change listener is attached before the tap-area toggle. Both are
            // still in place before the restore below.
            videoViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    items.get(videoViewHolder.getAdapterPosition()).setSelected(isChecked);
                    if (listener != null) {
                        listener.onSelectionChanged(compoundButton, items);
                    }
                }
            });

            // Flips the checkbox for taps anywhere on the overlay area. The change listener above
            // does the reporting.
            videoViewHolder.checkClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean selected;
                    if (videoViewHolder.checkBox.isChecked()) {
                        selected = false;
                        videoViewHolder.checkBox.setChecked(false);
                    } else {
                        selected = true;
                        videoViewHolder.checkBox.setChecked(true);
                    }

                    items.get(videoViewHolder.getAdapterPosition()).setSelected(selected);
                }
            });

            // Resyncs a recycled video tile's checkbox with the bound item.
            if (media.isSelected()) {
                videoViewHolder.checkBox.setChecked(true);
            } else {
                videoViewHolder.checkBox.setChecked(false);
            }
        } else if (getItemViewType(position) == TYPE_THUMBNAIL) {
            // Thumbnail mode reuses the document row: title, data text, extension label and a
            // colored round icon, all from the MediaFile.
            DocViewHolder docViewHolder = (DocViewHolder) holder;
            MediaFile media = items.get(position);
            docViewHolder.title.setText(media.getTitle());
            // String.valueOf turns whatever getData returns into text for the TextView, so
            // non-string values can be shown without a cast.
            docViewHolder.data.setText(String.valueOf(media.getData()));
            docViewHolder.extension.setText(media.getExtension());
            docViewHolder.thumbnail.setCircleBackgroundColor(ContextCompat.getColor(docViewHolder.thumbnail.getContext(), media.getColor()));
            docViewHolder.thumbnail.setBorderColor(ContextCompat.getColor(docViewHolder.thumbnail.getContext(), media.getColor()));
            docViewHolder.thumbnail.setImageResource(media.getIcon());
            // Document-style rows have no separate tap area, so selection changes only come
            // through the checkbox itself.
            docViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    items.get(docViewHolder.getAdapterPosition()).setSelected(isChecked);
                    if (listener != null) {
                        listener.onSelectionChanged(compoundButton, items);
                    }
                }
            });
            // Comes after the listener swap for the same reason as in the image branch: a state
            // change here must hit this row's entry, not the holder's previous one.
            if (media.isSelected()) {
                docViewHolder.checkBox.setChecked(true);
            } else {
                docViewHolder.checkBox.setChecked(false);
            }
            // Here the whole card opens the file, not just an image, using the same FileProvider
            // and ACTION_VIEW path. There is no long-press handler on these rows.
            docViewHolder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File yourFile = new File(String.valueOf(Uri.parse(media.getPath())));
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", yourFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    MimeTypeMap map = MimeTypeMap.getSingleton();
                    String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                    String type = "*/*";
                    if (map.hasExtension(ext)) {
                        type = map.getMimeTypeFromExtension(ext);
                    }

                    try {
                        Log.e("Mime", type);
                        intent.setDataAndType(uri, type);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_DOCUMENT) {
            // Document mode binds exactly like thumbnail mode. The difference between the modes
            // shows only in which layoutMode the caller passed.
            DocViewHolder docViewHolder = (DocViewHolder) holder;
            MediaFile media = items.get(position);
            docViewHolder.title.setText(media.getTitle());
            docViewHolder.data.setText(String.valueOf(media.getData()));
            docViewHolder.extension.setText(media.getExtension());
            docViewHolder.thumbnail.setCircleBackgroundColor(ContextCompat.getColor(docViewHolder.thumbnail.getContext(), media.getColor()));
            docViewHolder.thumbnail.setBorderColor(ContextCompat.getColor(docViewHolder.thumbnail.getContext(), media.getColor()));
            docViewHolder.thumbnail.setImageResource(media.getIcon());
            docViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    items.get(docViewHolder.getAdapterPosition()).setSelected(isChecked);
                    if (listener != null) {
                        listener.onSelectionChanged(compoundButton, items);
                    }
                }
            });
            if (media.isSelected()) {
                docViewHolder.checkBox.setChecked(true);
            } else {
                docViewHolder.checkBox.setChecked(false);
            }
            docViewHolder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File yourFile = new File(String.valueOf(Uri.parse(media.getPath())));
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", yourFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    MimeTypeMap map = MimeTypeMap.getSingleton();
                    String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                    String type = "*/*";
                    if (map.hasExtension(ext)) {
                        type = map.getMimeTypeFromExtension(ext);
                    }

                    try {
                        Log.e("Mime", type);
                        intent.setDataAndType(uri, type);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_LIST) {
            // List mode also binds the same document row. Any change to one of the three
            // document-style branches has to be repeated in the other two.
            DocViewHolder docViewHolder = (DocViewHolder) holder;
            MediaFile media = items.get(position);
            docViewHolder.title.setText(media.getTitle());
            docViewHolder.data.setText(String.valueOf(media.getData()));
            docViewHolder.extension.setText(media.getExtension());
            docViewHolder.thumbnail.setCircleBackgroundColor(ContextCompat.getColor(docViewHolder.thumbnail.getContext(), media.getColor()));
            docViewHolder.thumbnail.setBorderColor(ContextCompat.getColor(docViewHolder.thumbnail.getContext(), media.getColor()));
            docViewHolder.thumbnail.setImageResource(media.getIcon());
            docViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    items.get(docViewHolder.getAdapterPosition()).setSelected(isChecked);
                    if (listener != null) {
                        listener.onSelectionChanged(compoundButton, items);
                    }
                }
            });
            if (media.isSelected()) {
                docViewHolder.checkBox.setChecked(true);
            } else {
                docViewHolder.checkBox.setChecked(false);
            }
            docViewHolder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File yourFile = new File(String.valueOf(Uri.parse(media.getPath())));
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", yourFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    MimeTypeMap map = MimeTypeMap.getSingleton();
                    String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                    String type = "*/*";
                    if (map.hasExtension(ext)) {
                        type = map.getMimeTypeFromExtension(ext);
                    }

                    try {
                        Log.e("Mime", type);
                        intent.setDataAndType(uri, type);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            return;
        }
    }

    /**
     * Holds the views of the image_content layout. findViewById returns null for an id missing
     * from that layout, and the bind code uses image, checkBox and checkClick without null checks.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        CardView card;
        CheckBox checkBox;
        RelativeLayout checkClick;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            // The card is found under the id recycler_view in the row layout, not the RecyclerView
            // itself.
            card = itemView.findViewById(R.id.recycler_view);
            checkBox = itemView.findViewById(R.id.checkbox);
            checkClick = itemView.findViewById(R.id.checkclick);
        }
    }

    /**
     * Holds the views of videos_content, which also needs a play view that is a CircleImageView,
     * because the bind code sets its circle background and border.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        CardView card;
        CheckBox checkBox;
        CircleImageView play;
        RelativeLayout checkClick;

        public VideoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            card = itemView.findViewById(R.id.recycler_view);
            checkBox = itemView.findViewById(R.id.checkbox);
            play = itemView.findViewById(R.id.play);
            checkClick = itemView.findViewById(R.id.checkclick);
        }
    }

    /**
     * Shared by three view types, all inflated from doc_content, so every id looked up here must
     * exist in that one layout.
     */
    public class DocViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView data;
        CardView card;
        CheckBox checkBox;
        CircleImageView thumbnail;
        TextView extension;

        public DocViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            data = itemView.findViewById(R.id.data);
            card = itemView.findViewById(R.id.recycler_view);
            checkBox = itemView.findViewById(R.id.checkbox);
            // The round icon uses the layout's image id and must be a CircleImageView for the
            // color calls in the bind branches.
            thumbnail = itemView.findViewById(R.id.image);
            extension = itemView.findViewById(R.id.extension);
        }
    }
}
