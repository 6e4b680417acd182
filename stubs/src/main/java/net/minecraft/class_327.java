package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Stand-in for the game's text renderer, written from the mod's calls: it measures with the Java2D
 * font that class_332 draws with.
 */
public final class class_327 {

    /** About the game's 8-pixel glyph height. */
    static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 9);

    private final FontMetrics metrics;

    class_327() {
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        metrics = g.getFontMetrics(FONT);
        g.dispose();
    }

    /** The width of the text in pixels. */
    public int method_1727(String text) {
        return metrics.stringWidth(text);
    }
}
