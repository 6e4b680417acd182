package com.norsafen.lib.container;

import com.norsafen.lib.layout.EntryRow;
import com.norsafen.lib.layout.Spacing;
import com.norsafen.lib.render.Colors;
import com.norsafen.lib.render.RenderBridge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * A labeled group of entry rows. Renders a section header with text and
 * a divider line, followed by stacked EntryRow items.
 */
public class SectionCard {

    private static final int SECTION_HEADER_HEIGHT = Spacing.SECTION_HEADER_HEIGHT;
    private static final int SECTION_PADDING = 6;
    private static final int SECTION_SPACING = 4;

    private final String headerText;
    private final List<EntryRow> entries;
    private int x, y, width;
    private EntryRow activeEntry;

    public SectionCard(String headerText) {
        this.headerText = headerText;
        this.entries = new ArrayList<>();
    }

    /**
     * Add an entry row to this section. Returns this for chaining.
     */
    public SectionCard addEntry(EntryRow entry) {
        entries.add(entry);
        return this;
    }

    /**
     * Set the section position and lay out its entry rows below the header.
     */
    public void setPosition(int x, int y, int width) {
        this.x = x;
        this.y = y;
        this.width = width;

        // The first entry starts below the 14 px header plus 4 px of spacing, and each following
        // entry adds its own height plus 4 px.
        int entryY = y + SECTION_HEADER_HEIGHT + SECTION_SPACING;
        int entryX = x + SECTION_PADDING;
        // Entries are inset 6 px on each side, so a 200 px card gives 188 px rows.
        int entryWidth = width - SECTION_PADDING * 2;

        for (EntryRow entry : entries) {
            entry.setPosition(entryX, entryY, entryWidth);
            entryY += entry.getHeight() + SECTION_SPACING;
        }
    }

    /**
     * Render the section card using DrawContext.
     */
    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        class_327 textRenderer = class_310.method_1551().field_1772;

        // Section header
        int headerY = y + 3;
        RenderBridge.drawTextWithShadow(context, textRenderer, headerText,
                x + SECTION_PADDING, headerY, Colors.SECTION_HEADER);

        // Divider line after header text
        int dividerY = y + SECTION_HEADER_HEIGHT - 1;
        int textWidth = textRenderer.method_1727(headerText);
        int lineStartX = x + SECTION_PADDING + textWidth + 4;
        // The divider is drawn only when the header text leaves room for it before the right
        // padding; long headers get no line.
        if (lineStartX < x + width - SECTION_PADDING) {
            RenderBridge.fill(context, lineStartX, dividerY, x + width - SECTION_PADDING, dividerY + 1, Colors.WIDGET_BORDER);
        }

        // Render entry rows
        for (EntryRow entry : entries) {
            entry.render(context, mouseX, mouseY, delta);
        }
    }

    /**
     * Handle mouse click. Routes to the entry row under the cursor.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // The last target is cleared first, so a click that misses every entry leaves no entry to
        // receive drags.
        activeEntry = null;
        for (EntryRow entry : entries) {
            if (entry.mouseClicked(mouseX, mouseY, button)) {
                activeEntry = entry;
                return true;
            }
        }
        return false;
    }

    /**
     * Handle mouse drag. Routes to the active entry row if any.
     */
    public boolean mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (activeEntry != null) {
            return activeEntry.mouseDragged(mouseX, mouseY, button, deltaX, deltaY);
        }
        return false;
    }

    /**
     * Handle mouse release. Routes to the active entry row if any.
     */
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        if (activeEntry != null) {
            boolean handled = activeEntry.mouseReleased(mouseX, mouseY, button);
            // Cleared after the release so that stale drags are not routed to this entry.
            activeEntry = null;
            return handled;
        }
        return false;
    }

    /**
     * Compute total height of this section card.
     */
    public int getHeight() {
        // Must match setPosition: header plus spacing, then the entries with 4 px between them and
        // none after the last. An empty card is 18 px tall.
        int total = SECTION_HEADER_HEIGHT + SECTION_SPACING;
        for (int i = 0; i < entries.size(); i++) {
            total += entries.get(i).getHeight();
            if (i < entries.size() - 1) {
                total += SECTION_SPACING;
            }
        }
        return total;
    }

    /**
     * Get the header text.
     */
    public String getHeaderText() {
        return headerText;
    }

    /**
     * Get the entry rows.
     */
    public List<EntryRow> getEntries() {
        return List.copyOf(entries);
    }
}
