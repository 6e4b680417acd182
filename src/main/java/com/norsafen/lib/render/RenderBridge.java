/*
 * Static methods that pass their arguments, unchanged and in the same order, to one method of the
 * class_332 draw context each. The class keeps no state, and its private constructor means it is
 * only ever used through those static calls.
 */
package com.norsafen.lib.render;

import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * The one place the library draws through the draw context, so the widgets and containers keep no
 * direct calls to the game's drawing names.
 */
public final class RenderBridge {

    private RenderBridge() {}

    public static void fill(class_332 context, int x1, int y1, int x2, int y2, int color) {
        context.method_25294(x1, y1, x2, y2, color);
    }

    public static void drawBorder(class_332 context, int x, int y, int width, int height, int color) {
        context.method_49601(x, y, width, height, color);
    }

    public static void drawTextWithShadow(class_332 context, class_327 textRenderer, String text,
                                          int x, int y, int color) {
        // This method returns nothing, so any value the context call returns is dropped and a
        // caller cannot learn from it where the drawn text ends.
        context.method_25303(textRenderer, text, x, y, color);
    }

    public static void drawCenteredText(class_332 context, class_327 textRenderer, String text,
                                        int centerX, int y, int color) {
        context.method_25300(textRenderer, text, centerX, y, color);
    }

    /**
     * Its parameters name two corners, as fill's do, while drawBorder's name a corner with a width
     * and height. Nothing is converted here, so each caller must pass the form the matching
     * context method expects.
     */
    public static void enableScissor(class_332 context, int x1, int y1, int x2, int y2) {
        context.method_44379(x1, y1, x2, y2);
    }

    public static void disableScissor(class_332 context) {
        context.method_44380();
    }

    public static void drawItem(class_332 context, class_1799 stack, int x, int y) {
        context.method_51427(stack, x, y);
    }
}
