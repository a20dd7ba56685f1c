/*
 * Lists message texts in a RecyclerView with a one-based number and buttons to share, send to
 * WhatsApp or copy. Each row's buttons capture that row's text when it is bound. Taps start
 * activities or use the clipboard through the context passed to the constructor. getItemViewType
 * returns 1 for every position, so createMessageViewHolder always takes its first case.
 */
package com.velrabex.statussaver.dualapp.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.statussaver.meldavel.dualapp.R;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter {

    /**
     * These fields name the view-type values, but getItemViewType returns the literal 1, which
     * equals textType.
     */
    public int noneType = 0;
    public int textType = 1;

    public Context context;
    public ArrayList<Message> messages;
    public Activity activity;

    public int getItemCount() {
        return messages.size();
    }

    public int getItemViewType(int position) {
        return 1;
    }

    public MessageAdapter(Context context, ArrayList<Message> messages, Activity activity) {
        this.context = context;
        this.messages = messages;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMessage((MessageViewHolder) holder, position);
    }

    public void bindMessage(final MessageViewHolder holder, final int position) {
        // The message is looked up by getAdapterPosition, while the number shown uses the position
        // argument. The two match during a normal bind.
        final Message message = messages.get(holder.getAdapterPosition());
        final String text = message.getText();
        holder.messageText.setText(message.getText());
        // The shown number is one-based: position 0 displays "1".
        holder.numberText.setText(String.valueOf(position + 1));

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser lets the user pick any app that accepts plain text, with "Share
                // With" as its title.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, text);
                context.startActivity(Intent.createChooser(share, "Share With"));
            }
        });


        holder.whatsappShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Setting the package targets WhatsApp alone. If it is not installed,
                // startActivity throws ActivityNotFoundException and a toast is shown instead.
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                try {
                    context.startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "Whatsapp have not been installed.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // "Copied to Clipboard" is the clip's label, and the copied content is the message
                // text.
                ClipData clip = ClipData.newPlainText("Copied to Clipboard", text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copied to Clipboard", Toast.LENGTH_LONG).show();

            }
        });

    }


    public class MessageViewHolder extends RecyclerView.ViewHolder {

        public TextView messageText;
        public TextView numberText;
        public ImageView shareButton, whatsappShareButton, copyButton;

        public MessageViewHolder(View itemView) {

            super(itemView);
            messageText = itemView.findViewById(R.id.txtMessage);
            shareButton = itemView.findViewById(R.id.img_share);
            whatsappShareButton = itemView.findViewById(R.id.img_share_ws);
            copyButton = itemView.findViewById(R.id.img_copy);
            numberText = itemView.findViewById(R.id.textnumber);


        }
    }

    /**
     * Case 1 inflates the normal message row. Case 2 inflates the ad row layout but still wraps it
     * in a MessageViewHolder. Any other view type returns null.
     */
    public MessageViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.recyclerview_row, parent, false);
                return new MessageViewHolder(view);

            case 2:
                view = inflater.inflate(R.layout.recycler_admob_row, parent, false);

                return new MessageViewHolder(view);
        }
        return null;

    }


}
