package sollalor.statussaverforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/** Fixtures shared by the screen tests: files on external storage, WhatsApp, view look-ups. */
public final class TestSupport {

    /** Writes a file under external storage whose bytes are its name, modified at the given time. */
    public static File file(String folder, String name, long modified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * FileProvider keeps each authority's folders for the life of the class loader, which
     * Robolectric shares between tests that each have their own external storage folder.
     */
    public static void resetFileProvider() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** WhatsApp's statuses: a.jpg (older), b.jpg (newer), c.mp4 and notes.txt. */
    static void statuses() throws IOException {
        String folder = "WhatsApp/Media/.Statuses";
        file(folder, "a.jpg", 1_000_000L);
        file(folder, "b.jpg", 3_000_000L);
        file(folder, "c.mp4", 2_000_000L);
        file(folder, "notes.txt", 4_000_000L);
    }

    /** Registers a stand-in "com.whatsapp" app with a launcher activity in the host. */
    static void installWhatsApp() {
        ComponentName main = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** The intent that the activity's last chooser offered. */
    static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The grid of the page of the given class in a pager screen. */
    static RecyclerView page(FragmentActivity activity, Class<? extends Fragment> kind, int listId) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return laidOut((RecyclerView) fragment.getView().findViewById(listId));
            }
        }
        throw new AssertionError("no page " + kind);
    }

    /** Measures and lays out a list, tall enough that all of its rows get bound. */
    public static <V extends View> V laidOut(V list) {
        list.measure(480, 2000);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** The first view under root that shows the given text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private TestSupport() {
    }
}
