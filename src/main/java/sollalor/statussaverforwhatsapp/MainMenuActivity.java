/*
 * Shows a three-column grid of MainMenuItem entries through MenuAdapter, with a title and a
 * floating button that opens MainActivity through a shared-element transition named "fab". The
 * item list is rebuilt in onPostResume and cleared in onStop. The views are hidden on stop and
 * shown again on resume with the title sliding in, so each return to the screen replays the entry.
 */
package sollalor.statussaverforwhatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class MainMenuActivity extends AppCompatActivity {

    TextView titleView;
    FloatingActionButton floatingButton;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;
    RecyclerView recyclerView;
    /**
     * Handed to MenuAdapter in onCreate. loadMenuItems and onStop change its contents in place
     * rather than replacing the list.
     */
    private ArrayList<MainMenuItem> menuItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        recyclerView = this.findViewById(R.id.Main_recycler_view);
        titleView = findViewById(R.id.titleName);
        floatingButton = findViewById(R.id.floatingActionButton2);

        layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MenuAdapter(this, menuItems, recyclerView);
        adapter.notifyDataSetChanged();

        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent fabIntent = new Intent(MainMenuActivity.this, MainActivity.class);
                // The title slides up while the transition to MainActivity starts, and
                // onPostResume slides it back in on return.
                animateOut(titleView);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(MainMenuActivity.this, floatingButton, "fab");
                startActivity(fabIntent, options.toBundle());
            }
        });
    }

    private void animateIn(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down_enter);
        view.startAnimation(myAnim);
    }

    private void animateOut(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up_exit);
        view.startAnimation(myAnim);
    }

    /**
     * Fills the list with four entries whose last argument is their position, 0 to 3, then
     * attaches the adapter, so the grid first appears here and not in onCreate.
     */
    public void loadMenuItems() {
        int countMenu = 0;
        // Clearing first keeps repeated resumes from adding the four entries again.
        menuItems.clear();

                menuItems.add(new MainMenuItem(R.drawable.download_folder_vector, "Descargados", countMenu));
                countMenu++;
                menuItems.add(new MainMenuItem(R.drawable.ic_whatapp, "WhatsApp", countMenu));
                countMenu++;

                    menuItems.add(new MainMenuItem(R.drawable.share_vector, "Compartir", countMenu));
                    countMenu++;
                    menuItems.add(new MainMenuItem(R.drawable.info_vector, "Acerca de nosotros", countMenu));
                    countMenu++;

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        titleView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        animateIn(titleView);
        loadMenuItems();
    }

    @Override
    protected void onStop() {
        super.onStop();
        titleView.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        // Emptying the list here pairs with the rebuild in onPostResume.
        menuItems.clear();
    }


}
