package net.minecraft;

/**
 * Stand-in for the game's clickable widget, written from the mod's calls: position, size,
 * message, the active and visible flags, and the mouse and narration hooks the mod overrides.
 */
public abstract class class_339 {

    /** Active. */
    public boolean field_22763 = true;
    /** Visible. */
    public boolean field_22764 = true;

    private int x;
    private int y;
    private final int width;
    private final int height;
    private class_2561 message;
    private boolean hovered;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    /** Whether the mouse was inside at the last render. */
    public boolean method_49606() {
        return hovered;
    }

    /** Render. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) {
            hovered = isInside(mouseX, mouseY);
            method_48579(context, mouseX, mouseY, delta);
        }
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    /** Mouse click. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The game's widget also plays a click sound here; this stub plays none.
        if (field_22763 && field_22764 && button == 0 && isInside(mouseX, mouseY)) {
            method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    /** Called by a left click inside. */
    public void method_25348(double mouseX, double mouseY) {}

    /** Mouse drag. */
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // The game also calls its drag hook for a left button; this only answers.
        return button == 0;
    }

    /** Mouse release. */
    public boolean method_25406(double mouseX, double mouseY, int button) {
        return button == 0;
    }

    /** Mouse over. */
    public boolean method_25405(double mouseX, double mouseY) {
        return field_22763 && field_22764 && isInside(mouseX, mouseY);
    }

    /** Narrate. */
    public void method_37020(class_6382 builder) {
        method_47399(builder);
    }

    protected abstract void method_47399(class_6382 builder);

    /** Narrate the message. */
    protected void method_37021(class_6382 builder) {
        builder.put(message);
    }

    private boolean isInside(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
}
