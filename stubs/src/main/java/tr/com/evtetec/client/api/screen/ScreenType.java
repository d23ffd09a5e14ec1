// Stand-in for the client's module API: the kinds of screen the client tells apart.
package tr.com.evtetec.client.api.screen;

public enum ScreenType {
    INVENTORY
}
