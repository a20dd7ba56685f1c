/*
 * Finds the launcher activity through the package manager's launch intent and builds it through
 * Robolectric's full lifecycle with that intent. It then prints the screen title and the title of
 * each menu cell laid out in the grid.
 */
package sollalor.statussaverforwhatsapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the host (Robolectric) launches the manifest's launcher activity, and this prints
 * what its screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // The component of the launch intent names the class, which is loaded by reflection;
        // asSubclass checks that it is an Activity before it is built.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity menu = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println(((TextView) menu.findViewById(R.id.titleName)).getText());
        RecyclerView grid = menu.findViewById(R.id.Main_recycler_view);
        // Only cells that layout created are children, so the loop prints the menu items that fit
        // on the screen.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  " + ((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText());
        }
    }
}
