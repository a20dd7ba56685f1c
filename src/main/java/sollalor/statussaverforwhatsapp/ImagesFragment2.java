/*
 * Builds the Images page of the pager. On every resume it lists a storage folder and keeps .jpg
 * files, newest first, then hands them to an ImageAdapter in a four-column grid. When nothing
 * matches, it swaps the grid for an empty-state container. onCreateView must run before
 * loadImages, which uses the views it finds. The files list is cleared on both resume and stop and
 * refilled in place.
 */
package sollalor.statussaverforwhatsapp;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Lists .jpg files saved in DescargadorWP (or the folder given as the "folder" argument), newest first, in a four-column grid.
 */
public class ImagesFragment2 extends androidx.fragment.app.Fragment {

    /**
     * The same instance is passed to each new ImageAdapter, so clearing it here also empties the
     * adapter's data.
     */
    private List<File> files = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;
    RecyclerView recyclerView;
    TextView emptyText;
    RelativeLayout emptyContainer;

    public void loadImages() {


        // The "folder" argument, when given, names the folder to list instead of DescargadorWP.
        String targetPath = getArguments() == null ? "/DescargadorWP" : getArguments().getString("folder");
        // "/DescargadorWP" is resolved under the public external storage root.
        File targetDirector = Environment.getExternalStoragePublicDirectory(targetPath);
        // listFiles returns null when the folder is missing or unreadable; then files stays empty
        // and the empty state is shown.
        File[] files1 = targetDirector.listFiles();

        if (files1 != null) {

            for (int i = 0; i < files1.length; i++) {

                Log.d("Pre sorted", "File last modified @ : "
                        + new Date(files1[i].lastModified()).toString());
            }

            // Sorts oldest first by last-modified time; the reverse after filtering makes the
            // order newest first. Times 100, 300, 200 sort to 100, 200, 300 and end as 300, 200,
            // 100.
            Arrays.sort(files1, new Comparator() {
                public int compareByModified(File o1, File o2) {

                    return Long.compare(o1.lastModified(), o2.lastModified());
                }

                @Override
                public int compare(Object o1, Object o2) {
                    return compareByModified((File) o1, (File) o2);
                }
            });

            Log.d("sorted", "----------------------------------------");

            for (int i = 0; i < files1.length; i++) {
                // Case-sensitive suffix test, so names ending in .JPG or .jpeg are not listed.
                if (files1[i].getName().endsWith(".jpg")) {
                    files.add(files1[i]);

                    Log.d("Pro sorted", "File last modified @ : "
                            + new Date(files1[i].lastModified()).toString());
                }
            }

        }

        Collections.reverse(files);
        // A new adapter is attached on every load instead of notifying the old one.
        adapter = new ImageAdapter(getContext(), files);
        recyclerView.setAdapter(adapter);
        // In the empty state, the prompt text inside the container is hidden as well.
        if (files.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }

    }

    public ImagesFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        View view = inflater.inflate(R.layout.fragment_images, container, false);
        recyclerView = view.findViewById(R.id.image_recycler_view);
        emptyContainer = view.findViewById(R.id.emptyimageContainer);
        emptyText = view.findViewById(R.id.textclickempty);
        layoutManager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before loading keeps the same files from being added again on every resume.
        files.clear();
        loadImages();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Empties the list shared with the adapter; onResume reloads it before the page is shown
        // again.
        files.clear();
    }
}
