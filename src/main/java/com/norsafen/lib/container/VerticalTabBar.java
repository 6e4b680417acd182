package com.norsafen.lib.container;

import com.norsafen.lib.layout.Spacing;
import com.norsafen.lib.render.Colors;
import com.norsafen.lib.render.RenderBridge;
import com.norsafen.lib.widget.StarWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/**
 * A vertical tab bar for left navigation panels. Each tab displays a centered
 * icon with a label underneath, and highlights when active.
 *
 * <p>Usage:
 * <pre>
 *   VerticalTabBar tabBar = new VerticalTabBar(x, y, width, height, index -> switchContent(index));
 *   tabBar.addTab(icon, "General");
 *   tabBar.addTab(icon, "Colors");
 *   tabBar.addTab(icon, "Layers");
 *   tabBar.setActiveTab(0);
 * </pre>
 */
public class VerticalTabBar extends StarWidget {

    private static final int TAB_HEIGHT = Spacing.TAB_HEIGHT;
    private static final String ACTIVE_INDICATOR = "►";

    private final List<TabEntry> tabs = new ArrayList<>();
    private final Consumer<Integer> onTabChange;
    private int activeIndex;

    public VerticalTabBar(int x, int y, int width, int height, Consumer<Integer> onTabChange) {
        super(x, y, width, height, class_2561.method_43470("Tab Bar"));
        this.onTabChange = onTabChange;
        // Tab 0 starts as active without firing the callback, so calling setActiveTab(0) on a new
        // bar does nothing.
        this.activeIndex = 0;
    }

    /**
     * Add a tab with icon and label. Returns this for chaining.
     */
    public VerticalTabBar addTab(class_1799 icon, String label) {
        tabs.add(new TabEntry(icon, label));
        return this;
    }

    @Override
    protected void renderStarWidget(class_332 context, int mouseX, int mouseY, float delta) {
        int x = this.method_46426();
        int y = this.method_46427();
        int w = this.method_25368();

        for (int i = 0; i < tabs.size(); i++) {
            TabEntry tab = tabs.get(i);
            // The tab pitch is 34 px: 32 px of tab plus a 2 px gap. This must match
            // isMouseOverTab, which uses the same 34.
            int tabY = y + i * 34; // 2px gap between tabs

            boolean isActive = (i == activeIndex);
            boolean isHovered = isMouseOverTab(mouseX, mouseY, i);

            // Background
            int bgColor;
            if (isActive) {
                bgColor = Colors.TAB_ACTIVE;
            } else if (isHovered) {
                bgColor = Colors.WIDGET_HOVER;
            } else {
                bgColor = Colors.TAB_INACTIVE;
            }
            RenderBridge.fill(context, x, tabY, x + w, tabY + TAB_HEIGHT, bgColor);

            // Border
            RenderBridge.drawBorder(context, x, tabY, w, TAB_HEIGHT, Colors.WIDGET_BORDER);

            // Icon
            int iconX = x + (w - 16) / 2;
            int iconY = tabY + Spacing.TAB_PADDING;
            RenderBridge.drawItem(context, tab.icon, iconX, iconY);

            // Label
            int labelY = tabY + Spacing.TAB_PADDING + 16 + 1; // 1px gap below icon
            int textColor = isActive ? Colors.TEXT_WHITE : Colors.TEXT_GRAY;
            RenderBridge.drawCenteredText(context, getTextRenderer(), tab.label,
                    x + w / 2, labelY, textColor);

            // Active arrow indicator
            if (isActive) {
                // The arrow is right-aligned with 1 px of margin, measured with the font so it
                // sits inside the tab.
                int arrowX = x + w - getTextRenderer().method_1727(ACTIVE_INDICATOR) - 1;
                int arrowY = tabY + 12; // vertically centered-ish
                RenderBridge.drawTextWithShadow(context, getTextRenderer(), ACTIVE_INDICATOR,
                        arrowX, arrowY, Colors.TEXT_WHITE);
            }
        }
    }

    public void method_25348(double mouseX, double mouseY) {
        for (int i = 0; i < tabs.size(); i++) {
            if (isMouseOverTab(mouseX, mouseY, i)) {
                setActiveTab(i);
                return;
            }
        }
    }

    /**
     * Get the currently active tab index.
     */
    public int getActiveIndex() {
        return activeIndex;
    }

    /**
     * Set the active tab. Fires the onTabChange callback if the index changed.
     */
    public void setActiveTab(int index) {
        // Out-of-range indexes and the tab that is already active are ignored, so the callback
        // fires only on a real change.
        if (index >= 0 && index < tabs.size() && index != activeIndex) {
            this.activeIndex = index;
            onTabChange.accept(index);
        }
    }

    /**
     * Get the number of tabs.
     */
    public int getTabCount() {
        return tabs.size();
    }

    private boolean isMouseOverTab(double mouseX, double mouseY, int index) {
        // Same 34 px pitch as rendering; taller tab lists can run past the widget height, and
        // those tabs still get hit-tested.
        int tabY = this.method_46427() + index * 34;
        return mouseX >= this.method_46426() && mouseX < this.method_46426() + this.method_25368()
                && mouseY >= tabY && mouseY < tabY + TAB_HEIGHT;
    }

    private static final class TabEntry {
        final class_1799 icon;
        final String label;

        TabEntry(class_1799 icon, String label) {
            this.icon = icon;
            this.label = label;
        }
    }
}
