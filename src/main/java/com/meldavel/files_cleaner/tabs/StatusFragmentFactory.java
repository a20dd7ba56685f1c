/*
 * Builds one list page per folder. newInstance stores the folder path under the "filter" argument,
 * and StatusPage reads it back in onCreateView. StatusPage turns each entry that File.listFiles
 * returns into a MediaFile carrying name, path, size, modification time, MIME type and list
 * position. It shows them in a vertical RecyclerView through FileListAdapter.
 */
package com.meldavel.files_cleaner.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavel.files_cleaner.adapter.FileListAdapter;
import com.meldavel.files_cleaner.items.MediaFile;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds the cleaner's tab pages. "Status" is the only kind of page; its filter names the folder
 * whose files the page lists.
 */
public class StatusFragmentFactory {

    /**
     * The path travels in the fragment's arguments bundle, so it is still there when the system
     * recreates the fragment from saved state.
     */
    public static Fragment newInstance(String key, String filter) {
        StatusPage page = new StatusPage();
        Bundle args = new Bundle();
        args.putString("filter", filter);
        page.setArguments(args);
        return page;
    }

    /**
     * Lists the files of the folder named by the "filter" argument, one document row each.
     */
    public static class StatusPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ArrayList<MediaFile> items = new ArrayList<>();
            // listFiles returns null when the path is not a readable directory, so a missing
            // folder gives an empty page instead of a crash. Entries come in the order the file
            // system returns them, subfolders included.
            File[] files = new File(getArguments().getString("filter")).listFiles();
            if (files != null) {
                for (File file : files) {
                    MediaFile media = new MediaFile();
                    media.setName(file.getName());
                    media.setPath(file.getAbsolutePath());
                    media.setSize(file.length());
                    media.setModified(file.lastModified());
                    // The MIME type is looked up from the extension MediaFile gives for the name.
                    // MimeTypeMap returns null for an unknown or empty extension, as for a file
                    // named README.
                    media.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(media.getExtension()));
                    // The position equals the index the item is about to get: 0 for the first
                    // file, 1 for the next, and so on.
                    media.setPosition(items.size());
                    items.add(media);
                }
            }
            RecyclerView list = new RecyclerView(getContext());
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            // The fourth argument is the selection listener, which CleanerTabsTest passes as a
            // lambda; here it is null.
            list.setAdapter(new FileListAdapter(6, getContext(), items, null));
            return list;
        }
    }
}
