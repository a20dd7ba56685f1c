/*
 * Shows a tabbed gallery screen: onCreate inflates the layout, attaches a MainPagerAdapter2 to the
 * pager and links the tab strip to it, and a close button finishes the activity.
 */
package com.velrabex.statussaver.dualapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velrabex.statussaver.meldavel.dualapp.R;

import sollalor.statussaverforwhatsapp.MainPagerAdapter2;

public class GalleryActivity extends androidx.appcompat.app.AppCompatActivity {
    ImageView closeButton;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery);
        this.closeButton = findViewById(R.id.closeButton);
        this.viewPager = findViewById(R.id.viewpagergallery);
        MainPagerAdapter2 statusPagerAdapter = new MainPagerAdapter2(getSupportFragmentManager());
        this.viewPager.setAdapter(statusPagerAdapter);
        ((TabLayout) findViewById(R.id.tabsgallery)).setupWithViewPager(this.viewPager);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The qualified this is needed because a bare this here would be the anonymous
                // listener.
                GalleryActivity.this.finish();
            }
        });
    }
}
