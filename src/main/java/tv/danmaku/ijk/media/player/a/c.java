/*
 * Describes a track from an e.a_2 value and a type that starts at 0 and is set through a(int). b()
 * builds comma-separated text from the type and from calls on that value, and toString wraps it as
 * c{...}.
 */
package tv.danmaku.ijk.media.player.a;

import android.media.MediaPlayer;

import tv.danmaku.ijk.media.player.e;

public class c implements b_2 {
    private e.a_2 streamMeta;
    private int trackType = 0;

    public c(e.a_2 info) {
        this.streamMeta = info;
    }

    @Override
    public int a() {
        return trackType;
    }

    public void a(int type) {
        trackType = type;
    }

    @Override
    public String b() {
        StringBuilder msg = new StringBuilder(128);
        String desc = "UNKNOWN";
        // Type 0 matches no case and gives "UNKNOWN". A video track gives VIDEO followed by
        // streamMeta's a(), c() and b(); audio ends with d() instead, and timed text adds the
        // field d.
        switch (trackType) {
            case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO:
                desc = "VIDEO";
                msg.append(desc);
                msg.append(", ");
                msg.append(streamMeta.a());
                msg.append(", ");
                msg.append(streamMeta.c());
                msg.append(", ");
                msg.append(streamMeta.b());
                break;
            case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO:
                desc = "AUDIO";
                msg.append(desc);
                msg.append(", ");
                msg.append(streamMeta.a());
                msg.append(", ");
                msg.append(streamMeta.c());
                msg.append(", ");
                msg.append(streamMeta.d());
                break;
            case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT:
                desc = "TIMEDTEXT";
                msg.append(desc);
                msg.append(", ");
                msg.append(streamMeta.d);
                break;
            // No break here, so the subtitle case falls into default, which appends desc, now
            // "SUBTITLE".
            case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE:
                desc = "SUBTITLE";
            default:
                msg.append(desc);
                break;
        }
        return msg.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + b() + "}";
    }
}
