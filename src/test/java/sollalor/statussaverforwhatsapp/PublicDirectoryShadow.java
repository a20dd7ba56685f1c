package sollalor.statussaverforwhatsapp;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * Host set-up for Robolectric runs (robolectric.properties names it): a public folder such as
 * "/DescargadorWP" lies under external storage, as on a device, where Robolectric's own shadow
 * would take the leading slash as the file system's root.
 */
@Implements(Environment.class)
public class PublicDirectoryShadow extends ShadowEnvironment {
    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        return new File(Environment.getExternalStorageDirectory(), type);
    }
}
