/*
 * Shifts the first five entries of handler.k down by 8 pixels and later puts them back, writing
 * their e and f fields by reflection. move records each entry's original coordinates in MOVED the
 * first time it sees that entry, so repeated calls keep the offset at +8 instead of adding up.
 * restore writes the originals back and empties the map, so the next move starts from fresh
 * positions. background and its helpers only compute rectangles and pass them to graphics.a,
 * sharing no state with the rest.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.Map;

public final class HorizonInventoryLayout {

    /**
     * Entries are keyed by reference identity, so each entry object has one saved origin whatever
     * its equals or hashCode. The map is static, so all callers share this one record.
     */
    private static final Map<dji, int[]> MOVED =
            new IdentityHashMap<>();

    private static final Field X_FIELD;
    private static final Field Y_FIELD;

    static {
        // A lookup failure surfaces as ExceptionInInitializerError on first use of the class, and
        // any later use then fails with NoClassDefFoundError.
        try {
            X_FIELD = dji.class.getField("e");
            Y_FIELD = dji.class.getField("f");
            X_FIELD.setAccessible(true);
            Y_FIELD.setAccessible(true);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private HorizonInventoryLayout() {
    }

    public static void move() {
        // Returns without changes when s is null or s.gv() returns true, so nothing is recorded
        // for restore.
        if (gfj.V().s == null) {
            return;
        }
        if (gfj.V().s.gv()) {
            return;
        }
        final dim handler =
                gfj.V().s.cm;
        // Shift the first five slots down by 8 pixels, remembering their original position.
        for (int i = 0; i < 5; i++) {
            final dji slot = handler.k.get(i);
            // The origin is captured only once: an entry at y=8 goes to 16, and a second move sets
            // 8+8=16 again instead of 24.
            final int[] origin = MOVED.computeIfAbsent(
                    slot, s -> new int[]{s.e, s.f}
            );
            set(slot, origin[0], origin[1] + 8);
        }
    }

    public static void restore() {
        for (Map.Entry<dji, int[]> entry : MOVED.entrySet()) {
            set(entry.getKey(),
                    entry.getValue()[0],
                    entry.getValue()[1]);
        }
        // Clearing after the write-back makes a second restore, or one with nothing recorded, a
        // no-op.
        MOVED.clear();
    }

    private static void set(
            dji slot,
            int x,
            int y
    ) {
        // x is written before y, so a failure on Y_FIELD leaves x already changed.
        try {
            X_FIELD.setInt(slot, x);
            Y_FIELD.setInt(slot, y);
        } catch (Exception e) {
            throw new IllegalStateException("Inventory coordinates", e);
        }
    }

    public static void background(
            gir graphics,
            amo texture,
            int x,
            int y
    ) {
        // This span covers x+95..x+173 by y+5..y+62, which is 78 by 57 pixels.
        graphics.a(
                x + 95,
                y + 5,
                x + 173,
                y + 62,
                0xFFC6C6C6
        );
        graphics.a(
                hpa.at,
                texture,
                x + 95,
                y + 13,
                95.0F,
                5.0F,
                78,
                55,
                256,
                256
        );
        // Cells sit at x+76 with an 18-pixel pitch, so rows start at y+7, y+25 and y+43. Each cell
        // gets the full 18x18 square, one square inset by 1 at the top-left only, and one inset by
        // 1 on every side.
        for (int row = 0; row < 3; row++) {
            final int sx = x + 76;
            final int sy = y + 7 + row * 18;
            graphics.a(
                    sx,
                    sy,
                    sx + 18,
                    sy + 18,
                    0xFF373737
            );
            graphics.a(
                    sx + 1,
                    sy + 1,
                    sx + 18,
                    sy + 18,
                    0xFFFFFFFF
            );
            graphics.a(
                    sx + 1,
                    sy + 1,
                    sx + 17,
                    sy + 17,
                    0xFF8B8B8B
            );
            socket(
                    graphics,
                    sx + 2,
                    sy + 2,
                    row
            );
        }
    }

    /**
     * Converts a width and height into the far corner x+w, y+h for a single call.
     */
    private static void pixel(
            gir graphics,
            int x,
            int y,
            int w,
            int h
    ) {
        graphics.a(
                x,
                y,
                x + w,
                y + h,
                0xFF626262
        );
    }

    private static void socket(
            gir graphics,
            int x,
            int y,
            int kind
    ) {
        // Only 0 and 1 have their own patterns, and 2 or any other value takes the last branch.
        // Every rectangle stays within x..x+13 and y..y+12, inside the cell's inner 16x16.
        if (kind == 0) {
            pixel(graphics, x + 6, y + 2, 3, 2);
            pixel(graphics, x + 5, y + 4, 5, 1);
            pixel(graphics, x + 3, y + 5, 2, 5);
            pixel(graphics, x + 10, y + 5, 2, 5);
            pixel(graphics, x + 5, y + 10, 5, 2);
        } else if (kind == 1) {
            pixel(graphics, x + 1, y + 5, 4, 4);
            pixel(graphics, x + 10, y + 5, 3, 4);
            pixel(graphics, x + 5, y + 4, 5, 1);
            pixel(graphics, x + 5, y + 9, 5, 1);
            pixel(graphics, x + 5, y + 5, 1, 4);
            pixel(graphics, x + 9, y + 5, 1, 4);
            pixel(graphics, x + 7, y + 6, 1, 2);
        } else {
            pixel(graphics, x + 2, y + 1, 1, 5);
            pixel(graphics, x + 11, y + 1, 1, 5);
            pixel(graphics, x + 3, y + 6, 2, 2);
            pixel(graphics, x + 9, y + 6, 2, 2);
            pixel(graphics, x + 5, y + 8, 4, 1);
            pixel(graphics, x + 6, y + 9, 2, 3);
            pixel(graphics, x + 5, y + 10, 4, 1);
        }
    }
}
