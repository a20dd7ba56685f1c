/*
 * Shows a list of caption titles in a RecyclerView and forwards a tapped row's url, position and
 * title to a CaptionListener. Rows are inflated in createCaptionViewHolder and filled in
 * bindCaption. The adapter reads the captions list passed to its constructor and holds no copy of
 * it.
 */
package com.velrabex.statussaver.dualapp.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.statussaver.meldavel.dualapp.R;

import java.util.ArrayList;

public class CaptionAdapter extends RecyclerView.Adapter {
    public CaptionListener listener;
    private LayoutInflater inflater;
    private ArrayList<CaptionType> captions;


    @Override
    public int getItemCount() {
        // The row count follows the captions list, which must be non-null before the RecyclerView
        // asks for it.
        return captions.size();
    }

    public CaptionAdapter(Context context, ArrayList<CaptionType> captions, CaptionListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.captions = captions;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCaptionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCaption((CaptionViewHolder) holder, position);
    }

    /**
     * The click handler captures the position given at bind time and reads the url and title from
     * captions when the row is tapped.
     */
    public void bindCaption(final CaptionViewHolder holder, final int position) {
        holder.titleText.setText(captions.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCaptionClick(captions.get(position).getUrl(), position, captions.get(position).getTitle());
            }
        });
    }


    public CaptionViewHolder createCaptionViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = inflater.inflate(R.layout.captions_recyclerview_row, parent, false);
        return new CaptionViewHolder(view);
    }

    public class CaptionViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        CaptionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_title);
        }

    }

    /**
     * Receives the caption's url, its position in the list and its title, in that order.
     */
    public interface CaptionListener {
        void onCaptionClick(String url, int position, String title);
    }
}
