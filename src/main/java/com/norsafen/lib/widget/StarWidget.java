/*
 * Abstract base for the library's controls, built on class_339. It routes method_48579 to the
 * abstract renderStarWidget and builds narration through method_37021. It also offers a text
 * renderer and a standard background. drawWidgetBackground fills the widget's bounds in
 * WIDGET_HOVER or WIDGET_BACKGROUND according to method_49606() and then outlines them in
 * WIDGET_BORDER. The cycle and stepper widgets use this background, while the slider and toggle
 * draw their own.
 */
package com.norsafen.lib.widget;

import com.norsafen.lib.render.Colors;
import com.norsafen.lib.render.RenderBridge;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

public abstract class StarWidget extends class_339 {

    protected StarWidget(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        renderStarWidget(context, mouseX, mouseY, delta);
    }

    protected abstract void renderStarWidget(class_332 context, int mouseX, int mouseY, float delta);

    @Override
    protected void method_47399(class_6382 builder) {
        // Default narration based on the widget's message
        method_37021(builder);
    }

    /**
     * Fetched from class_310.method_1551() on each call rather than stored.
     */
    protected class_327 getTextRenderer() {
        return class_310.method_1551().field_1772;
    }

    protected void drawWidgetBackground(class_332 context) {
        int bgColor = method_49606() ? Colors.WIDGET_HOVER : Colors.WIDGET_BACKGROUND;
        RenderBridge.fill(context, method_46426(), method_46427(),
                method_46426() + method_25368(), method_46427() + method_25364(), bgColor);
        RenderBridge.drawBorder(context, method_46426(), method_46427(),
                method_25368(), method_25364(), Colors.WIDGET_BORDER);
    }
}
