package net.minecraft;

/**
 * Stand-in for the game's narration builder, written from the mod's calls: it keeps the text
 * narrated into it.
 */
public class class_6382 {

    private final StringBuilder narrated = new StringBuilder();

    void put(class_2561 text) {
        narrated.append(text.getString());
    }

    public String getNarrated() {
        return narrated.toString();
    }
}
