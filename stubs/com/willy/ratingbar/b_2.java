// Stand-in for the rating-bar library's base bar: five tappable stars; a tap or setRating fills
// that many and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows five text stars filled up to the rating, reporting taps and setRating to the listener;
 * unlike the library, it ignores star-count and drawable attributes.
 */
public class b_2 extends LinearLayout {
    private final TextView[] stars = new TextView[5];
    private a_2 listener;

    public interface a_2 {
        void a(b_2 ratingBar, float rating, boolean fromUser);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < stars.length; i++) {
            final int count = i + 1;
            stars[i] = new TextView(context);
            stars[i].setTextSize(32);
            stars[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rate(count, true);
                }
            });
            addView(stars[i]);
        }
        rate(0, false);
    }

    public void setOnRatingChangeListener(a_2 listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        rate(rating, false);
    }

    private void rate(float rating, boolean fromUser) {
        for (int i = 0; i < stars.length; i++) {
            stars[i].setText(i < rating ? "\u2605" : "\u2606");
            stars[i].setTextColor(i < rating ? 0xFFFFA000 : 0xFF9E9E9E);
        }
        if (listener != null) {
            listener.a(this, rating, fromUser);
        }
    }
}
