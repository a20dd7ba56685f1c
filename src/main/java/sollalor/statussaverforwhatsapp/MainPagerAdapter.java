package sollalor.statussaverforwhatsapp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The same two pages as MainPagerAdapter2, listing WhatsApp's statuses folder instead of
 * DescargadorWP.
 */
public class MainPagerAdapter extends MainPagerAdapter2 {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment page = super.getItem(position);
        Bundle args = new Bundle();
        args.putString("folder", "/WhatsApp/Media/.Statuses");
        page.setArguments(args);
        return page;
    }
}
