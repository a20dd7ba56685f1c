/*
 * Shows a toolbar titled "Downloaded" over a tab strip and a ViewPager whose pages come from
 * MainPagerAdapter2, with the tabs bound to that pager. The toolbar's up arrow and the home menu
 * item both leave by calling onBackPressed.
 */
package sollalor.statussaverforwhatsapp;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class DownloadFileFolderActiviy extends AppCompatActivity {


    ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file_folder_activiy);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle("Downloaded");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        // The adapter gets the support fragment manager so its pages live in this activity, and it
        // must be set before setupWithViewPager so the tabs are built from its pages.
        MainPagerAdapter2 myAdapter = new MainPagerAdapter2(getSupportFragmentManager());
        viewPager.setAdapter(myAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.homeAsUp) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


}
