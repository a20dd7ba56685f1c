// Stand-in for the intro-slides library's slide: a title, a picture and a description on a
// coloured background.
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AppIntroFragment extends Fragment {

    public static AppIntroFragment newInstance(String title, String description, int imageDrawable, int bgColor) {
        AppIntroFragment slide = new AppIntroFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putInt("drawable", imageDrawable);
        args.putInt("bg_color", bgColor);
        slide.setArguments(args);
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the slide's views in code from its arguments, where the library's slide inflates
        // a layout resource for them.
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(getArguments().getInt("bg_color"));
        TextView title = new TextView(getContext());
        title.setText(getArguments().getString("title"));
        title.setTextColor(Color.WHITE);
        title.setTextSize(22);
        ImageView image = new ImageView(getContext());
        image.setImageResource(getArguments().getInt("drawable"));
        TextView description = new TextView(getContext());
        description.setText(getArguments().getString("description"));
        description.setTextColor(Color.WHITE);
        page.addView(title);
        page.addView(image);
        page.addView(description);
        return page;
    }
}
