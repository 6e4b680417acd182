/*
 * Tests how EntryRow splits clicks between its left-gutter reset and the widget, how its enabled
 * condition blocks input, and where it places its widget and how a description changes its height.
 */
package com.norsafen.lib.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.norsafen.lib.widget.IntStepperWidget;
import com.norsafen.lib.widget.ToggleWidget;

import org.junit.jupiter.api.Test;

class EntryRowTest {

    @Test
    void gutterClickResetsAModifiedRowAndReachesTheWidgetOtherwise() {
        // As wide as the row, so its - button lies under the gutter.
        IntStepperWidget stepper = new IntStepperWidget(0, 0, 200, 16, 0, 10, 5, v -> {});
        // The row counts as modified when the value is not 5, and its reset sets 5. With the row
        // at x 10, the point x 15 lies both in the gutter and over the stepper's minus button.
        EntryRow row = new EntryRow("Count", stepper, () -> stepper.getValue() == 5, () -> stepper.setValue(5));
        row.setPosition(10, 0, 200);

        // The value is unmodified at 5, so the click reaches the stepper and steps down to 4. The
        // value is now modified, so the same click resets it to 5 instead of stepping.
        row.mouseClicked(15, 10, 0);
        assertEquals(4, stepper.getValue());
        row.mouseClicked(15, 10, 0);
        assertEquals(5, stepper.getValue());

        row.setEnabledCondition(() -> false);
        // A false condition makes the row refuse the click outright: it returns false and the
        // value stays 5.
        assertFalse(row.mouseClicked(15, 10, 0));
        assertEquals(5, stepper.getValue());
    }

    @Test
    void widgetSitsRightOnTheFirstLineAndADescriptionAddsOne() {
        ToggleWidget toggle = new ToggleWidget(0, 0, 40, 16, false, v -> {});
        EntryRow plain = new EntryRow("Flag", toggle, () -> true, () -> {});
        EntryRow described = new EntryRow("Flag", "Details", toggle, () -> true, () -> {});
        described.setPosition(10, 0, 200);

        // The row spans x 10 to 210, so the 40-wide toggle at x 170 ends flush with the row's
        // right edge. Its top sits 2 pixels below the row's top.
        assertEquals(170, toggle.method_46426());
        assertEquals(2, toggle.method_46427());
        assertEquals(plain.getHeight() + 10, described.getHeight());
    }
}
