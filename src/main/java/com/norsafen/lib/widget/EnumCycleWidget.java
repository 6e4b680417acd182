/*
 * A control that steps through the constants of an enum, drawing an arrow at each end and the
 * current name centred between them. The current choice is held as an index into the enum's
 * constant array. Every change goes through updateMessage, which keeps the widget message in step,
 * and then calls onChange. A press handled by method_25348 always moves forward; cycleBackward and
 * setValue are for callers.
 */
package com.norsafen.lib.widget;

import com.norsafen.lib.render.Colors;
import com.norsafen.lib.render.RenderBridge;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;
import net.minecraft.class_332;

public class EnumCycleWidget<E extends Enum<E>> extends StarWidget {

    private static final String LEFT_ARROW = "\u25C4";
    private static final String RIGHT_ARROW = "\u25BA";
    private static final int ARROW_MARGIN = 4;

    private final E[] values;
    private final Function<E, String> nameProvider;
    private final Consumer<E> onChange;
    private int currentIndex;

    public EnumCycleWidget(int x, int y, int width, int height, Class<E> enumType,
                           E value, Consumer<E> onChange) {
        this(x, y, width, height, enumType, value, Enum::name, onChange);
    }

    public EnumCycleWidget(int x, int y, int width, int height, Class<E> enumType,
                           E value, Function<E, String> nameProvider, Consumer<E> onChange) {
        super(x, y, width, height, class_2561.method_43470(nameProvider.apply(value)));
        // getEnumConstants returns the constants in ordinal order, so the ordinal of value is a
        // valid index into values. value must be non-null, because ordinal() is called on it.
        this.values = enumType.getEnumConstants();
        this.nameProvider = nameProvider;
        this.onChange = onChange;
        this.currentIndex = value.ordinal();
    }

    @Override
    protected void renderStarWidget(class_332 context, int mouseX, int mouseY, float delta) {
        drawWidgetBackground(context);

        int x = method_46426();
        int y = method_46427();
        int w = method_25368();
        int h = method_25364();

        // Text is vertically centred as if it were 8 tall; for a height of 16 that puts it at y +
        // 4.
        int textY = y + (h - 8) / 2;

        // Left arrow
        int leftArrowX = x + ARROW_MARGIN;
        RenderBridge.drawTextWithShadow(context, getTextRenderer(),
                LEFT_ARROW, leftArrowX, textY, Colors.TEXT_GRAY);

        // Right arrow
        int rightArrowWidth = getTextRenderer().method_1727(RIGHT_ARROW);
        // The right arrow is measured so that it ends ARROW_MARGIN (4) before the right edge,
        // mirroring the left arrow.
        int rightArrowX = x + w - ARROW_MARGIN - rightArrowWidth;
        RenderBridge.drawTextWithShadow(context, getTextRenderer(),
                RIGHT_ARROW, rightArrowX, textY, Colors.TEXT_GRAY);

        // Centered value text
        String displayName = nameProvider.apply(getCurrentValue());
        int centerX = x + w / 2;
        RenderBridge.drawCenteredText(context, getTextRenderer(),
                displayName, centerX, textY, Colors.TEXT_WHITE);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        cycleForward();
    }

    public void cycleForward() {
        // Wraps past the last constant: with three constants, index 2 goes to 0. onChange fires
        // even with a single constant, where the index does not move.
        currentIndex = (currentIndex + 1) % values.length;
        updateMessage();
        onChange.accept(getCurrentValue());
    }

    public void cycleBackward() {
        // Adding the length before the modulo keeps the result non-negative, since Java's % keeps
        // the sign of the dividend: index 0 of 3 becomes (0 - 1 + 3) % 3 = 2.
        currentIndex = (currentIndex - 1 + values.length) % values.length;
        updateMessage();
        onChange.accept(getCurrentValue());
    }

    public E getCurrentValue() {
        return values[currentIndex];
    }

    public void setValue(E newValue) {
        int newIndex = newValue.ordinal();
        // Unlike the cycle methods, setValue notifies only when the value actually changes.
        if (currentIndex != newIndex) {
            currentIndex = newIndex;
            updateMessage();
            onChange.accept(newValue);
        }
    }

    private void updateMessage() {
        method_25355(class_2561.method_43470(nameProvider.apply(getCurrentValue())));
    }
}
