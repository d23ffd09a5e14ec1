package unnamed;

/**
 * Whether the client is on a skyblock server, as the host's connection code last said.
 */
public final class HorizonServerContext {
    /**
     * Volatile, so a value set on one thread is seen by later reads on other threads.
     */
    private static volatile boolean skyblock;

    private HorizonServerContext() {
    }

    public static boolean skyblock() {
        return skyblock;
    }

    public static void skyblock(boolean value) {
        skyblock = value;
    }
}
