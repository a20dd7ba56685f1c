/*
 * Three-slide first-run intro with the skip button hidden, so Done is the way out. Done stores
 * false under "AppIntro" in the AppPrefs.prefsName preferences. MainActivity reads that key with a
 * default of true to decide whether to launch this screen.
 */
package sollalor.statussaverforwhatsapp;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

public class IntroActivity extends AppIntro {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSlide(AppIntroFragment.newInstance("How to use status saver feature?", "STEP 1 : Click on whatsapp icon, it will open the whatsapp", R.drawable.waintro1, Color.parseColor("#00695c")));
        addSlide(AppIntroFragment.newInstance("How to use status saver feature?", "STEP 2: Look at the recent states and then return back to this app.", R.drawable.waintro2, Color.parseColor("#03554B")));
        addSlide(AppIntroFragment.newInstance("Click On DONE To Start", " Download or direct share the status you want ", R.drawable.waintro3, Color.parseColor("#05443C")));
        showSkipButton(false);
    }


    @Override
    public void onDonePressed(Fragment currentFragment) {
        SharedPreferences preferences = getSharedPreferences(AppPrefs.prefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // commit writes synchronously, so the flag is stored before finish. Until Done is pressed,
        // every MainActivity creation starts the intro again.
        editor.putBoolean("AppIntro", false);
        editor.commit();
        finish();
    }

    /**
     * Left empty, because showSkipButton(false) hides the button that would call it.
     */
    @Override
    public void onSkipPressed(Fragment currentFragment) {

    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {

    }


}
