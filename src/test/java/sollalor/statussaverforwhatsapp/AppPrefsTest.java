/*
 * Writes an int and a boolean through AppPrefs' putInt2 and putBoolean2 and reads them back with
 * getInt2 and getBoolean2. It then checks that keys the test never wrote return the default the
 * caller passes in.
 */
package sollalor.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Test
    public void valuesReadBackAndAbsentKeysGiveTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        AppPrefs.putInt2(context, AppPrefs.checkRatedKey, 4);
        AppPrefs.putBoolean2(context, AppPrefs.adBooleanKey, true);
        assertEquals(4, AppPrefs.getInt2(context, AppPrefs.checkRatedKey, 0));
        assertTrue(AppPrefs.getBoolean2(context, AppPrefs.adBooleanKey, false));
        // updatedKey and ratedKey are not written here, so 7 and false can only come from the
        // default argument.
        assertEquals(7, AppPrefs.getInt2(context, AppPrefs.updatedKey, 7));
        assertFalse(AppPrefs.getBoolean2(context, AppPrefs.ratedKey, false));
    }
}
