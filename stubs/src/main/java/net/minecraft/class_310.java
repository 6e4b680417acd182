package net.minecraft;

/**
 * Stand-in for the game's client, written from the mod's calls: the one instance and its text
 * renderer.
 */
public final class class_310 {

    private static final class_310 INSTANCE = new class_310();

    public final class_327 field_1772 = new class_327();

    private class_310() {}

    public static class_310 method_1551() {
        return INSTANCE;
    }
}
