package sollalor.statussaverforwhatsapp;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * ImageAdapter's grid cell for video files: a tap opens VideoDetails and share sends video/*.
 */
public class VideosAdapter extends ImageAdapter {

    public VideosAdapter(Context context, List<File> items) {
        super(context, items);
        detailsActivity = VideoDetails.class;
        shareType = "video/*";
    }
}
