// Stand-in for the video-player library's view: it hands the file to the platform's VideoView,
// which it holds as its only child.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView surface;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new android.widget.VideoView(context);
        addView(surface);
    }

    public VideoView a(String path) {
        surface.setVideoPath(path);
        return this;
    }

    /**
     * The stand-in reports no player events, so the listener is not kept.
     */
    public VideoView a(i listener) {
        return this;
    }

    public e getPlayer() {
        return new e(surface);
    }
}
