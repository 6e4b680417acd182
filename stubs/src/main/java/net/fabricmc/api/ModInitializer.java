package net.fabricmc.api;

/**
 * Stand-in for the Fabric loader's entry point type, written from the mod's calls; the loader
 * calls onInitialize once when it loads the mod.
 */
public interface ModInitializer {

    void onInitialize();
}
