// Stand-in for the game's inventory slot: e and f are its x and y.
package unnamed;

public final class dji {
    public final int e;
    public final int f;

    public dji(int e, int f) {
        this.e = e;
        this.f = f;
    }
}
