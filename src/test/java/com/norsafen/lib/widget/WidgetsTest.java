/*
 * Tests each widget alone through the class_339 calls. Clicks, drags and releases go in; the tests
 * then check the value, the listener calls, pixels rendered into a BufferedImage and the text
 * narrated into a class_6382.
 */
package com.norsafen.lib.widget;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norsafen.lib.render.Colors;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

import org.junit.jupiter.api.Test;

class WidgetsTest {

    enum Mode { A, B, C }

    /**
     * Renders with the mouse at -1,-1 into a transparent 200x40 image, so any pixel the widget
     * does not draw reads 0.
     */
    private static BufferedImage draw(class_339 widget) {
        BufferedImage image = new BufferedImage(200, 40, BufferedImage.TYPE_INT_ARGB);
        widget.method_25394(new class_332(image), -1, -1, 0);
        return image;
    }

    /**
     * Whatever the widget narrates comes back as one concatenated string.
     */
    private static String narration(class_339 widget) {
        class_6382 builder = new class_6382();
        widget.method_37020(builder);
        return builder.getNarrated();
    }

    @Test
    void toggleFlipsOnClickUnlessInactive() {
        List<Boolean> calls = new ArrayList<>();
        ToggleWidget toggle = new ToggleWidget(10, 10, 40, 16, false, calls::add);
        // Just inside the border, clear of the thumb and the text.
        assertEquals(Colors.TOGGLE_OFF, draw(toggle).getRGB(30, 11));

        // Point 20,15 lies inside the 40x16 toggle at 10,10. The listener receives the new value,
        // true, once.
        assertTrue(toggle.method_25402(20, 15, 0));
        assertTrue(toggle.getValue());
        assertEquals(List.of(true), calls);
        assertEquals("ON", narration(toggle));
        assertEquals(Colors.TOGGLE_ON, draw(toggle).getRGB(30, 11));

        // Clearing field_22763 makes the click return false without flipping the value or calling
        // the listener again.
        toggle.field_22763 = false;
        assertFalse(toggle.method_25402(20, 15, 0));
        assertTrue(toggle.getValue());
        assertEquals(1, calls.size());
    }

    @Test
    void enumCycleWrapsBothWaysAndSkipsTheCurrentValue() {
        List<Mode> calls = new ArrayList<>();
        EnumCycleWidget<Mode> cycle = new EnumCycleWidget<>(0, 0, 120, 16, Mode.class, Mode.B, calls::add);
        // Starting from B, two forward clicks give C and then wrap to A.
        cycle.method_25402(60, 8, 0);
        cycle.method_25402(60, 8, 0);
        assertEquals(List.of(Mode.C, Mode.A), calls);

        cycle.cycleBackward();
        assertEquals(Mode.C, cycle.getCurrentValue());
        // cycleBackward wrapped from A to C and was reported as the third call. setValue(C) adds
        // no fourth call because C is already the value.
        cycle.setValue(Mode.C);
        assertEquals(List.of(Mode.C, Mode.A, Mode.C), calls);
    }

    @Test
    void stepperButtonsStepAndClampAtMin() {
        // The range is 0 to 100, the start 3 and the step 5. The right edge (x 75) steps up to 8,
        // while x 40 hits neither button. Two clicks on the left edge go 8 → 3 → -2, which clamps
        // to 0.
        IntStepperWidget stepper = new IntStepperWidget(0, 0, 80, 16, 0, 100, 3, 5, v -> {});
        stepper.method_25402(75, 8, 0);
        assertEquals(8, stepper.getValue());
        stepper.method_25402(40, 8, 0);
        assertEquals(8, stepper.getValue());
        stepper.method_25402(2, 8, 0);
        stepper.method_25402(2, 8, 0);
        assertEquals(0, stepper.getValue());
    }

    @Test
    void sliderFollowsClickAndDragUntilRelease() {
        // 120 wide less the 36-pixel label leaves an 84-pixel track, x 0 to 83.
        SliderWidget slider = new SliderWidget(0, 0, 120, 16, 0, 100, 0, 50, v -> {});
        // x 83 is the last pixel of the track, giving the maximum of 100.
        slider.method_25402(83, 8, 0);
        assertEquals(100, slider.getValue());
        slider.method_25403(21, 8, 0, -62, 0);
        assertEquals(25, slider.getValue());
        // After the release, a drag back to x 83 must leave the value at 25.
        slider.method_25406(21, 8, 0);
        slider.method_25403(83, 8, 0, 62, 0);
        assertEquals(25, slider.getValue());

        BufferedImage image = draw(slider);
        // At 25 the filled part ends around a quarter of the track, near x 21, so x 10 is filled
        // and x 60 is empty.
        assertEquals(Colors.PROGRESS_FILL, image.getRGB(10, 8));
        assertEquals(Colors.PROGRESS_EMPTY, image.getRGB(60, 8));
    }

    @Test
    void startValueOutsideTheRangeIsNarratedClamped() {
        // A start of 150 on a 0 to 100 stepper is narrated as 100, and a slider start of -5 is
        // narrated as 0.
        assertEquals("100", narration(new IntStepperWidget(0, 0, 80, 16, 0, 100, 150, v -> {})));
        assertEquals("0", narration(new SliderWidget(0, 0, 120, 16, 0, 100, -5, 50, v -> {})));
    }
}
