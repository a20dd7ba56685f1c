/*
 * Drives the main menu grid. onCreateViewHolder inflates a cell and gives it a click listener. The
 * listener asks the RecyclerView for the cell's current adapter position and passes that item's
 * own position field to openItem. openItem starts the gallery screen, the com.whatsapp launcher
 * intent, the share flow or the help screen. onBindViewHolder only sets icon and title, so the
 * action follows the item's position field, not the cell's place in the list.
 */
package sollalor.statussaverforwhatsapp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.statussaver.dualapp.GalleryActivity;
import com.velrabex.statussaver.dualapp.HelpActivity;

import java.util.ArrayList;

/**
 * Main menu grid: each cell shows an item's icon and title, and a tap runs the item's action by
 * its position: downloads gallery, WhatsApp, share the app, help.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private Context context;
    private ArrayList<MainMenuItem> items;
    /**
     * This must be the RecyclerView the adapter is attached to, since clicks are mapped back to
     * items through it.
     */
    private RecyclerView recyclerView;

    public MenuAdapter(Context context, ArrayList<MainMenuItem> items, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_menu_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position is looked up at click time, so one listener per view stays
                // correct after the view is rebound to another item.
                openItem(items.get(recyclerView.getChildAdapterPosition(view)).position);
            }
        });
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.icon.setImageResource(items.get(position).icon);
        holder.title.setText(items.get(position).title);
    }

    private void openItem(int position) {
        // Positions 0, 1 and 2 pick fixed actions; any other value, negative ones included, falls
        // through to the help screen.
        if (position == 0) {
            context.startActivity(new Intent(context, GalleryActivity.class));
        } else if (position == 1) {
            // Opens the installed app through the launcher intent the package manager gives for
            // that package name.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
        } else if (position == 2) {
            MainActivity.shareApp(context);
        } else {
            context.startActivity(new Intent(context, HelpActivity.class));
        }
    }

    /**
     * Finds the cell's image and title views once, when the holder is made, so binding does no
     * repeated lookups.
     */
    static class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        MenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
