/*
 * Builds the Videos page of the pager. On every resume it lists a storage folder and keeps .mp4
 * and .3gp files, newest first, then hands them to a VideosAdapter in a four-column grid. When
 * nothing matches, it swaps the grid for an empty-state container. onCreateView must run before
 * loadVideos, which uses the views it finds. The files list is cleared only on resume, just before
 * it is refilled in place.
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
 * Lists .mp4 and .3gp files saved in DescargadorWP (or the folder given as the "folder" argument), newest first, in a four-column grid.
 */
public class VideosFragment2 extends androidx.fragment.app.Fragment {


    /**
     * The same instance is passed to each new VideosAdapter, so clearing it here also empties the
     * adapter's data.
     */
    private List<File> files = new ArrayList<>();
    RecyclerView recyclerView;
    TextView emptyText;
    RelativeLayout emptyContainer;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;


    public void loadVideos() {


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

            // Sorts oldest first by last-modified time; the reverse after filtering gives newest
            // first, e.g. 100, 300, 200 ends as 300, 200, 100.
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
                // Case-sensitive suffix tests, so .MP4 or .3GP names are not listed.
                if (files1[i].getName().endsWith(".mp4") || files1[i].getName().endsWith(".3gp")) {
                    files.add(files1[i]);

                    Log.d("Pro sorted", "File last modified @ : "
                            + new Date(files1[i].lastModified()).toString());
                }
            }

        }
        Collections.reverse(files);
        // A new adapter is attached on every load instead of notifying the old one.
        adapter = new VideosAdapter(getContext(), files);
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

    public VideosFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment


        View view = inflater.inflate(R.layout.fragment_video, container, false);
        recyclerView = view.findViewById(R.id.video_recycler_view);
        emptyContainer = view.findViewById(R.id.emptyContainer);
        emptyText = view.findViewById(R.id.textclick);
        layoutManager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


        // Without this clear, each resume would add every file again.
        files.clear();

        loadVideos();
    }

    @Override
    public void onStop() {
        // Unlike the Images page, the list is kept here; the next onResume clears it before
        // reloading.
        super.onStop();


    }
}
