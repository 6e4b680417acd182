/*
 * Color constants as packed ARGB ints, with alpha in the top byte, shared by the row and widget
 * renderers; the private constructor blocks instantiation.
 */
package com.norsafen.lib.render;

/**
 * Centralized color constants.
 */
public final class Colors {

    // --- Backgrounds ---
    public static final int BACKGROUND_OVERLAY    = 0xC0101010;

    // --- Section headers ---
    public static final int SECTION_HEADER         = 0xFFFFFF55;

    // --- Text ---
    public static final int TEXT_WHITE             = 0xFFFFFFFF;
    /**
     * Used for row descriptions and for the cycle widget's arrows.
     */
    public static final int TEXT_GRAY              = 0xFFAAAAAA;
    /**
     * Used for disabled text, the gutter dot at default, and stepper arrows once the value sits at
     * a limit.
     */
    public static final int TEXT_DARK              = 0xFF555555;

    // --- Status ---
    public static final int SUCCESS_GREEN          = 0xFF55FF55;
    public static final int ERROR_RED              = 0xFFFF5555;

    // --- Interactive ---
    public static final int PROGRESS_FILL          = 0xFF3C8527;
    /**
     * SliderWidget fills its whole track with this before drawing the filled part in
     * PROGRESS_FILL.
     */
    public static final int PROGRESS_EMPTY         = 0xFF484848;
    public static final int WIDGET_BACKGROUND      = 0xFF2B2B2B;
    public static final int WIDGET_BORDER          = 0xFF555555;
    /**
     * Drawn behind StarWidget backgrounds and stepper buttons while they are hovered.
     */
    public static final int WIDGET_HOVER           = 0xFF3A3A3A;
    /**
     * ToggleWidget fills its track with TOGGLE_ON or TOGGLE_OFF according to its value.
     */
    public static final int TOGGLE_ON              = 0xFF3C8527;
    public static final int TOGGLE_OFF             = 0xFF852727;
    public static final int TAB_ACTIVE             = 0xFF3C8527;
    public static final int TAB_INACTIVE            = 0xFF484848;

    // --- Slider ---
    public static final int SLIDER_THUMB           = 0xFFCCCCCC;

    // --- Reset gutter ---
    public static final int RESET_HIGHLIGHT        = 0xFFFFAA00;

    // --- Scrollbar ---
    public static final int SCROLLBAR_TRACK        = 0xFF222222;
    public static final int SCROLLBAR_THUMB        = 0xFF666666;
    public static final int SCROLLBAR_THUMB_HOVER  = 0xFF888888;

    private Colors() {}
}
