/*
 * Lays out and draws one settings row with three parts: a reset gutter on the left, a label with
 * an optional description line, and a class_339 control placed at the row's right end. The owner
 * must call setPosition before render and before hit tests, because the gutter bounds and the
 * widget placement come from the stored x, y and width. render and mouseClicked read the isDefault
 * supplier and the optional enabled condition on every call, so the gutter indicator and the reset
 * click follow live state. Drag and release events go straight to the widget.
 */
package com.norsafen.lib.layout;

import com.norsafen.lib.render.Colors;
import com.norsafen.lib.render.RenderBridge;

import java.util.function.BooleanSupplier;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;

public class EntryRow {

    /**
     * Space between the base row and the description line, which is therefore drawn at y +
     * ENTRY_HEIGHT + 1, that is y + 21.
     */
    private static final int DESCRIPTION_GAP = 1;

    private final String label;
    private final String description;
    private final class_339 widget;
    private final BooleanSupplier isDefault;
    private final Runnable onReset;

    private int x;
    private int y;
    private int width;
    private int height;
    /**
     * Null means the row is always enabled; see isEnabled.
     */
    private BooleanSupplier enabledCondition;

    public EntryRow(String label,
                    String description,
                    class_339 widget,
                    BooleanSupplier isDefault,
                    Runnable onReset) {
        this.label = label;
        // Empty text is turned into null, so hasDescription can be a plain null check and an empty
        // string adds no extra height.
        this.description = (description == null || description.isEmpty()) ? null : description;
        this.widget = widget;
        this.isDefault = isDefault;
        this.onReset = onReset;
        // Rows with a description are 10 taller, so 20 becomes 30 with the Spacing values; the
        // gutter hit area spans this whole height.
        this.height = Spacing.ENTRY_HEIGHT + (hasDescription() ? 10 : 0);
    }

    /**
     * Convenience constructor for entries without description text.
     */
    public EntryRow(String label,
                    class_339 widget,
                    BooleanSupplier isDefault,
                    Runnable onReset) {
        this(label, null, widget, isDefault, onReset);
    }

    public void setPosition(int x, int y, int width) {
        this.x = x;
        this.y = y;
        this.width = width;

        // The widget's X is the row's right end minus widget.method_25368(). Its Y centres
        // method_25364() within ENTRY_HEIGHT only, not the description line: with a height of 16
        // the widget goes at y + 2.
        int widgetX = x + width - widget.method_25368();
        int widgetY = y + (Spacing.ENTRY_HEIGHT - widget.method_25364()) / 2;
        widget.method_46421(widgetX);
        widget.method_46419(widgetY);
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        boolean enabled = isEnabled();
        // The row's enabled state is written into widget.field_22763 each frame, before the widget
        // is drawn.
        widget.field_22763 = enabled;
        boolean atDefault = isDefault.getAsBoolean();
        // Hover only counts while the row is enabled, so a disabled row never shows the
        // highlighted arrow.
        boolean hoverGutter = enabled && isMouseOverGutter(mouseX, mouseY);

        String indicator;
        int indicatorColor;

        if (!enabled) {
            indicator = DOT;
            indicatorColor = Colors.TEXT_DARK;
        } else if (atDefault) {
            indicator = DOT;
            indicatorColor = Colors.TEXT_DARK;
        } else if (hoverGutter) {
            indicator = RESET_ARROW;
            indicatorColor = Colors.RESET_HIGHLIGHT;
        } else {
            indicator = RESET_ARROW;
            indicatorColor = Colors.TEXT_WHITE;
        }

        // Draw indicator in the gutter with a x2 scale, centered within the
        // gutter on the entry's vertical center line.
        float scale = 2.0f;
        int gutterCenterX = x + (Spacing.RESET_GUTTER_WIDTH / 2);
        int textY = y + 6;

        int indicatorWidth = textRenderer.method_1727(indicator);
        // After scaling, the text width becomes width * scale. Center horizontally.
        float scaledX = gutterCenterX - (indicatorWidth * scale) / 2.0f;
        // The 8 is taken as the glyph height. Doubling the scale adds 8, and half of that is moved
        // up, so scaledY is y + 2 and the 16-tall indicator spans y + 2 to y + 18, centred on y +
        // 10. For an indicator 5 wide, scaledX is x + 10 - 5 = x + 5.
        float scaledY = textY - (8.0f * (scale - 1)) / 2.0f;

        // The calls on context.method_51448() bracket only the indicator draw, taking
        // scaledX/scaledY and then the scale, which is why the indicator is drawn at 0,0; the
        // label below is drawn outside them.
        context.method_51448().method_22903();
        context.method_51448().method_46416(scaledX, scaledY, 0);
        context.method_51448().method_22905(scale, scale, 1.0f);
        RenderBridge.drawTextWithShadow(context, textRenderer, indicator, 0, 0, indicatorColor);
        context.method_51448().method_22909();

        // Label column
        int labelX = x + Spacing.RESET_GUTTER_WIDTH + Spacing.GUTTER_GAP;
        // The label starts at x + 24 (a gutter of 20 plus a gap of 4) and shares textY, y + 6,
        // with the indicator's unscaled line.
        int labelColor = enabled ? Colors.TEXT_WHITE : Colors.TEXT_DARK;
        RenderBridge.drawTextWithShadow(context, textRenderer, label, labelX, textY, labelColor);

        widget.method_25394(context, mouseX, mouseY, delta);

        // Description below label
        if (hasDescription()) {
            int descY = y + Spacing.ENTRY_HEIGHT + DESCRIPTION_GAP;
            int descColor = enabled ? Colors.TEXT_GRAY : Colors.TEXT_DARK;
            RenderBridge.drawTextWithShadow(context, textRenderer, description, labelX, descY, descColor);
        }
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // A disabled row rejects every click before either the gutter or the widget sees it.
        if (!isEnabled()) {
            return false;
        }

        // A left click (button 0) in the gutter resets only when the value differs from its
        // default; at default the click falls through to the widget. A reset consumes the click,
        // so the widget does not also receive it.
        if (button == 0 && isMouseOverGutter(mouseX, mouseY) && !isDefault.getAsBoolean()) {
            onReset.run();
            return true;
        }

        return widget.method_25402(mouseX, mouseY, button);
    }

    public boolean mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // Drag and release are forwarded without the enabled check that mouseClicked applies.
        return widget.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return widget.method_25406(mouseX, mouseY, button);
    }

    public int getHeight() {
        return height;
    }

    public class_339 getWidget() {
        return widget;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public boolean hasDescription() {
        return description != null;
    }

    public void setEnabledCondition(BooleanSupplier condition) {
        this.enabledCondition = condition;
    }

    public boolean isEnabled() {
        return enabledCondition == null || enabledCondition.getAsBoolean();
    }

    /**
     * Covers the 20-wide gutter over the row's full height, description included, using x and y
     * from the last setPosition.
     */
    private boolean isMouseOverGutter(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + Spacing.RESET_GUTTER_WIDTH &&
               mouseY >= y && mouseY < y + height;
    }

    // Gutter indicators: a muted dot when at default (or disabled), a reset
    // arrow when modified, white at rest and highlighted on gutter hover.
    private static final String DOT = "\u00B7";
    private static final String RESET_ARROW = "\u21BB";
}
