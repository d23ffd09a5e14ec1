// Stand-in for the game's render layers; at is the one the layout draws its texture with.
package unnamed;

public final class hpa {
    public static final hpa at = new hpa();
}
