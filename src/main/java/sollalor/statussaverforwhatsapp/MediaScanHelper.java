package sollalor.statussaverforwhatsapp;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Asks the media scanner to scan a copied file, so that it shows in the device's gallery.
 */
public class MediaScanHelper {

    public MediaScanHelper(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
