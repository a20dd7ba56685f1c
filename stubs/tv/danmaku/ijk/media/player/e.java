// Stand-in for the player library's media meta data: e.a_2 is one stream's description, which
// c describes by track type.
package tv.danmaku.ijk.media.player;

public class e {

    public static class a_2 {
        public String codecName;
        public int width;
        public int height;
        public long bitRate;
        public int sampleRate;
        /**
         * The stream's language.
         */
        public String d;

        /**
         * The codec's name.
         */
        public String a() {
            return codecName;
        }

        /**
         * The video size, for example "1280 x 720".
         */
        public String b() {
            return width + " x " + height;
        }

        /**
         * The bit rate, for example "128 kb/s".
         */
        public String c() {
            return bitRate / 1000 + " kb/s";
        }

        /**
         * The audio sample rate, for example "44100 Hz".
         */
        public String d() {
            return sampleRate + " Hz";
        }
    }
}
