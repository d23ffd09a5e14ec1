// Stand-in for the client's local Horizon book UI, which the module finds by this name.
public final class HorizonBookUiBridge {
    private HorizonBookUiBridge() {
    }

    public static void openHome() {
        System.out.println("Horizon book UI: home page opened");
    }
}
