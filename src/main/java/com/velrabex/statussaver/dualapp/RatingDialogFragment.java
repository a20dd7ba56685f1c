/*
 * Shows a rating prompt as a dialog and reports the chosen star count to the hosting activity.
 * When the view is created, an animated bar fills to five stars after 700 ms and is swapped for
 * the interactive bar 1000 ms later. Each change on the interactive bar updates the emoji and
 * texts and stores the value in selectedRating. The rate button either switches to the feedback
 * layout for ratings 1 to 3 or passes the rating to RatingListener. Cancel and submit pass it on
 * too. The host activity must implement RatingListener, because onViewCreated casts it to one.
 */
package com.velrabex.statussaver.dualapp;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velrabex.statussaver.meldavel.dualapp.R;
import com.willy.ratingbar.RotationRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

public class RatingDialogFragment extends DialogFragment {
    ImageView emojiImage;
    TextView workingText;
    TextView appreciateText;
    TextView likeText;
    TextView rateText;
    TextView cancelText;
    TextView submitText;
    public RelativeLayout rateButton;
    LinearLayout rateDialogLayout;
    LinearLayout feedbackLayout;
    RatingListener listener;
    RotationRatingBar animatedRatingBar;
    ScaleRatingBar ratingBar;
    /**
     * Stays 0 until the interactive bar reports a change, so pressing rate before touching the
     * stars takes the else branch and reports 0.
     */
    int selectedRating = 0;

    public interface RatingListener {
        void onRatingSelected(int rating);
    }


    /**
     * The title goes into the fragment arguments rather than a field, so onViewCreated can read it
     * back under the same "title" key.
     */
    public static RatingDialogFragment newInstance(String title) {
        RatingDialogFragment frag = new RatingDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A transparent window background means the window draws nothing of its own behind the
        // inflated custom_dialog layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.custom_dialog, container);
        return view;
    }

    @Override
    public void onResume() {

        // The window is sized here, before super.onResume, so the dialog already has its final
        // width when it resumes.
        Window window = getDialog().getWindow();
        Point size = new Point();

        // Store dimensions of the screen in `size`
        Display display = window.getWindowManager().getDefaultDisplay();
        // For example, a screen 1080 pixels wide gives size.x = 1080 and a dialog width of (int)
        // (1080 * 0.90) = 972, while the height follows the content.
        display.getSize(size);

        // Set the width of the dialog proportional to 90% of the screen width
        window.setLayout((int) (size.x * 0.90), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Call super onResume after sizing
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog there is no window to animate, so the method stops here.
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rateButton = view.findViewById(R.id.btnRate);
        emojiImage = view.findViewById(R.id.img_emoji);
        workingText = view.findViewById(R.id.text_working);
        appreciateText = view.findViewById(R.id.text_appreciate);
        likeText = view.findViewById(R.id.text_like);
        rateText = view.findViewById(R.id.text_rate);
        cancelText = view.findViewById(R.id.text_cancel);
        submitText = view.findViewById(R.id.text_submit);
        rateDialogLayout = view.findViewById(R.id.rate_dialog);
        feedbackLayout = view.findViewById(R.id.feedback_dialog);
        // Throws ClassCastException if the host activity does not implement RatingListener, so
        // every host of this fragment must implement it.
        listener = (RatingListener) getActivity();
        animatedRatingBar = view.findViewById(R.id.animateRatingBar);


        // The runnables run on this thread's looper after onViewCreated has returned, so
        // ratingBar, which is assigned further down, is set by the time the inner runnable shows
        // it. Timeline: stars fill at 700 ms, and the swap happens at 1700 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animatedRatingBar.setRating(5);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animatedRatingBar.setVisibility(View.GONE);
                        ratingBar.setVisibility(View.VISIBLE);
                    }
                }, 1000);
            }
        }, 700);


        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Low ratings divert to the feedback layout instead of reporting. For example,
                // rating 2 shows the feedback layout, and the listener hears 2 only after cancel
                // or submit. Ratings 0, 4 and 5 are reported at once.
                if (selectedRating >= 1 && selectedRating <= 3) {
                    rateDialogLayout.setVisibility(View.GONE);
                    feedbackLayout.setVisibility(View.VISIBLE);
                } else {
                    listener.onRatingSelected(selectedRating);
                }
            }
        });

        // Cancel reports the current rating exactly as submit does, so the host cannot tell from
        // the callback which of the two was pressed.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRatingSelected(selectedRating);
            }
        });

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRatingSelected(selectedRating);
            }
        });


        ratingBar = view.findViewById(R.id.simpleRatingBar);
        ratingBar.setOnRatingChangeListener(new com.willy.ratingbar.b_2.a_2() {
            @Override
            public void a(com.willy.ratingbar.b_2 simpleRatingBar, float rating, boolean fromUser) {
                // The cast truncates, so a fractional rating such as 3.5 is handled as 3.
                int value = (int) rating;

                // Zero restores the initial prompt: the plain smile, the "working" text and the
                // larger 18 sp appreciation text.
                if (value == 0) {
                    emojiImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_smile));
                    workingText.setVisibility(View.VISIBLE);
                    likeText.setVisibility(View.GONE);
                    appreciateText.setText("We'd greatly appreciate if you can rate us.");
                    appreciateText.setTextSize(18);

                } else if (value == 1) {
                    emojiImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_smile_1));
                    likeText.setText("Oh, no!");
                    appreciateText.setText("Please leave us some feedback.");
                    appreciateText.setTextSize(15);
                    workingText.setVisibility(View.GONE);
                    likeText.setVisibility(View.VISIBLE);

                } else if (value == 2) {
                    emojiImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_smile_2));
                    likeText.setText("Oh, no!");
                    appreciateText.setText("Please leave us some feedback.");
                    appreciateText.setTextSize(15);
                    workingText.setVisibility(View.GONE);
                    likeText.setVisibility(View.VISIBLE);

                } else if (value == 3) {
                    emojiImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_smile_3));
                    likeText.setText("Oh, no!");
                    appreciateText.setText("Please leave us some feedback.");
                    appreciateText.setTextSize(15);
                    workingText.setVisibility(View.GONE);
                    likeText.setVisibility(View.VISIBLE);

                } else if (value == 4) {
                    emojiImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_smile_4));
                    likeText.setText("We like you too!");
                    appreciateText.setText("Thanks for your feedback.");
                    appreciateText.setTextSize(15);
                    workingText.setVisibility(View.GONE);
                    likeText.setVisibility(View.VISIBLE);

                } else if (value == 5) {
                    emojiImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_smile_5));
                    likeText.setText("We like you too!");
                    appreciateText.setText("Thanks for your feedback.");
                    appreciateText.setTextSize(15);
                    workingText.setVisibility(View.GONE);
                    likeText.setVisibility(View.VISIBLE);
                    rateText.setText("Rate on Google play");
                }
                // The value is stored even when it falls outside 0 to 5, in which case none of the
                // branches above touches the UI.
                selectedRating = value;
                // Any value from 0 to 4 resets the button label. Sliding down from 5 to 4
                // therefore drops the Play wording that rating 5 set.
                if (value >= 0 && value < 5)
                    rateText.setText("Rate");
            }
        });

        // Falls back to "Enter Name" when no title was passed in the arguments.
        String title = getArguments().getString("title", "Enter Name");
        getDialog().setTitle(title);
    }
}
