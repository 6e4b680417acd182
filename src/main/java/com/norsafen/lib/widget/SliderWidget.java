/*
 * A horizontal integer slider. The track on the left shows a filled part up to the value, a tick
 * at the default value and a thumb, and the value is printed in a label area to its right.
 * Position and value convert through valueToX and updateValueFromMouse over the track width, which
 * is the widget width minus the label area and its margin. A press handled by method_25348 sets
 * the value and starts a drag, drags update it while that flag is set, and a release clears it.
 * All changes go through setValue, which clamps and notifies only on change.
 */
package com.norsafen.lib.widget;

import com.norsafen.lib.layout.Spacing;
import com.norsafen.lib.render.Colors;
import com.norsafen.lib.render.RenderBridge;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;

public class SliderWidget extends StarWidget {

    private static final int THUMB_WIDTH = 4;
    private static final int THUMB_COLOR = Colors.SLIDER_THUMB;
    private static final int TICK_COLOR = 0x80FFFFFF;
    private static final int VALUE_LABEL_MARGIN = 6;

    private final int min;
    private final int max;
    private final int defaultValue;
    /**
     * Width reserved to the right of the track for the value label; the track loses this plus
     * VALUE_LABEL_MARGIN.
     */
    private final int valueLabelWidth;
    private final Consumer<Integer> onChange;
    private int value;
    /**
     * Set by a press and cleared by a release, so drags only move the value after a press on this
     * widget.
     */
    private boolean dragging;

    public SliderWidget(int x, int y, int width, int height, int min, int max,
                        int value, int defaultValue, Consumer<Integer> onChange) {
        this(x, y, width, height, min, max, value, defaultValue,
                Spacing.SLIDER_VALUE_WIDTH, onChange);
    }

    public SliderWidget(int x, int y, int width, int height, int min, int max,
                        int value, int defaultValue, int valueLabelWidth,
                        Consumer<Integer> onChange) {
        super(x, y, width, height, class_2561.method_43470(String.valueOf(value)));
        this.min = min;
        this.max = max;
        this.value = class_3532.method_15340(value, min, max);
        method_25355(class_2561.method_43470(String.valueOf(this.value)));
        // The default is clamped like the value, so its tick maps into the track.
        this.defaultValue = class_3532.method_15340(defaultValue, min, max);
        this.valueLabelWidth = valueLabelWidth;
        this.onChange = onChange;
    }

    @Override
    protected void renderStarWidget(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        int h = method_25364();
        int trackWidth = getTrackWidth();

        // Track background (empty portion)
        RenderBridge.fill(context, x, y, x + trackWidth, y + h, Colors.PROGRESS_EMPTY);

        // Filled portion
        int thumbX = getThumbX();
        // At min the thumb sits on x, so no filled part is drawn.
        if (thumbX > x) {
            RenderBridge.fill(context, x, y, thumbX, y + h, Colors.PROGRESS_FILL);
        }

        // Default value tick marker
        int tickX = valueToX(defaultValue);
        // The tick is drawn only if it lands inside the track; it is one unit wide and inset one
        // from the top and the bottom.
        if (tickX >= x && tickX < x + trackWidth) {
            RenderBridge.fill(context, tickX, y + 1, tickX + 1, y + h - 1, TICK_COLOR);
        }

        // Thumb handle
        // The thumb is centred on the value position, so at either end half of it hangs past the
        // track.
        int thumbLeft = thumbX - THUMB_WIDTH / 2;
        int thumbRight = thumbLeft + THUMB_WIDTH;
        RenderBridge.fill(context, thumbLeft, y, thumbRight, y + h, THUMB_COLOR);

        // Track border
        RenderBridge.drawBorder(context, x, y, trackWidth, h, Colors.WIDGET_BORDER);

        // Value label
        String label = String.valueOf(value);
        // The label sits 6 past the track end, inside the valueLabelWidth area, with its text
        // centred as if 8 tall.
        int labelX = x + trackWidth + VALUE_LABEL_MARGIN;
        int labelY = y + (h - 8) / 2;
        RenderBridge.drawTextWithShadow(context, getTextRenderer(),
                label, labelX, labelY, Colors.TEXT_WHITE);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        updateValueFromMouse(mouseX);
        dragging = true;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button,
                                double deltaX, double deltaY) {
        // Drags count only for button 0, only while field_22763 and field_22764 are both set, and
        // only after a press has started dragging.
        if (this.field_22763 && this.field_22764 && button == 0 && dragging) {
            updateValueFromMouse(mouseX);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Ending a drag consumes the release; any other release goes to the base class.
        if (dragging) {
            dragging = false;
            return true;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int newValue) {
        int clamped = class_3532.method_15340(newValue, min, max);
        if (this.value != clamped) {
            this.value = clamped;
            method_25355(class_2561.method_43470(String.valueOf(clamped)));
            onChange.accept(clamped);
        }
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    private int getTrackWidth() {
        // With a width of 120 and the default label width of 30, the track is 120 - 30 - 6 = 84
        // wide.
        return method_25368() - valueLabelWidth - VALUE_LABEL_MARGIN;
    }

    private int getThumbX() {
        return valueToX(value);
    }

    private int valueToX(int val) {
        int trackWidth = getTrackWidth();
        // When min equals max there is no range to divide by, so every value maps to the track's
        // left end.
        if (max == min) return method_46426();
        double ratio = (val - min) / (double) (max - min);
        // Values map onto the track's first to last column, so min goes to x and max to x +
        // trackWidth - 1. With min 0, max 100 and a track of 84, the value 50 gives 0.5 * 83 =
        // 41.5, truncated to x + 41.
        return method_46426() + (int) (ratio * (trackWidth - 1));
    }

    private void updateValueFromMouse(double mouseX) {
        int trackWidth = getTrackWidth();
        double ratio = (mouseX - method_46426()) / (trackWidth - 1);
        // Clamping the ratio pins presses and drags past either end to min or max.
        ratio = class_3532.method_15350(ratio, 0.0, 1.0);
        // Rounds to the nearest value, so this mapping need not exactly invert valueToX: a mouse
        // at x + 41 gives 41 / 83 ≈ 0.494, and 0.494 * 100 rounds to 49, not 50.
        int newValue = min + (int) Math.round(ratio * (max - min));
        setValue(newValue);
    }
}
