// Stand-in for the intro-slides library (only a support-library build is served, and IntroActivity
// uses androidx): it shows the added slides one at a time, with a Skip button and a Next button
// that reads Done on the last slide and then calls onDonePressed.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides are swapped one at a time with a fragment replace, so swiping between pages does not work
 * here as it does in the library's pager. Only the Skip and Next buttons move on.
 */
public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private final int containerId = View.generateViewId();
    private int current = 0;
    private Button skipButton;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        skipButton = new Button(this);
        skipButton.setText("SKIP");
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSkipPressed(slides.get(current));
            }
        });
        nextButton = new Button(this);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });
        buttons.addView(skipButton);
        buttons.addView(nextButton);
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        show(0);
    }

    public void addSlide(Fragment slide) {
        slides.add(slide);
    }

    public void showSkipButton(boolean show) {
        skipButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void show(int index) {
        current = index;
        getSupportFragmentManager().beginTransaction().replace(containerId, slides.get(index)).commitNow();
        nextButton.setText(index == slides.size() - 1 ? "DONE" : "NEXT");
    }

    private void next() {
        Fragment old = slides.get(current);
        if (current == slides.size() - 1) {
            onDonePressed(old);
            return;
        }
        show(current + 1);
        onSlideChanged(old, slides.get(current));
    }

    public abstract void onDonePressed(Fragment currentFragment);

    public abstract void onSkipPressed(Fragment currentFragment);

    public abstract void onSlideChanged(Fragment oldFragment, Fragment newFragment);
}
