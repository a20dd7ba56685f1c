package sollalor.statussaverforwhatsapp;

/**
 * One entry of the main menu grid: its icon, its title and the position that picks its action.
 */
public class MainMenuItem {
    int icon;
    String title;
    int position;

    public MainMenuItem(int icon, String title, int position) {
        this.icon = icon;
        this.title = title;
        this.position = position;
    }
}
