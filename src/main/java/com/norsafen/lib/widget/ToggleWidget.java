/*
 * A two-state switch drawn as a coloured track with a white thumb, which sits at the right end
 * when on and at the left end when off. The track is labelled ON or OFF in the space beside the
 * thumb. A press handled by method_25348 flips the state. setValue updates the widget message and
 * calls onChange only when the state changes.
 */
package com.norsafen.lib.widget;

import com.norsafen.lib.render.Colors;
import com.norsafen.lib.render.RenderBridge;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;

public class ToggleWidget extends StarWidget {

    private static final int THUMB_WIDTH = 6;
    private static final int THUMB_MARGIN = 2;
    private static final int THUMB_COLOR = 0xFFFFFFFF;

    private boolean value;
    private final Consumer<Boolean> onChange;

    public ToggleWidget(int x, int y, int width, int height, boolean value,
                        Consumer<Boolean> onChange) {
        super(x, y, width, height, class_2561.method_43470(value ? "ON" : "OFF"));
        this.value = value;
        this.onChange = onChange;
    }

    @Override
    protected void renderStarWidget(class_332 context, int mouseX, int mouseY, float delta) {
        int trackColor = value ? Colors.TOGGLE_ON : Colors.TOGGLE_OFF;
        int x = method_46426();
        int y = method_46427();
        int w = method_25368();
        int h = method_25364();

        // Track background
        RenderBridge.fill(context, x, y, x + w, y + h, trackColor);
        RenderBridge.drawBorder(context, x, y, w, h, Colors.WIDGET_BORDER);

        // Thumb position
        int thumbH = h - THUMB_MARGIN * 2;
        int thumbY = y + THUMB_MARGIN;
        int thumbX;
        if (value) {
            thumbX = x + w - THUMB_WIDTH - THUMB_MARGIN;
        } else {
            thumbX = x + THUMB_MARGIN;
        }

        // Thumb
        RenderBridge.fill(context, thumbX, thumbY,
                thumbX + THUMB_WIDTH, thumbY + thumbH, THUMB_COLOR);

        // Text label: left of the thumb for ON, right of the thumb for OFF
        String label = value ? "ON" : "OFF";
        int textWidth = getTextRenderer().method_1727(label);
        int textX;
        if (value) {
            // Text on the left portion (before thumb)
            int availableWidth = w - THUMB_WIDTH - THUMB_MARGIN * 2;
            textX = x + THUMB_MARGIN + (availableWidth - textWidth) / 2;
        } else {
            // Text on the right portion (after thumb)
            int availableWidth = w - THUMB_WIDTH - THUMB_MARGIN * 2;
            // For OFF the same 30-wide span starts after the left margin, the thumb and one more
            // margin, at x + 10.
            textX = x + THUMB_MARGIN + THUMB_WIDTH + THUMB_MARGIN + (availableWidth - textWidth) / 2;
        }
        int textY = y + (h - 8) / 2;
        RenderBridge.drawTextWithShadow(context, getTextRenderer(),
                label, textX, textY, Colors.TEXT_WHITE);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        toggle();
    }

    public void toggle() {
        setValue(!value);
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean newValue) {
        // Setting the current state again does nothing, so onChange does not fire.
        if (this.value != newValue) {
            this.value = newValue;
            method_25355(class_2561.method_43470(newValue ? "ON" : "OFF"));
            onChange.accept(newValue);
        }
    }
}
