// Stand-in for the game's client class: V() is the running client, s its local player (null when there is none).
package unnamed;

public final class gfj {
    private static final gfj CLIENT = new gfj();

    public LocalPlayer s;

    public static gfj V() {
        return CLIENT;
    }
}
