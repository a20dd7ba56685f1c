// Stand-in for the rating-bar library's RotationRatingBar: the plain star bar of b_2, without its animation.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class RotationRatingBar extends b_2 {
    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
