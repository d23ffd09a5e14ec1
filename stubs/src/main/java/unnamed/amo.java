// Stand-in for the game's texture identifier; the game's textures aren't here, so it holds nothing.
package unnamed;

public final class amo {
}
