/*
 * Intercepts left clicks on the inventory screen and, when one lands in a 20x18 box placed
 * relative to the screen size, consumes it and opens a book UI through reflection. onLoad must run
 * first, since it stores the context that the handler and openHorizonBookUi read, and it registers
 * the handler. A click that passes the screen, class-name, button and box checks is consumed. It
 * then goes further only when HorizonServerContext.skyblock() is true and at least 500ms have
 * passed since the last accepted click.
 */
package tr.com.evtetec.client.inventory;

import java.util.Locale;

import tr.com.evtetec.client.api.input.MouseClickEvent;
import tr.com.evtetec.client.api.module.HorizonContext;
import tr.com.evtetec.client.api.module.HorizonModule;
import tr.com.evtetec.client.api.screen.ScreenRef;
import tr.com.evtetec.client.api.screen.ScreenType;

import unnamed.HorizonServerContext;

public final class HorizonInventoryPanelModule implements HorizonModule {
    private static final String CHANNEL_PANEL = "horizon:panel";

    // Tekrarlanan tıkları 500ms boyunca yok sayar.
    private static final long CLICK_COOLDOWN_NANOS = 500_000_000L;

    private static final int INVENTORY_BACKGROUND_WIDTH = 176;

    private static final int BOOK_BUTTON_X_OFFSET = 150;
    private static final int BOOK_BUTTON_Y_FROM_SCREEN_CENTER = -22;
    private static final int BOOK_BUTTON_WIDTH = 20;
    private static final int BOOK_BUTTON_HEIGHT = 18;

    private HorizonContext context;
    private boolean loadedLogged;
    private long lastPanelClickNanos;

    @Override
    public String id() {
        return "horizon-inventory-panel";
    }

    @Override
    public String version() {
        return "1.0.5";
    }

    @Override
    public void onLoad(HorizonContext context) {
        this.context = context;
        context.input().onMouseClick(this::onMouseClick);
        // The flag limits the ready message to one line per instance, but the handler is
        // registered again on every onLoad call.
        if (!loadedLogged) {
            loadedLogged = true;
            context.logger().info("HorizonInventoryPanelModule ready: Horizon book moved to custom recipe-row slot, vanilla recipe book click is consumed");
        }
    }

    private void onMouseClick(MouseClickEvent event) {
        ScreenRef screen = event.screen();
        if (screen == null || screen.type() != ScreenType.INVENTORY) return;
        if (!isSurvivalInventory(screen)) return;
        if (!event.isLeftButton()) return;
        if (!event.isInside(horizonBookButtonX(screen), horizonBookButtonY(screen), BOOK_BUTTON_WIDTH, BOOK_BUTTON_HEIGHT)) return;

        // Tık Horizon düğmesine denk geliyorsa vanilla recipe-book tarafına ASLA geçmesin.
        event.consume();

        // The click was already consumed above, so off skyblock it is swallowed without opening
        // anything.
        if (!HorizonServerContext.skyblock()) return;

        long now = System.nanoTime();
        // Subtracting nanoTime values rather than comparing them directly keeps the test correct
        // across counter wraparound. The stamp moves only on accepted clicks: after one accepted
        // at 1.0s, a click at 1.3s is dropped and one at 1.6s passes.
        if (now - lastPanelClickNanos < CLICK_COOLDOWN_NANOS) return;
        lastPanelClickNanos = now;

        try {
            context.logger().info("Horizon book button click consumed -> Horizon book UI, mouse=" + event.mouseX() + "," + event.mouseY());

        } catch (Throwable ignored) {
        }

        try {
            context.network();
        } catch (Throwable throwable) {
            try { context.logger().error("Failed to send horizon panel packet", throwable); } catch (Throwable ignored) {}
        }

        openHorizonBookUi();
    }

    /**
     * Only a class name equal to the first literal yields true. An unreadable name becomes an
     * empty string and, like a creative-looking title, ends in false.
     */
    private static boolean isSurvivalInventory(ScreenRef screen) {
        String className = screenClassName(screen);
        if ("gul".equals(className)) return true; // InventoryScreen survival/player inventory
        if ("gua".equals(className)) return false; // CreativeInventoryScreen
        String title = safeLower(screen.title());
        if (title.contains("creative") || title.contains("yaratıcı") || title.contains("yaratici")) return false;
        // Eğer obfuscation sınıf adını yakalayamazsa creative kitap butonuna basmayalım.
        return false;
    }

    private static String screenClassName(ScreenRef screen) {
        try {
            Object value = screen.getClass().getMethod("className").invoke(screen);
            return value == null ? "" : value.toString();
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Locale.ROOT keeps the title match stable under a Turkish default locale, where lowercasing
     * "CREATIVE" would produce a dotless ı and miss the check.
     */
    private static String safeLower(String value) {
        try {
            return value == null ? "" : value.toLowerCase(Locale.ROOT);
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Resolves HorizonBookUiBridge by name and invokes its static no-argument openHome. A missing
     * class or method, or an exception thrown by it, is logged instead of reaching the input
     * handler.
     */
    private void openHorizonBookUi() {
        try {
            Class<?> bridge = Class.forName("HorizonBookUiBridge");
            bridge.getMethod("openHome").invoke(null);
            context.logger().info("Inventory book opened local Horizon book UI");
        } catch (Throwable throwable) {
            try { context.logger().error("Failed to open local Horizon book UI", throwable); } catch (Throwable ignored) {}
        }
    }

    private static int horizonBookButtonX(ScreenRef screen) {
        // Integer division rounds down, so a width of 480 gives (480 - 176) / 2 + 150 = 302.
        return (screen.width() - INVENTORY_BACKGROUND_WIDTH) / 2 + BOOK_BUTTON_X_OFFSET;
    }

    private static int horizonBookButtonY(ScreenRef screen) {
        // A height of 270 puts the box top at 135 - 22 = 113.
        return (screen.height() / 2) + BOOK_BUTTON_Y_FROM_SCREEN_CENTER;
    }
}
