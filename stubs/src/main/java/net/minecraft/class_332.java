package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

/**
 * Stand-in for the game's draw context, written from the mod's calls: it paints onto a
 * BufferedImage with Java2D, every call under the current matrix of method_51448.
 */
public class class_332 {

    private static final int ITEM_PLACEHOLDER = 0xFF8B8B8B;

    private final Graphics2D graphics;
    private final class_4587 matrices = new class_4587();

    public class_332(BufferedImage image) {
        this.graphics = image.createGraphics();
        graphics.setFont(class_327.FONT);
    }

    public class_4587 method_51448() {
        return matrices;
    }

    /** Fill the rectangle between the two corners. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setTransform(matrices.current());
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** A one-pixel border inside the rectangle. */
    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    /** Text with its top at y; returns the x where it ends. */
    public int method_25303(class_327 renderer, String text, int x, int y, int color) {
        graphics.setTransform(matrices.current());
        graphics.setColor(new Color(color, true));
        // Draws no shadow, unlike the game's context.
        graphics.drawString(text, x, y + graphics.getFontMetrics().getAscent());
        return x + renderer.method_1727(text);
    }

    /** Text centred on centerX. */
    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
        method_25303(renderer, text, centerX - renderer.method_1727(text) / 2, y, color);
    }

    /** Clip drawing to a rectangle in screen pixels, whatever the matrix. */
    public void method_44379(int x1, int y1, int x2, int y2) {
        graphics.setTransform(new AffineTransform());
        graphics.setClip(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_44380() {
        // Clears all clipping, unlike the game, where scissors nest and this restores the outer
        // one.
        graphics.setClip(null);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, ITEM_PLACEHOLDER);
    }
}
