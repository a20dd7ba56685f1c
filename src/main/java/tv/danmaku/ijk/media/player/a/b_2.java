/*
 * Two-method contract, int a() and String b(), implemented by a_2 and c.
 */
package tv.danmaku.ijk.media.player.a;

public interface b_2 {
    int a();
    String b();
}
