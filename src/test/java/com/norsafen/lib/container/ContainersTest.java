/*
 * Tests the three containers through the game's input and render calls. SectionCard must size
 * itself to its rows and send a drag only to the row that took the click. ScrollablePanel must
 * clamp wheel and scrollbar scrolling to its content, map clicks through the scroll offset and
 * draw nothing outside itself. VerticalTabBar must report a tab change once and draw the chosen
 * tab as active. Frames are drawn into a BufferedImage through class_332 and compared pixel by
 * pixel with the Colors constants.
 */
package com.norsafen.lib.container;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norsafen.lib.layout.EntryRow;
import com.norsafen.lib.render.Colors;
import com.norsafen.lib.widget.SliderWidget;
import com.norsafen.lib.widget.ToggleWidget;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

class ContainersTest {

    /**
     * The panel covers x 0 to 149 and y 20 to 119; the pixel scan below treats everything else as
     * outside.
     */
    private static final int PANEL_Y = 20;
    private static final int PANEL_WIDTH = 150;
    private static final int PANEL_HEIGHT = 100;

    @Test
    void sectionEndsAtItsLastRowAndKeepsTheClickedRowForTheDrag() {
        SliderWidget first = new SliderWidget(0, 0, 120, 20, 0, 100, 0, 0, v -> {});
        SliderWidget second = new SliderWidget(0, 0, 120, 20, 0, 100, 0, 0, v -> {});
        EntryRow last = new EntryRow("Second", "Details", second, () -> true, () -> {});
        SectionCard card = new SectionCard("Section")
                .addEntry(new EntryRow("First", first, () -> true, () -> {}))
                .addEntry(last);
        card.setPosition(0, 0, 200);
        // A 20-pixel widget starts at its row's top.
        assertEquals(second.method_46427() + last.getHeight(), card.getHeight());

        int x = second.method_46426();
        int y = second.method_46427() + 10;
        // The slider's track is 84 pixels wide, x+0 to x+83. A click on x+83, its last pixel,
        // gives the maximum of 100.
        assertTrue(card.mouseClicked(x + 83, y, 0));
        assertEquals(100, second.getValue());
        // Moving from x+83 to x+21 is a deltaX of -62, so the expected 25 holds whether the slider
        // reads the position or the delta. Here x+21 is a quarter of the 84-pixel track.
        card.mouseDragged(x + 21, y, 0, -62, 0);
        assertEquals(25, second.getValue());
        // The first slider still reads 0, so the drag reached only the row that took the click.
        assertEquals(0, first.getValue());
    }

    /** Eight toggle rows, 206 pixels of content in a panel 100 tall. */
    private static ScrollablePanel panel(List<ToggleWidget> toggles) {
        SectionCard card = new SectionCard("Toggles");
        for (int i = 0; i < 8; i++) {
            // Only toggle 3 starts off (i != 3), which lets the drawing test find it by its off
            // color.
            ToggleWidget toggle = new ToggleWidget(0, 0, 40, 16, i != 3, v -> {});
            toggles.add(toggle);
            card.addEntry(new EntryRow("Toggle " + i, toggle, () -> true, () -> {}));
        }
        ScrollablePanel panel = new ScrollablePanel(0, PANEL_Y, PANEL_WIDTH, PANEL_HEIGHT).addSection(card);
        // The tests rely on this call to measure the content at 206 pixels before any scrolling or
        // clicking.
        panel.layoutContent();
        return panel;
    }

    @Test
    void wheelScrollsWithinTheContent() {
        ScrollablePanel panel = panel(new ArrayList<>());
        // One notch down (-1) scrolls 10 pixels. Five notches up would reach -40 but clamp to 0.
        // Twenty notches down would reach 200 but clamp to 206 - 100 = 106, the content that does
        // not fit in view.
        panel.method_25401(50, 50, -1);
        assertEquals(10, panel.getScrollOffset());
        panel.method_25401(50, 50, 5);
        assertEquals(0, panel.getScrollOffset());
        panel.method_25401(50, 50, -20);
        assertEquals(206 - PANEL_HEIGHT, panel.getScrollOffset());
    }

    @Test
    void scrolledPanelClicksTheRowDrawnUnderTheMouseAndDrawsInsideItself() {
        List<ToggleWidget> toggles = new ArrayList<>();
        ScrollablePanel panel = panel(toggles);
        // After this scroll of 10, toggle 3 is drawn 10 pixels above its laid-out position, so the
        // click below only lands if the panel maps it through the offset.
        panel.method_25401(50, 50, -1);
        BufferedImage image = new BufferedImage(200, 160, BufferedImage.TYPE_INT_ARGB);
        // The mouse at -1,-1 lies outside every element, so no hovered state changes the drawn
        // colors.
        panel.method_25394(new class_332(image), -1, -1, 0);

        int offX = -1;
        int offY = -1;
        // The scan runs row by row, so offX,offY becomes the first off-colored pixel inside the
        // panel. Every pixel outside the panel must stay at 0, the image's transparent start
        // value.
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                boolean inside = x < PANEL_WIDTH && y >= PANEL_Y && y < PANEL_Y + PANEL_HEIGHT;
                if (!inside) {
                    assertEquals(0, image.getRGB(x, y), "drawn outside the panel at " + x + "," + y);
                } else if (offX < 0 && image.getRGB(x, y) == Colors.TOGGLE_OFF) {
                    offX = x;
                    offY = y;
                }
            }
        }
        // Only toggle 3 is off; a click on where it is drawn turns it on and touches no other.
        assertTrue(panel.method_25402(offX, offY, 0));
        // All eight reading true means toggle 3 flipped on and no other toggle was turned off.
        assertTrue(toggles.stream().allMatch(ToggleWidget::getValue));
    }

    @Test
    void scrollbarDragMapsTheFreeTrackOntoTheWholeRange() {
        ScrollablePanel panel = panel(new ArrayList<>());
        // Thumb = max(16, 100 * 100 / 206) ≈ 48.5 pixels, which leaves about 51.5 pixels of free
        // track, half of it ≈ 25.7. Dragging the thumb by that half should scroll half of the
        // 106-pixel range, 53.
        double thumb = Math.max(16, PANEL_HEIGHT * (double) PANEL_HEIGHT / 206);
        double halfFree = (PANEL_HEIGHT - thumb) / 2;
        int barX = PANEL_WIDTH - 3;
        // With the offset at 0 the thumb spans y 20 to about 68, so y 25 grabs it.
        assertTrue(panel.method_25402(barX, PANEL_Y + 5, 0));
        panel.method_25403(barX, PANEL_Y + 5 + halfFree, 0, 0, halfFree);
        assertEquals((206 - PANEL_HEIGHT) / 2.0, panel.getScrollOffset(), 1e-9);
    }

    @Test
    void tabClickActivatesOnceAndIsDrawnActive() {
        List<Integer> calls = new ArrayList<>();
        // calls::add records every tab index the bar reports.
        VerticalTabBar tabs = new VerticalTabBar(0, 0, 64, 100, calls::add)
                .addTab(new class_1799(), "A").addTab(new class_1799(), "B");
        // The second tab is drawn from y 34 to 65, its border included.
        tabs.method_25402(10, 64, 0);
        // The repeated click on the tab that is already active reports nothing, so calls holds a
        // single 1.
        tabs.method_25402(10, 64, 0);
        assertEquals(List.of(1), calls);

        BufferedImage image = new BufferedImage(64, 100, BufferedImage.TYPE_INT_ARGB);
        tabs.method_25394(new class_332(image), -1, -1, 0);
        // Pixel (3,2) lies in the first tab, now inactive, and (3,64) lies in the second, so the
        // active color moved with the click.
        assertEquals(Colors.TAB_INACTIVE, image.getRGB(3, 2));
        assertEquals(Colors.TAB_ACTIVE, image.getRGB(3, 64));
    }
}
