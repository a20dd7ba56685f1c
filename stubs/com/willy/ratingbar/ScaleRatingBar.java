// Stand-in for the rating-bar library's ScaleRatingBar: the plain star bar of b_2, without its animation.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends b_2 {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
