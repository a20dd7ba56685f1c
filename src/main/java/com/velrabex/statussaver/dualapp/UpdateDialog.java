/*
 * Shows a no-title dialog with an update button and a close button and tells the supplied
 * UpdateListener when update is pressed. Both buttons use the dialog itself as their click
 * handler. Every click ends by dismissing the dialog.
 */
package com.velrabex.statussaver.dualapp;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velrabex.statussaver.meldavel.dualapp.R;

public class UpdateDialog extends Dialog implements
        View.OnClickListener {
    public RelativeLayout updateButton;
    UpdateListener listener;
    public Activity ownerActivity;
    ImageView closeButton;

    public interface UpdateListener {
        void onUpdate();
    }

    /**
     * The activity becomes the dialog's context and is also kept in ownerActivity. The listener is
     * held for onClick.
     */
    public UpdateDialog(Activity ownerActivity, UpdateListener listener) {
        super(ownerActivity);
        this.ownerActivity = ownerActivity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the update button calls the listener. The close case dismisses here, and the
        // dismiss after the switch then runs for both buttons.
        switch (v.getId()) {
            case R.id.btnupdate:
                listener.onUpdate();
                break;
            case R.id.btnCloseupdate:
                dismiss();
                break;
            default:
                break;
        }
        // Runs after every branch, so the dialog closes once onUpdate has returned.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_update_dialog);
        // The views can only be looked up after setContentView, and the listeners are attached
        // right away so both buttons respond as soon as the dialog shows.
        updateButton = findViewById(R.id.btnupdate);
        closeButton = findViewById(R.id.btnCloseupdate);
        updateButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }
}
