// Stand-in for the video-player library's player: it drives the platform's VideoView.
package tcking.github.com.giraffeplayer2;

import android.widget.VideoView;

public class e {
    private final VideoView surface;

    e(VideoView surface) {
        this.surface = surface;
    }

    public void start() {
        surface.start();
    }
}
