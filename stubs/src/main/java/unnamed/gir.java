// Stand-in for the game's GUI graphics: paints onto an image; textures aren't here, so a textured quad is a plain placeholder.
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public final class gir {
    static final int PLACEHOLDER = 0xFFFF00FF;

    private final Graphics2D graphics;

    public gir(BufferedImage image) {
        graphics = image.createGraphics();
    }

    public void a(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void a(hpa layer, amo texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        a(x, y, x + width, y + height, PLACEHOLDER);
    }
}
