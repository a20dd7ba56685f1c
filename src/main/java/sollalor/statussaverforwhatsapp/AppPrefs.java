/*
 * Stores app settings in one private SharedPreferences file through static int and boolean getters
 * and putters, and holds the key names and an ad frequency that other classes read and set. Each
 * call reopens the file through getPrefs. Writes use apply, so they are queued and may not be on
 * disk when the method returns.
 */
package sollalor.statussaverforwhatsapp;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    /**
     * Name of the file every helper reads and writes; values already saved under another name are
     * not seen after a change.
     */
    private static String prefsFileName = "my_app_velrabex_shared_preference";

    public static String prefsName = "PREFS";
    public static String sharedBooleanKey = "velrabex_shared_boolean";
    public static String ratedKey = "keynameRated";

    public static String interstitialAdsKey = "interstitualAdsId";

    public static String checkRatedKey = "checkisRatted";

    public static String updatedKey = "keynameisupdated";

    /**
     * Plain static state, not persisted; VideoDetails sets it back to 3 each time it is created.
     */
    public static int adFrequency = 3;
    public static String adBooleanKey = "velrabex_shared_boolean_ad";
    private static SharedPreferences getPrefs(Context context) {
        return  context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
    }

    public static void putInt2(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns defaultValue when the key has never been written.
     */
    public static int getInt2(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static boolean getBoolean2(Context context,String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

}
