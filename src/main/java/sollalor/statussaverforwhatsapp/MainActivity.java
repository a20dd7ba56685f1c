/*
 * Main screen with a ViewPager of MainPagerAdapter pages and tabs, a toolbar menu, and a floating
 * button that fans out three more buttons. Those buttons launch the app with package com.whatsapp,
 * share this app, or open the downloads screen. onCreate wires every button to the single onClick,
 * loads the four FAB animations, and opens IntroActivity on top while the "AppIntro" preference is
 * unset. The toolbar menu repeats those actions and adds a privacy dialog. menuOpen is the state
 * toggleFabMenu flips to choose between the open and close animations.
 */
package sollalor.statussaverforwhatsapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backButton;
    /**
     * Starts at 51 and is replaced in onCreate by the pixel value from computeFabSpacing. Because
     * the field is static, the last computed value is shared by every instance.
     */
    static int fabSpacing = 51;
    private FloatingActionButton addFab;
    private FloatingActionButton whatsappFab, shareFab, folderFab;
    private Animation openAnimation, closeAnimation, rotateForwardAnimation, rotateBackwardAnimation;
    /**
     * Whether the FAB menu is shown. It starts closed, and only toggleFabMenu changes it.
     */
    private Boolean menuOpen = false;
    ViewPager viewPager;

    /**
     * True unless IntroActivity has stored false under "AppIntro". A missing key defaults to true,
     * so a first launch shows the intro.
     */
    private boolean shouldShowIntro(MainActivity mainActivity) {
        SharedPreferences preferences = mainActivity.getSharedPreferences(AppPrefs.prefsName, MODE_PRIVATE);
        return preferences.getBoolean("AppIntro", true);
    }

    /**
     * Static and taking a Context, so both onClick and the menu handler can use it. Sends a
     * text/plain message through a chooser.
     */
    static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Compartir");
        share.putExtra(Intent.EXTRA_TEXT, "You no longer have to ask me to send you the state, download it with -->> https://play.google.com/store/apps/details?id=com.example.mediakeeper");
        context.startActivity(Intent.createChooser(share, "Compartir con..."));
    }

    private void showPrivacyPolicy() {
        AlertDialog dialog = new AlertDialog.Builder(MainActivity.this)
                .setTitle("PRIVACY POLICY")
                .setMessage(R.string.privacy_message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(R.drawable.info_vector)
                .show();
        // The message TextView exists only after show() has built the dialog, so it is looked up
        // afterwards. The scroller and ScrollingMovementMethod let a long policy text scroll
        // inside the dialog.
        TextView messageView = dialog.findViewById(android.R.id.message);
        messageView.setScroller(new Scroller(MainActivity.this));
        messageView.setVerticalScrollBarEnabled(true);
        messageView.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Converts 51 dp to pixels by the screen density and truncates the result: density 2.0 gives
     * 102, and density 2.625 gives 133. If reading the metrics throws, the fixed 105 is returned.
     */
    public int computeFabSpacing() {
        int computedSpacingInDp = 105;
        try {
            float density = getResources().getDisplayMetrics().density;
            computedSpacingInDp = (int) (51 * density);
        } catch (Exception e) {
            e.printStackTrace();
            return computedSpacingInDp;
        }
        return computedSpacingInDp;
    }

    /**
     * Flips menuOpen. Opening rotates the main button forward and plays the open animation on the
     * three child buttons, and closing reverses both. The child buttons are set clickable when the
     * menu opens and unclickable when it closes.
     */
    public void toggleFabMenu() {
        //animate FAB
        if (menuOpen) {
            //close menu
            addFab.startAnimation(rotateBackwardAnimation);
            whatsappFab.startAnimation(closeAnimation);
            shareFab.startAnimation(closeAnimation);
            folderFab.startAnimation(closeAnimation);
            whatsappFab.setClickable(false);
            shareFab.setClickable(false);
            folderFab.setClickable(false);
            menuOpen = false;
            Log.d("FabMenu", "close");
        } else {
            //open menu
            addFab.startAnimation(rotateForwardAnimation);
            whatsappFab.startAnimation(openAnimation);
            shareFab.startAnimation(openAnimation);
            folderFab.startAnimation(openAnimation);
            whatsappFab.setClickable(true);
            shareFab.setClickable(true);
            folderFab.setClickable(true);
            menuOpen = true;
            Log.d("FabMenu", "open");
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves all four FABs, and the view id picks the action.
        int id = v.getId();
        if (id == R.id.add_fab) {
            toggleFabMenu();
        } else if (id == R.id.share_fab) {
            shareApp(this);
        } else if (id == R.id.folder_fab) {
            Intent i = new Intent(MainActivity.this, DownloadFileFolderActiviy.class);
            startActivity(i);
        } else if (id == R.id.whatapp_fab) {
            // Launches the app with package com.whatsapp, then finishes this activity so it leaves
            // the back stack.
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            startActivity(intent);
            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_app);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        addFab = findViewById(R.id.add_fab);
        whatsappFab = findViewById(R.id.whatapp_fab);
        shareFab = findViewById(R.id.share_fab);
        folderFab = findViewById(R.id.folder_fab);
        openAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        closeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
        rotateForwardAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        rotateBackwardAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);

        addFab.setOnClickListener(this);
        whatsappFab.setOnClickListener(this);
        shareFab.setOnClickListener(this);
        folderFab.setOnClickListener(this);

        // The intro starts on top of this activity, which keeps setting itself up underneath.
        if (shouldShowIntro(MainActivity.this)) {
            Intent intent = new Intent(MainActivity.this, IntroActivity.class);
            startActivity(intent);
        }
        viewPager = findViewById(R.id.viewpager11);
        // The adapter must be on the pager before setupWithViewPager so the tabs are built from
        // its pages.
        MainPagerAdapter myAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        fabSpacing = computeFabSpacing();


        backButton = findViewById(R.id.backButton);
        // The layout's back button finishes the activity directly rather than going through
        // onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.carpeta) {
            Intent downloadsIntent = new Intent(MainActivity.this, DownloadFileFolderActiviy.class);
            startActivity(downloadsIntent);
            return true;
        }
        if (id == R.id.share_app) {
            shareApp(this);
            return true;
        }
        if (id == R.id.info) {
            showPrivacyPolicy();
            return true;
        }
        // Same as the WhatsApp FAB: launch by package name, then finish.
        if (id == R.id.ic_whatapp) {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            startActivity(intent);
            finish();
            return true;
        }
        return false;
    }


}
