// Stand-in for the client's module API: the screen open in the game, as the client describes it.
package tr.com.evtetec.client.api.screen;

public interface ScreenRef {
    ScreenType type();

    String title();

    int width();

    int height();
}
