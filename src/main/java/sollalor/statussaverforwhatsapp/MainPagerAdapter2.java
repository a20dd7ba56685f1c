/*
 * Supplies a two-page pager: position 0 is a new ImagesFragment2, any other position a new
 * VideosFragment2, and the titles are Images and Videos.
 */
package sollalor.statussaverforwhatsapp;

import androidx.fragment.app.FragmentPagerAdapter;

public class MainPagerAdapter2 extends FragmentPagerAdapter {



    /**
     * getItem and getPageTitle handle only positions 0 and 1, so a higher count would add Videos
     * pages with null titles.
     */
    private static final int PAGE_COUNT = 2;

    public MainPagerAdapter2(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }


    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new ImagesFragment2();
            default:
                return new VideosFragment2();


        }


    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Images";

            case 1:
                return "Videos";


            default:
                return null;

        }
    }
}
