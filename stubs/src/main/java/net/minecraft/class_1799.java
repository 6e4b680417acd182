package net.minecraft;

/**
 * Stand-in for the game's item stack, written from the mod's calls; class_332 draws it as a blank
 * 16x16 placeholder.
 */
public class class_1799 {
}
