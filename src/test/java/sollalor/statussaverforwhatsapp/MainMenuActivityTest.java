/*
 * Checks MainMenuActivity's grid of four rows, titled in order Descargados, WhatsApp, Compartir
 * and Acerca de nosotros. Each tap starts its own screen, the WhatsApp launcher or a share
 * chooser, and the floating button opens MainActivity.
 */
package sollalor.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.statussaver.dualapp.GalleryActivity;
import com.velrabex.statussaver.dualapp.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    @Test
    public void gridShowsFourItemsAndEachTapRunsItsAction() {
        // WhatsApp must be registered with a launcher activity for the second row's tap to queue a
        // launch into com.whatsapp.
        TestSupport.installWhatsApp();
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        MainMenuActivity menu = controller.get();
        RecyclerView grid = menu.findViewById(R.id.Main_recycler_view);
        String[] titles = {"Descargados", "WhatsApp", "Compartir", "Acerca de nosotros"};
        // getChildCount counts only rows actually laid out, so this also checks that all four were
        // bound after setup.
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }

        // Taps go to whole rows, not to a view inside them.
        grid.getChildAt(0).performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        grid.getChildAt(1).performClick();
        assertEquals("com.whatsapp", shadowOf(menu).getNextStartedActivity().getComponent().getPackageName());
        grid.getChildAt(2).performClick();
        assertTrue(TestSupport.chosen(menu).getStringExtra(Intent.EXTRA_TEXT).contains("download it with"));
        grid.getChildAt(3).performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.floatingActionButton2).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // A pause and a resume must leave the adapter with the same four items, neither added to
        // nor dropped.
        controller.pause().resume();
        assertEquals(4, grid.getAdapter().getItemCount());
    }
}
