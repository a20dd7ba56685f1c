// Stand-in for the player library's status info, which the player listener i receives; the
// stand-in player sends none.
package tv.danmaku.ijk.media.player;

public class f {
}
