/*
 * Drives the inventory panel module through its load hook and simulated mouse clicks, with the
 * test class itself acting as the module's context. onLoad receives this object and registers its
 * click listener through input(). Each consumed(...) call then builds a click on a 427x240
 * inventory screen and feeds it to every registered listener. Log calls are captured as text and
 * counted by prefix to check what the module reports, and network() can be made to throw to test
 * how failures are handled.
 */
package tr.com.evtetec.client.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.slf4j.Logger;

import tr.com.evtetec.client.api.input.HorizonInput;
import tr.com.evtetec.client.api.input.MouseClickEvent;
import tr.com.evtetec.client.api.module.HorizonContext;
import tr.com.evtetec.client.api.network.HorizonNetwork;
import tr.com.evtetec.client.api.screen.ScreenType;

import unnamed.ExampleHost.Screen;
import unnamed.HorizonServerContext;

final class HorizonInventoryPanelModuleTest implements HorizonContext {
    /**
     * Every listener the module registers; consumed(...) hands each click to all of them in order.
     */
    private final List<Consumer<MouseClickEvent>> listeners = new ArrayList<>();
    /**
     * Each logger call becomes "methodName: firstArgument", so a prefix such as "info: ..."
     * matches an info call by its message.
     */
    private final List<String> log = new ArrayList<>();
    private final HorizonInventoryPanelModule module = new HorizonInventoryPanelModule();
    /**
     * When set, network() throws instead of returning null, to check that the module logs the
     * failure and carries on.
     */
    private boolean networkFails;

    @Override
    public HorizonInput input() {
        // HorizonInput has a single method, so this method reference makes each onMouseClick
        // registration append to listeners.
        return listeners::add;
    }

    @Override
    public Logger logger() {
        // A new proxy is made on every call, but every call on any of them, whatever the Logger
        // method, lands in the same log list.
        return (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class<?>[]{Logger.class}, (proxy, method, args) -> {
            log.add(method.getName() + ": " + args[0]);
            return null;
        });
    }

    @Override
    public HorizonNetwork network() {
        if (networkFails) {
            throw new IllegalStateException("offline");
        }
        return null;
    }

    private boolean consumed(String className, double x, double y, boolean left) {
        // Screen size is fixed at 427x240, so the coordinates in the tests are screen coordinates
        // for that size; className picks the screen variant.
        final MouseClickEvent event = new MouseClickEvent(new Screen(ScreenType.INVENTORY, "Inventory", 427, 240, className), x, y, left);
        listeners.forEach(listener -> listener.accept(event));
        return event.isConsumed();
    }

    /**
     * Prefix match, so a message with extra text after the checked words still counts.
     */
    private long logged(String line) {
        return log.stream().filter(entry -> entry.startsWith(line)).count();
    }

    @Test
    void namesItself() {
        assertEquals("horizon-inventory-panel", module.id());
        assertEquals("1.0.5", module.version());
    }

    @Test
    void loadRegistersTheListenerAndLogsReadyOnce() {
        // Loading twice registers a second listener, yet the test expects the ready message to be
        // logged only once.
        module.onLoad(this);
        module.onLoad(this);
        assertEquals(2, listeners.size());
        assertEquals(1, logged("info: HorizonInventoryPanelModule ready"));
    }

    @Test
    void bookClickIsConsumedAndOpensTheBookOncePer500ms() {
        // The skyblock flag is static and outlives a single test, so each click test sets it
        // itself.
        HorizonServerContext.skyblock(true);
        module.onLoad(this);
        assertTrue(consumed("gul", 275, 98, true));
        // Both clicks fall inside the hit area; the second comes straight after the first, inside
        // the 500 ms window, so only one open is logged.
        assertTrue(consumed("gul", 294.5, 115.5, true));
        assertEquals(1, logged("info: Inventory book opened"));
    }

    @Test
    void offSkyblockTheClickIsConsumedAndNothingOpens() {
        HorizonServerContext.skyblock(false);
        module.onLoad(this);
        // Off skyblock the click is still swallowed and never reaches the game's screen, but no
        // book opens.
        assertTrue(consumed("gul", 280, 100, true));
        assertEquals(0, logged("info: Inventory book opened"));
    }

    @Test
    void otherClicksScreensAndButtonsPassThrough() {
        HorizonServerContext.skyblock(true);
        module.onLoad(this);
        // Each case sits just past one edge of the hit area: x 274.9 on the left, x 295 on the
        // right, y 116 below. After that come a right click and the "gua" screen, which the
        // example host uses for creative mode.
        assertFalse(consumed("gul", 274.9, 100, true));
        assertFalse(consumed("gul", 295, 100, true));
        assertFalse(consumed("gul", 280, 116, true));
        assertFalse(consumed("gul", 280, 100, false));
        assertFalse(consumed("gua", 280, 100, true));
        assertEquals(0, logged("info: Inventory book opened"));
    }

    @Test
    void failingNetworkIsLoggedAndTheBookStillOpens() {
        HorizonServerContext.skyblock(true);
        // Set before onLoad, so any call the module makes to network() throws.
        networkFails = true;
        module.onLoad(this);
        consumed("gul", 280, 100, true);
        // One error entry and one open entry: the failed send is logged, and it does not stop the
        // book from opening.
        assertEquals(1, logged("error: Failed to send horizon panel packet"));
        assertEquals(1, logged("info: Inventory book opened"));
    }
}
