/*
 * An integer input with a decrement button at the left end, an increment button at the right end
 * and the value centred between them. The value stays within [min, max]. Every change goes through
 * setValue, which clamps the value, updates the widget message and calls onChange only when the
 * clamped result differs. A press handled by method_25348 picks a button by position, and a press
 * between the buttons does nothing.
 */
package com.norsafen.lib.widget;

import com.norsafen.lib.layout.Spacing;
import com.norsafen.lib.render.Colors;
import com.norsafen.lib.render.RenderBridge;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;

public class IntStepperWidget extends StarWidget {

    private static final int BUTTON_WIDTH = Spacing.STEPPER_BUTTON_WIDTH;
    private static final String DECREMENT_LABEL = "\u25BC";
    private static final String INCREMENT_LABEL = "\u25B2";

    private final int min;
    private final int max;
    private final int step;
    private final Consumer<Integer> onChange;
    private int value;

    public IntStepperWidget(int x, int y, int width, int height,
                            int min, int max, int value,
                            Consumer<Integer> onChange) {
        this(x, y, width, height, min, max, value, 1, onChange);
    }

    public IntStepperWidget(int x, int y, int width, int height,
                            int min, int max, int value, int step,
                            Consumer<Integer> onChange) {
        super(x, y, width, height, class_2561.method_43470(String.valueOf(value)));
        this.min = min;
        this.max = max;
        // The start value is clamped to [min, max], and the message follows it.
        this.value = class_3532.method_15340(value, min, max);
        method_25355(class_2561.method_43470(String.valueOf(this.value)));
        // A step of zero or less becomes 1, so each press moves the value until a limit clamps it.
        this.step = Math.max(1, step);
        this.onChange = onChange;
    }

    @Override
    protected void renderStarWidget(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        int w = method_25368();
        int h = method_25364();

        drawWidgetBackground(context);

        // Decrement button (left)
        boolean hoverDec = isMouseOverDecrement(mouseX, mouseY);
        int decBg = hoverDec ? Colors.WIDGET_HOVER : Colors.WIDGET_BACKGROUND;
        RenderBridge.fill(context, x, y, x + BUTTON_WIDTH, y + h, decBg);
        RenderBridge.drawBorder(context, x, y, BUTTON_WIDTH, h, Colors.WIDGET_BORDER);
        // A button's arrow turns dark once the value sits at that button's limit, since a further
        // press would be clamped to no change.
        drawCenteredLabel(context, DECREMENT_LABEL, x, y, BUTTON_WIDTH, h,
                value > min ? Colors.TEXT_WHITE : Colors.TEXT_DARK);

        // Increment button (right)
        int incX = x + w - BUTTON_WIDTH;
        boolean hoverInc = isMouseOverIncrement(mouseX, mouseY);
        int incBg = hoverInc ? Colors.WIDGET_HOVER : Colors.WIDGET_BACKGROUND;
        RenderBridge.fill(context, incX, y, incX + BUTTON_WIDTH, y + h, incBg);
        RenderBridge.drawBorder(context, incX, y, BUTTON_WIDTH, h, Colors.WIDGET_BORDER);
        drawCenteredLabel(context, INCREMENT_LABEL, incX, y, BUTTON_WIDTH, h,
                value < max ? Colors.TEXT_WHITE : Colors.TEXT_DARK);

        // Centered value
        String label = String.valueOf(value);
        int centerX = x + w / 2;
        int labelY = y + (h - 8) / 2;
        RenderBridge.drawCenteredText(context, getTextRenderer(),
                label, centerX, labelY, Colors.TEXT_WHITE);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // Decrement is tested first, so it wins where the two areas overlap on a widget narrower
        // than twice BUTTON_WIDTH.
        if (isMouseOverDecrement(mouseX, mouseY)) {
            decrement();
        } else if (isMouseOverIncrement(mouseX, mouseY)) {
            increment();
        }
    }

    public void decrement() {
        // Goes through setValue, so stepping past a limit clamps. With min 0, max 10, step 3 and
        // value 9, increment gives 12, which is clamped to 10; a second increment leaves 10 and
        // fires no callback.
        setValue(value - step);
    }

    public void increment() {
        setValue(value + step);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int newValue) {
        int clamped = class_3532.method_15340(newValue, min, max);
        // onChange fires only when the clamped value actually differs from the current one.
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

    private boolean isMouseOverDecrement(double mouseX, double mouseY) {
        return mouseX >= method_46426() && mouseX < method_46426() + BUTTON_WIDTH
                && mouseY >= method_46427() && mouseY < method_46427() + method_25364();
    }

    private boolean isMouseOverIncrement(double mouseX, double mouseY) {
        // The increment area is the last BUTTON_WIDTH (16) columns: for an x of 100 and a width of
        // 80 it covers 164 up to 179.
        int incX = method_46426() + method_25368() - BUTTON_WIDTH;
        return mouseX >= incX && mouseX < incX + BUTTON_WIDTH
                && mouseY >= method_46427() && mouseY < method_46427() + method_25364();
    }

    private void drawCenteredLabel(class_332 context, String text, int areaX, int areaY,
                                    int areaW, int areaH, int color) {
        int textWidth = getTextRenderer().method_1727(text);
        // Integer centring within the area: a 7-wide arrow in a 16-wide button starts 4 in, and
        // the 8 in the Y sum is taken as the text height.
        int textX = areaX + (areaW - textWidth) / 2;
        int textY = areaY + (areaH - 8) / 2;
        RenderBridge.drawTextWithShadow(context, getTextRenderer(), text, textX, textY, color);
    }
}
