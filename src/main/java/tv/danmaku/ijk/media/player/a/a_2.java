/*
 * Wraps one platform MediaPlayer.TrackInfo behind b_2: a() gives its track type and b() its text,
 * falling back to 0 or "null" when the wrapped info is null. The constructor is private, so
 * instances come only from the static a(MediaPlayer). On API 16 and above it wraps each entry of
 * getTrackInfo, and below that it returns null.
 */
package tv.danmaku.ijk.media.player.a;

import android.annotation.TargetApi;
import android.media.MediaPlayer;
import android.os.Build;

public class a_2 implements b_2 {
    private final MediaPlayer.TrackInfo trackInfo;

    private a_2(MediaPlayer.TrackInfo info) {
        this.trackInfo = info;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public int a() {
        return trackInfo == null ? 0 : trackInfo.getTrackType();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public String b() {
        if (trackInfo != null)
            return trackInfo.toString();
        return "null";
    }

    public static a_2[] a(MediaPlayer mp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            return wrap(mp.getTrackInfo());
        return null;
    }

    /**
     * A null array gives null; otherwise it returns one wrapper per track, in the same order.
     */
    private static a_2[] wrap(MediaPlayer.TrackInfo[] tracks) {
        if (tracks == null)
            return null;
        a_2[] infos = new a_2[tracks.length];
        for (int i = 0; i < tracks.length; ++i)
            infos[i] = new a_2(tracks[i]);
        return infos;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public String toString() {
        StringBuilder msg = new StringBuilder(128).append(getClass().getSimpleName()).append('{');
        msg.append(trackInfo != null ? trackInfo.toString() : "null");
        msg.append('}');
        return msg.toString();
    }
}
