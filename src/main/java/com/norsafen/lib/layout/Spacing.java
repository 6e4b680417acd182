/*
 * Shared layout constants for rows and widgets; the private constructor keeps the class from being
 * instantiated.
 */
package com.norsafen.lib.layout;

public final class Spacing {

    // --- Margins ---
    public static final int SCREEN_MARGIN = 8;
    public static final int REGION_GAP = 4;

    // --- Padding ---
    public static final int PANEL_PADDING = 6;
    public static final int WIDGET_PADDING_H = 4;
    public static final int WIDGET_PADDING_V = 2;

    // --- Gap rhythm ---
    public static final int RESET_GUTTER_WIDTH = 20;
    public static final int GUTTER_GAP = 4;
    public static final int LABEL_WIDGET_GAP = 8;
    public static final int ENTRY_GAP = 4;
    /**
     * Base row height: EntryRow centres its widget within it and adds 10 when a row has a
     * description.
     */
    public static final int ENTRY_HEIGHT = 20;

    // --- Section headers ---
    public static final int SECTION_HEADER_GAP = 4;
    public static final int SECTION_HEADER_HEIGHT = 14;
    public static final int SECTION_GAP = 10;

    // --- Tab dimensions ---
    public static final int TAB_WIDTH = 64;
    public static final int TAB_HEIGHT = 32;
    public static final int TAB_GAP = 2;
    public static final int TAB_PADDING = 4;

    // --- Scrollbar ---
    public static final int SCROLLBAR_WIDTH = 6;
    public static final int SCROLLBAR_MIN_THUMB = 16;

    // --- Widget defaults ---
    public static final int TOGGLE_WIDTH = 40;
    public static final int TOGGLE_HEIGHT = 16;
    public static final int SLIDER_WIDTH = 120;
    public static final int SLIDER_HEIGHT = 16;
    /**
     * Default label space that SliderWidget reserves to the right of its track.
     */
    public static final int SLIDER_VALUE_WIDTH = 30;
    public static final int STEPPER_WIDTH = 80;
    public static final int STEPPER_HEIGHT = 16;
    /**
     * IntStepperWidget uses this as the width of each of its two end buttons.
     */
    public static final int STEPPER_BUTTON_WIDTH = 16;
    public static final int CYCLE_WIDTH = 120;
    public static final int CYCLE_HEIGHT = 16;

    private Spacing() {}
}
