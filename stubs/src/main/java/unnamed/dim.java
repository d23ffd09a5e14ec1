// Stand-in for the game's inventory menu: k holds its slots in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class dim {
    public final List<dji> k = new ArrayList<>();
}
