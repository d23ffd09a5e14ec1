/*
 * Checks the static inventory layout helpers against stub game objects. move() shifts slot
 * positions in the player's menu and restore() puts them back, while background() paints onto a
 * plain image that the test samples pixel by pixel. Each test starts from six slots at (10i, 20i)
 * and a client whose local player owns that menu, and restore() runs after each test to undo any
 * shift left behind.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

final class HorizonInventoryLayoutTest {
    private final dim menu = new dim();
    private final LocalPlayer player = new LocalPlayer(menu);

    @BeforeEach
    void slots() {
        for (int i = 0; i < 6; i++) {
            menu.k.add(new dji(10 * i, 20 * i));
        }
        // JUnit makes a new instance per test, so menu and player start fresh; the client
        // singleton does not, hence s is reassigned before each test.
        gfj.V().s = player;
    }

    @AfterEach
    void restore() {
        HorizonInventoryLayout.restore();
    }

    /**
     * x must never change; y must be 20i plus shift, so slot 3 after a move expects (30, 68).
     */
    private void assertShift(int first, int last, int shift) {
        for (int i = first; i <= last; i++) {
            assertEquals(10 * i, menu.k.get(i).e);
            assertEquals(20 * i + shift, menu.k.get(i).f);
        }
    }

    @Test
    void moveShiftsTheFirstFiveSlotsOnceAndRestorePutsThemBack() {
        HorizonInventoryLayout.move();
        // The second move must not add another 8: slots 0 to 4 end up 8 lower, and slot 5 stays
        // put.
        HorizonInventoryLayout.move();
        assertShift(0, 4, 8);
        assertShift(5, 5, 0);
        HorizonInventoryLayout.restore();
        assertShift(0, 5, 0);
    }

    @Test
    void moveDoesNothingWithoutPlayerOrInCreative() {
        gfj.V().s = null;
        HorizonInventoryLayout.move();
        gfj.V().s = player;
        player.creative = true;
        HorizonInventoryLayout.move();
        assertShift(0, 5, 0);
    }

    @Test
    void backgroundPaintsTheShiftedStripAndThreeSockets() {
        final BufferedImage image = new BufferedImage(176, 166, BufferedImage.TYPE_INT_ARGB);
        // The image is exactly the 176x166 panel drawn at origin 0,0, so pixel coordinates are
        // panel coordinates.
        HorizonInventoryLayout.background(new gir(image), new amo(), 0, 0);
        assertEquals(0xFFC6C6C6, image.getRGB(95, 12));
        // The textured strip starts at y 13, right under a grey row, and ends at y 67, with
        // nothing drawn at y 68.
        assertEquals(gir.PLACEHOLDER, image.getRGB(95, 13));
        assertEquals(gir.PLACEHOLDER, image.getRGB(172, 67));
        assertEquals(0, image.getRGB(95, 68));
        final int[] iconPixels = {41, 48, 30};
        for (int row = 0; row < 3; row++) {
            // Sockets are 18 pixels square at x 76 to 93, starting at y 7, 25 and 43. Each needs a
            // dark top-left pixel, a white bottom-right pixel and a per-row count of 0xFF626262
            // icon pixels.
            final int sy = 7 + row * 18;
            assertEquals(0xFF373737, image.getRGB(76, sy));
            assertEquals(0xFFFFFFFF, image.getRGB(93, sy + 17));
            int icon = 0;
            for (int x = 76; x < 94; x++) {
                for (int y = sy; y < sy + 18; y++) {
                    icon += image.getRGB(x, y) == 0xFF626262 ? 1 : 0;
                }
            }
            assertEquals(iconPixels[row], icon);
        }
        // Column 75 stays empty, so the sockets begin exactly at x 76.
        assertEquals(0, image.getRGB(75, 7));
    }
}
