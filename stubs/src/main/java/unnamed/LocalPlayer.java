// Stand-in for the game's local player, whose class the layout never names: gv() is creative mode, cm its inventory menu.
package unnamed;

public final class LocalPlayer {
    public final dim cm;
    public boolean creative;

    public LocalPlayer(dim cm) {
        this.cm = cm;
    }

    public boolean gv() {
        return creative;
    }
}
