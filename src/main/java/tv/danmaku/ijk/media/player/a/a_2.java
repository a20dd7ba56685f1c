package tv.danmaku.ijk.media.player.a;

import android.annotation.TargetApi;
import android.media.MediaPlayer;
import android.os.Build;

public class a_2 implements b_2 {
    private final MediaPlayer.TrackInfo a;

    private a_2(MediaPlayer.TrackInfo info) {
        this.a = info;
    }

    @Override
    @TargetApi(16)
    public int a() {
        return a == null ? 0 : a.getTrackType();
    }

    @Override
    @TargetApi(16)
    public String b() {
        if (a != null)
            return a.toString();
        return "null";
    }

    public static a_2[] a(MediaPlayer mp) {
        if (Build.VERSION.SDK_INT >= 16)
            return a(mp.getTrackInfo());
        return null;
    }

    private static a_2[] a(MediaPlayer.TrackInfo[] tracks) {
        if (tracks == null)
            return null;
        a_2[] infos = new a_2[tracks.length];
        for (int i = 0; i < tracks.length; ++i)
            infos[i] = new a_2(tracks[i]);
        return infos;
    }

    @Override
    @TargetApi(16)
    public String toString() {
        StringBuilder msg = new StringBuilder(128).append(getClass().getSimpleName()).append('{');
        msg.append(a != null ? a.toString() : "null");
        msg.append('}');
        return msg.toString();
    }
}
