package net.minecraft;

/**
 * Stand-in for the game's text type, written from the mod's calls: a literal string only.
 */
public final class class_2561 {

    private final String text;

    private class_2561(String text) {
        this.text = text;
    }

    /** A literal text. */
    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public String getString() {
        return text;
    }
}
