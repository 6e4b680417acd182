/*
 * Stacks section cards in one column and scrolls them inside the widget's bounds, with a
 * proportional scrollbar on the right. layoutContent positions sections in content space starting
 * at Y 0 and records the total height, which then drives offset clamping, scrollbar visibility and
 * thumb size. Rendering shifts the matrix stack by the widget's top minus the offset and clips out
 * the scrollbar column. Input handlers apply the inverse shift to mouse Y before routing to
 * sections. method_25348 either starts a scrollbar drag or records the section that took the
 * click, and later drag and release events go only to that target.
 */
package com.norsafen.lib.container;

import com.norsafen.lib.layout.Spacing;
import com.norsafen.lib.render.Colors;
import com.norsafen.lib.render.RenderBridge;
import com.norsafen.lib.widget.StarWidget;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;

/**
 * A scrollable panel that stacks {@link SectionCard} instances vertically
 * with mouse wheel scrolling and a simple scrollbar.
 */
public class ScrollablePanel extends StarWidget {

    private static final int SCROLLBAR_WIDTH = Spacing.SCROLLBAR_WIDTH;
    /**
     * Pixels moved per unit of wheel amount, so an amount of 1 moves the offset 10 pixels.
     */
    private static final int SCROLL_SPEED = 10;

    private final List<SectionCard> sections = new ArrayList<>();
    /**
     * Pixels the content is shifted up; every assignment goes through clampScroll except the reset
     * to 0.
     */
    private double scrollOffset;
    /**
     * Stays 0 until layoutContent runs, which hides the scrollbar and pins the offset at 0.
     */
    private int totalContentHeight;
    private boolean scrollbarDragging;
    /**
     * Drag motion is measured from these captured start values rather than accumulated per event.
     */
    private double scrollbarDragStartY;
    private double scrollbarDragStartOffset;
    /**
     * Receives drag and release events until a release or clearSections resets it.
     */
    private SectionCard activeSection;

    public ScrollablePanel(int x, int y, int width, int height) {
        super(x, y, width, height, class_2561.method_43470("Scroll Panel"));
    }

    /**
     * Add a section card. Returns this for chaining.
     */
    public ScrollablePanel addSection(SectionCard section) {
        sections.add(section);
        return this;
    }

    /**
     * Clear all sections and reset scroll.
     */
    public void clearSections() {
        sections.clear();
        scrollOffset = 0;
        totalContentHeight = 0;
        activeSection = null;
    }

    /**
     * Lay out all sections stacked vertically and compute total content height.
     * Must be called after adding sections and before first render.
     */
    public void layoutContent() {
        int contentX = this.method_46426() + Spacing.PANEL_PADDING;
        int contentWidth = getContentWidth();
        // Y positions are in content space; render and input add the widget's top and the offset
        // later.
        int currentY = 0;

        for (int i = 0; i < sections.size(); i++) {
            SectionCard section = sections.get(i);
            section.setPosition(contentX, currentY, contentWidth);
            currentY += section.getHeight();
            // Gaps go only between sections: three sections of height 50 give 150 plus two gaps.
            if (i < sections.size() - 1) {
                currentY += Spacing.SECTION_GAP;
            }
        }

        totalContentHeight = currentY;
        // Re-clamped because the content may now be shorter than the old offset allows.
        scrollOffset = clampScroll(scrollOffset);
    }

    @Override
    protected void renderStarWidget(class_332 context, int mouseX, int mouseY, float delta) {
        int panelX = this.method_46426();
        int panelY = this.method_46427();
        int panelW = this.method_25368();
        int panelH = this.method_25364();

        // Background
        RenderBridge.fill(context, panelX, panelY, panelX + panelW, panelY + panelH, Colors.BACKGROUND_OVERLAY);

        // Content area (leave room for scrollbar)
        int contentRight = panelX + panelW - SCROLLBAR_WIDTH;
        // The clip stops at the scrollbar column so content never draws over it.
        RenderBridge.enableScissor(context, panelX, panelY, contentRight, panelY + panelH);

        // Apply scroll offset
        context.method_51448().method_22903();
        // The push before and pop after keep this shift from reaching the scrollbar or later
        // drawing.
        context.method_51448().method_22904(0.0, panelY - scrollOffset, 0.0);

        for (SectionCard section : sections) {
            // Mouse Y is converted with the inverse of the translation, so section hit tests match
            // drawn positions; X is unchanged.
            section.render(context, mouseX, (int) (mouseY - panelY + scrollOffset), delta);
        }

        context.method_51448().method_22909();
        RenderBridge.disableScissor(context);

        // Scrollbar
        renderScrollbar(context, mouseX, mouseY);
    }

    public boolean method_25401(double mouseX, double mouseY, double amount) {
        if (this.method_25405(mouseX, mouseY)) {
            // Positive amounts scroll toward the top: amount 1 at offset 30 gives 20.
            scrollOffset = clampScroll(scrollOffset - amount * SCROLL_SPEED);
            // Re-runs layout, which also re-clamps against the current total height.
            layoutContent();
            return true;
        }
        return false;
    }

    public void method_25348(double mouseX, double mouseY) {
        // Check scrollbar first
        activeSection = null;
        if (isMouseOverScrollbar(mouseX, mouseY)) {
            scrollbarDragging = true;
            scrollbarDragStartY = mouseY;
            scrollbarDragStartOffset = scrollOffset;
            // A scrollbar hit returns before any section sees the click.
            return;
        }

        // Adjust mouse coordinates for scroll offset
        double adjustedY = mouseY - this.method_46427() + scrollOffset;

        for (SectionCard section : sections) {
            // Always passes button 0; the first section that accepts wins and the loop stops.
            if (section.mouseClicked(mouseX, adjustedY, 0)) {
                activeSection = section;
                return;
            }
        }
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (scrollbarDragging) {
            double trackHeight = this.method_25364();
            double thumbHeight = getScrollbarThumbHeight();
            double availableTrack = trackHeight - thumbHeight;
            // When the thumb fills the whole track, no scroll is applied, avoiding a division by
            // zero, but the drag is still consumed.
            if (availableTrack > 0) {
                // Scales mouse travel from track length to scroll range: a 200 track with an 80
                // thumb leaves 120, so dragging 30 with max scroll 300 moves 30/120*300 = 75.
                double deltaScroll = (mouseY - scrollbarDragStartY) / availableTrack * getMaxScroll();
                scrollOffset = clampScroll(scrollbarDragStartOffset + deltaScroll);
                layoutContent();
            }
            return true;
        }

        if (activeSection != null) {
            double adjustedY = mouseY - this.method_46427() + scrollOffset;
            return activeSection.mouseDragged(mouseX, adjustedY, button, deltaX, deltaY);
        }
        return false;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (scrollbarDragging) {
            // Ending a scrollbar drag consumes the release without notifying any section.
            scrollbarDragging = false;
            return true;
        }

        if (activeSection != null) {
            double adjustedY = mouseY - this.method_46427() + scrollOffset;
            boolean handled = activeSection.mouseReleased(mouseX, adjustedY, button);
            // Cleared after routing, so a later drag without a new click reaches no section.
            activeSection = null;
            return handled;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    /**
     * Get the current scroll offset in pixels.
     */
    public double getScrollOffset() {
        return scrollOffset;
    }

    /**
     * Set the scroll offset in pixels (clamped to valid range).
     */
    public void setScrollOffset(double offset) {
        this.scrollOffset = clampScroll(offset);
    }

    /**
     * Get the total content height (call after layoutContent()).
     */
    public int getTotalContentHeight() {
        return totalContentHeight;
    }

    /**
     * Get all sections in this panel.
     */
    public List<SectionCard> getSections() {
        // List.copyOf gives an unmodifiable snapshot and throws if any section is null.
        return List.copyOf(sections);
    }

    private int getContentWidth() {
        // Removes padding on both sides plus the scrollbar column.
        return this.method_25368() - SCROLLBAR_WIDTH - Spacing.PANEL_PADDING * 2; // content area + scrollbar
    }

    private double getMaxScroll() {
        // Content 500 against a method_25364() of 200 gives 300; shorter content gives 0.
        return Math.max(0, totalContentHeight - this.method_25364());
    }

    private double clampScroll(double offset) {
        return class_3532.method_15350(offset, 0, getMaxScroll());
    }

    private void renderScrollbar(class_332 context, int mouseX, int mouseY) {
        // The scrollbar appears only when the content height exceeds method_25364().
        if (totalContentHeight <= this.method_25364()) {
            return; // No scrollbar needed
        }

        int sbX = this.method_46426() + this.method_25368() - SCROLLBAR_WIDTH;
        int sbY = this.method_46427();
        int sbW = SCROLLBAR_WIDTH;
        int sbH = this.method_25364();

        // Track
        RenderBridge.fill(context, sbX, sbY, sbX + sbW, sbY + sbH, Colors.SCROLLBAR_TRACK);

        // Thumb
        double thumbHeight = getScrollbarThumbHeight();
        double maxScroll = getMaxScroll();
        double thumbY = sbY;
        if (maxScroll > 0) {
            // Offset 150 of 300 on a 200 track with an 80 thumb puts the thumb 60 below the top.
            thumbY = sbY + (scrollOffset / maxScroll) * (sbH - thumbHeight);
        }

        // Hover covers the whole track column, not just the thumb.
        boolean hoverThumb = isMouseOverScrollbar(mouseX, mouseY);
        int thumbColor = (hoverThumb || scrollbarDragging) ? Colors.SCROLLBAR_THUMB_HOVER : Colors.SCROLLBAR_THUMB;
        RenderBridge.fill(context, sbX, (int) thumbY, sbX + sbW, (int) (thumbY + thumbHeight), thumbColor);
    }

    private double getScrollbarThumbHeight() {
        // With no content, the thumb fills the track and the division below is avoided.
        if (totalContentHeight <= 0) return this.method_25364();
        double ratio = (double) this.method_25364() / totalContentHeight;
        // Visible fraction 200/500 gives an 80 thumb; SCROLLBAR_MIN_THUMB keeps very long content
        // grabbable.
        return Math.max(Spacing.SCROLLBAR_MIN_THUMB, ratio * this.method_25364());
    }

    private boolean isMouseOverScrollbar(double mouseX, double mouseY) {
        int sbX = this.method_46426() + this.method_25368() - SCROLLBAR_WIDTH;
        // Bounds are half-open on both axes.
        return mouseX >= sbX && mouseX < sbX + SCROLLBAR_WIDTH
                && mouseY >= this.method_46427() && mouseY < this.method_46427() + this.method_25364();
    }
}
