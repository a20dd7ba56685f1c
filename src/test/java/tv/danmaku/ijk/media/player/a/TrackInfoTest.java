/*
 * Checks the text a track gives for each MediaPlayer track type when it is built from one fixed
 * stream record. It also checks that a_2.a returns as many entries as the player's own track list.
 */
package tv.danmaku.ijk.media.player.a;

import static org.junit.Assert.assertEquals;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.danmaku.ijk.media.player.e;

@RunWith(RobolectricTestRunner.class)
public class TrackInfoTest {

    /**
     * Fills every field that one of the expected strings reads, then returns b's text after
     * a(type).
     */
    private static String describe(int type) {
        e.a_2 stream = new e.a_2();
        stream.codecName = "h264";
        stream.width = 1280;
        stream.height = 720;
        stream.bitRate = 128000;
        stream.sampleRate = 44100;
        stream.d = "en";
        c track = new c(stream);
        track.a(type);
        return track.b();
    }

    @Test
    public void streamTracksAreDescribedByType() {
        // The bit rate 128000 is printed as 128 kb/s. Video adds width x height, audio the sample
        // rate and timed text the field d; subtitle and unknown give only their type name.
        assertEquals("VIDEO, h264, 128 kb/s, 1280 x 720", describe(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO));
        assertEquals("AUDIO, h264, 128 kb/s, 44100 Hz", describe(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO));
        assertEquals("TIMEDTEXT, en", describe(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));
        assertEquals("SUBTITLE", describe(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE));
        assertEquals("UNKNOWN", describe(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_UNKNOWN));
    }

    @Test
    public void playerTracksAreWrapped() {
        MediaPlayer player = new MediaPlayer();
        a_2[] tracks = a_2.a(player);
        assertEquals(player.getTrackInfo().length, tracks.length);
    }
}
