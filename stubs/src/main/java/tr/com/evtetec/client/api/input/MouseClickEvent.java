// Stand-in for the client's module API: one mouse click, made by the client and handed to each listener.
package tr.com.evtetec.client.api.input;

import tr.com.evtetec.client.api.screen.ScreenRef;

public final class MouseClickEvent {
    private final ScreenRef screen;
    private final double mouseX;
    private final double mouseY;
    private final boolean leftButton;
    private boolean consumed;

    public MouseClickEvent(ScreenRef screen, double mouseX, double mouseY, boolean leftButton) {
        this.screen = screen;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.leftButton = leftButton;
    }

    public ScreenRef screen() {
        return screen;
    }

    public double mouseX() {
        return mouseX;
    }

    public double mouseY() {
        return mouseY;
    }

    public boolean isLeftButton() {
        return leftButton;
    }

    public boolean isInside(int x, int y, int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void consume() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
