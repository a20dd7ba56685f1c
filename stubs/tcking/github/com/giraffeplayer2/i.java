// Stand-in for the video-player library's player listener: the callbacks VideoDetails implements.
package tcking.github.com.giraffeplayer2;

import tv.danmaku.ijk.media.player.f;

public interface i {
    void a(e player);

    void a(e player, int state);

    void b(e player);

    void b(e player, int state);

    void c(e player);

    boolean a(e player, int what, int extra);

    void a(e player, String message);

    void a(int percent, int bufferingSpeed);

    void b(int width, int height);

    boolean b(e player, int what, int extra);

    void c(int width, int height);

    void a(e player, f statusInfo);

    void d(e player);

    void e(e player);

    void f(e player);

    void g(e player);
}
