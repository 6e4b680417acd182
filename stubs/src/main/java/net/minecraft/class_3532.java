package net.minecraft;

/**
 * Stand-in for the game's math helpers, written from the mod's calls: the two clamps.
 */
public final class class_3532 {

    private class_3532() {}

    public static int method_15340(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }
}
